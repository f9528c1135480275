/*
 * Extends SimpleQueue2 with an int-to-int method and five mode constants numbered zero through
 * four.
 */
package unnamed;

public interface IndexedLookup<T> extends SimpleQueue2<T> {

    public static final int MODE_NONE = 0;
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_THIRD = 3;
    public static final int MODE_FOURTH = 4;

    int resolveIndex(int i);
}
