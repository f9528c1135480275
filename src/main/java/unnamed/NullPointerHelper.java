/*
 * Always throws a NullPointerException that carries the given message; it never returns normally.
 */
package unnamed;

public final class NullPointerHelper {
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
