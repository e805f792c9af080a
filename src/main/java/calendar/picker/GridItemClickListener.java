/*
 * Handles taps on a calendar month grid. A tap inside the adapter's day range becomes a day value,
 * which is checked against the calendar's date validator. If the day is allowed, it becomes the
 * new selection. Every selection listener then receives that selection, and the main list, plus
 * the secondary list when present, is redrawn.
 */
package calendar.picker;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import calendar.picker.MaterialCalendarGridView;

import java.util.Iterator;

public class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final MaterialCalendarGridView gridView;
    public final CalendarController owner;

    public GridItemClickListener(CalendarController owner, MaterialCalendarGridView gridView) {
        this.owner = owner;
        this.gridView = gridView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CalendarGridAdapter adapter = gridView.getAdapter();
        // Positions outside the adapter's first-to-last range are ignored; both bounds are
        // inclusive.
        if (position >= adapter.firstPosition() && position <= adapter.lastPosition()) {
            CalendarPickerFragment.DayClickListener listener = owner.dayClickListener;
            long day = gridView.getAdapter().getItem(position);
            // The owner's listener must be this handler type, or the cast throws a
            // ClassCastException.
            CalendarPickerFragment.DayClickHandler handler = (CalendarPickerFragment.DayClickHandler) listener;
            // Select the day only if it is allowed, then notify listeners and refresh both lists
            if (handler.calendar.constraints.getDateValidator().isValid(day)) {
                handler.calendar.selector.select(day);
                // Each listener reads the selection after select has run, so all listeners see the
                // same value.
                for (Iterator iterator = handler.calendar.onSelectionChangedListeners.iterator(); iterator.hasNext(); ) {
                    OnSelectionChangedListener selectionListener = (OnSelectionChangedListener) iterator.next();
                    selectionListener.onSelectionChanged(handler.calendar.selector.getSelection());
                }
                // Redraws the whole list so both the previously selected day and the newly
                // selected day update.
                handler.calendar.recyclerView.getAdapter().notifyDataSetChanged();
                RecyclerView secondaryRecyclerView = handler.calendar.secondaryRecyclerView;
                // The secondary list is optional and is skipped when null.
                if (secondaryRecyclerView != null) {
                    secondaryRecyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }
}
