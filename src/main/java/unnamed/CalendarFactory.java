/*
 * A factory only: the private constructor prevents instances. createCalendar copies an instant
 * into a fresh UTC calendar.
 */
package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Calendars of the date picker: all in UTC, so a day is the same day wherever the device is.
 */
public final class CalendarFactory {
    private CalendarFactory() {
    }

    /**
     * A UTC calendar at source's instant, or a cleared one (the epoch) when source is null.
     */
    public static Calendar createCalendar(Calendar source) {
        // A new calendar on every call, so callers never share one.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (source == null) {
            utc.clear();
        } else {
            // Only the millisecond instant is taken, so source's zone and its later changes do not
            // carry over.
            utc.setTimeInMillis(source.getTimeInMillis());
        }
        return utc;
    }
}
