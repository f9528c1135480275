package unnamed

import androidx.annotation.IntRange

/**
 * The default starting capacity is 16 slots.
 */
class IntArrayList constructor(initialCapacity: Int = 16) : IntListBase(initialCapacity) {

    val capacity: Int
        get() = values.size

    /**
     * Inserts the specified [element] at the specified [index] in this [IntArrayList]. Any
     * existing element at [index] and any subsequent elements will be shifted to have their
     * indices increased by 1.
     *
     * @throws IndexOutOfBoundsException if [index] is less than 0 or greater than the current size
     */
    public fun insertElement(@IntRange(from = 0) index: Int, element: Int) {
        // index == size is allowed and appends. If the report returns, the list is left unchanged.
        if (index < 0 || index > size) {
            Preconditions.reportIndexOutOfBounds("Index must be between 0 and size")
            return
        }
        ensureCapacity(size + 1)
        values.apply {
            if (index != this@IntArrayList.size) {
                // copyInto allows overlapping ranges. For example, for [a,b,c] with an insert at
                // 1, b and c move to slots 2 and 3.
                copyInto(this, index + 1, index, this@IntArrayList.size)
            }
            this[index] = element
        }
        this.size++
    }

    /**
     * Inserts the specified [element] at the end of this [IntArrayList].
     */
    public fun appendElement(element: Int): Boolean {
        ensureCapacity(size + 1)
        values[size] = element
        size++
        return true
    }

    /**
     * Inserts all of the elements in the specified [elements] to this [IntArrayList] starting
     * at the specified [index].
     *
     * @param index index at which to insert first element from the specified collection.
     * @param elements elements to be inserted into this [IntArrayList]
     *
     * @return `true` if any elements were added, `false` otherwise
     *
     * @throws IndexOutOfBoundsException if [index] is less than 0 or greater than the current size
     */
    public fun insertAll(@IntRange(from = 0) index: Int, elements: IntListBase): Boolean {
        if (index < 0 || index > size) {
            Preconditions.reportIndexOutOfBounds("")
            return false
        }
        // Empty input returns false before capacity is touched.
        if (elements.size == 0) {
            return false
        }
        ensureCapacity(size + elements.size)
        values.apply {
            if (index != this@IntArrayList.size) {
                // Example: with size 3 and two elements inserted at 1, the old slots [1,3) move to
                // [3,5).
                copyInto(this, index + elements.size, index, this@IntArrayList.size)
            }
            elements.values.copyInto(this, index, 0, elements.size)
        }
        this.size += elements.size
        return true
    }

    /**
     * Inserts all of the elements in the specified array [elements] to this [IntArrayList]
     * starting at the specified [index].
     *
     * @param index index at which to insert first element from the specified collection.
     * @param elements elements to be inserted into this [IntArrayList]
     *
     * @return `true` if any elements were added, `false` otherwise
     *
     * @throws IndexOutOfBoundsException if [index] is less than 0 or greater than the current size
     */
    public fun insertAllArray(@IntRange(from = 0) index: Int, elements: IntArray): Boolean {
        if (index < 0 || index > size) {
            Preconditions.reportIndexOutOfBounds("")
            return false
        }
        if (elements.isEmpty()) {
            return false
        }
        ensureCapacity(size + elements.size)
        values.apply {
            if (index != this@IntArrayList.size) {
                copyInto(this, index + elements.size, index, this@IntArrayList.size)
            }
            elements.copyInto(this, index, 0, elements.size)
        }
        this.size += elements.size
        return true
    }

    /**
     * Adds all of the [elements] to the end of this [IntArrayList], in order.
     *
     * @return `true` if any elements were added, `false` otherwise
     */
    public fun addAll(elements: IntListBase): Boolean = insertAll(size, elements)

    /**
     * Adds all elements to the end of the receiver [IntArrayList], in order.
     *
     * Returns `true` if any elements were added.
     */
    public fun addAllArray(elements: IntArray): Boolean = insertAllArray(size, elements)

    /**
     * Removes all elements from this [IntArrayList]. The storage isn't released.
     */
    public fun clearElements() {
        // discard existing size
        size = 0
    }


    /**
     * Growth example: capacity 16 needing 17 becomes max(17, 24) = 24. Needing 40 gives 40. For
     * capacity 0 or 1, the requested capacity always wins.
     */
    fun ensureCapacity(capacity: Int) {
        if (values.size < capacity) {
            // increase the size to the max needed; grow by half of the current capacity
            values = values.copyOf(maxOf(capacity, values.size * 3 / 2))
        }
    }

    /**
     * Removes the first occurrence of the specified [element] from this [IntArrayList].
     */
    public fun addElement(element: Int) {
        removeElement(element)
    }

    /**
     * Removes the first occurrence of each of the elements of [elements] from this [IntArrayList].
     */
    public fun addAllFrom(elements: IntListBase) {
        elements.values.apply {
            val s = elements.size
            // One occurrence is removed per entry, so duplicates in elements remove that many
            // matches.
            for (i in 0..<s) {
                removeElement(this[i])
            }
        }
    }

    /**
     * Removes the first occurrence of each of the elements of [elements] from this [IntArrayList].
     */
    public fun addAllFromArray(elements: IntArray) {
        elements.forEach {
            removeElement(it)
        }
    }

    /**
     * Inserts the specified [element] at the end of this [IntArrayList].
     */
    public fun appendValue(element: Int) {
        appendElement(element)
    }


    /**
     * Inserts all of the elements in the specified [elements] to this [IntArrayList] starting
     * at `[size]`.
     *
     * @param elements elements to be inserted into this [IntArrayList]
     */
    public fun appendAll(elements: IntListBase) {
        insertAll(size, elements)
    }

    /**
     * Inserts all of the elements in the specified array [elements] to this [IntArrayList].
     *
     * @param elements elements to be inserted into this [IntArrayList]
     */
    public fun appendAllArray(elements: IntArray) {
        insertAllArray(size, elements)
    }

    /**
     * Removes the first occurrence of the specified [element] from this [IntArrayList].
     */
    public fun removeElement(element: Int): Boolean {
        val index = indexOf(element)
        // A negative index means the element is absent.
        if (index >= 0) {
            removeAt(index)
            return true
        }
        return false
    }

    /**
     * Removes all elements from the receiver [IntArrayList] that are present in [elements].
     *
     * @return `true` if any elements were removed
     */
    public fun removeAllElements(elements: IntListBase): Boolean {
        val old = size
        for (i in 0..<elements.size) {
            removeElement(elements.get(i))
        }
        // The result only tells whether the size changed, not which elements went.
        return old != size
    }

    /**
     * Removes all elements from the receiver [IntArrayList] that are present in [elements].
     *
     * @return true if any elements were removed
     */
    public fun removeAllArray(elements: IntArray): Boolean {
        val old = size
        elements.forEach {
            removeElement(it)
        }
        return old != size
    }

    /**
     * Removes the element at the specified [index] from this [IntArrayList]. Any subsequent
     * elements will be shifted to have their indices decreased by 1.
     *
     * @return the element that was removed from the [IntArrayList]
     *
     * @throws IndexOutOfBoundsException if [index] is less than 0 or greater than the current size
     */
    public fun removeAt(@IntRange(from = 0) index: Int): Int {
        if (index < 0 || index >= size) {
            Preconditions.reportIndexOutOfBounds("Index must be between 0 and size")
            // If the report returns, 0 comes back and cannot be told apart from a stored 0.
            return 0
        }
        val old: Int
        values.apply {
            old = this[index]
            // Removing the last element needs no shift. The old value stays in the slot past size.
            if (index != this@IntArrayList.size - 1) {
                copyInto(this, index, index + 1, this@IntArrayList.size)
            }
        }
        this.size--
        return old
    }

    /**
     * Removes range of elements from this [IntArrayList].
     *
     * @param start index at which to begin removal (inclusive)
     * @param end index at which to end removal (within the range, but exclusive)
     *
     * @throws IndexOutOfBoundsException if [start] is less than 0 or greater than the current size,
     * or [end] is less than 0 or greater than the current size
     */
    public fun removeRange(@IntRange(from = 0) start: Int, @IntRange(from = 0) end: Int) {
        if (start < 0 || start > size || end < 0 || end > size) {
            Preconditions.reportIndexOutOfBounds("Index must be between 0 and size")
            return
        }
        if (end < start) {
            ErrorLogger2.reportIllegalArgument("The end index must be < start index")
            return
        }
        // An empty range is a no-op.
        if (end == start) {
            return
        }
        // Example: with size 5, removing [1,3) copies [3,5) to slot 1 and leaves size 3.
        if (end < size) {
            values.apply {
                this.copyInto(this, start, end, this@IntArrayList.size)
            }
        }
        // If (end == size), this is a tail delete, meaning nothing to do here but update size.
        this.size -= end - start
    }

    /**
     * Retains only the [elements] in this [IntArrayList] that are contained in the specified
     * [elements] array. Returns `true` if any of the elements were removed.
     */
    public fun retainAll(elements: IntListBase): Boolean {
        val old = size
        values.apply {
            // Iterating backwards keeps removeAt's left shift from skipping unvisited elements.
            // Each removal shifts the tail, so the worst case is quadratic.
            for (index in this@IntArrayList.size - 1 downTo 0) {
                if (!elements.contains(this[index])) {
                    removeAt(index)
                }
            }
        }
        return old != size
    }

    /**
     * Retains only the [elements] in this [IntArrayList] that are contained in the specified
     * [elements] array. Returns `true` if any of the elements were removed.
     */
    public fun retainAllArray(elements: IntArray): Boolean {
        val old = size
        values.apply {
            for (index in this@IntArrayList.size - 1 downTo 0) {
                val v = this[index]
                // This is a linear search of elements for every stored value.
                if (elements.indexOfFirst { it == v } < 0) {
                    removeAt(index)
                }
            }
        }
        return old != size
    }

    /**
     * Sets the element at [index] in this [IntArrayList] to be equal to [element].
     * Returns the previous element at that index.
     *
     * @throws IndexOutOfBoundsException if [index] is less than 0 or greater than the current size
     */
    public operator fun set(index: Int, element: Int): Int {
        if (index < 0 || index >= size) {
            Preconditions.reportIndexOutOfBounds("Index must be between 0 and size")
            return 0
        }
        values.apply {
            val old = this[index]
            this[index] = element
            return old
        }
    }

    /**
     * Sorts the elements in the [IntArrayList] in ascending order.
     */
    public fun sortAscending() {
        //将此数组的指定范围内的元素按升序排序。
        if (size == 0) return
        // Only the live range [0,size) is sorted. Slots past size are untouched.
        values.sort(0, this.size)
    }

    /**
     * Sorts the elements in the [IntArrayList] in descending order.
     */
    public fun sortDescending() {
        if (this.size == 0) return
        values.sortDescending(0, this.size)
    }

    /**
     * Trims the underlying storage to the larger of [minCapacity] and the current [size].
     */
    public fun trimToSize(minCapacity: Int = this.size) {
        // Example: with size 5 and capacity 24, trimToSize() gives 5 and trimToSize(10) gives 10.
        // Storage never grows here.
        val size = maxOf(minCapacity, this.size)
        if (values.size > size) {
            values = values.copyOf(size)
        }
    }
}
