package unnamed;

public final class LogStringBuilder {

    /**
     * Creates a StringBuilder initialized with the specified prefix, appended with a long value, and then suffix.
     *
     * @param prefix The initial string to begin the builder
     * @param value The long value to append
     * @param suffix The string to append after the value
     * @return StringBuilder containing prefix, long value, and suffix
     */
    public static StringBuilder build(final String prefix, final long value, final String suffix) {
        // Returns the builder, not a String, so callers can append more. ("a", 5, ", ") gives "a5,
        // ".
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
