/*
 * Value key for a Preference built from its runtime class name, layout resource and widget layout
 * resource. Two preferences with equal values for all three are equal keys, whatever else differs
 * between them.
 */
package unnamed;

import android.text.TextUtils;

import androidx.preference.Preference;

public final class PreferenceIdentity {
    public final String preferenceClassName;
    public final int layoutResource;
    public final int widgetLayoutResource;

    public PreferenceIdentity(Preference preference) {
        this.preferenceClassName = preference.getClass().getName();
        this.layoutResource = preference.layoutResource;
        this.widgetLayoutResource = preference.widgetLayoutResource;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PreferenceIdentity) {
            PreferenceIdentity identity = (PreferenceIdentity) other;
            // The ints are compared first; the names are compared by content with
            // TextUtils.equals.
            return this.layoutResource == identity.layoutResource &&
                    this.widgetLayoutResource == identity.widgetLayoutResource &&
                    TextUtils.equals(this.preferenceClassName, identity.preferenceClassName);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals, so equal keys hash alike. With both resources 0
        // the result is 506447 plus the class name's hash.
        int result = 17;
        result = 31 * result + this.layoutResource;
        result = 31 * result + this.widgetLayoutResource;
        return 31 * result + this.preferenceClassName.hashCode();
    }
}
