/*
 * Function that turns a zone ID string into a TimeZone with TimeZone.getTimeZone, which gives GMT
 * for unrecognised IDs.
 */
package unnamed;

import java.util.TimeZone;

public final class StringToTimeZone implements Function5 {
    public StringToTimeZone() {
    }

    @Override
    public final Object apply(Object p0) {
        return TimeZone.getTimeZone((String) p0);
    }

    public StringToTimeZone(int unused) {
    }
}
