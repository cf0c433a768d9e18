package org.moire.opensudoku.gui.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.moire.opensudoku.gui.screen.game_play.SudokuPlayActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.HintManager;

@RunWith(RobolectricTestRunner.class)
public class GameSettingsActivityTest {
    private final GameSettingsActivity activity = Robolectric.setupActivity(GameSettingsActivity.class);

    private View row(String key) {
        ShadowLooper.idleMainLooper();
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) activity.getFragmentManager().findFragmentByTag("settings");
        return settings.listView.getChildAt(settings.preferences.indexOf(settings.findPreference(key)));
    }


    @Test
    public void aSwitchedSettingIsReadByTheScreenUsingIt() {
        row("show_hints").performClick();
        assertFalse(new HintManager(Robolectric.buildActivity(SudokuPlayActivity.class).get()).showHints);
    }

    @Test
    public void aListChoiceIsStoredAndShown() {
        row("hint_mode").performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ((DialogFragment) activity.getFragmentManager().findFragmentByTag("hint_mode")).getDialog();
        ViewGroup list = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        list.getChildAt(2).findViewById(android.R.id.text1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("INDIRECT", activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0).getString("hint_mode", null));
        assertEquals("Also values off the solution", ((TextView) row("hint_mode").findViewById(android.R.id.summary)).getText().toString());
    }
}
