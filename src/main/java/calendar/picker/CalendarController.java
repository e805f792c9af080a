package calendar.picker;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List of month grids from a start month on; taps on each grid's days go to dayClickListener.
 */
public class CalendarController extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public CalendarPickerFragment.DayClickListener dayClickListener;
    private final int startYear;
    private final int startMonth;
    private final int monthCount;

    /** startMonth counts from 0 (January), as in Calendar. */
    public CalendarController(int startYear, int startMonth, int monthCount,
            CalendarPickerFragment.DayClickListener dayClickListener) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.monthCount = monthCount;
        this.dayClickListener = dayClickListener;
    }

    @Override
    public int getItemCount() {
        // One grid per month, from the start month on.
        return monthCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MaterialCalendarGridView grid = new MaterialCalendarGridView(parent.getContext());
        grid.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(grid) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MaterialCalendarGridView grid = (MaterialCalendarGridView) holder.itemView;
        // month may pass 11, and the year carries over. Example: startMonth 10, position 3 gives
        // 13, so the next year and February.
        int month = startMonth + position;
        grid.setAdapter(new CalendarGridAdapter(startYear + month / 12, month % 12));
        // A new listener on every bind, so a recycled grid reports taps for its new month.
        grid.setOnItemClickListener(new GridItemClickListener(this, grid));
    }
}
