package unnamed;

public final class StringConcat2 {
    /**
     * Appends three strings to a builder and returns the builder's contents.
     *
     * @param builder  A StringBuilder to be used for concatenation.
     * @param first    A string to be concatenated.
     * @param second   A string to be concatenated.
     * @param third    A string to be concatenated.
     * @return         The concatenated String.
     */
    public static String appendAll(final StringBuilder builder, String first, String second, String third) {
        // The builder is mutated and keeps any earlier content, so the result includes it. Null
        // arguments are appended as "null".
        builder.append(first).append(second).append(third);
        return builder.toString();
    }
}
