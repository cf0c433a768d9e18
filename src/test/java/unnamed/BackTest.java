/*
 * Checks two back-handling pieces under Robolectric: that ImeHidingBackCallback hides a soft
 * keyboard shown for a title-screen view, and that BackCallbackHelper keeps its first registered
 * callback until unregister clears it.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.screen.title.TitleScreenActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackTest {
    @Test
    public void imeHidesThroughInputMethodManager() {
        View view = Robolectric.setupActivity(TitleScreenActivity.class).findViewById(R.id.settings_button);
        InputMethodManager imm = view.getContext().getSystemService(InputMethodManager.class);
        imm.showSoftInput(view, 0);
        // The shadow records show and hide requests, so keyboard visibility can be asserted
        // without a real keyboard.
        assertTrue(shadowOf(imm).isSoftInputVisible());
        new ImeHidingBackCallback(view).hideKeyboard();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void helperRegistersOnceAndUnregisters() {
        View view = Robolectric.setupActivity(TitleScreenActivity.class).getWindow().getDecorView();
        int[] invoked = {0};
        BackCallbackHelper helper = new BackCallbackHelper();
        helper.register(() -> invoked[0]++, view, true);
        Object first = helper.callback;
        // A second register while a callback is held must not replace it: invoking the callback
        // then gives 1, from the first action, not 0 or -1.
        helper.register(() -> invoked[0]--, view, false);
        helper.callback.onBackInvoked();
        assertTrue(first == helper.callback && invoked[0] == 1);
        helper.unregister(view);
        assertNull(helper.callback);
    }
}
