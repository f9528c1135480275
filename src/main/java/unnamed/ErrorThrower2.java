/*
 * Throws jy whose message is the given text followed directly by value.toString(), with no
 * separator.
 */
package unnamed;

import com.xiaomi.push.iw;
import com.xiaomi.push.jy;

public final class ErrorThrower2 {
    public static void throwWithMessage(String message, iw value) throws jy {
        throw new jy(new StringBuilder(message).append(value.toString()).toString());
    }
}
