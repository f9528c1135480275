package unnamed;

import java.util.Arrays;
import androidx.annotation.Nullable;
import androidx.media3.common.util.Assertions;

/**
 * Ring buffer of timestamped values, oldest first; live entries run from head for size slots,
 * wrapping modulo the array length.
 */
public final class TimedRingBuffer<V> {
    public static final int DEFAULT_CAPACITY = 10;
    public int head;
    public int size;
    public long[] timestamps;
    public V[] values;

    public static <V> V[] newValueArray(int length) {
        return (V[]) new Object[length];
    }

    public TimedRingBuffer() {
        this(DEFAULT_CAPACITY);
    }

    public TimedRingBuffer(int initialCapacity) {
        this.timestamps = new long[initialCapacity];
        this.values = newValueArray(initialCapacity);
    }

    public synchronized void add(long timestamp, V value) {
        clearIfOutOfOrder(timestamp);
        // The order check runs first, so a reset frees room before capacity is tested.
        ensureCapacity();
        insertAtTail(timestamp, value);
    }

    public final void insertAtTail(long timestamp, V value) {
        // The tail slot wraps: head 8, size 3 and length 10 give index 1.
        int index = (this.head + this.size) % this.values.length;
        this.timestamps[index] = timestamp;
        this.values[index] = value;
        this.size++;
    }

    public synchronized void clear() {
        this.head = 0;
        this.size = 0;
        // Drops value references; stale timestamps stay but are never read while size is 0.
        Arrays.fill(this.values, null);
    }

    // Timestamps are expected to increase; one not after the newest entry resets the buffer.
    public final void clearIfOutOfOrder(long timestamp) {
        if (this.size > 0) {
            if (timestamp <= this.timestamps[((this.head + this.size) - 1) % this.values.length]) {
                clear();
            }
        }
    }

    // Doubles the capacity when full and unwraps the entries so the head is at index 0.
    public final void ensureCapacity() {
        int length = this.values.length;
        if (this.size >= length) {
            int newCapacity = length * 2;
            long[] newTimestamps = new long[newCapacity];
            Object[] newValues = new Object[newCapacity];
            // With length 4 and head 3, slot 3 moves to index 0 and slots 0 to 2 follow at 1 to 3.
            int fromHead = length - this.head;
            System.arraycopy(this.timestamps, this.head, newTimestamps, 0, fromHead);
            System.arraycopy(this.values, this.head, newValues, 0, fromHead);
            if (this.head > 0) {
                System.arraycopy(this.timestamps, 0, newTimestamps, fromHead, this.head);
                System.arraycopy(this.values, 0, newValues, fromHead, this.head);
            }
            this.timestamps = newTimestamps;
            this.values = (V[]) newValues;
            this.head = 0;
        }
    }

    @Nullable
    public synchronized V pollAtOrBefore(long timestamp) {
        return pollUpTo(timestamp, false);
    }

    // Removes entries up to the given time and returns the last one removed. Unless onlyOlder is
    // set, a later entry is also taken while it is closer to the time than the previous one.
    @Nullable
    public final V pollUpTo(long timestamp, boolean onlyOlder) {
        V value = null;
        // Starting at Long.MAX_VALUE means that, with onlyOlder false, a non-empty buffer always
        // gives up at least its head.
        long previousDistance = Long.MAX_VALUE;
        while (this.size > 0) {
            long distance = timestamp - this.timestamps[this.head];
            if (distance < 0) {
                // With target 10 and entries 8 then 11, entry 8 is removed at distance 2, then 11
                // at distance 1 is also taken and returned.
                if (onlyOlder || (-distance) >= previousDistance) {
                    break;
                }
            }
            previousDistance = distance;
            value = removeHead();
        }
        return value;
    }

    @Nullable
    public synchronized V poll() {
        return this.size == 0 ? null : removeHead();
    }

    @Nullable
    public synchronized V pollBefore(long timestamp) {
        return pollUpTo(timestamp, true);
    }

    @Nullable
    public final V removeHead() {
        // Callers check size first: poll tests it, and pollUpTo loops only while size > 0.
        Assertions.checkState(this.size > 0);
        V value = this.values[this.head];
        this.values[this.head] = null;
        this.head = (this.head + 1) % this.values.length;
        this.size--;
        return value;
    }

    public synchronized int size() {
        return this.size;
    }
}
