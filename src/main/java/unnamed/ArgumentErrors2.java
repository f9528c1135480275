/*
 * Builds an IllegalArgumentException text and always throws it; for c = 65 the text contains A'
 * with value 65.
 */
package unnamed;

public final class ArgumentErrors2 {
     public static void failWithIndex(final String message, final int c, final int index, final Object property) {
        throw new IllegalArgumentException(message + (char) c + "' with value " + c + " at index " + index + property + "'");
    }
}
