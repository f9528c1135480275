package unnamed;

public final class ArgumentErrors {

    /**
     * Throws an IllegalArgumentException with a message built from a prefix and three values.
     *
     * @param prefix the first element of the message
     * @param middle the second element of the message
     * @param suffix the third element of the message
     * @param extra the fourth element of the message
     * @throws IllegalArgumentException always thrown with concatenated message
     */
    public static void throwWithMessage(final String prefix, final Object middle, final Object suffix, final Object extra) {
        // Declared void but never returns. Callers still need their own return or throw after it.
        // Null arguments append as "null".
        throw new IllegalArgumentException(new StringBuilder(prefix).append(middle)
                .append(suffix).append(extra).toString());
    }

    /**
     * Always throws. A null message throws NullPointerException from toString instead.
     */
    public static void throwIllegalArgument(Object message) {
        throw new IllegalArgumentException(message.toString());
    }
}
