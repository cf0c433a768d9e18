/*
 * Maps the "theme" setting's value to a style, resolves the board colours from that style's
 * attributes and paints them onto a SudokuBoardView. apply reads the current setting through
 * ThemeSettings and hands it to applyTheme, which sets every colour and then requests one redraw.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.SudokuBoardView;

/** The themes and the board's colours in them. */
public final class SudokuBoardStyler {
    /** When a theme was last chosen, so that screens made before can tell they are out of date. */
    public static long lastThemeChange;

    /** A style the list's board previews would take over the chosen theme; none is set, so apply uses the theme. */
    public static Integer defaultStyle;

    /** Dark themes carry "dark" in their name, e.g. "custom_dark". */
    public static boolean isDarkTheme(String themeName) {
        // A plain substring test, so both "dark" and "custom_dark" count as dark.
        return themeName.contains("dark");
    }

    /** The style of a "theme" setting's value; an unknown one gets the default. */
    public static int themeStyle(String themeName) {
        // Matches are exact and case-sensitive; "default" and any unrecognised value fall through
        // to the default style.
        switch (themeName) {
            case "dark":
                return R.style.Theme_App_Dark;
            case "custom_light":
                return R.style.Theme_App_CustomLight;
            case "custom_dark":
                return R.style.Theme_App_CustomDark;
            default:
                return R.style.Theme_App_Default;
        }
    }

    /** Colours a board as the theme of that "theme" value does: its surface, shaded, given and selected cells, highlights, digits. */
    public static void applyTheme(String themeName, SudokuBoardView board, Context context) {
        // Wrapping the context makes the attributes resolve in the chosen theme rather than in the
        // context's own theme.
        Context themed = new ContextThemeWrapper(context, themeStyle(themeName));
        board.setBackgroundColor(resolveColor(themed, R.attr.colorSurface));
        board.getBackground_2().setColor(resolveColor(themed, R.attr.boardBackground2));
        board.getBackgroundGivenValue().setColor(resolveColor(themed, R.attr.boardBackgroundGiven));
        board.getBackgroundHighlighted().setColor(resolveColor(themed, R.attr.boardBackgroundHighlighted));
        board.getBackgroundSelected().setColor(resolveColor(themed, R.attr.boardBackgroundSelected));
        board.getTextPaint().setColor(resolveColor(themed, R.attr.boardText));
        board.getTextReadOnlyPaint().setColor(resolveColor(themed, R.attr.boardTextGiven));
        // Setting the paints does not redraw the view, so it is invalidated once at the end.
        board.invalidate();
    }

    /** Colours a board in the chosen theme. */
    public static void apply(SudokuBoardView board, Context context) {
        applyTheme(new ThemeSettings(context).themeName(), board, context);
    }

    /** The colour a theme attribute holds inline or through a colour resource. */
    public static int resolveColor(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        // Passing true follows references, so an attribute that points at another attribute ends
        // in a concrete value.
        context.getTheme().resolveAttribute(attr, typedValue, true);
        // A non-zero resourceId means the value came from a colour resource, read through
        // getColor; otherwise data holds the packed colour inline.
        return typedValue.resourceId != 0 ? context.getColor(typedValue.resourceId) : typedValue.data;
    }
}
