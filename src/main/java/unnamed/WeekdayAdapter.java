/*
 * Adapter for a row of weekday headers that starts at a chosen first day and wraps around. getItem
 * and getView map a position to a Calendar day number with the same rotation. getView then writes
 * that day into the shared calendar to read its names for the text and the content description.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import org.moire.opensudoku.R;

public final class WeekdayAdapter extends BaseAdapter {
    public final Calendar calendar;
    public final int dayCount;
    /**
     * The Calendar DAY_OF_WEEK value shown at position 0.
     */
    public final int firstDay;

    public WeekdayAdapter() {
        Calendar cal = CalendarFactory.createCalendar(null);
        this.calendar = cal;
        // dayCount is the highest weekday number: 7 for a Gregorian calendar.
        this.dayCount = cal.getMaximum(Calendar.DAY_OF_WEEK);
        // The default first day is taken from the calendar itself.
        this.firstDay = cal.getFirstDayOfWeek();
    }

    public WeekdayAdapter(int firstDay) {
        Calendar cal = CalendarFactory.createCalendar(null);
        this.calendar = cal;
        this.dayCount = cal.getMaximum(Calendar.DAY_OF_WEEK);
        this.firstDay = firstDay;
    }

    @Override public final int getCount() {
        return dayCount;
    }

    @Override public final Object getItem(int position) {
        if (position >= dayCount) return null;
        // Rotates and wraps the day number: with firstDay 2 and dayCount 7, position 5 gives 7,
        // and position 6 gives 8, which is reduced to 1.
        int day = position + firstDay;
        if (day > dayCount) {
            day -= dayCount;
        }
        return day;
    }

    @Override public final long getItemId(int position) {
        // Every item shares id 0.
        return 0;
    }

    @Override public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; otherwise a new one is inflated without being
        // attached to parent.
        TextView textView = (TextView) convertView;
        if (convertView == null) {
            textView = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mtrl_calendar_day_of_week, parent, false);
        }
        int day = position + firstDay;
        if (day > dayCount) {
            day -= dayCount;
        }
        Calendar cal = calendar;
        // Each bind mutates the shared calendar before names are read from it.
        cal.set(Calendar.DAY_OF_WEEK, day);
        // Visible text uses the narrow style in the view's locale. The description below uses
        // the long style in the default locale.
        textView.setText(cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.NARROW_FORMAT, textView.getResources().getConfiguration().locale));
        textView.setContentDescription(
            String.format(
                parent.getContext().getString(
                    R.string.mtrl_picker_day_of_week_column_header),
                cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())));
        return textView;
    }
}
