/*
 * Throws IllegalArgumentException whose message is errorMessage followed by end's string form.
 */
package unnamed;

public final class Preconditions7 {
    public static void fail(String errorMessage, Object end) {
        throw new IllegalArgumentException(new StringBuilder(errorMessage).append(end).toString());
    }
}
