/*
 * Maps int keys to values using two parallel arrays kept sorted by key, with keys found by binary
 * search. Removal only marks a value slot with the DELETED sentinel and sets garbage. When garbage
 * is set, index lookups, size() and growth paths call IntKeyedSparseArrayOps.compact first.
 * JvmField exposes the fields so IntKeyedSparseArrayOps can read and change them. Insertion grows
 * both arrays together to ArrayUtils.idealIntArraySize.
 */
package unnamed

open class IntKeyedSparseArray<E> @JvmOverloads constructor(initialCapacity: Int = 10) : Cloneable {
    /**
     * Set when removeAt marks a slot DELETED; while it is true, index-based methods compact before
     * reading.
     */
    @JvmField
    var garbage = false

    /**
     * Keys in 0 until size stay in ascending order so binarySearch works; slots past size are
     * spare capacity.
     */
    @JvmField
    var keys: IntArray

    @JvmField
    var size = 0

    @JvmField
    var values: Array<Any?>

    /**
     * A zero capacity uses the shared empty arrays, so the first insertion always grows them,
     * since 0 >= keys.size.
     */
    init {
        if (initialCapacity == 0) {
            this.keys = ArrayUtils.EMPTY_INTS
            this.values = ArrayUtils.EMPTY_OBJECTS
        } else {
            val idealSize = ArrayUtils.idealIntArraySize(initialCapacity)
            this.keys = IntArray(idealSize)
            this.values = arrayOfNulls(idealSize)
        }
    }

    /**
     * A key larger than the last one is written straight to the end; a smaller or equal key falls
     * back to put. For example, with last key 9, append(12) lands at the end, while append(9)
     * overwrites through insert.
     */
    open fun append(key: Int, value: E) {
        val count = this.size
        if (count != 0 && key <= this.keys[count - 1]) {
            put(key, value)
            return
        }
        // Compaction is tried before growing a full array, and size is read again afterwards
        // because compact may change it.
        if (this.garbage && count >= this.keys.size) {
            IntKeyedSparseArrayOps.compact(this)
        }
        val end = this.size
        if (end >= this.keys.size) {
            val newCapacity = ArrayUtils.idealIntArraySize(end + 1)
            this.keys = this.keys.copyOf(newCapacity)
            this.values = this.values.copyOf(newCapacity)
        }
        this.keys[end] = key
        this.values[end] = value
        this.size = end + 1
    }

    /**
     * Only the used value slots are nulled, so their objects can be released; keys and capacity
     * stay.
     */
    open fun clear() {
        val count = this.size
        val valuesArray = this.values
        for (index in 0 until count) {
            valuesArray[index] = null
        }
        this.size = 0
        this.garbage = false
    }

    /**
     * super.clone copies fields shallowly, so both arrays are cloned to keep the two instances
     * from sharing storage; the stored values themselves are shared.
     */
    public override fun clone(): IntKeyedSparseArray<E> {
        val clone = super.clone() as IntKeyedSparseArray<E>
        clone.keys = this.keys.clone()
        clone.values = this.values.clone()
        return clone
    }

    open fun containsKey(key: Int): Boolean {
        return indexOfKey(key) >= 0
    }

    /**
     * Compares by identity (===), unlike remove(key, value) and replace, which use equals.
     */
    open fun containsValue(value: E): Boolean {
        if (this.garbage) {
            IntKeyedSparseArrayOps.compact(this)
        }
        val count = this.size
        for (index in 0 until count) {
            if (this.values[index] === value) {
                return true
            }
        }
        return false
    }

    @Deprecated(message = "Alias for remove(int).", replaceWith = ReplaceWith(expression = "remove(key)"))
    open fun delete(key: Int) {
        remove(key)
    }

    open fun get(key: Int): E? {
        return IntKeyedSparseArrayOps.get(this, key)
    }

    open operator fun get(key: Int, defaultValue: E): E {
        return IntKeyedSparseArrayOps.getOrDefault(this, key, defaultValue)
    }

    /**
     * The JvmName keeps this getter from clashing with the isEmpty() method on the JVM.
     */
    @get:JvmName("getIsEmpty")
    val isEmpty: Boolean
        get() = isEmpty()

    open fun isEmpty(): Boolean {
        return size() == 0
    }

    /**
     * Returns the key's index, or a negative value when the key is absent; insert reads that
     * negative value as the inverse of the insertion point.
     */
    open fun indexOfKey(key: Int): Int {
        if (this.garbage) {
            IntKeyedSparseArrayOps.compact(this)
        }
        return ArrayUtils.binarySearch(this.keys, this.size, key)
    }

    open fun indexOfValue(value: E): Int {
        if (this.garbage) {
            IntKeyedSparseArrayOps.compact(this)
        }
        val count = this.size
        for (index in 0 until count) {
            if (this.values[index] === value) {
                return index
            }
        }
        return -1
    }

    open fun keyAt(index: Int): Int {
        if (this.garbage) {
            IntKeyedSparseArrayOps.compact(this)
        }
        if (index >= this.size || index < 0) {
            throw ArrayIndexOutOfBoundsException()
        }
        return this.keys[index]
    }

    /**
     * For keys [2, 5, 9], inserting 7 makes binarySearch return -3, so insertionPoint is 2; 9
     * shifts to index 3 and the keys become [2, 5, 7, 9]. A key that is found, even in a DELETED
     * slot, just has its value overwritten.
     */
    private fun insert(key: Int, value: E) {
        val index = ArrayUtils.binarySearch(this.keys, this.size, key)
        if (index >= 0) {
            this.values[index] = value
            return
        }
        var insertionPoint = index.inv()
        val count = this.size
        if (insertionPoint < count) {
            val valuesArray = this.values
            // A deleted slot at the insertion point can be reused directly.
            if (valuesArray[insertionPoint] === IntKeyedSparseArrayOps.DELETED) {
                // For example, with keys [2, 5, 9] and slot 1 DELETED, inserting 4 reuses slot 1,
                // and order holds since 2 < 4 < 9.
                this.keys[insertionPoint] = key
                valuesArray[insertionPoint] = value
                return
            }
        }
        if (this.garbage && count >= this.keys.size) {
            IntKeyedSparseArrayOps.compact(this)
            // Compaction moves entries, so the insertion point is searched again.
            insertionPoint = ArrayUtils.binarySearch(this.keys, this.size, key).inv()
        }
        val end = this.size
        if (end >= this.keys.size) {
            val newCapacity = ArrayUtils.idealIntArraySize(end + 1)
            this.keys = this.keys.copyOf(newCapacity)
            this.values = this.values.copyOf(newCapacity)
        }
        val currentSize = this.size
        // Shift the tail right by one to open slot insertionPoint.
        if (currentSize - insertionPoint != 0) {
            this.keys.copyInto(this.keys, insertionPoint + 1, insertionPoint, currentSize)
            this.values.copyInto(this.values, insertionPoint + 1, insertionPoint, this.size)
        }
        this.keys[insertionPoint] = key
        this.values[insertionPoint] = value
        this.size++
    }

    open fun put(key: Int, value: E) {
        insert(key, value)
    }

    open fun putAll(other: IntKeyedSparseArray<out E>) {
        val otherSize = other.size()
        for (index in 0 until otherSize) {
            insert(
                other.keyAt(index),
                other.valueAt(index)
            )
        }
    }

    /**
     * Returns the lookup result, and inserts only when that result is null.
     */
    open fun putIfAbsent(key: Int, value: E): E? {
        val existing: E? = IntKeyedSparseArrayOps.get(this, key)
        if (existing == null) {
            insert(key, value)
        }
        return existing
    }

    open fun remove(key: Int) {
        IntKeyedSparseArrayOps.remove(this, key)
    }

    /**
     * Matches the value with equals; the removal itself only marks the slot through removeAt.
     */
    open fun remove(key: Int, value: Any?): Boolean {
        val index = indexOfKey(key)
        if (index < 0 || value != valueAt(index)) {
            return false
        }
        removeAt(index)
        return true
    }

    /**
     * Marks the slot DELETED and sets garbage; calling again on the same slot changes nothing.
     */
    open fun removeAt(index: Int) {
        val valuesArray = this.values
        val deleted = IntKeyedSparseArrayOps.DELETED
        if (valuesArray[index] !== deleted) {
            valuesArray[index] = deleted
            this.garbage = true
        }
    }

    /**
     * end is clamped to size; for example, with size 5, removeAtRange(3, 10) marks indices 3 and
     * 4.
     */
    open fun removeAtRange(index: Int, size: Int) {
        val end = minOf(this.size, index + size)
        var current = index
        while (current < end) {
            removeAt(current)
            current++
        }
    }

    /**
     * size() compacts first. The buffer is sized at 28 chars per entry, and a value that is this
     * array prints as "(this Map)" so the output does not recurse into itself.
     */
    override fun toString(): String {
        if (size() <= 0) {
            return "{}"
        }
        val sb = StringBuilder(this.size * 28)
        sb.append('{')
        val count = this.size
        for (index in 0 until count) {
            if (index > 0) {
                sb.append(", ")
            }
            sb.append(keyAt(index))
            sb.append('=')
            val value: E? = valueAt(index)
            if (value !== this) {
                sb.append(value)
            } else {
                sb.append("(this Map)")
            }
        }
        sb.append('}')
        return sb.toString()
    }

    /**
     * Returns null both for an absent key and for a previous null value.
     */
    open fun replace(key: Int, value: E): E? {
        val index = indexOfKey(key)
        if (index < 0) {
            return null
        }
        val valuesArray = this.values
        val previous = valuesArray[index]
        valuesArray[index] = value
        return previous as E
    }

    open fun replace(key: Int, oldValue: E, newValue: E): Boolean {
        val index = indexOfKey(key)
        if (index < 0 || this.values[index] != oldValue) {
            return false
        }
        this.values[index] = newValue
        return true
    }

    /**
     * Writes by position after compaction, so index counts in the compacted order.
     */
    open operator fun set(index: Int, value: E) {
        if (this.garbage) {
            IntKeyedSparseArrayOps.compact(this)
        }
        this.values[index] = value
    }

    /**
     * Unlike the size field, this compacts first, so the count it returns leaves out marked slots.
     */
    open fun size(): Int {
        if (this.garbage) {
            IntKeyedSparseArrayOps.compact(this)
        }
        return this.size
    }

    open fun valueAt(index: Int): E {
        if (this.garbage) {
            IntKeyedSparseArrayOps.compact(this)
        }
        if (index >= this.size || index < 0) {
            throw ArrayIndexOutOfBoundsException()
        }
        return this.values[index] as E
    }
}
