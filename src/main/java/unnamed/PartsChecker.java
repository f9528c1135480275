/*
 * Always throws IllegalArgumentException. Its message is the prefix, then the part count, then the
 * two objects joined with nothing between them.
 */
package unnamed;

public final class PartsChecker {
    public static void failWithParts(String prefix, int numParts, Object first, Object second) {
        String message = new StringBuilder(prefix).append(numParts).append(" parts: ").append(first).append("").append(second).toString();
        throw new IllegalArgumentException(message);
    }
}
