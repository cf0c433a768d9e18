package org.moire.opensudoku.gui.fragments;

import androidx.fragment.app.DialogFragment;

/** Picks a random puzzle by difficulty and plays it. */
public class RandomPuzzleDialogFragment extends DialogFragment {
}
