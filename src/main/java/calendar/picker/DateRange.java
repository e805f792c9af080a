/*
 * A date range value with a start time and a time zone; EMPTY is one shared instance built with
 * neither.
 */
package calendar.picker;

import java.util.TimeZone;

public class DateRange {
    public static final DateRange EMPTY = new DateRange(null, null);
    public final TimeZone timeZone = null;
    public final Long start = null;

    public DateRange(Long start, TimeZone timeZone) {
    }
}
