/*
 * Drives the settings screen under Robolectric through two helpers: row finds the list row of a
 * preference in the fragment tagged "settings", and choices clicks such a row and returns the
 * container of options in the dialog it opens. The tests check that a changed setting reaches the
 * screens that read it: a switch seen by a new HintManager, a list value stored in the default
 * shared preferences and shown as the row's summary, a theme that survives the activity's recreate
 * and reaches a stopped title screen, and per-theme digit colours that can be edited and reset.
 * Tests that depend on a recreate build their own ActivityController, because only the controller
 * hands out the new instance.
 */
package org.moire.opensudoku.gui.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.fragments.BackgroundColorFragment;
import org.moire.opensudoku.gui.fragments.ThemeSelectionFragment;
import org.moire.opensudoku.gui.screen.game_play.SudokuPlayActivity;
import org.moire.opensudoku.gui.screen.title.TitleScreenActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ColorUtils;
import unnamed.CommandKey;
import unnamed.HintManager;
import unnamed.SudokuBoardStyler;

@RunWith(RobolectricTestRunner.class)
public class GameSettingsActivityTest {
    /**
     * JUnit creates a new test object for each test method, so every test gets its own freshly
     * set-up activity.
     */
    private final GameSettingsActivity activity = Robolectric.setupActivity(GameSettingsActivity.class);

    /**
     * The row is found by taking the preference's index among the fragment's preferences and using
     * the list child at that index. This only matches while every row is laid out and in the same
     * order as the preferences.
     */
    private static View row(GameSettingsActivity activity, String key) {
        // Idling first lets pending fragment transactions and list population run, so the fragment
        // and its rows exist.
        ShadowLooper.idleMainLooper();
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) activity.getFragmentManager().findFragmentByTag("settings");
        return settings.listView.getChildAt(settings.preferences.indexOf(settings.findPreference(key)));
    }


    @Test
    public void aSwitchedSettingIsReadByTheScreenUsingIt() {
        // The assertion expects false, so the switch starts on. A play activity that is only
        // constructed, with no lifecycle run, is enough for HintManager to read the stored value.
        row(activity, "show_hints").performClick();
        assertFalse(new HintManager(Robolectric.buildActivity(SudokuPlayActivity.class).get()).showHints);
    }

    // the rows of the choice a list setting's row opens
    private ViewGroup choices(GameSettingsActivity activity, String key) {
        // Each list row opens a DialogFragment tagged with the preference's key, which is looked
        // up after idling.
        row(activity, key).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ((DialogFragment) activity.getFragmentManager().findFragmentByTag(key)).getDialog();
        // The theme dialog has its own theme_list; other list settings place their option list as
        // the first child of the android.R.id.custom container.
        View themes = dialog.findViewById(R.id.theme_list);
        return (ViewGroup) (themes != null ? themes : ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0));
    }

    @Test
    public void aListChoiceIsStoredAndShown() {
        // Index 2 is the third option. The assertions tie it to the stored value "INDIRECT" and
        // the summary text shown on the row.
        choices(activity, "hint_mode").getChildAt(2).findViewById(android.R.id.text1).performClick();
        ShadowLooper.idleMainLooper();
        // The default shared preferences file is named after the package followed by
        // "_preferences", and mode 0 is private.
        assertEquals("INDIRECT", activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0).getString("hint_mode", null));
        assertEquals("Also values off the solution", ((TextView) row(activity, "hint_mode").findViewById(android.R.id.summary)).getText().toString());
    }

    @Test
    public void aThemeIsKeptOverTheRecreateAndItsResetDigitColoursAreItsOwn() {
        ActivityController<GameSettingsActivity> controller = Robolectric.buildActivity(GameSettingsActivity.class).setup();
        GameSettingsActivity activity = controller.get();
        ViewGroup themes = choices(activity, "theme");
        // The preview's Paint object is kept so that the next asserts can show the same object is
        // recoloured in place, before any recreate happens.
        Paint given = ((ThemeSelectionFragment) activity.getFragmentManager().findFragmentByTag("theme")).boardView.getBackgroundGivenValue();
        assertEquals(activity.getColor(R.color.board_background_given), given.getColor());
        themes.getChildAt(1).findViewById(android.R.id.text1).performClick();
        assertEquals(0xFF2C2C2C, given.getColor());
        // Idling runs the recreate that the theme choice triggers. After that, controller.get()
        // returns the new, dark-themed activity.
        ShadowLooper.idleMainLooper();
        // the new screen is dark, and its theme page shows the choice on the preview
        activity = controller.get();
        assertEquals(0xFF121212, SudokuBoardStyler.resolveColor(activity, R.attr.colorSurface));
        ThemeSelectionFragment restored = (ThemeSelectionFragment) activity.getFragmentManager().findFragmentByTag("theme");
        // The new screen reopens the theme dialog with the second theme still selected and
        // previewed.
        assertEquals(1, restored.selectedIndex);
        assertEquals(0xFF2C2C2C, restored.boardView.getBackgroundGivenValue().getColor());
        // Dismissing it lets the next choices call open a fresh dialog under the same tag.
        restored.dismiss();

        ((ViewGroup) choices(activity, "theme").getChildAt(3)).findViewById(R.id.edit_button).performClick();
        ShadowLooper.idleMainLooper();
        // The colour page replaces the settings list in the content container, so it is found by
        // that container's id.
        BackgroundColorFragment page = (BackgroundColorFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        // The digit-3 key opens a colour list; item 0 is expected to be the HSL colour with hue 0,
        // saturation 0.6 and lightness 0.2.
        page.numberButtons[3].performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        int red = ColorUtils.fromHsl(new float[] {0f, 0.6f, 0.2f});
        assertEquals(red, CommandKey.getColor(activity, 3, false));
        assertEquals(red, page.numberButtons[3].getBackgroundTintList().getDefaultColor());
        // Reset brings back the fourth theme's own colour for digit 3, both in the value stored
        // and in the key's tint, not the colour that was just picked.
        activity.findViewById(R.id.reset_button).performClick();
        assertEquals(0xFF57521A, CommandKey.getColor(activity, 3, false));
        assertEquals(0xFF57521A, page.numberButtons[3].getBackgroundTintList().getDefaultColor());
    }

    @Test
    public void backOnAPageReturnsToTheSettingsListAlsoAfterARecreate() {
        ActivityController<GameSettingsActivity> controller = Robolectric.buildActivity(GameSettingsActivity.class).setup();
        ((ViewGroup) choices(controller.get(), "theme").getChildAt(3)).findViewById(R.id.edit_button).performClick();
        ShadowLooper.idleMainLooper();
        // The activity is recreated while the colour page is showing. Back must still pop to the
        // settings list instead of finishing the activity.
        GameSettingsActivity activity = controller.recreate().get();
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        // The fragment left in the content container is the one tagged "settings".
        assertEquals("settings", activity.getFragmentManager().findFragmentById(android.R.id.content).getTag());
    }

    @Test
    public void theTitleScreenTakesAThemeChosenSinceItWasMade() {
        // The title screen is paused and stopped, as if it were behind the settings screen, while
        // the theme changes.
        ActivityController<TitleScreenActivity> title = Robolectric.buildActivity(TitleScreenActivity.class).setup().pause().stop();
        choices(activity, "theme").getChildAt(1).findViewById(android.R.id.text1).performClick();
        // It comes back through restart. The dark surface colour expected below shows that it
        // applies a theme chosen while it was stopped.
        title.restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(0xFF121212, SudokuBoardStyler.resolveColor(title.get(), R.attr.colorSurface));
    }
}
