/*
 * Lists the four difficulties, and a pick maps through DIFFICULTIES to play. play opens the puzzle
 * database and asks for the id of one random puzzle whose rating level equals the difficulty's
 * ordinal, then closes the database. It then either shows a short toast when no puzzle matched or
 * starts SudokuPlayActivity with the id as an extra.
 */
package org.moire.opensudoku.gui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.screen.game_play.SudokuPlayActivity;

import unnamed.Difficulty;
import unnamed.PuzzleColumn;
import unnamed.PuzzleDatabase;

/** Picks a random puzzle by difficulty and plays it. */
public class RandomPuzzleDialogFragment extends DialogFragment {
    // the choices in the order of R.array.difficulties
    private static final Difficulty[] DIFFICULTIES = {Difficulty.EASY, Difficulty.MEDIUM, Difficulty.HARD, Difficulty.VERY_HARD};

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.random_puzzle)
                .setItems(R.array.difficulties, (dialog, which) -> play(DIFFICULTIES[which]))
                .create();
    }

    /** Opens one puzzle of that difficulty, chosen at random; says so where there is none. */
    public void play(Difficulty difficulty) {
        // Stays null unless the query returns a row; the boxed Long tells "no row" apart from
        // every real id.
        Long puzzleId = null;
        PuzzleDatabase database = new PuzzleDatabase(getActivity(), true);
        // The level is bound as a parameter. Example: HARD, ordinal 2, matches rows whose level is
        // 2. ORDER BY RANDOM() LIMIT 1 has SQLite pick one row at random, and try-with-resources
        // closes the cursor.
        try (Cursor cursor = database.database.rawQuery("SELECT " + PuzzleColumn.ID + " FROM puzzles WHERE "
                + PuzzleColumn.RATING_LEVEL + "=? ORDER BY RANDOM() LIMIT 1", new String[]{String.valueOf(difficulty.ordinal())})) {
            if (cursor.moveToFirst()) {
                puzzleId = cursor.getLong(0);
            }
        } finally {
            // Runs even if the query throws, so the database is closed on every path.
            database.close();
        }
        // With no matching row, the user stays on the current screen and sees the toast.
        if (puzzleId == null) {
            Toast.makeText(getActivity(), R.string.no_puzzle_of_difficulty, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getActivity(), SudokuPlayActivity.class);
        intent.putExtra(SudokuPlayActivity.EXTRA_PUZZLE_ID, puzzleId.longValue());
        startActivity(intent);
    }
}
