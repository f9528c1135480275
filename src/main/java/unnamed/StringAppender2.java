/*
 * Starts a StringBuilder with a, then appends b and c.
 */
package unnamed;

public final class StringAppender2 {
    public static StringBuilder concat3(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
