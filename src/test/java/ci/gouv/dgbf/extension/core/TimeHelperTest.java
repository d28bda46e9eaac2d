/*
 * Checks TimeHelper's formatting of dates, date-times and periods. It also covers building
 * date-times from parts or bounds of a day, round trips through milliseconds, splitting into
 * zero-padded parts, and the start instant chosen by each FromValueGetterMode. The fixture
 * date-time carries seconds so that the formats visibly drop them.
 */
package ci.gouv.dgbf.extension.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import ci.gouv.dgbf.extension.core.TimeHelper.FromValueGetterMode;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.List;

import org.junit.jupiter.api.Test;

class TimeHelperTest {

    TimeHelper timeHelper = new TimeHelper();
    LocalDate date = LocalDate.of(2024, 3, 5);
    LocalDateTime dateTime = LocalDateTime.of(2024, 3, 5, 14, 7, 9);

    @Test
    void format() {
        assertEquals("05/03/2024", timeHelper.format(date));
        assertEquals("05/03/2024 14:07", timeHelper.format(dateTime));
        // Month names come out in French, so March is mars.
        assertEquals("mars 2024", timeHelper.format(date, "MMMM yyyy"));
        // Null formats to the empty string.
        assertEquals("", timeHelper.format(null));
    }

    @Test
    void formatPeriod() {
        LocalDate to = date.plusDays(1);
        // A missing start gives "jusqu'au", a missing end gives "jusqu'à maintenant", and both
        // missing give "".
        assertEquals("du 05/03/2024 au 06/03/2024", timeHelper.formatPeriod(date, to));
        assertEquals("jusqu'au 06/03/2024", timeHelper.formatPeriod(null, to));
        assertEquals("du 03/2024 jusqu'à maintenant", timeHelper.formatPeriod(date, null, TimeHelper.MONTH_YEAR_FORMAT));
        assertEquals("", timeHelper.formatPeriod(null, null));
    }

    @Test
    void build() {
        // With only the year given, the month and day default to 1 and the time to midnight; a
        // null year yields null.
        assertEquals(LocalDateTime.of(2024, 1, 1, 0, 0), timeHelper.buildLocalDateTime(2024, null, null, null, null, null, null));
        assertNull(timeHelper.buildLocalDateTime(null, 3, 5, 0, 0, 0, 0));
        assertEquals(date.atStartOfDay(), timeHelper.buildLocalDateTimeStartOfDay(dateTime));
        // End of day uses LocalTime.MAX on the same date.
        assertEquals(LocalDateTime.of(date, LocalTime.MAX), timeHelper.buildLocalDateTimeEndOfDay(dateTime));
        // A day before today is extended to its last instant.
        assertEquals(LocalDateTime.of(2020, 12, 31, 0, 0).with(LocalTime.MAX),
                timeHelper.buildLocalDateTimeEndOfDayIfDayBeforeNowDayElseNow(LocalDateTime.of(2020, 12, 31, 10, 0)));
    }

    @Test
    void milliseconds() {
        // Converting to milliseconds and back returns the same value; a null date gives 0.
        assertEquals(date, timeHelper.getLocalDate(timeHelper.getNumberOfMillisecond(date)));
        assertEquals(dateTime, timeHelper.getLocalDateTime(timeHelper.getNumberOfMillisecond(dateTime)));
        assertEquals(0, timeHelper.getNumberOfMillisecond((LocalDate) null));
    }

    @Test
    void partsAndFields() {
        // Parts are zero-padded to two digits, with milliseconds on three, so 14:07:09 gives 14,
        // 07, 09 and 000.
        assertEquals(List.of("2024", "03", "05", "14", "07", "09", "000"), timeHelper.getParts(dateTime));
        assertEquals(2024, timeHelper.getYear(date));
        assertEquals(3, timeHelper.getMonth(dateTime));
        // A null date gives a null year.
        assertNull(timeHelper.getYear(null));
    }

    @Test
    void getFrom() {
        LocalDate today = LocalDate.now();
        // A null mode falls back to the start of the current year.
        assertEquals(today.withDayOfYear(1).atStartOfDay(), timeHelper.getFrom(null));
        assertEquals(today.withDayOfMonth(1).atStartOfDay(), timeHelper.getFrom(FromValueGetterMode.MONTH_START));
        assertEquals(today.atStartOfDay(), timeHelper.getFrom(FromValueGetterMode.DAY_START));
        // When a date-time is passed, it is returned unchanged rather than moved to the start of
        // the day.
        assertEquals(dateTime, timeHelper.getFrom(FromValueGetterMode.DAY_START, dateTime));
    }
}
