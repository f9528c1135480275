package unnamed;

public final class ArgumentThrowHelper {
    /**
     * Always throws. The message is sb's text with i appended, and sb itself is changed.
     */
    public static void throwWithValue(StringBuilder sb, int i) {
        sb.append(i);
        String string = sb.toString();

        throw new IllegalArgumentException(string.toString());
    }
}
