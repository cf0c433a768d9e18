// Stands in for AndroidX's ComponentActivity: invalidateMenu() invalidates the options menu.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    public void invalidateMenu() {
        invalidateOptionsMenu();
    }
}
