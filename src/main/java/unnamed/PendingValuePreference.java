/*
 * Preference row whose id comes from a public field and whose bound row never allows a divider
 * above it.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public final class PendingValuePreference extends Preference {
    public long pendingValue;

    @Override
    public final long getId() {
        // Callers set pendingValue directly, and the id changes with it.
        return pendingValue;
    }

    public PendingValuePreference(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        holder.dividerAllowedAbove = false;
    }
}
