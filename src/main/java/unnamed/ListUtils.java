package unnamed;

import java.util.List;

/**
 * List look-ups counted from the end: 1 is the last element, 2 the one before it.
 */
public final class ListUtils {
    private ListUtils() {}

    /** The element {@code fromEnd} places from the end; 1 gives the last one. */
    public static <T> T get(List<T> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    /** Same as {@link #get(List, int)}. */
    public static <T> T getFromEnd(List<T> list, int fromEnd) {
        return get(list, fromEnd);
    }
}
