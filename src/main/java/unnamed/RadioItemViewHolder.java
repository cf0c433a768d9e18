/*
 * Holds a list row's radio button and edit button. The radio is tagged with this holder and wired
 * to the adapter's shared click listener, so the tag links the clicked view back to its row.
 */
package unnamed;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import org.moire.opensudoku.R;

public final class RadioItemViewHolder extends ViewHolder {
    public final MaterialRadioButton radioButton;
    public final MaterialButton editButton;

    public RadioItemViewHolder(RadioListAdapter adapter, View itemView) {
        super(itemView);
        View radioView = itemView.findViewById(android.R.id.text1);
        // getClass throws NullPointerException at once if the layout lacks this view, rather than
        // failing at the cast or later.
        radioView.getClass();
        MaterialRadioButton radio = (MaterialRadioButton)radioView;
        this.radioButton = radio;
        View editView = itemView.findViewById(R.id.edit_button);
        editView.getClass();
        this.editButton = (MaterialButton)editView;
        radio.setTag(this);
        radio.setOnClickListener(adapter.clickListener);
    }
}
