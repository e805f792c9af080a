package calendar.picker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;

/**
 * Calendar picker: the days it allows, the selection it keeps, its months list and an optional
 * second list, both refreshed when a day is selected.
 */
public class CalendarPickerFragment<S> extends PickerFragment<S> {
    public CalendarConstraints constraints;
    public DateSelector<S> selector;
    public RecyclerView recyclerView;
    public RecyclerView secondaryRecyclerView;

    /** Receives the day taps of the month grids (see GridItemClickListener). */
    public interface DayClickListener {
    }

    /** The picker's own day-click listener: a tapped day is selected through its calendar. */
    public static class DayClickHandler implements DayClickListener {
        /**
         * Holds the picker strongly, so the picker lives as long as this handler.
         */
        public final CalendarPickerFragment<?> calendar;

        public DayClickHandler(CalendarPickerFragment<?> calendar) {
            this.calendar = calendar;
        }
    }
}
