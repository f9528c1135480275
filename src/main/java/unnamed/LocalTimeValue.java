/*
 * An immutable time of day, stored as byte hour, minute and second plus an int nano. A static
 * table of 24 whole-hour instances is filled at class load, and `of` returns a shared entry
 * whenever minute, second and nano are all zero; the other factories always allocate. Equality
 * compares all four fields, so cached and freshly built instances with equal fields match.
 */
package unnamed;

import java.util.Arrays;

public final class LocalTimeValue {
    public final byte hour;
    public final byte minute;
    public final int nano;
    public final byte second;
    public static final LocalTimeValue[] HOURS_CACHE = new LocalTimeValue[24];
    public static final LocalTimeValue MIDNIGHT;
    public static final LocalTimeValue MIDNIGHT_COPY;

    static {
        int i = 0;
        LocalTimeValue[] cache;
        while (true) {
            cache = HOURS_CACHE;
            if (i >= cache.length) {
                break;
            }
            cache[i] = new LocalTimeValue(i, 0, 0, 0);
            i++;
        }
        // MIDNIGHT and MIDNIGHT_COPY are the same object as HOURS_CACHE[0].
        MIDNIGHT = cache[0];
        MIDNIGHT_COPY = MIDNIGHT;
    }

    public LocalTimeValue(int hour, int minute, int second, int nanoOfSecond) {
        this.hour = (byte) hour;
        this.minute = (byte) minute;
        this.second = (byte) second;
        this.nano = nanoOfSecond;
    }

    public static LocalTimeValue of(int hour, int minute, int second, int nano) {
        // The OR is zero only when all three values are zero: of(7, 0, 0, 0) returns
        // HOURS_CACHE[7], while of(7, 0, 0, 1) allocates. Because hour indexes the table directly,
        // it must lie in 0 to 23 on this path.
        if ((minute | second | nano) == 0) {
            return HOURS_CACHE[hour];
        }
        return new LocalTimeValue(hour, minute, second, nano);
    }

    public static LocalTimeValue ofHms(int hour, int minute, int second) {
        return new LocalTimeValue(hour, minute, second, 0);
    }

    public static LocalTimeValue create(int hour, int minute, int second, int nano) {
        return new LocalTimeValue(hour, minute, second, nano);
    }

    public static LocalTimeValue ofNanoOfDay(long nanoOfDay) {
        TimeChecks.checkNanoOfDay(nanoOfDay);
        // Example: nanoOfDay 3,723,000,000,005 gives 1 hour with remainder 123,000,000,005, then 2
        // minutes with remainder 3,000,000,005, then 3 seconds and 5 nanos, which is
        // 01:02:03.000000005.
        int hours = (int) (nanoOfDay / 3600000000000L);
        long rest = nanoOfDay - (hours * 3600000000000L);
        int minutes = (int) (rest / 60000000000L);
        long rest2 = rest - (minutes * 60000000000L);
        int seconds = (int) (rest2 / 1000000000L);
        return of(hours, minutes, seconds, (int) (rest2 - (seconds * 1000000000L)));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LocalTimeValue.class != obj.getClass()) {
            return false;
        }
        LocalTimeValue localTimeValue = (LocalTimeValue) obj;
        return this.hour == localTimeValue.hour && this.minute == localTimeValue.minute && this.second == localTimeValue.second && this.nano == localTimeValue.nano;
    }

    @Override
    public int hashCode() {
        // Boxes the same four fields that equals compares, so equal values hash alike.
        return Arrays.hashCode(new Object[]{Byte.valueOf(this.hour), Byte.valueOf(this.minute), Byte.valueOf(this.second), Integer.valueOf(this.nano)});
    }
}
