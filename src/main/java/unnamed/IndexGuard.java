/*
 * Helper that always throws an IndexOutOfBoundsException with no message.
 */
package unnamed;

public final class IndexGuard {
    public static void throwIndexOutOfBounds() {
        throw new IndexOutOfBoundsException();
    }
}
