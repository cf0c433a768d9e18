// Stand-in for AndroidX's FragmentActivity: a platform activity with the AndroidX fragment manager stand-in.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Build;

import androidx.activity.OnBackPressedDispatcher;

import unnamed.OnBackCompat;

public class FragmentActivity extends Activity {
    private FragmentManager supportFragmentManager;
    private OnBackPressedDispatcher onBackPressedDispatcher;

    /** Back presses go through here; with no enabled callback the activity finishes as the platform does. */
    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        if (onBackPressedDispatcher == null) {
            onBackPressedDispatcher = new OnBackPressedDispatcher(super::onBackPressed);
            if (Build.VERSION.SDK_INT >= 33) {
                onBackPressedDispatcher.setOnBackInvokedDispatcher(OnBackCompat.getDispatcher(this));
            }
        }
        return onBackPressedDispatcher;
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    public FragmentManager getSupportFragmentManager() {
        if (supportFragmentManager == null) {
            supportFragmentManager = new FragmentManager(getFragmentManager());
            supportFragmentManager.mOnBackPressedDispatcher = getOnBackPressedDispatcher();
            supportFragmentManager.mOnBackPressedDispatcher.addCallback(supportFragmentManager.mOnBackPressedCallback);
        }
        return supportFragmentManager;
    }
}
