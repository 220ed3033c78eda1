// Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind), written from the app's callers.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Wheels year, month, day, hour, min, second (shown per the type flags) kept inside the range
 * dates; returnData() hands the chosen date to the OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];
    private final int[] lows = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : date(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? options.endDate : date(2100, 11, 31, 23, 59, 59);
        for (int i = 0; i < 6; i++) {
            wheels[i] = wheel(IDS[i]);
            if (wheels[i] == null) continue;
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            final int level = i;
            wheels[i].setOnItemSelectedListener(index -> refill(level + 1, selected()));
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar date(int y, int mo, int d, int h, int mi, int s) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, mo, d, h, mi, s);
        return c;
    }

    /** The date the wheels show. */
    private Calendar selected() {
        Calendar c = Calendar.getInstance();
        c.clear();
        for (int i = 0; i < 6; i++) {
            int value = lows[i] + (wheels[i] == null ? 0 : wheels[i].getCurrentItem());
            if (i == 2) value = Math.min(value, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            c.set(FIELDS[i], value);
        }
        return c;
    }

    /** Refills the wheels from level on, each within the range given the fields above it. */
    private void refill(int level, Calendar wanted) {
        Calendar probe = Calendar.getInstance();
        probe.clear();
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int low = probe.getActualMinimum(FIELDS[i]);
            int high = probe.getActualMaximum(FIELDS[i]);
            if (i == 0) {
                low = start.get(Calendar.YEAR);
                high = end.get(Calendar.YEAR);
            }
            if (atStart) low = Math.max(low, start.get(FIELDS[i]));
            if (atEnd) high = Math.min(high, end.get(FIELDS[i]));
            int value = Math.min(Math.max(wanted.get(FIELDS[i]), low), high);
            probe.set(FIELDS[i], value);
            atStart &= value == start.get(FIELDS[i]);
            atEnd &= value == end.get(FIELDS[i]);
            lows[i] = low;
            if (i >= level && wheels[i] != null) {
                List<String> items = new ArrayList<>();
                // Items are bare numbers (months 1 to 12), and this stub sets no unit labels,
                // whereas the library's wheels can each carry one.
                for (int v = low; v <= high; v++) items.add(String.valueOf(i == 1 ? v + 1 : v));
                wheels[i].setItems(items);
                wheels[i].setCurrentItem(value - low);
            }
        }
    }

    public void setDate(Calendar date) {
        if (date != null) refill(0, date);
    }

    public void returnData() {
        if (options.timeSelectListener != null) {
            // The view argument is always null in this stub, whereas the library passes the view
            // last clicked to submit.
            options.timeSelectListener.onTimeSelect(selected().getTime(), null);
        }
    }
}
