package unnamed;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/** API 30 and later hide the keyboard through the view's insets controller. */
public final class KeyboardControllerApi30 implements KeyboardController {
    public View view;

    public KeyboardControllerApi30(View view) {
        this.view = view;
    }

    @Override
    public void hideKeyboard() {
        WindowInsetsController controller = view.getWindowInsetsController();
        if (controller != null) {
            controller.hide(WindowInsets.Type.ime());
        } else {
            new CandidateGrid((Object) view).hideKeyboard();
        }
    }
}
