/*
 * Adds two divider flags to a row holder; both are false until set.
 */
package unnamed;

import android.view.View;

/**
 * A preference row; its preference says whether a divider may be drawn above and below it.
 */
public class PreferenceViewHolder extends ViewHolder {
    public boolean dividerAllowedAbove;
    public boolean dividerAllowedBelow;

    public PreferenceViewHolder(View itemView) {
        super(itemView);
    }
}
