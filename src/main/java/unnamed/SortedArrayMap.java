package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A sorted map whose keys and corresponding values are stored in the same flattened
 * {@link Object} array. Keys and values are stored in sorted order based on key; in other words,
 * the key of index j is at array position j, while the corresponding entry will be at j+size.
 */
public final class SortedArrayMap<T extends Message<?>> {
    /**
     * The N entries of the SortedArrayMap are stored in a flattened array of at least N * 2 slots.
     * The first N entries are keys, in sorted order; the I-th key corresponds with entry I+N.
     */
    public Object[] entries;

    /**
     * The number of keys contained in the SortedArrayMap. Values start at this position of the
     * array.
     */
    public int size;

    /**
     * Starts with one entry in an already full two-slot array, so the first put of a new key grows
     * it.
     */
    public <E> SortedArrayMap(MessageField<T, E> key, E value) {
        this.entries = new Object[] {key, value};
        this.size = 1;
    }

    public SortedArrayMap(SortedArrayMap<T> src) {
        // Shallow copy: keys and values are shared, but a later put on either map leaves the
        // other's array unchanged.
        this.entries = src.entries.clone();
        this.size = src.size;
    }

    /**
     * Gets the data stored at the input key, if it exists (returns null if not.)
     */
    public final <E> E get(MessageField<T, E> key) {
        // Only the key half is searched, and the keys must be mutually comparable. A stored null
        // value reads the same as an absent key.
        int index = Arrays.binarySearch(entries, 0, size, key);
        if (index < 0) {
            return null;
        }

        return (E) entries[index + size];
    }

    /**
     * Gets the key at the input index; indexing is in default sorted order for keys.
     */
    public final MessageField<T, ?> keyAt(int index) {
        if (index >= 0 && index < size) {
            return (MessageField<T, ?>) entries[index];
        }
        // The null return is reached only if Preconditions.fail returns.
        Preconditions.fail(String.valueOf(index));
        return null;
    }

    /**
     * Gets the value at the input index; indexing is in default sorted order for keys.
     */
    public final Object valueAt(int index) {
        if (index >= 0 && index < size) {
            return entries[size + index];
        }
        // The null return is reached only if Preconditions.fail returns.
        Preconditions.fail(String.valueOf(index));
        return null;
    }

    /**
     * Returns an unmodifiable list of all the keys in the SortedArrayMap, in (default) sorted order.
     */
    public final List<MessageField<T, ?>> keys() {
        ArrayList<MessageField<T, ?>> keyList = new ArrayList<>(size);

        for (int i = 0; i < size; i++) {
            keyList.add((MessageField<T, ?>) entries[i]);
        }

        return Collections.unmodifiableList(keyList);
    }

    /**
     * Puts the key + value pair into the SortedArrayMap. If the key is recognized, this sets new
     * value that is stored at that key (and implicitly removes the old one). If the key is
     * unrecognized, it creates a new entry in the map corresponding with the input key.
     *
     * NOTE: this method does not do any validation on the type (or validity) of values put into
     * the array map.
     */
    public final <E> void put(MessageField<T, E> key, E value) {
        int index = Arrays.binarySearch(entries, 0, size, key);

        if (index >= 0) {
            entries[index + size] = value;
        } else {
            // A negative result encodes -(insertion point) - 1, so -(index + 1) recovers the
            // insertion point.
            insertAt(key, value, -(index + 1));
        }
    }

    /**
     * Returns the number of keys in this SortedArrayMap.
     */
    public final int getSize() {
        return size;
    }

    /**
     * Adds the key + value pair into the SortedArrayMap at the specified index. The index must
     * be correct for the given key in Default Sorted Order; incorrect values will leave the sorted
     * array map in an invalid state. This method does not perform any correctness checking.
     */
    public final <E> void insertAt(MessageField<T, E> key, E value, int index) {
        Object[] target = entries;

        // If the array is full, double its capacity and copy the keys before the insertion point.
        if (target.length < (size + 1) * 2) {
            Object[] grown = new Object[target.length * 2];
            System.arraycopy(target, 0, grown, 0, index);
            target = grown;
        }

        // Shift the following keys by one and the values by one or two slots to make room for the
        // new key and value.
        if (index < size) {
            // Values at or after the insertion point move two slots: one for the new key and one
            // for the new value.
            System.arraycopy(entries, size + index, target, size + index + 2, size - index);
            // Copying size slots from index moves the remaining keys and the values before index,
            // each by one slot. For example, size 2 and index 1 turn [k0 k1 v0 v1] into [k0 _ k1
            // v0 _ v1].
            System.arraycopy(entries, index, target, index + 1, size);
        } else {
            // Appending at the end leaves the keys in place and moves every value one slot right.
            System.arraycopy(entries, size, target, size + 1, size);
        }
        int newSize = ++size;

        entries = target;

        target[index] = key;
        // Values now start at the incremented size, so the new value belongs at newSize + index.
        target[newSize + index] = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SortedArrayMap) || size != ((SortedArrayMap) other).size) {
                return false;
            }

        // Only the 2 * size live slots count and spare capacity is ignored, which matches
        // hashCode.
        for (int i = 0; i < size * 2; i++) {
            if (!Objects.equals(entries[i], ((SortedArrayMap) other).entries[i])) {
                    return false;
                }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;

        for (int i = 0; i < size * 2; i++) {
            // For example, a single entry [k, v] hashes to k.hashCode() * 37 + v.hashCode().
            result = result * 37 + Objects.hashCode(entries[i]);
        }

        return result;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();

        result.append("{");

        String delimiter = "";
        for (int i = 0; i < size; i++) {
            result.append(delimiter);
            result.append(((MessageField<T, ?>) entries[i]).name);
            result.append("=");
            result.append(entries[i + size]);
            delimiter = ", ";
        }
        result.append("}");

        return result.toString();
    }

    public static final int UNIT = 1;

}
