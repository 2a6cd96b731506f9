/*
 * Checks DSDataUtil's date helpers: signed day differences, the year-month text used with the
 * picker's week label, and the formats of today's date and full timestamp.
 */
package com.evvenor.softservice.rules;

import static com.evvenor.softservice.tools.DSDataUtil.*;
import static org.junit.Assert.*;

import com.evvenor.softservice.AppTestBase;
import java.time.LocalDate;
import org.junit.Test;

public class DSDataUtilTest extends AppTestBase {
    @Test // DSDataUtil: day counts both ways, the picker's week text, date formats
    public void dates() {
        // Days count by calendar date, not elapsed hours: just over two days across a year end
        // gives 3, two hours across a month end give 1, and a whole day within one date gives 0.
        assertEquals(3, getDayNum("2026-12-30 23:59:59", "2027-01-02 00:00:00"));
        assertEquals(-3, getDayNum("2027-01-02 00:00:00", "2026-12-30 23:59:59"));
        assertEquals(1, getDayNum("2026-02-28 23:00:00", "2026-03-01 01:00:00"));
        assertEquals(0, getDayNum("2026-03-29 00:00:00", "2026-03-29 23:59:59"));
        LocalDate d = LocalDate.now();
        assertEquals(d.getYear() + "年" + d.getMonthValue() + "月" + "第一" + "周", getHanZiDateTime() + "第一周");
        assertEquals(d.toString(), getDateTime());
        assertTrue(getDateTimeAll().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }
}
