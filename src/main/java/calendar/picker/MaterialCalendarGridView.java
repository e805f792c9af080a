package calendar.picker;

import android.content.Context;
import android.widget.GridView;

/**
 * Grid of one month's day cells, seven to a row; its adapter is the month's CalendarGridAdapter.
 */
public class MaterialCalendarGridView extends GridView {
    public MaterialCalendarGridView(Context context) {
        super(context);
        // Seven columns match the whole weeks of CalendarGridAdapter.
        setNumColumns(7);
    }

    @Override
    public CalendarGridAdapter getAdapter() {
        // Throws ClassCastException when some other adapter type was set.
        return (CalendarGridAdapter) super.getAdapter();
    }
}
