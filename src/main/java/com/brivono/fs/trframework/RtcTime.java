/*
 * Holds a time to the minute. readFrom fills it from BCD bytes, and it converts to text or epoch
 * milliseconds through DateUtil.
 */
package com.brivono.fs.trframework;

final class RtcTime {
    public int minute;
    public int hour;
    public int day;
    public int month;
    public int year;

    public RtcTime(int year, int month, int day, int hour, int minute) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    public RtcTime() {
        this(0, 0, 0, 0, 0);
    }

    /**
     * Reads one BCD byte each for minute, hour, day and month, then two BCD bytes for the year,
     * and returns 6 so callers can advance their offset. A byte of 0x59 reads as 59.
     */
    public int readFrom(byte[] data, int index) {
        minute = ByteUtils.readBcdByte(data, index);
        hour = ByteUtils.readBcdByte(data, index + 1);
        day = ByteUtils.readBcdByte(data, index + 2);
        month = ByteUtils.readBcdByte(data, index + 3);
        year = ByteUtils.readBcdShort(data, index + 4);
        return 6;
    }

    @Override
    public String toString() {
       return DateUtil.formatCompact(year, month, day, hour, minute, 0);

    }

    /**
     * Seconds are always passed as 0.
     */
    public long toEpoch() {
        return DateUtil.toEpochMillisUtc(year, month, day, hour, minute, 0);
    }
}
