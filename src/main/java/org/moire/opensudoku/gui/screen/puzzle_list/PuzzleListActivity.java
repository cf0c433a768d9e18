package org.moire.opensudoku.gui.screen.puzzle_list;

import androidx.fragment.app.FragmentActivity;

/** The puzzles of one folder. */
public class PuzzleListActivity extends FragmentActivity {
    /** The id of the folder whose puzzles are listed. */
    public static final String EXTRA_FOLDER_ID = "folder_id";
}
