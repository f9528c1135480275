package com.brivono.fs.trframework;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Encapsulates DateTime formatting
 *
 */
class DateUtils {

	/**
	 * Formats a date/time in the local time zone
	 */
	public static String formatLocalDateTime(Long ticks) {
		// Uses the device's default zone at call time, so the same ticks print differently on
		// devices set to different zones.
		return formatDateMillis(ticks, "yyyy-MM-dd HH:mm:ss", TimeZone.getDefault());
	}
	
	/**
	 * Formats an ISO 8601 date/time, taking into account the local time zone
	 */
	public static String formatIsoLocal(Long ticks) {
		// "ZZ" prints a numeric offset without a colon, such as -0500.
		return formatDateMillis(ticks, "yyyy-MM-dd'T'HH:mm:ssZZ", TimeZone.getDefault());
	}


	/**
	 * Formats an ISO 8601 date/time, taking into account UTC time zone (Zulu time).
	 */
	public static String formatIsoUtc(Long ticks) {
		// In UTC the offset prints as +0000, not as a "Z" suffix.
		return formatDateMillis(ticks, "yyyy-MM-dd'T'HH:mm:ssZZ", utcTimeZone());
	}

	
	/**
	 * Returns a date string according to a format we specify (using Locale US)
	 * @param ticks unix timestamp UTC
	 * @param pattern date format pattern
	 * @param tz target timezone
	 * @return formatted date string
	 */
	public static String formatDateMillis(Long ticks, String pattern, TimeZone tz) {
		// Null ticks yield null rather than a formatted epoch.
		if (ticks != null) {
			Date date = new Date(ticks);
			return formatDate(date, pattern, tz);
		}
		
		return null;
	}
	
	/**
	 * Formats a date with Locale US
	 */
	public static String formatDate(Date date, String pattern, TimeZone tz) {
		if (date != null) {
		    // A new formatter is built on every call because SimpleDateFormat is not thread-safe;
		    // Locale.US keeps digits ASCII whatever the device locale.
		    SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
		    sdf.setTimeZone(tz);
		    return sdf.format(date);
		}
		
		return null;
	}

	
	/**
	 * An accessor for common UTC time zone
	 */
	public static TimeZone utcTimeZone() {
		return TimeZone.getTimeZone("UTC");
	}



}
