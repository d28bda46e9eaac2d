/*
 * Builds, converts, formats and describes java.time values. It combines date and time parts and
 * fills in defaults for missing ones. Conversions between dates and epoch milliseconds use the
 * system default time zone, so results depend on the host. Formatting uses French locale patterns,
 * with a date-only pattern for LocalDate and date-plus-hour-and-minute otherwise. formatPeriod
 * builds French period phrases from format, and getFrom picks a start point from the current
 * clock. The injected StringHelper is created on demand when injection did not happen.
 */
package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.Temporal;
import java.util.List;
import java.util.Locale;

@ApplicationScoped
public class TimeHelper {

	@Inject StringHelper stringHelper;
	
	public static final String MONTH_YEAR_FORMAT = "MM/yyyy";
	public static final String DAY_MONTH_YEAR_FORMAT = "dd/MM/yyyy";
	public static final String HOUR_MINUTE_FORMAT = "HH:mm";
	public static final String DAY_MONTH_YEAR_HOUR_MINUTE_FORMAT = "dd/MM/yyyy HH:mm";

	/* Builders */
	
	/**
	 * Create a {@link LocalDateTime} using the date of a {@link LocalDateTime} and a {@link LocalTime}
	 * @param localDateTime
	 * @param localTime
	 * @return
	 */
	public LocalDateTime buildLocalDateTime(LocalDateTime localDateTime,LocalTime localTime) {
		// Keeps the calendar day and replaces the time of day. A null time returns the input
		// unchanged. For example, a 15:40 value with LocalTime.MIDNIGHT gives 00:00 on the same
		// day.
		if(localDateTime == null)
    		return null;
    	if(localTime != null)
    		localDateTime = LocalDateTime.of(localDateTime.toLocalDate(), localTime);
    	return localDateTime;
	}
	
	/**
	 * Create a {@link LocalDateTime} using a year,month,day,hour,minute,second and nano second
	 * @param year
	 * @param month
	 * @param day
	 * @param hour
	 * @param minute
	 * @param second
	 * @param nanoSecond
	 * @return
	 */
	public LocalDateTime buildLocalDateTime(Integer year,Integer month,Integer day,Integer hour,Integer minute,Integer second,Integer nanoSecond) {
		// Without a year nothing is built. A missing month or day defaults to 1, and a missing
		// hour, minute, second or nanosecond defaults to 0. Out-of-range parts make
		// LocalDateTime.of throw DateTimeException.
		if(year == null)
    		return null;
		return LocalDateTime.of(year, Core.getOrDefaultIfNull(month, 1), Core.getOrDefaultIfNull(day, 1)
				, Core.getOrDefaultIfNull(hour, 0), Core.getOrDefaultIfNull(minute, 0), Core.getOrDefaultIfNull(second, 0)
				, Core.getOrDefaultIfNull(nanoSecond, 0));
	}
	
    /**
     * Create a {@link LocalDateTime} at the start of the day using a {@link LocalDateTime}
     * @param localDate
     * @return
     */
    public LocalDateTime buildLocalDateTimeStartOfDay(LocalDateTime localDate) {
    	return buildLocalDateTime(localDate, LocalTime.MIDNIGHT);
    }
    
    /**
     * Create a {@link LocalDateTime} at the end of the day using a {@link LocalDateTime}
     * @param localDate
     * @return
     */
    public LocalDateTime buildLocalDateTimeEndOfDay(LocalDateTime localDate) {
    	// LocalTime.MAX is 23:59:59.999999999, the last instant of the day.
    	return buildLocalDateTime(localDate, LocalTime.MAX);
    }
    
    /**
     * Create a {@link LocalDateTime} at now using a {@link LocalDateTime}
     * @param localDate
     * @return
     */
    public LocalDateTime buildLocalDateTimeNow(LocalDateTime localDate) {
    	return buildLocalDateTime(localDate, LocalTime.now());
    }
    
    /**
     * Create a {@link LocalDateTime} at the end of the day if its day is before the current one
     * or at now otherwise using a {@link LocalDateTime}
     * @param localDate
     * @return
     */
    public LocalDateTime buildLocalDateTimeEndOfDayIfDayBeforeNowDayElseNow(LocalDateTime localDate) {
    	if(localDate == null)
    		return null;
    	// Only the calendar days are compared. A day before today gives 23:59:59.999999999 on that
    	// day, while today or a later day gets the current time of day placed on the given date.
    	if(localDate.toLocalDate().isBefore(getLocalDateTimeNow().toLocalDate()))
    		return buildLocalDateTimeEndOfDay(localDate);
    	return buildLocalDateTimeNow(localDate);
    }
    
	public boolean pause(Long numberOfMilliseconds) {
		// Null or values below 1 return false without sleeping. True means the full sleep
		// happened.
		if(numberOfMilliseconds == null  || numberOfMilliseconds < 1l)
			return Boolean.FALSE;
		try {
			Thread.sleep(numberOfMilliseconds);
		} catch (InterruptedException e) {
            // Restores the interrupt flag before rethrowing as an unchecked exception, so code
            // further up can still see the interruption.
            Thread.currentThread().interrupt();
			throw new CoreRuntimeException(e);
		}
		return Boolean.TRUE;
	}

	public long getNumberOfMillisecond(LocalDate localDate) {
		// Null gives 0, which is the same result as the epoch instant itself. Otherwise the value
		// is midnight of that day in the system zone.
		if(localDate == null)
			return 0;
		return localDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}
	
	public long getNumberOfMillisecond(LocalDateTime localDateTime) {
		if(localDateTime == null)
			return 0;
		return localDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}
	
	public LocalDate getLocalDate(Long millisecond) {
		if(millisecond == null)
			return null;
		return LocalDate.ofInstant(Instant.ofEpochMilli(millisecond), ZoneId.systemDefault());
	}
	
	public LocalDateTime getLocalDateTime(Long millisecond) {
		if(millisecond == null)
			return null;
		// Reverses getNumberOfMillisecond for date-times in the same system zone. The LocalDate
		// variant above drops the time of day.
		return LocalDateTime.ofInstant(Instant.ofEpochMilli(millisecond), ZoneId.systemDefault());
	}
	
	/**
	 * Expects a non-null argument because there is no null check. Fields are zero-padded to two
	 * digits, but the nanosecond uses all its digits: nano 5 becomes "005", while 123456789 stays
	 * "123456789".
	 */
	public List<String> getParts(LocalDateTime localDateTime) {
		return List.of(String.valueOf(localDateTime.getYear()),String.format("%02d", localDateTime.getMonthValue())
				,String.format("%02d", localDateTime.getDayOfMonth()),String.format("%02d", localDateTime.getHour())
				,String.format("%02d", localDateTime.getMinute()),String.format("%02d", localDateTime.getSecond())
				,String.format("%03d", localDateTime.getNano()));
	}
	
	public String getFormatPattern(Temporal temporal) {
		String pattern;
		// A null temporal gets an empty pattern, LocalDate gets the day/month/year pattern, and
		// every other Temporal gets day/month/year hour:minute.
		if(temporal == null)
			pattern = "";
		else if(temporal instanceof LocalDate)
			pattern = DAY_MONTH_YEAR_FORMAT;
		else
			pattern = DAY_MONTH_YEAR_HOUR_MINUTE_FORMAT;
		return pattern;
	}
	
	public String format(Temporal temporal,String pattern) {
		String string;
		if(temporal == null)
			string = "";
		else {
			// A null or blank pattern falls back to the type-based default. For example, a
			// LocalDate on day 5 of month 3 formats as "05/03/" followed by the four-digit year.
			if(stringHelper().isBlank(pattern))
				pattern = getFormatPattern(temporal);
			string = DateTimeFormatter.ofPattern(pattern,Locale.FRENCH).format(temporal);
		}
		return string;
	}
	
	public String format(Temporal temporal) {
		return format(temporal,null);
	}
	
	public String formatPeriod(Temporal from,Temporal to,String pattern) {
		// Both ends null gives "". With only the end it reads "jusqu'au <to>", with only the start
		// "du <from> jusqu'à maintenant", and with both "du <from> au <to>". The same pattern is
		// used for both dates.
		return from == null && to == null ? "" : (from == null ? "jusqu'au "+format(to,pattern)
				: (to == null ? "du "+format(from,pattern)+" jusqu'à maintenant" :"du "+format(from,pattern)+" au "+format(to,pattern)));
	}
	
	public String formatPeriod(Temporal from,Temporal to) {
		return formatPeriod(from, to, null);
	}
	
	public enum FromValueGetterMode {
		YEAR_START, MONTH_START, DAY_START
	}
	
	/**
	 * A non-null date is returned unchanged. When the date is null, a null mode is treated as
	 * YEAR_START, giving January 1 at midnight of the current year. MONTH_START gives the first of
	 * the current month and DAY_START today, both at midnight.
	 */
	public LocalDateTime getFrom(FromValueGetterMode valueGetterMode,LocalDateTime date) {
		if(date == null) {
			if(valueGetterMode == null || FromValueGetterMode.YEAR_START.equals(valueGetterMode))
				date = getStartOfYear();
			else if(FromValueGetterMode.MONTH_START.equals(valueGetterMode)) {
				LocalDateTime now = LocalDateTime.now();
				date = LocalDateTime.of(now.getYear(), now.getMonthValue(), 1, 0, 0, 0, 0);
			}else {
				LocalDateTime now = LocalDateTime.now();
				date = LocalDateTime.of(now.getYear(), now.getMonthValue(), now.getDayOfMonth(), 0, 0, 0, 0);
			}
		}
		return date;
	}
	
	public LocalDateTime getFrom(FromValueGetterMode defaultValueMode) {
		return getFrom(defaultValueMode, null);
	}
	
	LocalDateTime getStartOfYear() {
		return LocalDateTime.of(LocalDateTime.now().getYear(), 1, 1, 0, 0, 0, 0);
	}
	
	StringHelper stringHelper() {
		if(stringHelper == null)
			stringHelper = new StringHelper();
		return stringHelper;
	}
	
	/**
	 * Source of the current date for the end-of-day decision above.
	 */
	LocalDateTime getLocalDateTimeNow() {
		return LocalDateTime.now();
	}
	
	public Integer getYear(Temporal temporal) {
		Integer year = null;
		// Only LocalDateTime and LocalDate are recognised. Any other Temporal, or null, yields
		// null, and getMonth follows the same rule.
		if(temporal instanceof LocalDateTime l)
			year = l.getYear();
		if(temporal instanceof LocalDate l)
			year = l.getYear();
		return year;
	}
	
	public Integer getMonth(Temporal temporal) {
		Integer month = null;
		if(temporal instanceof LocalDateTime l)
			month = l.getMonthValue();
		if(temporal instanceof LocalDate l)
			month = l.getMonthValue();
		return month;
	}
	
}
