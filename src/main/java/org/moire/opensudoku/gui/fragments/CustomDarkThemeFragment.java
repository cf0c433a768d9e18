/*
 * Sets darkMode before the view is built, so the inherited page reads and writes the dark colours.
 */
package org.moire.opensudoku.gui.fragments;

/** The digit colours of the custom dark theme. */
public class CustomDarkThemeFragment extends BackgroundColorFragment {
    public CustomDarkThemeFragment() {
        darkMode = true;
    }
}
