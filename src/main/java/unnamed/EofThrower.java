/*
 * Always throws an EOFException reporting the given limit and content; it never returns normally.
 */
package unnamed;

import java.io.EOFException;

public final class EofThrower {
	public static void throwNewlineNotFound(long limit, Object content) throws EOFException {
		throw new EOFException("\\n not found: limit=" + limit +
				" content=" + content + '…');
	}
}
