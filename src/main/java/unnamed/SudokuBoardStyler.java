package unnamed;

import android.content.Context;
import android.util.TypedValue;

/** Theme lookups for the board's colours. */
public final class SudokuBoardStyler {
    /** Dark themes carry "dark" in their name, e.g. "custom_dark". */
    public static boolean isDarkTheme(String themeName) {
        return themeName.contains("dark");
    }

    /** The colour a theme attribute holds inline or through a colour resource. */
    public static int resolveColor(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.resourceId != 0 ? context.getColor(typedValue.resourceId) : typedValue.data;
    }
}
