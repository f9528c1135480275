/*
 * Throws an AssertionError carrying the given detail, so it never returns normally.
 */
package unnamed;

public final class Assertions {
    public static void fail(Object detail) {
        throw new AssertionError(detail);
    }
}
