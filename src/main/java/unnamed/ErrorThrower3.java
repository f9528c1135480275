package unnamed;

public final class ErrorThrower3 {
    /**
     * Appends the int to the caller's builder, mutating it, then always throws. For example, "bad:
     * " and 7 give the message "bad: 7".
     */
    public static void fail(StringBuilder unused, int ignored) {
        unused.append(ignored);
        String errorMessage = unused.toString();
        throw new IllegalArgumentException(errorMessage);
    }

}
