/*
 * Substring helpers for StringBuffer that return EMPTY instead of throwing. Bad arguments are
 * screened first, and any exception from substring itself is logged under TAG.
 */
package unnamed;

import android.util.Log;

public class SafeStringBuffers {
    public static final String EMPTY = "";
    public static final String TAG = "SafeStringBuffer";

    public static String substringFrom(StringBuffer sb, int from) {
        if (sb == null || sb.length() < from || from < 0) {
            return EMPTY;
        }
        try {
            return sb.substring(from);
        } catch (Exception e) {
            Log.e(TAG, "substring exception: " + e.getMessage());
            return EMPTY;
        }
    }

    public static String substringBetween(StringBuffer from, int beginIndex, int endIndex) {
        // The call proceeds only when 0 <= beginIndex <= endIndex <= length; for a length of 5,
        // (2,5) passes and (3,2) does not.
        if (from == null || beginIndex < 0 || endIndex > from.length() || endIndex < beginIndex) {
            return EMPTY;
        }
        try {
            return from.substring(beginIndex, endIndex);
        } catch (Exception e) {
            Log.e(TAG, "substring: " + e.getMessage());
            return "";
        }
    }
}
