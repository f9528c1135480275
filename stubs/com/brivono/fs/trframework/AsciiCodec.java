// The lock SDK's text helpers, which its sources lack: strings to and from the fixed-width ASCII
// fields of the lock's frames, zero-padded numbers and hex, and printable dumps of raw frames.
package com.brivono.fs.trframework;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class AsciiCodec {
    private AsciiCodec() {
    }

    /** The string's bytes in US-ASCII (characters outside it become '?'); null for null. */
    @Nullable
    static byte[] encode(@Nullable String text) {
        return text == null ? null : text.getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * Reads len bytes at index as US-ASCII text. The field ends at its first zero byte, so a
     * zero-padded field gives just its text. Null for a null array.
     */
    @Nullable
    static String decode(@Nullable byte[] data, int index, int len) {
        if (data == null) {
            return null;
        }
        int end = index;
        while (end < index + len && data[end] != 0) {
            end++;
        }
        return new String(data, index, end - index, StandardCharsets.US_ASCII);
    }

    /** The string's bytes in UTF-8; null for null. */
    @Nullable
    static byte[] toBytes(@Nullable String text) {
        return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * UTF-8 text up to the first zero byte, so zero padding (see CryptoUtil.encryptZeroPad) is
     * dropped; null for null.
     */
    @Nullable
    static String toText(@Nullable byte[] data) {
        if (data == null) {
            return null;
        }
        int end = 0;
        while (end < data.length && data[end] != 0) {
            end++;
        }
        return new String(data, 0, end, StandardCharsets.UTF_8);
    }

    /** Pads text on the left with pad up to length; longer text is kept whole. Null counts as "". */
    @NonNull
    static String padLeft(@Nullable String text, char pad, int length) {
        StringBuilder result = new StringBuilder();
        String value = text == null ? "" : text;
        for (int i = value.length(); i < length; i++) {
            result.append(pad);
        }
        return result.append(value).toString();
    }

    /** The decimal number with leading zeros up to width digits, e.g. (7, 3) gives "007". */
    @NonNull
    static String padNumber(int value, int width) {
        if (value < 0) {
            return "-" + padLeft(String.valueOf(-(long) value), '0', width - 1);
        }
        return padLeft(String.valueOf(value), '0', width);
    }

    /** The value in upper-case hex without leading zeros, or null for null. */
    @Nullable
    static String toHex(@Nullable Long value) {
        return value == null ? null : Long.toHexString(value).toUpperCase(Locale.US);
    }

    /** The list as an array, in order; an empty array for null. */
    @NonNull
    static String[] toArray(@Nullable List<String> values) {
        return values == null ? new String[0] : values.toArray(new String[0]);
    }

    /** The bytes as text for a log: printable ASCII as it is, every other byte as '.'. */
    @NonNull
    static String toAsciiString(@Nullable byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(data.length);
        for (byte b : data) {
            result.append(b >= 0x20 && b < 0x7F ? (char) b : '.');
        }
        return result.toString();
    }
}
