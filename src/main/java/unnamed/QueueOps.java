/*
 * Queue contract with offer, poll, remove, peek and element in the style of java.util.Queue. It
 * adds bulk drainTo and fill operations that hand elements to, or take them from, the nested
 * Acceptor and Provider callbacks.
 */
package unnamed;

public interface QueueOps<T> {

    /**
     * Sentinel for no index; -1 lies outside every array index.
     */
    int NO_INDEX = -1;

    boolean offer(T t);

    T poll();

    T remove();

    T peek();

    T element();

    int remainingCapacity();

    int size();

    boolean isEmpty();

    void clear();

    boolean contains(T t);

    interface Acceptor<T> {
        void accept(T value);
    }

    int drainTo(Acceptor<T> consumer);

    int drainTo(Acceptor<T> consumer, int count);

    void drainTo(Acceptor<T> consumer, IntMapper mapIndex, Condition condition);

    interface Provider<T> {
        T get();
    }

    int fill(Provider<T> supplier);

    int fill(Provider<T> supplier, int count);

    void fill(Provider<T> supplier, IntMapper mapIndex, Condition condition);

    interface IntMapper {
        int map(int value);
    }

    interface Condition {
        boolean test();
    }
}
