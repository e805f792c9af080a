package calendar.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Day cells of one month in whole weeks: padding cells before the first and after the last day.
 * Each day is the UTC midnight of that date in milliseconds.
 */
public class CalendarGridAdapter extends BaseAdapter {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    /**
     * UTC keeps each day exactly DAY_MILLIS apart, with no daylight-saving shifts.
     */
    private final Calendar month = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

    /** month counts from 0 (January), as in Calendar. */
    public CalendarGridAdapter(int year, int month) {
        // clear drops the current time, so the first day starts at midnight.
        this.month.clear();
        this.month.set(year, month, 1);
    }

    public int firstPosition() {
        // Blank cells before day 1; the week start follows the default locale. Example: day 1 on a
        // Wednesday (4), weeks from Sunday (1), gives 3.
        return (month.get(Calendar.DAY_OF_WEEK) - month.getFirstDayOfWeek() + 7) % 7;
    }

    public int lastPosition() {
        return firstPosition() + month.getActualMaximum(Calendar.DAY_OF_MONTH) - 1;
    }

    @Override
    public int getCount() {
        // Rounds up to whole weeks. Example: first position 3 and 31 days give last 33, then 35
        // cells.
        return (lastPosition() / 7 + 1) * 7;
    }

    /** The day at this cell, or null for a padding cell. */
    @Override
    public Long getItem(int position) {
        if (position < firstPosition() || position > lastPosition()) {
            return null;
        }
        // Example: first position 3, position 5 is the third day, two DAY_MILLIS after the 1st.
        return month.getTimeInMillis() + (position - firstPosition()) * DAY_MILLIS;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        // Padding cells show empty text; day cells show 1 up to the month's length.
        cell.setText(getItem(position) == null ? "" : String.valueOf(position - firstPosition() + 1));
        return cell;
    }
}
