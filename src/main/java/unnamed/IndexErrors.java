package unnamed;

/** Throws {@link IndexOutOfBoundsException} with a message ending in the given index. */
public final class IndexErrors {

    /**
     * Always throws. The index is appended to the caller's builder, so that builder is modified.
     */
    public static void throwIndexOutOfBounds(StringBuilder message, int index) {
        message.append(index);
        throw new IndexOutOfBoundsException(message.toString());
    }
}
