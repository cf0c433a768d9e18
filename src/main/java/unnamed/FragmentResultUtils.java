/*
 * Builds a string Bundle from name/value pairs and delivers it through the parent fragment manager
 * to the listener registered for a request key.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** Fragment results: a bundle from pairs, sent to the listener of the fragment's manager. */
public final class FragmentResultUtils {
    /** The values the dialogs send are strings. */
    public static Bundle bundleOf(NamedValue[] values) {
        // Sizing the Bundle by the pair count avoids growing it while filling.
        Bundle bundle = new Bundle(values.length);
        for (NamedValue value : values) {
            // A value that is not a String throws ClassCastException here.
            bundle.putString(value.name, (String) value.value);
        }
        return bundle;
    }

    public static void setFragmentResult(Fragment fragment, String requestKey, Bundle result) {
        // The result goes to whichever listener is registered for requestKey on the parent
        // manager.
        fragment.getParentFragmentManager().setFragmentResult(requestKey, result);
    }
}
