package unnamed;

public final class ArgumentThrowHelper {
    /**
     * Always throws. The message is sb's text with value appended, and sb itself is changed.
     */
    public static void throwWithValue(StringBuilder sb, int value) {
        sb.append(value);
        throw new IllegalArgumentException(sb.toString());
    }
}
