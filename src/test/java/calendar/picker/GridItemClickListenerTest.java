package calendar.picker;

import static org.junit.Assert.*;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.SingleDateSelector;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GridItemClickListenerTest {
    /**
     * The validator accepts only days from this instant onward.
     */
    private static final long JUNE_10_2021 = 1623283200000L;
    private final CalendarPickerFragment<Long> calendar = new CalendarPickerFragment<>();
    private final List<String> calls = new ArrayList<>();
    /**
     * One refresh counter per list: index 0 is the main list, index 1 the secondary one.
     */
    private final int[] refreshes = new int[2];
    private MaterialCalendarGridView grid;

    private OnSelectionChangedListener<Long> listener(String name) {
        return new OnSelectionChangedListener<Long>() {
            @Override
            public void onSelectionChanged(Long selection) {
                calls.add(name + selection);
            }
        };
    }

    private RecyclerView list(int index) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setAdapter(new CalendarController(2021, 5, 1, new CalendarPickerFragment.DayClickHandler(calendar)));
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshes[index]++;
            }
        });
        return list;
    }

    @Before
    public void setUp() {
        calendar.selector = new SingleDateSelector();
        calendar.constraints = new CalendarConstraints.Builder()
                .setValidator(DateValidatorPointForward.from(JUNE_10_2021)).build();
        calendar.recyclerView = list(0);
        calendar.secondaryRecyclerView = list(1);
        OnSelectionChangedListener<Long> first = listener("a");
        assertTrue(calendar.addOnSelectionChangedListener(first));
        assertTrue(calendar.addOnSelectionChangedListener(listener("b")));
        // Adding a listener that is already registered returns false and does not add it again.
        assertFalse(calendar.addOnSelectionChangedListener(first));
        CalendarController controller = (CalendarController) calendar.recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = controller.createViewHolder(calendar.recyclerView, 0);
        controller.bindViewHolder(holder, 0);
        grid = (MaterialCalendarGridView) holder.itemView;
    }

    private void tapDay(int dayOfMonth) {
        // Cells before firstPosition are padding, so day d sits at firstPosition + d - 1.
        grid.performItemClick(null, grid.getAdapter().firstPosition() + dayOfMonth - 1, 0);
    }

    @Test
    public void tapOnValidDaySelectsItTellsListenersInOrderAndRefreshesBothLists() {
        tapDay(12);
        // Two days after the validator start: 1623283200000 + 2 × 86,400,000 ms.
        long june12 = JUNE_10_2021 + 2 * 86400000L;
        assertEquals(Long.valueOf(june12), calendar.selector.getSelection());
        // Listeners are told in the order they were registered.
        assertEquals(List.of("a" + june12, "b" + june12), calls);
        assertArrayEquals(new int[] {1, 1}, refreshes);
    }

    @Test
    public void paddingCellsAndInvalidDaysDoNothing() {
        // Positions outside firstPosition..lastPosition are padding. Day 9 falls before the
        // validator's start.
        grid.performItemClick(null, grid.getAdapter().firstPosition() - 1, 0);
        grid.performItemClick(null, grid.getAdapter().lastPosition() + 1, 0);
        tapDay(9);
        assertNull(calendar.selector.getSelection());
        assertTrue(calls.isEmpty());
        assertArrayEquals(new int[] {0, 0}, refreshes);
    }

    @Test
    public void withoutSecondaryListOnlyTheMonthsListIsRefreshed() {
        // With no secondary list, the tap must still select the day and refresh the main list.
        calendar.secondaryRecyclerView = null;
        tapDay(30);
        assertEquals(2, calls.size());
        assertEquals(1, refreshes[0]);
    }
}
