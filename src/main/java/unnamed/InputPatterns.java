/*
 * Matches one or more ASCII digits and nothing else. For example, "17" matches, while "" and "1,7"
 * do not.
 */
package unnamed;

import java.util.regex.Pattern;

/** Mark sets stored as a plain number mask. */
public final class InputPatterns {
    public static final Pattern pattern = Pattern.compile("^\\d+$");
}
