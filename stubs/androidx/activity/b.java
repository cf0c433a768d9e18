// Stands in for AndroidX's ComponentActivity under its short name: d() invalidates the options menu.
package androidx.activity;

import android.app.Activity;

public class b extends Activity {
    public void d() {
        invalidateOptionsMenu();
    }
}
