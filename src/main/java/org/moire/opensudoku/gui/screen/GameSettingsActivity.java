package org.moire.opensudoku.gui.screen;

import androidx.fragment.app.FragmentActivity;

/** The game settings screen. */
public class GameSettingsActivity extends FragmentActivity {
}
