/*
 * Always throws IllegalArgumentException with reason, first and second joined without separators,
 * so "bad ", 1, 2 gives "bad 12".
 */
package unnamed;

public final class IllegalArgumentThrower {
    public static void throwIllegalArgument(String reason, Object first, Object second) {
        String message = new StringBuilder(reason).append(first).append(second).toString();
        throw new IllegalArgumentException(message.toString());
    }
}
