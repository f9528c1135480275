/*
 * Appends an int to a message builder and throws IllegalArgumentException with the resulting text.
 */
package unnamed;

public final class ErrorThrower3 {
    public static void fail(StringBuilder message, int value) {
        message.append(value);
        String errorMessage = message.toString();
        throw new IllegalArgumentException(errorMessage);
    }

}
