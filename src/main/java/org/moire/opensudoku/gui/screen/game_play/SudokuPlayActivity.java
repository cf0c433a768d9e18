package org.moire.opensudoku.gui.screen.game_play;

import android.app.Activity;

/** The play screen. */
public class SudokuPlayActivity extends Activity {
}
