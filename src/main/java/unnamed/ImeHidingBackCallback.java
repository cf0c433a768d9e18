/*
 * Hides the soft keyboard. It prefers the view's WindowInsetsController and falls back to the
 * superclass's hideKeyboard when there is no view or no controller.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeHidingBackCallback extends CandidateGrid {

    public View view;

    @Override
    public final void hideKeyboard() {

        WindowInsetsController controller = view != null ? view.getWindowInsetsController() : null;

        if (controller != null) {
            AtomicBoolean wasControllable = new AtomicBoolean(false);
            InsetsChangedListener listener = new InsetsChangedListener(wasControllable);
            controller.addOnControllableInsetsChangedListener(listener);

            // The flag starts false and is handed to the listener. If it is still false after
            // registering, the keyboard is also hidden through InputMethodManager using the view's
            // window token.
            if (!wasControllable.get() && view != null) {
                ((InputMethodManager) view.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            // The listener is removed before hide is requested, so it is registered only for the
            // check above.
            controller.removeOnControllableInsetsChangedListener(listener);
            controller.hide(WindowInsets.Type.ime());
        } else {
            super.hideKeyboard();
        }
    }

    public ImeHidingBackCallback(Object onBackPressedDispatcher) {
        super(onBackPressedDispatcher);
    }

}
