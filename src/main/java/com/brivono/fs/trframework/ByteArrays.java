package com.brivono.fs.trframework;

import androidx.annotation.Nullable;

class ByteArrays {
    // UTF-16
    // 0x0041 -> 00 41, big endian format

    // UTF-8
    // 0x0041 -> 41

    /**
     * Copies a range of a byte array.
     *
     * @param value    the array to copy
     * @param startIdx the starting index of the copy
     * @param length   the number of elements to copy
     * @return the result of the copy or null if an error occurs
     */
    @Nullable
    public static byte[] copyRange(@Nullable byte[] value, int startIdx, int length) {
        // Rejects a null array, a negative start or length, or a range that runs past the end. A
        // length of 0 gives an empty array.
        if (value == null || startIdx < 0 || length < 0 || (startIdx + length) > value.length) {
            // Error
            return null;
        }

        byte[] result = new byte[length];
        System.arraycopy(value, startIdx, result, 0, length);
        return result;
    }

    public static boolean isEmpty(@Nullable byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    public static boolean isNotEmpty(@Nullable byte[] bytes) {
        return bytes != null && bytes.length > 0;
    }

    @Nullable
    public static byte[] copyAll(@Nullable byte[] value) {
        // Always allocates a new array, so later changes to the copy do not affect the input.
        return value == null ? null : copyRange(value, 0, value.length);
    }
}
