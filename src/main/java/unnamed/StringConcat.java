/*
 * Returns a new StringBuilder holding left followed by right, so the caller can append further
 * before building the string.
 */
package unnamed;

public final class StringConcat {
    public static StringBuilder concat(String left, String right) {
        return new StringBuilder().append(left).append(right);
    }
}
