/*
 * Static helpers for hex and byte-string conversion, string joining, null-safe comparison and hex
 * formatting. Each helper handles a null argument by giving null, a boolean, zero digits or an
 * empty string instead of throwing.
 */
package com.brivono.fs.trframework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class StringUtils2 {

    /**
     * Converts a string representation of hex into an array of bytes.
     *
     * @param hex the string to convert
     * @return hex bytes or null if an error occurred
     */
    public static byte[] hexToBytes(String hex) {
        if (hex == null) {
            return null;
        }
        try {
            // An odd-length string is padded with a leading zero, so "abc" becomes "0abc" and
            // yields {0x0A, 0xBC}. A non-hex pair makes parseInt throw, and the method then
            // returns null.
            if ((hex.length() % 2) != 0) {
                hex = "0" + hex;
            }

            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                int nStart = i * 2;
                bytes[i] = (byte) Integer.parseInt(hex.substring(nStart, nStart + 2), 16);
            }
            return bytes;
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNotEmpty(String value) {
        return value != null && value.length() > 0;
    }

    /**
     * Any string that hexToBytes can decode counts as hex, including odd-length ones such as
     * "abc".
     */
    public static boolean isHex(String value) {
        return hexToBytes(value) != null;
    }

    @NonNull
    public static String nullToEmpty(@Nullable String text) {
        return text == null ? "" : text;
    }

    public static String toUtf8String(byte[] bytes) {
        return bytesToString(bytes, "UTF-8");
    }

    public static String bytesToHex(byte[] bytes, int start, int len) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            // No bounds check is made, so start and len must lie within the array; otherwise an
            // ArrayIndexOutOfBoundsException is thrown.
            for (int idx = start; idx < (start + len); idx++) {
                // Masking with 0xFF maps negative bytes to 0 to 255 before formatting, and single
                // digits are zero-padded, so byte -1 gives "FF" and 10 gives "0A".
                String digit = Integer.toHexString((int) bytes[idx] & 0xFF);
                if (digit.length() < 2) {
                    digit = "0" + digit;
                }
                sb.append(digit);
            }
        }

        return sb.toString().toUpperCase();
    }

    public static String bytesToHex(byte[] bytes) {
        return (bytes == null) ? "" : bytesToHex(bytes, 0, bytes.length);
    }

    public static String bytesToString(byte[] bytes, final String charset) {
        // Any failure, including a null array or an unknown charset name, is logged and turns into
        // an empty string.
        try {
            return new String(bytes, charset);
        } catch (Exception ex) {
            BleLogger.logException(StringUtils2.class, "byteToString", ex);
        }

        return "";
    }

    public static String join(String[] values, final String delimiter) {
        ArrayList<String> array = new ArrayList<>();
        if (values != null) {
            Collections.addAll(array, values);
        }

        return join(array, delimiter);
    }

    public static String join(ArrayList<String> values, final String delimiter) {
        StringBuilder sb = new StringBuilder();
        if (values != null) {
            // A null delimiter joins the items with nothing between them, and a null element is
            // appended as the text "null".
            String separator = delimiter != null ? delimiter : "";
            for (int idx = 0; idx < values.size(); idx++) {
                if (idx > 0) {
                    sb.append(separator);
                }

                sb.append(values.get(idx));
            }
        }

        return sb.toString();
    }

    /**
     * The reference check runs first, so two nulls or the same instance return true; only after
     * that can a single null side return false.
     */
    public static boolean equalsNullSafe(String left, String right) {
        // noinspection StringEquality
        if (right == left) {
            return true;
        }

        if ((right == null) || (left == null)) {
            return false;
        }

        return right.equals(left);
    }

    @NonNull
    public static String toStringOrEmpty(@Nullable Object value) {
        String result = null;
        if (value != null) {
            result = value.toString();
        }

        return result == null ? "" : result;
    }

    @NonNull
    public static String formatHex(@Nullable Integer value, int width) {
        // The doubled %% survives the first format as a literal %, so width 4 builds "%04X" and a
        // value of 255 then prints "00FF". A null value prints as zeros.
        String template = String.format(Locale.US, "%%0%dX", width);
        return String.format(Locale.US, template, value != null ? value : 0);
    }

    @NonNull
    public static String formatHex(@Nullable Long value, int width) {
        String template = String.format(Locale.US, "%%0%dX", width);
        return String.format(Locale.US, template, value != null ? value : 0);
    }
}
