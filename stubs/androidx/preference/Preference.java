// Stand-in for AndroidX's Preference: one row of a preference list, its value kept in the default shared preferences under its key.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.moire.opensudoku.R;

import unnamed.PreferenceContext;
import unnamed.PreferenceViewHolder;

public class Preference {
    private static long nextId;
    private final long id = nextId++;
    public final Context context;
    /** The manager of the list this row is in; set when the list adds it. */
    public PreferenceContext manager;
    public String key;
    public CharSequence title;
    public CharSequence summary;
    /** The class name of the fragment a click opens (AndroidX's getFragment). */
    public String fragment;
    /** The row's layout and the layout put in its widget frame, none if 0. */
    public int layoutResource = R.layout.preference;
    public int widgetLayoutResource;

    public Preference(Context context, AttributeSet attrs) {
        this.context = context;
    }

    /** Sets the key. */
    public void setKey(String key) {
        this.key = key;
    }

    /** The row's id, unique in the process. */
    public long getId() {
        return id;
    }

    public SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public CharSequence getSummary() {
        return summary;
    }

    /** Binds the row: its texts, its click, and dividers allowed on both sides. */
    public void onBindViewHolder(PreferenceViewHolder holder) {
        ((TextView) holder.itemView.findViewById(android.R.id.title)).setText(title);
        TextView summaryView = holder.itemView.findViewById(android.R.id.summary);
        CharSequence text = getSummary();
        summaryView.setText(text);
        summaryView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> onClick());
        holder.dividerAllowedAbove = true;
        holder.dividerAllowedBelow = true;
    }

    /** A click goes to the list's fragment, which opens the fragment it names. */
    public void onClick() {
        // No enabled or selectable check and no click listener come first, unlike AndroidX, whose
        // base onClick is empty and whose performClick does these.
        manager.fragment.onPreferenceTreeClick(this);
    }
}
