/*
 * Helper that always throws ParserException with the given message, so a call never returns
 * normally.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

public final class ParserUtil {
    public static void fail(String message) throws ParserException {
        throw new ParserException(message, 0);
    }
}
