package org.moire.opensudoku.gui.fragments;

/** The digit colours of the custom light theme. */
public class CustomLightThemeFragment extends BackgroundColorFragment {
}
