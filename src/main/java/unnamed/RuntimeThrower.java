package unnamed;

public final class RuntimeThrower {

    /**
     * Always throws. The message is prefix followed by value, with cause attached.
     */
    public static void throwRuntime(String prefix, Object value, Throwable cause) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        throw new RuntimeException(sb.toString(), cause);
    }
}
