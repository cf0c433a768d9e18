package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.moire.opensudoku.gui.screen.puzzle_edit.PuzzleEditActivity;
import org.moire.opensudoku.gui.screen.title.TitleScreenActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackTest {
    @Test
    public void backPopsFragmentStackThenFinishes() {
        TitleScreenActivity activity = Robolectric.buildActivity(TitleScreenActivity.class).setup().get();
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
    public void editScreenBackFinishesWithSave() {
        PuzzleEditActivity activity = Robolectric.buildActivity(PuzzleEditActivity.class).setup().get();
        activity.getOnBackPressedDispatcher().addCallback(new BackPressedCallback(activity));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void helperRegistersOnceAndUnregisters() {
        View view = Robolectric.buildActivity(TitleScreenActivity.class).setup().get().getWindow().getDecorView();
        int[] invoked = {0};
        BackHandler handler = () -> invoked[0]++;
        BackCallbackHelper helper = new BackCallbackHelper();
        helper.register(handler, view, true);
        Object first = helper.callback;
        helper.register(handler, view, false);
        assertSame(first, helper.callback);
        helper.callback.onBackInvoked();
        assertEquals(1, invoked[0]);
        helper.unregister(view);
        assertNull(helper.callback);
    }
}
