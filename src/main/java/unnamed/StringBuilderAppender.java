/*
 * Appends value and then suffix to sb, changing it, and returns its full contents.
 */
package unnamed;

public final class StringBuilderAppender {
    public static String appendAndGet(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
