/*
 * Always throws IllegalStateException and keeps the given cause. The message joins the three
 * values' string forms with no separators.
 */
package unnamed;

public final class IllegalStateExceptionThrower {
    public static void throwIllegalState(Object versionNumber, Object compatRange, Object requiredRange, Throwable cause) {
        throw new IllegalStateException("" + versionNumber + compatRange + requiredRange, cause);
    }
}
