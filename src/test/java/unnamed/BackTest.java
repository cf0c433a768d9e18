package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.screen.title.TitleScreenActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackTest {
    @Test
    public void backPopsFragmentStackThenFinishes() {
        TitleScreenActivity activity = Robolectric.setupActivity(TitleScreenActivity.class);
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.platform.beginTransaction().add(new Fragment(), "a").addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        assertEquals(0, fm.platform.getBackStackEntryCount());
        assertFalse(activity.isFinishing());

        // A pop still pending empties the stack first, so the press goes on to the activity.
        fm.platform.beginTransaction().add(new Fragment(), "b").addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        fm.platform.popBackStack();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void imeHidesThroughInputMethodManager() {
        View view = Robolectric.setupActivity(TitleScreenActivity.class).findViewById(R.id.settings_button);
        InputMethodManager imm = view.getContext().getSystemService(InputMethodManager.class);
        imm.showSoftInput(view, 0);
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
        helper.register(() -> invoked[0]--, view, false);
        helper.callback.onBackInvoked();
        assertTrue(first == helper.callback && invoked[0] == 1);
        helper.unregister(view);
        assertNull(helper.callback);
    }
}
