/*
 * Keeps elements in a singly linked chain of arrays. Each array holds chunkSize elements plus one
 * extra last slot that points to the next array, and the final array's link is null. add only ever
 * writes into tail. Every reader walks from head, and a null element ends the scan of its array,
 * so readers rely on no null values being stored. The two contains methods apply the same walk
 * with different ContainmentChecks tests, while the forEach methods stop as soon as their
 * predicate returns true.
 */
package unnamed;

public class ChunkedArrayList<T> {
    /**
     * Counts only the elements in the tail array, from 0 to chunkSize, not the total across the
     * chain.
     */
    public int size;
    public final int chunkSize;
    public final Object[] head;
    /**
     * Starts as head. It changes only when add links a new array.
     */
    public Object[] tail;

    public ChunkedArrayList(int chunkSize) {
        this.chunkSize = chunkSize;
        this.head = new Object[chunkSize + 1];
        this.tail = this.head;
    }

    /**
     * Follows each link until it is null, testing elements up to the first null in each array.
     * Returns true on the first match.
     */
    public <U> boolean containsObserver(Observer3<? super U> observer) {
        Object[] chunk = this.head;
        int chunkSize = this.chunkSize;
        while (true) {
            int i = 0;
            if (chunk == null) {
                return false;
            }
            for (; i < chunkSize; i++) {
                Object element = chunk[i];
                if (element == null) {
                    break;
                }
                if (ContainmentChecks.matchesObserver(element, observer)) {
                    return true;
                }
            }
            // After breaking on a null, the walk still follows the link, so a later array is still
            // searched.
            chunk = (Object[]) chunk[chunkSize];
        }
    }

    public <U> boolean containsSubscriber(Subscriber<? super U> subscriber) {
        Object[] chunk = this.head;
        int chunkSize = this.chunkSize;
        while (true) {
            int i = 0;
            if (chunk == null) {
                return false;
            }
            for (; i < chunkSize; i++) {
                Object element = chunk[i];
                if (element == null) {
                    break;
                }
                if (ContainmentChecks.matchesSubscriber(element, subscriber)) {
                    return true;
                }
            }
            chunk = (Object[]) chunk[chunkSize];
        }
    }

    /**
     * Example with chunkSize 2: adding a and b fills head[0] and head[1], and size becomes 2.
     * Adding c creates a new array, stores it in head[2], writes c at index 0 and sets size to 1.
     */
    public void add(T value) {
        int chunkSize = this.chunkSize;
        int size = this.size;
        // the last slot of a full chunk links to the next chunk
        if (size == chunkSize) {
            Object[] next = new Object[chunkSize + 1];
            this.tail[chunkSize] = next;
            this.tail = next;
            size = 0;
        }
        this.tail[size] = value;
        size++;
        this.size = size;
    }

    /**
     * Stops everything the first time test returns true. A null only ends the current array.
     */
    public void forEachWhile(ElementPredicate<? super T> elementPredicate) {
        Object[] chunk = this.head;
        int chunkSize = this.chunkSize;
        for (; chunk != null; chunk = (Object[]) chunk[chunkSize]) {
            for (int i = 0; i < chunkSize; i++) {
                Object element = chunk[i];
                if (element == null) {
                    break;
                }
                if (elementPredicate.test((T) element)) {
                    return;
                }
            }
        }
    }

    /**
     * Unlike forEachWhile, a null element returns at once instead of moving to the next array.
     * Exceptions from the predicate propagate.
     */
    public <S> void forEachWhileWithState(S state, ThrowingBiPredicate<? super S, ? super T> throwingBiPredicate) throws Exception {
        Object[] chunk = this.head;
        int chunkSize = this.chunkSize;
        while (chunk != null) {
            for (int i = 0; i < chunkSize; i++) {
                Object element = chunk[i];
                if (element == null || throwingBiPredicate.test(state, (T) element)) {
                    return;
                }
            }
            chunk = (Object[]) chunk[chunkSize];
        }
    }

    /**
     * Overwrites slot 0 of head without touching size. On an empty list, size stays 0, so the next
     * add overwrites this value.
     */
    public void setFirst(T value) {
        this.head[0] = value;
    }

    /**
     * Narrows ThrowingPredicate.test so that it declares no checked exception.
     */
    public interface ElementPredicate<T>
    extends ThrowingPredicate<T> {
        @Override
        boolean test(T value);
    }
}
