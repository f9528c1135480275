/*
 * Static helper whose single method always throws IllegalArgumentException and ignores its
 * argument.
 */
package unnamed;

public final class ArgumentFailures {
    public static void throwIllegalArgument(Object obj) {
        throw new IllegalArgumentException();
    }
}
