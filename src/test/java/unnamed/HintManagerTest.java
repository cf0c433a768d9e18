/*
 * Checks that HintManager shows each hint id once, queues later hints behind the open dialog and
 * records shown ids in the hints preferences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.screen.game_play.SudokuPlayActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HintManagerTest {
    @Test
    public void eachHintShowsOnceAndTheNextWaitsForTheDialog() {
        // The activity is built but not created, so nothing from its onCreate is involved in the
        // test.
        SudokuPlayActivity activity = Robolectric.buildActivity(SudokuPlayActivity.class).get(); // attached, not created
        HintManager hints = new HintManager(activity);
        MessageDialog dialog = (MessageDialog) hints.dialog;
        hints.showHintOnce("first", R.string.hint, R.string.hint);
        hints.showHintOnce("second", R.string.hint, R.string.close);
        // The repeated id is dropped rather than queued, so the queue holds only the second hint.
        hints.showHintOnce("first", R.string.hint, R.string.hint);
        assertTrue(dialog.isShowing());
        assertEquals("Hint", dialog.controller.messageView.getText().toString());
        assertEquals(1, ((java.util.LinkedList) hints.queue).size());

        dialog.dismiss();
        // Idling the main looper lets the dismiss handling run and show the queued hint; its third
        // argument, R.string.close, is the message shown.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        assertEquals("Close", dialog.controller.messageView.getText().toString());
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // The flag key is hint_ followed by the id given to showHintOnce.
        assertTrue(activity.getSharedPreferences("hints", Context.MODE_PRIVATE).getBoolean("hint_second", false));
    }
}
