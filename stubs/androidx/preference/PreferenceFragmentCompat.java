// Stand-in for AndroidX's PreferenceFragmentCompat: a fragment listing its preferences in a RecyclerView, one row each,
// with dividers between them.
package androidx.preference;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.PreferenceContext;
import unnamed.PreferenceDividerDecoration;
import unnamed.PreferenceIdentity;
import unnamed.PreferenceViewHolder;
import unnamed.PreferenceTreeClickListener;
import unnamed.RecyclerViewAdapter;
import unnamed.ViewHolder;

public abstract class PreferenceFragmentCompat extends Fragment {
    public final List<Preference> preferences = new ArrayList<>();
    public PreferenceContext preferenceManager;
    public RecyclerView listView;

    /** Adds the preferences of this screen with addPreference. */
    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    /** Shows the dialog that picks a list preference's value. */
    public abstract void onDisplayPreferenceDialog(Preference preference);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = new PreferenceContext(getActivity(), this);
        // rootKey is always null here, while AndroidX passes the root key from the fragment's
        // arguments.
        onCreatePreferences(savedInstanceState, null);
    }

    public void addPreference(Preference preference) {
        preference.manager = preferenceManager;
        preferences.add(preference);
    }

    public Preference findPreference(CharSequence key) {
        for (Preference preference : preferences) {
            if (key.equals(preference.key)) {
                return preference;
            }
        }
        return null;
    }

    /** A row that names a fragment asks the activity to open it. */
    public boolean onPreferenceTreeClick(Preference preference) {
        // When the activity doesn't handle the row, this returns false; AndroidX instead opens the
        // named fragment itself in this fragment's container and adds it to the back stack.
        return preference.fragment != null && getActivity() instanceof PreferenceTreeClickListener
                && ((PreferenceTreeClickListener) getActivity()).onPreferenceTreeClick(this, preference);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new RecyclerView(getActivity());
        listView.setLayoutManager(new LinearLayoutManager(1));
        listView.setAdapter(new Adapter(this));
        PreferenceDividerDecoration decoration = new PreferenceDividerDecoration(this);
        TypedArray divider = getActivity().obtainStyledAttributes(new int[] {android.R.attr.listDivider});
        decoration.divider = divider.getDrawable(0);
        divider.recycle();
        decoration.dividerHeight = decoration.divider == null ? 0 : decoration.divider.getIntrinsicHeight();
        listView.addItemDecoration(decoration);
        return listView;
    }

    /** Rows of the same layouts share a view type. */
    static final class Adapter extends RecyclerViewAdapter {
        final PreferenceFragmentCompat fragment;
        final List<PreferenceIdentity> viewTypes = new ArrayList<>();

        Adapter(PreferenceFragmentCompat fragment) {
            this.fragment = fragment;
        }

        @Override
        public int getItemCount() {
            return fragment.preferences.size();
        }

        @Override
        public int getItemViewType(int position) {
            PreferenceIdentity identity = new PreferenceIdentity(fragment.preferences.get(position));
            if (!viewTypes.contains(identity)) {
                viewTypes.add(identity);
            }
            return viewTypes.indexOf(identity);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PreferenceIdentity identity = viewTypes.get(viewType);
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View row = inflater.inflate(identity.layoutResource, parent, false);
            if (identity.widgetLayoutResource != 0) {
                inflater.inflate(identity.widgetLayoutResource, row.findViewById(android.R.id.widget_frame));
            }
            return new PreferenceViewHolder(row);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            fragment.preferences.get(position).onBindViewHolder((PreferenceViewHolder) holder);
        }
    }
}
