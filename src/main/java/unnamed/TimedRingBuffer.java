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

    public static <V> V[] newValueArray(int i) {
        return (V[]) new Object[i];
    }

    public TimedRingBuffer() {
        this(10);
    }

    public TimedRingBuffer(int i) {
        this.timestamps = new long[i];
        this.values = newValueArray(i);
    }

    public synchronized void add(long j, V v) {
        clearIfOutOfOrder(j);
        // The order check runs first, so a reset frees room before capacity is tested.
        ensureCapacity();
        insertAtTail(j, v);
    }

    public final void insertAtTail(long j, V v) {
        // The tail slot wraps: head 8, size 3 and length 10 give index 1.
        int index = (this.head + this.size) % this.values.length;
        this.timestamps[index] = j;
        this.values[index] = v;
        this.size++;
    }

    public synchronized void clear() {
        this.head = 0;
        this.size = 0;
        // Drops value references; stale timestamps stay but are never read while size is 0.
        Arrays.fill(this.values, null);
    }

    // Timestamps are expected to increase; one not after the newest entry resets the buffer.
    public final void clearIfOutOfOrder(long j) {
        if (this.size > 0) {
            if (j <= this.timestamps[((this.head + this.size) - 1) % this.values.length]) {
                clear();
            }
        }
    }

    // Doubles the capacity when full and unwraps the entries so the head is at index 0.
    public final void ensureCapacity() {
        int length = this.values.length;
        if (this.size >= length) {
            int i = length * 2;
            long[] jArr = new long[i];
            Object[] newValueArray = new Object[i];
            // With length 4 and head 3, slot 3 moves to index 0 and slots 0 to 2 follow at 1 to 3.
            int i2 = length - this.head;
            System.arraycopy(this.timestamps, this.head, jArr, 0, i2);
            System.arraycopy(this.values, this.head, newValueArray, 0, i2);
            if (this.head > 0) {
                System.arraycopy(this.timestamps, 0, jArr, i2, this.head);
                System.arraycopy(this.values, 0, newValueArray, i2, this.head);
            }
            this.timestamps = jArr;
            this.values = (V[]) newValueArray;
            this.head = 0;
        }
    }

    @Nullable
    public synchronized V pollAtOrBefore(long j) {
        return pollUpTo(j, false);
    }

    // Removes entries up to the given time and returns the last one removed. Unless z is set,
    // a later entry is also taken while it is closer to the time than the previous one.
    @Nullable
    public final V pollUpTo(long j, boolean z) {
        V v = null;
        // Starting at Long.MAX_VALUE means that, with z false, a non-empty buffer always gives up
        // at least its head.
        long j2 = Long.MAX_VALUE;
        while (this.size > 0) {
            long j3 = j - this.timestamps[this.head];
            if (j3 < 0) {
                // With target 10 and entries 8 then 11, entry 8 is removed at distance 2, then 11
                // at distance 1 is also taken and returned.
                if (z || (-j3) >= j2) {
                    break;
                }
            }
            j2 = j3;
            v = removeHead();
        }
        return v;
    }

    @Nullable
    public synchronized V poll() {
        return this.size == 0 ? null : removeHead();
    }

    @Nullable
    public synchronized V pollBefore(long j) {
        return pollUpTo(j, true);
    }

    @Nullable
    public final V removeHead() {
        // Callers check size first: poll tests it, and pollUpTo loops only while size > 0.
        Assertions.checkState(this.size > 0);
        V v = this.values[this.head];
        this.values[this.head] = null;
        this.head = (this.head + 1) % this.values.length;
        this.size--;
        return v;
    }

    public synchronized int size() {
        return this.size;
    }
}
