// Stand-in for AndroidX's FragmentActivity: a platform activity with the AndroidX fragment manager stand-in.
package androidx.fragment.app;

import android.os.Build;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.ViewModelStore;

import unnamed.DrawnReporter;
import unnamed.OnBackCompat;
import unnamed.StoreOwner;

public class FragmentActivity extends androidx.activity.ComponentActivity implements StoreOwner {
    private FragmentManager supportFragmentManager;
    private OnBackPressedDispatcher onBackPressedDispatcher;
    private ViewModelStore viewModelStore;

    @Override
    public ViewModelStore getViewModelStore() {
        // Unlike AndroidX, there is no check that the activity is attached to its application;
        // AndroidX throws IllegalStateException when this is called before onCreate.
        if (viewModelStore == null) {
            // a recreated activity takes over the store its predecessor retained
            Object retained = getLastNonConfigurationInstance();
            viewModelStore = retained instanceof ViewModelStore ? (ViewModelStore) retained : new ViewModelStore();
        }
        return viewModelStore;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // Returns the store itself; AndroidX wraps it with any custom retained object, and its
        // override of this method is final.
        return viewModelStore;
    }

    // set once the activity reports itself fully drawn
    public final DrawnReporter fullyDrawnReporter = new DrawnReporter();

    @Override
    public void reportFullyDrawn() {
        fullyDrawnReporter.reportFullyDrawn();
        super.reportFullyDrawn();
    }

    // the fragment manager, and so its back callback, is there from the start, also for a restored back stack
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager();
    }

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
