/*
 * Turns a millisecond count into clock text, truncated to whole seconds.
 */
package unnamed;

import java.util.Locale;

/** Play time as the play screen and the solved dialog show it: m:ss, or h:mm:ss from an hour on. */
public final class TimeFormatter {
    public String format(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            // Example: 3,725,000 ms gives 3725 s and one hour, so "1:02:05"; 65,000 ms takes the
            // branch below and gives "1:05".
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
