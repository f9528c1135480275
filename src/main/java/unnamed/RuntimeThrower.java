package unnamed;

public final class RuntimeThrower {

    /**
     * Always throws. The message is str followed by obj, and th is kept as the cause.
     */
    public static void throwRuntime(String str, Object obj, Throwable th) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new RuntimeException(sb.toString(), th);
    }
}
