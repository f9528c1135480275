/*
 * Converts between a four-byte packed form and a seven-character digit string. Each of the first
 * three bytes gives two nibbles, high nibble first, and the last byte gives only its low nibble.
 */
package com.brivono.fs.trframework;

import androidx.annotation.Nullable;

class BcdCodec {

    public static String toBcdString(byte[] value) {
        if ((value == null) || (value.length != 4)) {
            return null;
        }

        // Each nibble is appended as a decimal number, so {0x12, 0x34, 0x56, 0x07} yields
        // "1234567". A nibble from 10 to 15 appends two characters, so the length check below then
        // returns null.
        StringBuffer result = new StringBuffer();
        result.append((byte) (((value[0] & 0xf0) >> 4) & 0x0f));
        result.append((byte) ((value[0] & 0x0f) & 0x0f));
        result.append((byte) (((value[1] & 0xf0) >> 4) & 0x0f));
        result.append((byte) ((value[1] & 0x0f) & 0xff));
        result.append((byte) (((value[2] & 0xf0) >> 4) & 0x0f));
        result.append((byte) ((value[2] & 0x0f) & 0xf));
        result.append((byte) (value[3] & 0x0f));

        return result.length() == 7 ? result.toString() : null;
    }

    public static byte[] fromBcdString(@Nullable String value) {
        byte[] errorData = new byte[4];
        ByteUtils.fillBytes(errorData, 0, errorData.length, (byte) 0x00);

        if ((value == null) || (value.length() != 7)) {
            return errorData;
        }

        byte[] numbers = ByteUtils.parseDigits(value);
        byte[] out = new byte[4];
        out[0] = (byte) (((numbers[0] & 0x0f) << 4) | (numbers[1] & 0x0f));
        out[1] = (byte) (((numbers[2] & 0x0f) << 4) | (numbers[3] & 0x0f));
        out[2] = (byte) (((numbers[4] & 0x0f) << 4) | (numbers[5] & 0x0f));
        out[3] = (byte) (numbers[6] & 0x0f);
        return out;
    }
}
