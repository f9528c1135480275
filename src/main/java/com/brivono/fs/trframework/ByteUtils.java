package com.brivono.fs.trframework;

import unnamed.ErrorUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A set of static (class) methods for the basic manipulation of data using byte
 * arrays and the elements of a byte array.
 */
final class ByteUtils {
    /**
     * Write an unsigned 32 bit value as 4 bytes at the specified position in the
     * byte array.
     *
     * @param orderBigEndian 0 to write the least significant byte first, any other
     *                       value to write the most significant byte first.
     * @param byteArray      the byte array in which to place the data.
     * @param index          the starting index of the data in the array.
     * @param value          the value to write to the array.
     * @return the number of bytes written to the array, or 0 if the value is out
     * of range (which is reported).
     * @throws IllegalArgumentException if the value is more than 32 bits long and
     *                                  cannot be represented in 32 bits.
     */
    public static final int writeUint32(int orderBigEndian, byte[] byteArray, int index, long value)
        throws IllegalArgumentException {
        // An out-of-range value is reported and 0 is returned, so a caller adding the result to a
        // write position does not advance it.
        if (value < 0) {
            ErrorUtils.reportError(buildBoundsMessage(value, 0, '<'));
            return 0;
        }
        if (value > 4294967295L) {
            ErrorUtils.reportError(buildBoundsMessage(value, 4294967295L, '>'));
            return 0;
        }
        // The value is at most 0xFFFFFFFF here, so the sign-extended int mask 0xFF000000 still
        // keeps only bits 24 to 31.
        if (orderBigEndian == 0) {
            byteArray[index] = (byte) (value & 0x000000FF);
            byteArray[index + 1] = (byte) ((value & 0x0000FF00) >> 8);
            byteArray[index + 2] = (byte) ((value & 0x00FF0000) >> 16);
            byteArray[index + 3] = (byte) ((value & 0xFF000000) >> 24);
        }
        else {
            byteArray[index + 3] = (byte) (value & 0x000000FF);
            byteArray[index + 2] = (byte) ((value & 0x0000FF00) >> 8);
            byteArray[index + 1] = (byte) ((value & 0x00FF0000) >> 16);
            byteArray[index] = (byte) ((value & 0xFF000000) >> 24);
        }
        return 4;
    }

    /**
     * Read a 32 bit value from 4 bytes stored at the specified position
     * in the byte array.
     *
     * @param orderBigEndian 0 to read the least significant byte first, any other
     *                       value to read the most significant byte first.
     * @param byteArray      the byte array to read a 32 bit value from.
     * @param index          the starting index of the data in the array.
     * @return the 32 bit value read from the array as an int.
     */
    public static final int readUint32(int orderBigEndian, byte[] byteArray, int index) {
        // Result is a signed int, so a top byte of 0x80 or more reads back negative;
        // readUnsignedInt keeps such values positive.
        if (orderBigEndian == 0) {
            return (byteArray[index] & 0xFF) | ((byteArray[index + 1] & 0xFF) << 8)
                | ((byteArray[index + 2] & 0xFF) << 16) | ((byteArray[index + 3] & 0xFF) << 24);
        }
        else {
            return (byteArray[index + 3] & 0xFF) | ((byteArray[index + 2] & 0xFF) << 8)
                | ((byteArray[index + 1] & 0xFF) << 16) | ((byteArray[index] & 0xFF) << 24);
        }
    }

    /**
     * Read an unsigned 16 bit value from 2 bytes stored at the specified position
     * in the byte array.
     *
     * @param orderBigEndian 0 to read the least significant byte first, any other
     *                       value to read the most significant byte first.
     * @param byteArray      the byte array to read a 16 bit value from.
     * @param index          the starting index of the data in the array.
     * @return the unsigned 16 bit value read from the array.
     */
    public static final int readUint16(int orderBigEndian, byte[] byteArray, int index) {
        // Result is always 0 to 65535, since each byte is masked before shifting.
        if (orderBigEndian == 0) {
            return (byteArray[index] & 0xFF) | ((byteArray[index + 1] & 0xFF) << 8);
        }
        else {
            return (byteArray[index + 1] & 0xFF) | ((byteArray[index] & 0xFF) << 8);
        }
    }

    /**
     * Read an unsigned 32 bit value from 4 bytes stored at the specified position
     * in the byte array.
     *
     * @param orderBigEndian 0 to read the least significant byte first, any other
     *                       value to read the most significant byte first.
     * @param byteArray      the byte array to read a 32 bit value from.
     * @param index          the starting index of the data in the array.
     * @return the 32 bit value read from the array, though still as a 64 bit signed
     * value so that we can still work with it in Java.
     */
    public static final long readUnsignedInt(int orderBigEndian, byte[] byteArray, int index) {
        long b1, b2, b3, b4;

        if (orderBigEndian == 0) {
            b1 = byteArray[index] & 0xFF;
            b2 = byteArray[index + 1] & 0xFF;
            b3 = byteArray[index + 2] & 0xFF;
            b4 = byteArray[index + 3] & 0xFF;
        }
        else {
            b1 = byteArray[index + 3] & 0xFF;
            b2 = byteArray[index + 2] & 0xFF;
            b3 = byteArray[index + 1] & 0xFF;
            b4 = byteArray[index] & 0xFF;
        }
        // The bytes are longs, so b4 << 24 cannot go negative; e.g. FF FF FF FF little endian
        // gives 4294967295.
        long rtn = (b1 | (b2 << 8) | (b3 << 16) | (b4 << 24)) & 0xFFFFFFFFL;
        return rtn;
    }

    /**
     * Read a null terminated string from a byte array so long as the byte array
     * is not null and the data index for the start of the string is not negative.
     * Note that if the string is shorter than the length of the byte array we
     * return a byte array that does not include the final 0 if one is encountered.
     *
     * @param byteArray the binary array to read as a c style string.
     * @param index     the index of the first byte to read.
     * @return the bytes of the string that was read, or if there is no byte array
     * or the index is negative an empty array is returned.
     */
    public static final byte[] readCString(byte[] byteArray, int index) {
        // The index must not exceed the array length; an index equal to it gives an empty array.
        if (byteArray == null || index < 0) {
            return new byte[0];
        }
        int count = 0;
        int length = byteArray.length;
        // With no 0x00 before the end, every byte from index to the end is returned.
        for (int i = index; i < length; i++) {
            if (byteArray[i] == 0x00) {
                break;
            }
            ++count;
        }
        byte[] data = new byte[count];
        copyBytes(byteArray, index, data, 0, count);
        return data;
    }

    /**
     * Read an unsigned 8 bit value from the specified byte array at the specified
     * position.
     *
     * @param byteArray the array to read the unsigned byte from.
     * @param index     the index of the unsigned byte data to read.
     * @return the data from the array as a value from 0 to 255.
     */
    public static final int readUnsignedByte(byte[] byteArray, int index) {
        return byteArray[index] & 0xFF;
    }

    /**
     * Pick off the upper nibble from a byte.
     *
     * @param value the 8 bit value to read the upper nibble from.
     * @return the upper nibble as a byte. Only the lower 4 bits of the
     * result will have anything in them.
     */
    public static byte highNibble(byte value) {
        // Masking with 0xFF first stops sign extension, so 0xA5 gives 0x0A and not a negative
        // value.
        return (byte) ((((short) (value & 0xFF)) >> 4) & 0xF);
    }

    /**
     * Get/read the upper nibble (the upper 4 bits) of a byte in a byte array.
     *
     * @param byteArray the array to read the byte to read a nibble from.
     * @param index     the index of the data byte to read a nibble from.
     * @return the upper nibble (4 bits) of the byte at the specified index.
     */
    public static byte readHighNibble(@NonNull byte[] byteArray, int index) {
        return ByteUtils.highNibble((byte) readUnsignedByte(byteArray, index));
    }

    public static void clearBytes(byte[] data, int pos, int len) {
        fillBytes(data, pos, len, (byte) 0);
    }

    /**
     * Pad a byte array with zeros up to the length required to be a multiple of
     * the length of the padding data buffer.
     *
     * @param data      the input data to pad out to the required size.
     *                  Can be null, in which case the rtn value will be null.
     * @param padBuffer the buffer whose length the result must be a multiple of.
     * @return a byte array with the specified data followed by enough zero bytes
     * to make the length of the results a multiple of the pad buffer length,
     * or null if the input data is null.
     */
    public static final byte[] padToMultiple(byte[] data, byte[] padBuffer) {
        // Only padBuffer's length is used, and it must not be 0. E.g. 10 data bytes with an 8 byte
        // pad buffer give 16 bytes, while 16 stay 16 and empty data gives an empty array.
        if (data == null) {
            return null;
        }
        int bufferLength = padBuffer.length;
        final int newBufferCount = (data.length / bufferLength) + (data.length % bufferLength == 0 ? 0 : 1);
        final int newBufferLength = newBufferCount * bufferLength;
        byte newBuffer[] = new byte[newBufferLength];
        clearBytes(newBuffer, 0, newBufferLength);
        copyBytes(data, 0, newBuffer, 0, data.length);
        return newBuffer;
    }

    /**
     * Reads the upper nibble of the second byte of a byte array (int form)
     *
     * @param byteArray the input byteArray that has the information to get the
     *                  interesting nibble.
     * @return unsigned byte representing the nibble.
     */
    public static int readSecondNibble(@NonNull byte[] byteArray) {
        // Needs at least 2 bytes; 0x?? 0xB4 gives 11.
        int result = (byteArray[1] & 0xF0) >> 4;
        return result & 0xFF;
    }

    public static final byte readByte(byte[] data, int pos) {
        return data[pos];
    }

    /**
     * Write a single byte to a byte array at the specified position.
     *
     * @param byteArray the array to write the byte into.
     * @param index     the index of the position in the array to store the byte.
     * @param value     the value to write to the specified index position.
     * @return the number of bytes written to the array to store the single byte.
     */
    public static final int writeByte(byte[] byteArray, int index, byte value) {
        byteArray[index] = value;
        return 1;
    }

    /**
     * Read an RTC time from 4 bytes at the position in the specified byte array:
     * a 16 bit count of sixteenths of a minute followed by a 16 bit count of days
     * since 2000-01-01, both least significant byte first.
     *
     * @param byteArray the byte array to read the date/time from.
     * @param index     the index of the data in the array.
     * @return the epoch milliseconds for the date/time.
     */
    public static final long readRtcTime(byte[] byteArray, int index) {
        // Both fields are fixed as least significant byte first, whatever byte order the rest of
        // the message uses.
        long minuteTicks = readUint16(0, byteArray, index);
        long dayTicks = readUint16(0, byteArray, index + 2);
        long baseTime = DateUtil.toEpochMillisUtc(2000, 1, 1, 0, 0, 0);
        // minuteTicks 16 adds 60000 ms and dayTicks 1 adds 86400000 ms to the 2000-01-01 UTC base;
        // fractions of a millisecond are truncated.
        long timeAtIndex = (long) ((minuteTicks / 16.0 * 60.0 * 1000.0) + (86400000L * dayTicks + baseTime));
        // Every read is logged.
        String toLog = "DayTicks: " + dayTicks + ", TimeTicks: " + minuteTicks + ", Time: " + DateUtil.formatIsoUtc(timeAtIndex);
        BleLogger.logMessage(ByteUtils.class, "rtcTimeAtIndex", toLog);
        return timeAtIndex;
    }

    /**
     * Read a single byte containing 2 BCD (Binary Coded Decimal) digits as a
     * signed int.
     *
     * @param byteArray the byte array to read the value from.
     * @param index     the index of the byte to be read.
     * @return the value read from the byte as a numeric.
     */
    public static final int readBcdByte(byte[] byteArray, int index) {
        byte b = byteArray[index];
        // 0x59 gives 59. Nibbles above 9 are not rejected: 0x1A gives 20.
        return (10 * ((b & 0xF0) >> 4)) + (b & 0xF);
    }

    /**
     * Reads two BCD bytes as four digits, first byte holding the high digits: 0x12 0x34 gives
     * 1234.
     */
    public static final int readBcdShort(byte[] byteArray, int index) {
        byte b0 = byteArray[index];
        byte b1 = byteArray[index + 1];
        return (1000 * ((b0 & 0xF0) >> 4)) + (100 * (b0 & 0xF)) + (10 * ((b1 & 0xF0) >> 4)) + (b1 & 0xF);
    }

    /**
     * Get the value of the lowest or least significant nibble (4 bits) of a
     * byte.
     *
     * @param b the byte to return the least significant nibble of.
     * @return the lower 4 bits of the byte as a 4 bit value represented
     * as a byte.
     */
    public static byte lowNibble(byte b) {
        return (byte) (b & 0xF);
    }

    /**
     * Get/read the least significant nibble (4 bits) of a specific byte in a
     * byte array.
     *
     * @param byteArray the array to read the byte to read a nibble from.
     * @param index     the index of the data byte to read a nibble from.
     * @return the least significant nibble (4 bits) of the byte at the specified
     * index.
     */
    public static byte readLowNibble(@NonNull byte[] byteArray, int index) {
        return ByteUtils.lowNibble((byte) readUnsignedByte(byteArray, index));
    }

    /**
     * Pack 2 nibbles into a byte, with the first argument supplying the first
     * or most significant nibble (shifted into the upper nibble 4 bits of the
     * result), and the 2nd argument supplying the 2nd or least significant
     * nibble, as the lower 4 bits.
     *
     * @param highNibble the first or most significant nibble that will be
     *                   shifted to the upper nibble.
     * @param lowNibble  the 2nd or least significant nibble to be placed into
     *                   the lower 4 bits of the results.
     * @return the fist and 2nd nibble of the input combined into a byte, with
     * the high nibble in the upper 4 bits, and the low nibble in the lower 4
     * bits.
     */
    public static int packNibbles(byte highNibble, byte lowNibble) {
        // Each argument is masked to 4 bits, so (0x1A, 0x03) gives 0xA3.
        return ((int) (((highNibble << 4) & 0xF0) | (lowNibble & 0xF))) & 0xFF;
    }

    /**
     * Set or clear a flag bit.
     *
     * @param value the value who's flag is to be set or cleared.
     * @param flag  the flag to be set or cleared.
     * @param set   true to set, false to clear.
     * @return the new flag bits.
     */
    public static final int setFlag(int value, int flag, boolean set) {
        // A multi-bit flag sets or clears all of its bits together.
        return set ? (value | flag) : (value & ~flag);
    }

    /**
     * Convert an int value to an unsigned long.
     *
     * @param value the int value to convert.
     * @return the long representation of the value as an unsigned 32 bit value.
     */
    public static long toUnsignedLong(int value) {
        // E.g. -1 gives 4294967295.
        return value & 0xFFFFFFFFL;
    }

    /**
     * Determine if the specified flag bit is set.
     *
     * @param value the value who's flag is to be checked.
     * @param flag  the flag to be checked.
     * @return true if the flag bit is set, false if not.
     */
    public static final boolean hasFlag(int value, int flag) {
        // Every bit of a multi-bit flag must be set, and a flag of 0 always gives true.
        return (value & flag) == flag;
    }

    /**
     * Internal method for copying bytes from once place to another.
     *
     * @param byteArray the byte array to copy data from.
     * @param fromIndex the index of the first byte to copy.
     * @param dest      the location to store the bytes with the given size limit.
     * @param toIndex   the index of the location in the destination byte array at
     *                  which to place the first copied byte.
     * @param length    the number of bytes to copy.
     * @return the number of bytes that were copied, which is the length passed in.
     */
    public static final int copyBytes(byte[] byteArray, int fromIndex, byte[] dest, int toIndex, int length) {
        // Out-of-range indexes or lengths throw rather than copy part of the data. Returning the
        // length lets callers advance a write position.
        System.arraycopy(byteArray, fromIndex, dest, toIndex, length);
        return length;
    }

    /**
     * Write an unsigned 16 bit value to a byte array at the specified location as
     * 2 bytes.
     *
     * @param orderBigEndian 0 to write the least significant byte first, any other
     *                       value to write the most significant byte first.
     * @param byteArray      the byte array to write the unsigned integer to.
     * @param index          the index at which the first byte will be written.
     * @param value          the unsigned integer value to write to the array.
     * @return the number of bytes added to the array.
     * @throws IllegalArgumentException if the value is out of bounds and can not
     *                                  be written as an unsigned 16 bit value.
     */
    public static final int writeUint16(int orderBigEndian, byte[] byteArray, int index, int value)
        throws IllegalArgumentException {
        // Out-of-range values are reported and 0 is returned, so nothing is written and a write
        // position is not advanced.
        if (value < 0) {
            ErrorUtils.reportError(buildBoundsMessage((long) value, 0L, '<'));
            return 0;
        }
        if (value > 65535) {
            ErrorUtils.reportError(buildBoundsMessage((long) value, 65535L, '>'));
            return 0;
        }
        if (orderBigEndian == 0) {
            byteArray[index] = (byte) (value & 0x00FF);
            byteArray[index + 1] = (byte) ((value & 0xFF00) >> 8);
        }
        else {
            byteArray[index + 1] = (byte) (value & 0x00FF);
            byteArray[index] = (byte) ((value & 0xFF00) >> 8);
        }
        return 2;
    }

    /**
     * Read a 12 bit value made of the first byte of the array and the lower
     * nibble of the second byte as the upper 4 bits.
     *
     * @param byteArray the input buffer from which to read the value.
     * @return the 12 bit value.
     */
    public static int readTwelveBitValue(@NonNull byte[] byteArray) {
        // Byte 0 holds bits 0 to 7 and the low nibble of byte 1 holds bits 8 to 11: 0x34, 0x?2
        // gives 0x234.
        int low = readUnsignedByte(byteArray, 0);
        int high = (readLowNibble(byteArray, 1) << 8) & 0x0FFF;
        return high | low;
    }

    /**
     * Read an unsigned 24 bit value from 3 bytes at an offset in a byte array.
     *
     * @param orderBigEndian 0 to read the least significant byte first, any other
     *                       value to read the most significant byte first.
     * @param byteArray      the array to read the value from.
     * @param index          the starting index in the array to start reading the bytes.
     * @return the 24 bit value read from the array.
     */
    public static final int readUint24At(int orderBigEndian, byte[] byteArray, int index) {
        // Copying to an exact 3 byte buffer lets readUint24's length check pass; fewer than 3
        // bytes from index throws.
        byte[] newBuffer = new byte[3];
        copyBytes(byteArray, index, newBuffer, 0, 3);
        return readUint24(orderBigEndian, newBuffer);
    }

    /**
     * Parse a string, which is supposed to be numbers, into a byte
     * array.
     *
     * @param value the string with the digits to convert to bytes.
     * @return the byte array with the converted digits, or null if the is
     * a character in the string that is not 0-9.
     */
    public static final byte[] parseDigits(String value) {
        // Digits become their numeric value, not their character code: "09" gives {0, 9}. An empty
        // string gives an empty array.
        if (value == null) {
            return null;
        }
        int length = value.length();
        byte[] rtn = new byte[length];
        for (int i = 0; i < length; ++i) {
            char c = value.charAt(i);
            if (c < '0' || c > '9') {   // Bad digit!
                return null;
            }
            c -= '0';    // Convert the digit character to its numeric value
            rtn[i] = (byte) c;
        }
        return rtn;
    }

    public static void fillBytes(byte[] data, int pos, int len, byte value) {
        // Writes positions pos to pos + len - 1; a len of 0 or less writes nothing.
        for (int i = pos; i < pos + len; ++i) {
            data[i] = value;
        }
    }

    /**
     * Read a 6 byte BCD time (minute, hour, day, month and a 2 byte year) as
     * epoch time.
     */
    public static long readTimeValue(@NonNull byte[] data, int index) {
        // Reads 6 bytes from index; the fields are taken as UTC.
        RtcTime time = new RtcTime();
        time.readFrom(data, index);
        return time.toEpoch();
    }

    /**
     * Write an unsigned byte value (a numeric value between 0 and 255) at the
     * specified position in a byte array.
     *
     * @param byteArray the byte array to write the value to.
     * @param index     the index in the array to write the 1byte value.
     * @param value     the value to write at the specified index.
     * @return the number of bytes written to the array - 1 if successfully
     * written, 0 if the value was out of range (which is reported).
     * @throws IllegalArgumentException if the value is more than 8 bits long and
     *                                  cannot be represented in an unsigned byte.
     */
    public static final int writeUint8(byte[] byteArray, int index, int value) throws IllegalArgumentException {
        if (value < 0) {
            ErrorUtils.reportError(buildBoundsMessage((long) value, 0L, '<'));
            return 0;
        }
        if (value > 255) {
            ErrorUtils.reportError(buildBoundsMessage((long) value, 255L, '>'));
            return 0;
        }
        // value is already known to be 0 to 255, so the cast keeps it exactly.
        byteArray[index] = (byte) (value & 0xFF);
        return 1;
    }

    /**
     * Construct an exception message for a value that was out of its proper
     * range (a numeric bounds constraint).
     *
     * @param value the value that was out of its range.
     * @param limit the limit that was broken.
     * @param type  the type of limit breaking that occurred, which must be <
     *              (less than) for a const breaking lower limit, or '>' (greater
     *              than) for an upper limit breaking value.
     * @return the complete string to word out this issue.
     */
    private static final String buildBoundsMessage(long value, long limit, char type) {
        // E.g. "Data out of bounds, 300 > 255".
        StringBuffer message = new StringBuffer("Data out of bounds, ");
        message.append(String.valueOf(value)).append(" ").append(type).append(" ").append(String.valueOf(limit));
        return message.toString();
    }

    /**
     * Read an unsigned 24 bit value from a 3 byte array.
     *
     * @param orderBigEndian 0 to read the least significant byte first, any other
     *                       value to read the most significant byte first.
     * @param byteArray      the 3 byte array to read an unsigned 24 bit value from.
     * @return the 24 bit value read from the array, or 0 if the array is null or
     * not 3 bytes long.
     */
    public static final int readUint24(int orderBigEndian, byte[] byteArray) {
        // Result is 0 to 16777215; a null or wrong length array also gives 0, which cannot be told
        // apart from a real 0.
        if (byteArray == null || byteArray.length != 3) {
            return 0;
        }
        if (orderBigEndian == 0) {
            int b1 = byteArray[0] & 0xFF;
            int b2 = byteArray[1] & 0xFF;
            int b3 = byteArray[2] & 0xFF;
            return (b1 | (b2 << 8) | (b3 << 16)) & 0x00FFFFFF;
        }
        else {
            int b1 = byteArray[2] & 0xFF;
            int b2 = byteArray[1] & 0xFF;
            int b3 = byteArray[0] & 0xFF;
            return (b1 | (b2 << 8) | (b3 << 16)) & 0x00FFFFFF;
        }
    }

    /**
     * Write a String into an array of bytes with the provided size limit.
     * The array of bytes is forced to have only what is needed to fill the
     * length and the additional part of the string is ignored. If the string
     * is null, all bytes are set to 0.
     *
     * @param buffer buffer where store new item.
     * @param pos    position where store item.
     * @param str    string.
     * @param len    string length.
     * @return number copied bytes.
     */
    public static final int writeString(byte[] buffer, int pos, String str, int len) {
        // Clearing first zero-pads a shorter string and leaves an all-zero field when nothing is
        // encoded.
        clearBytes(buffer, pos, len);
        byte[] data = AsciiCodec.encode(str);
        if (data != null) {
            int lenData = data.length;
            // Longer data is cut to len. The return is always len, so callers move past the whole
            // fixed-width field.
            if (lenData > len) {
                lenData = len;
            }
            System.arraycopy(data, 0, buffer, pos, lenData);
        }
        return len;
    }


    /**
     * Read a String from bytes with the provided length limitation. The array
     * of bytes is forced to have only what is needed to fill the length and
     * the additional part is ignored.
     *
     * @param byteArray the byteArray to read from.
     * @param index     the StartIndex of the string.
     * @param len       the length of the string.
     * @return the String object filled with the proper data.
     */
    public static final String readString(byte[] byteArray, int index, int len) {
        return AsciiCodec.decode(byteArray, index, len);
    }

    @Nullable
    public static byte[] xorBytes(@Nullable byte[] buffer1, @Nullable byte[] buffer2) {
        byte[] results = null;
        // Null is returned if either buffer is null or their lengths differ; two empty buffers
        // give an empty array.
        if (buffer1 != null && buffer2 != null && buffer1.length == buffer2.length) {
            results = new byte[buffer1.length];
            for (int i = 0; i < buffer1.length; i++) {
                results[i] = (byte) (buffer1[i] ^ buffer2[i]);
            }
        }
        return results;
    }

    /**
     * Rotate the bits of the whole array left by the given number of bits,
     * wrapping the bits shifted out of the first byte into the last byte.
     */
    public static final byte[] rotateBitsLeft(byte[] bytes, int bitCount) {
        // bitCount must not be negative and bitCount / 8 must not exceed the array length, and the
        // array must not be empty. E.g. {0x81, 0x00} rotated by 1 gives {0x02, 0x01}.
        final int byteCount = bytes.length;
        byte[] rotatedBytes = new byte[byteCount];
        int byteRotateCount = bitCount / 8;
        if (byteRotateCount > 0) {
            System.arraycopy(bytes, byteRotateCount, rotatedBytes, 0, bytes.length - byteRotateCount);
            System.arraycopy(bytes, 0, rotatedBytes, bytes.length - byteRotateCount, byteRotateCount);
        }
        else {
            System.arraycopy(bytes, 0, rotatedBytes, 0, bytes.length);
        }
        // With bc1 0, bc2 is 8 and the right shift yields 0, so only the whole-byte rotation
        // applies.
        int bc1 = bitCount % 8;  // Remainder after byte rotation.
        int bc2 = 8 - bc1;
        // The first byte is saved before the loop overwrites it, because its top bits wrap into
        // the last byte.
        byte first = rotatedBytes[0];
        int i;
        for (i = 0; i < byteCount - 1; ++i) {
            int value3 = (((short) (rotatedBytes[i] & 0xFF)) << bc1);
            int value4 = (((short) (rotatedBytes[i + 1] & 0xFF)) >> bc2);
            int result = (value3 | value4) & 0xFF;
            rotatedBytes[i] = (byte) result;
        }
        int value3 = (((short) (first & 0xFF)) >> bc2);
        int value4 = (((short) (rotatedBytes[i] & 0xFF)) << bc1);
        int result = (value3 | value4) & 0xFF;
        rotatedBytes[i] = (byte) result;
        return rotatedBytes;
    }
}
