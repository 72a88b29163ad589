/*
 * Steps CalendarView back to a January, then checks that the previous and next month steps cross
 * the year in both directions. The text is the year, a dash, and the 1-based month without
 * padding.
 */
package com.torveto.wuyou.customWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {

    @Test
    public void monthStepsCrossTheYearBothWays() {
        CalendarView calendar = new CalendarView(RuntimeEnvironment.getApplication(), null);
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1), calendar.getYearAndmonth());

        String shown = calendar.getYearAndmonth();
        // A month of 11 does not end with "-1", so the loop stops only at January, after at most
        // 11 steps.
        while (!shown.endsWith("-1")) {
            shown = calendar.previousMonth();
        }
        int year = Integer.parseInt(shown.split("-")[0]);
        assertEquals((year - 1) + "-12", calendar.previousMonth());
        assertEquals(year + "-1", calendar.nextMonth());
        for (int i = 0; i < 11; i++) {
            calendar.nextMonth();
        }
        assertEquals(year + "-12", calendar.getYearAndmonth());
        assertEquals((year + 1) + "-1", calendar.nextMonth());
    }
}
