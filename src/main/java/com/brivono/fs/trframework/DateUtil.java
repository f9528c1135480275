package com.brivono.fs.trframework;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.ErrorUtils;

/**
 * Utilities for parsing UTC dates and interacting with local system time.
 */
final class DateUtil {
    /**
     * This class has only static members.
     */
    public DateUtil() {
    }

    /**
     * Checks that the datetime fields are within range, reporting the first one that is not.
     *
     * @param year   - A datetime field
     * @param month  - A datetime field
     * @param day    - A datetime field
     * @param hour   - A datetime field
     * @param minute - A datetime field
     * @param second - A datetime field (if -1 it is ignored)
     */
    private static void validateDateTime(int year, int month, int day, int hour, int minute, int second) {
        if (year < 1 || year > 9999) {
            ErrorUtils.reportError("year is out of bounds");
            return;
        }

        if (month < 1 || month > 12) {
            ErrorUtils.reportError("month is out of bounds");
            return;
        }

        if (day < 1 || day > 31) {
            ErrorUtils.reportError("day is out of bounds");
            return;
        }

        if (hour < 0 || hour > 23) {
            ErrorUtils.reportError("hour is out of bounds");
            return;
        }

        if (minute < 0 || minute > 59) {
            ErrorUtils.reportError("minute is out of bounds");
            return;
        }

        // -1 opts out of the seconds check. Both format methods always pass a real value.
        if (second != -1 && (second < 0 || second > 59))
            ErrorUtils.reportError("second is out of bounds");
    }

    /**
     * Converts a set of datetime fields into an ISO8601 date time string.
     *
     * @param year   - A datetime field
     * @param month  - A datetime field, starting at 1 for January
     * @param day    - A datetime field
     * @param hour   - A datetime field
     * @param minute - A datetime field
     * @param second - A datetime field
     * @param ms     - A datetime field
     * @return - An ISO8601 formatted date time string
     */
    public static String formatIso(int year, int month, int day, int hour, int minute, int second, int ms) {
        // Formatting goes ahead even when validation reports an error.
        validateDateTime(year, month, day, hour, minute, second);

        // No zone suffix is appended, so the caller must know whether the fields are UTC or local.
        return
                new StringBuffer()
                        .append(AsciiCodec.padNumber(year, 4))
                        .append('-')
                        .append(AsciiCodec.padNumber(month, 2))
                        .append('-')
                        .append(AsciiCodec.padNumber(day, 2))
                        .append('T')
                        .append(AsciiCodec.padNumber(hour, 2))
                        .append(':')
                        .append(AsciiCodec.padNumber(minute, 2))
                        .append(':')
                        .append(AsciiCodec.padNumber(second, 2))
                        .append('.')
                        .append(AsciiCodec.padNumber(ms, 3))
                        .toString();
    }

    /**
     * Converts a set of datetime fields into a compact yyyyMMddHHmmss string.
     *
     * @param year   - A datetime field
     * @param month  - A datetime field, starting at 1 for January
     * @param day    - A datetime field
     * @param hour   - A datetime field
     * @param minute - A datetime field
     * @param second - A datetime field
     * @return - The compact date time string
     */
    public static String formatCompact(int year, int month, int day, int hour, int minute, int second) {
        validateDateTime(year, month, day, hour, minute, second);

        // There are no separators and no milliseconds. This gives 14 characters when each field
        // fits its width.
        return
                new StringBuffer()
                        .append(AsciiCodec.padNumber(year, 4))
                        .append(AsciiCodec.padNumber(month, 2))
                        .append(AsciiCodec.padNumber(day, 2))
                        .append(AsciiCodec.padNumber(hour, 2))
                        .append(AsciiCodec.padNumber(minute, 2))
                        .append(AsciiCodec.padNumber(second, 2))
                        .toString();
    }

    /**
     * Date parsing fails if the server sends back something like
     * 1429476602.992600678Z
     * <p>
     * should be
     * 1429476602.992Z
     *
     * @param whatever - a date string sent back by the server
     * @return a date string with the fraction cut to milliseconds
     */
    public static String sanitizeServerDate(String whatever) {
        // Trimming happens only when there is a dot and the fraction ends in "Z" with at least 3
        // characters before it. Anything else, including "1.99Z", is returned unchanged. Null
        // input is logged and returned as null.
        try {
            //example input = "1429476602.992600678Z"
            String sec;
            String ms;

            //split it into two parts separated by the dot
            int dotIdx = whatever.indexOf(".");

            if (dotIdx != -1) {
                sec = whatever.substring(0, dotIdx);
                ms = whatever.substring(dotIdx + 1);

                if (ms.endsWith("Z")) {
                    if (ms.length() >= 4) {
                        //build it back into a date string
                        // where we only keep the thousandths of a second
                        whatever = sec + "." + ms.substring(0, 3) + "Z";
                    }
                }
            }
        } catch (Exception ex) {
            BleLogger.error(DateUtil.class, "sanitizeServerDateString", ex);
        }

        return whatever;
    }

    /**
     * Uses java built in functionality for converting a date time into milliseconds since epoch.
     *
     * @param year   - Indexed actual year
     * @param month  - Indexed actual month
     * @param day    - Indexed actual day
     * @param hour   - Indexed actual hour
     * @param minute - Indexed actual minute
     * @param second - Indexed actual second
     * @return - Milliseconds since epoch based on local system time
     */
    public static long toEpochMillisLocal(int year, int month, int day, int hour, int minute, int second) {
        // A new calendar starts at the current local time, so every field, including milliseconds,
        // is overwritten. The calendar is lenient, so for example day 32 rolls into the next
        // month.
        Calendar calendar = new GregorianCalendar();

        calendar.set(Calendar.YEAR, year);
        // Calendar months are 0-based.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime().getTime();
    }

    /**
     * Converts UTC datetime fields into milliseconds since epoch
     *
     * @param year   - Indexed actual year
     * @param month  - Indexed actual month
     * @param day    - Indexed actual day
     * @param hour   - Indexed actual hour
     * @param minute - Indexed actual minute
     * @param second - Indexed actual second
     * @return - Utc milliseconds since epoch
     */
    public static long toEpochMillisUtc(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = new GregorianCalendar();
        // The zone is set before the fields so they are read as UTC.
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime().getTime();
    }

    /**
     * Returns a new local calendar instance set to the given time.
     *
     * @param epochTime - Milliseconds since epoch
     * @return - A localized calendar instance set the the given time
     */
    public static Calendar localCalendar(long epochTime) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(new Date(epochTime));

        return calendar;
    }

    /**
     * Returns a new calendar instance set to UTC and the given time.
     *
     * @param epochTime - Milliseconds since epoch
     * @return - A calendar instance set to UTC for the given time
     */
    public static Calendar utcCalendar(long epochTime) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.setTime(new Date(epochTime));

        return calendar;
    }

    /**
     * Formats a date into a ISO8601 UTC string
     *
     * @param epochTime - Milliseconds since epoch
     * @return - An ISO8601 UTC string like yyyy-MM-ddTHH:mm:ss.SSS
     */
    public static String formatIsoUtc(long epochTime) {
        return formatIsoCalendar(utcCalendar(epochTime));
    }

    /**
     * Gets the number of milliseconds since epoch time for 01/01/2000 UTC
     *
     * @return - Milliseconds since epoch of 01/01/2000
     */
    public static long epoch2000Millis() {
        // This is recomputed on every call.
        return toEpochMillisUtc(2000, 1, 1, 0, 0, 0);
    }

    /**
     * Gets the number of days between 01/01/2000 UTC and the given epoch time
     *
     * @param epochMillis - Milliseconds since epoch
     * @return - The number of days as a 32 bit integer
     */
    public static int daysSince2000(long epochMillis) {
        // The cast truncates toward zero. 36 hours after the epoch gives 1, and 12 hours before it
        // gives 0.
        return (int) (((double) (epochMillis - epoch2000Millis()) / 1000 / 60 / 60 / 24));
    }

    //counts the 3.75 second intervals from the start of the UTC day of the given time until now
    public static int toPacketUnits(long milliseconds)
    {
        //start of the UTC day that contains the given time
        long packetLocalEpochMillis = epoch2000Millis() + daysSince2000(milliseconds) * 24L * 60L * 60L * 1000L;

        //milliseconds elapsed from the start of that day until now
        long millisSince2000 = System.currentTimeMillis() - packetLocalEpochMillis;

        int intervals;
        double timeIntervalMS = 3750; //each interval is 3.75 seconds
        double seconds = (millisSince2000 / 1000.0);

        // The cast truncates. For example, 60 seconds into the day gives 60 / 3.75 = 16.
        intervals = (int) (long) (seconds / (timeIntervalMS / 1000));

        return intervals;
    }

    /**
     * Formats a date into a ISO8601 local time string
     *
     * @param epochTime - Milliseconds since epoch
     * @return - An ISO8601 local string like yyyy-MM-ddTHH:mm:ss.SSS
     */
    public static String formatLocalIso(long epochTime) {
        return formatIsoCalendar(localCalendar(epochTime));
    }

    /**
     * Formats a calendar instance into a mostly iso8601 compliant string format.
     *
     * @param calendar - A calendar instance
     * @return - An ISO8601 formatted string of the given calendar contents
     */
    public static String formatIsoCalendar(Calendar calendar) {
        // Calendar months are 0-based, hence the +1.
        return formatIso(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DATE),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND),
                calendar.get(Calendar.MILLISECOND));
    }

    /**
     * Gets the difference between two dates in 3.75 second intervals, clamped to +/-127.
     *
     * @param lower - The start of the range
     * @param upper - The end of the range
     * @return - The number of 3.75 second intervals between the dates
     */
    public static int clampedDiff(long lower, long upper) {
        // The cast truncates toward zero. For example, 11250 ms apart gives 3, and 500000 ms gives
        // 133.3, clamped to 127. The bound is +/-127, so the result always fits a signed byte.
        double difference = (double) upper / 3750 - (double) lower / 3750;

        int result;
        if (difference > Byte.MAX_VALUE)
            result = Byte.MAX_VALUE;
        else if (difference < -Byte.MAX_VALUE)
            result = -Byte.MAX_VALUE;
        else
            result = (int) difference;

        return result;
    }

    /**
     * Creates a verbose descriptive string from the given milliseconds
     *
     * @param milliseconds - The amount of time
     * @param truncateLeadingZeroHours - if true and hours == 0, will omit displaying hours.
     * @return - A descriptive string
     */
    public static String formatDuration(long milliseconds, boolean truncateLeadingZeroHours) {
        // Hours are not wrapped at 24. For example, 3,723,000 ms gives "01:02:03", or "02:03" when
        // the zero-hour option applies to a span under an hour.
        long seconds = milliseconds / 1000;

        long hours = (seconds / 3600);
        long minutes = (seconds % 3600) / 60;

        seconds = (seconds % 3600) % 60;

        if(truncateLeadingZeroHours && hours == 0) {
            //we only want to display minutes and seconds
            return String.format(Locale.US, "%02d:%02d", minutes, Math.abs(seconds));
        } else {
            //we want to display hours, minutes and seconds
            return String.format(Locale.US, "%02d:%02d:%02d", hours, Math.abs(minutes), Math.abs(seconds));
        }
    }

    /**
     * Creates a default formatted date.
     *
     * @param date - the date to convert
     * @return the formatted date as a string.
     */
    public static String formatDefault(Long date) {
        // 'Z' is a quoted literal. The UTC zone is what makes that suffix true.
        return format(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", TimeZone.getTimeZone("UTC"));
    }

    /**
     * Formats a date based on a timezone and a custom format
     * @param date - the date to convert
     * @param format - the custom format
     * @param timeZone - the TimeZone of the subject date
     * @return a formatted date
     */
    public static String format(Long date, String format, TimeZone timeZone) {
        if(date != null)
            return format(new Date(date), format, timeZone);
        return null;
    }

    /**
     * Formats a date
     * @param date - the date to convert
     * @param format - the custom format
     * @param timeZone - the TimeZone of the subject date
     * @return a formatted date
     */
    public static String format(Date date, String format, TimeZone timeZone) {
        if(date != null) {
            // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
            // Locale.US keeps the digits in ASCII.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
            simpleDateFormat.setTimeZone(timeZone);
            simpleDateFormat.setCalendar(new GregorianCalendar(timeZone, Locale.US));
            return simpleDateFormat.format(date);
        }
        return null;
    }

    /**
     * Parses a date using the default date format and UTC timezone.
     * @param dateStr - Date as a string
     * @return A date object
     */
    public static Date parseDefault(String dateStr) {
        // The input must carry a millisecond field and a literal Z. Longer server fractions can be
        // trimmed first with sanitizeServerDate.
        return parse(dateStr, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", TimeZone.getTimeZone("UTC"));
    }

    /**
     * Parses a date based on the given format and timezone.
     * @param dateStr - A date string to parse
     * @param format - The format of the date string
     * @param timeZone - The time zone to use
     * @return A date, or null if it could not be parsed
     */
    private static Date parse(String dateStr, String format, TimeZone timeZone) {
        // Null input or format, or any parse failure, gives null.
        if (dateStr != null && format != null) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
                simpleDateFormat.setTimeZone(timeZone);
                simpleDateFormat.setCalendar(new GregorianCalendar(timeZone, Locale.US));
                Date dateTime = simpleDateFormat.parse(dateStr);
                return dateTime;
            } catch (Exception ex) {
                // suppressed
            }
        }
        return null;
    }
}
