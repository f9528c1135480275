package unnamed;

public final class ArgumentErrors {
    /**
     * Always throws. A null obj throws NullPointerException from toString instead.
     */
    public static void throwIllegalArgument(Object obj) {
        throw new IllegalArgumentException(obj.toString());
    }
}
