/*
 * Null checks that return the argument unchanged; the plain variant throws a NullPointerException
 * with no message, and the other hands the failure to NullPointerHelper.
 */
package unnamed;

public final class Checks {
    public static <T> T requireNonNull(final T item) {
        if (item == null)
            throw new NullPointerException();
        return item;
    }

    public static <T> T requireNonNullWithMessage(T item, String message) {
        if (item == null) {
            NullPointerHelper.throwNullPointer(message);
        }

        return item;
    }
}
