/*
 * Growable list of primitive doubles stored in the inherited backing array, where only the first
 * size slots hold live elements. Insertions call ensureCapacity first, then shift the tail right
 * with copyInto before writing the new values. Removals shift the tail left and then shrink size,
 * so slots past size can keep stale values. Bulk remove and retain methods work one element at a
 * time through remove and removeAt.
 */
package unnamed

class DoubleArrayList(initialCapacity: Int = 16) : DoubleListBase(initialCapacity) {
    fun add(element: Double): Boolean {
        ensureCapacity(size + 1)
        array[size] = element
        size++
        return true
    }

    fun insertAt(index: Int, element: Double) {
        // An index equal to size is allowed and appends; any other out-of-range index is reported
        // through Preconditions, and the list is left unchanged.
        if (index !in 0..size) {
            Preconditions.throwIndexOutOfBounds("Index must be between 0 and size")
            return
        }
        ensureCapacity(size + 1)
        // Opens a gap at index by moving the tail one slot right; there is no tail to move when
        // appending at size.
        if (index != size) array.copyInto(array, index + 1, index, size)
        array[index] = element
        size++
    }

    fun insertAllAt(index: Int, elements: DoubleListBase): Boolean {
        if (index !in 0..size) {
            Preconditions.throwIndexOutOfBounds("")
            return false
        }
        val arrayToInsert = elements.array
        val numToInsert = elements.size
        // An empty source leaves the list unchanged and returns false.
        if (numToInsert == 0) return false
        ensureCapacity(size + numToInsert)
        // Example: with size 4, inserting 2 values at index 1 moves elements 1..3 to 3..5, then
        // copies the new values into slots 1..2.
        if (index != size) array.copyInto(array, index + numToInsert, index, size)
        arrayToInsert.copyInto(array, index, 0, numToInsert)
        size += numToInsert
        return true
    }

    fun insertArrayAt(index: Int, elements: DoubleArray): Boolean {
        if (index !in 0..size) {
            Preconditions.throwIndexOutOfBounds("")
            return false
        }
        val numToInsert = elements.size
        if (numToInsert == 0) return false
        ensureCapacity(size + numToInsert)
        if (index != size) array.copyInto(array, index + numToInsert, index, size)
        elements.copyInto(array, index)
        size += numToInsert
        return true
    }

    fun addAllList(elements: DoubleListBase): Boolean = insertAllAt(size, elements)
    fun addAllArray(elements: DoubleArray): Boolean = insertArrayAt(size, elements)
    fun clear() = run { size = 0 }
    fun ensureCapacity(capacity: Int) {
        if (array.size < capacity) {
            // Grows by at least half the current capacity: capacity 16 needing 17 becomes 24,
            // while needing 40 goes straight to 40.
            array = array.copyOf(maxOf(capacity, array.size * 3 / 2))
        }
    }

    fun getCapacity() = array.size
    fun append(element: Double) { remove(element) }
    fun appendAllList(elements: DoubleListBase) {
        val arrayToRemove = elements.array
        for (i in 0 until elements.size) {
            remove(arrayToRemove[i])
        }
    }

    fun appendAllArray(elements: DoubleArray) {
        for (element in elements) {
            remove(element)
        }
    }

    fun addVoid(element: Double) { add(element) }
    fun addAllListVoid(elements: DoubleListBase) { insertAllAt(size, elements) }
    fun addAllArrayVoid(elements: DoubleArray) { insertArrayAt(size, elements) }
    /**
     * Removes only the first occurrence found by indexOf.
     */
    fun remove(element: Double): Boolean {
        val index = indexOf(element)
        return if (index >= 0) {
            removeAt(index)
            true
        } else {
            false
        }
    }

    fun removeAllList(elements: DoubleListBase): Boolean {
        val oldSize = size
        val last = elements.size - 1
        if (last >= 0) {
            for (i in 0..last) {
                remove(elements.get(i))
            }
        }
        // Each listed value removes at most one matching occurrence; the size comparison tells
        // whether anything was removed.
        return oldSize != size
    }

    fun removeAllArray(elements: DoubleArray): Boolean {
        val oldSize = size
        for (element in elements) {
            remove(element)
        }
        return oldSize != size
    }

    fun removeAt(index: Int): Double {
        if (index !in 0..<size) {
            Preconditions.throwIndexOutOfBounds("Index must be between 0 and size")
            return 0.0
        }
        val old = array[index]
        if (index != size - 1) array.copyInto(array, index, index + 1, size)
        size--
        return old
    }

    fun removeRange(start: Int, end: Int) {
        // start is inclusive and end is exclusive, both within 0..size, and equal bounds remove
        // nothing.
        if (start !in 0..size || end !in 0..size) {
            Preconditions.throwIndexOutOfBounds("Index must be between 0 and size")
            return
        }
        if (end < start) {
            ErrorUtils.throwIllegalArgument("The end index must be < start index")
            return
        }
        if (end == start) return
        // Example: with size 6, removeRange(1, 3) copies elements 3..5 down to 1..3, and size
        // becomes 4.
        if (end < size) array.copyInto(array, start, end, size)
        size -= (end - start)
    }

    fun retainAllList(elements: DoubleListBase): Boolean {
        val oldSize = size
        val array = array
        // Walking backwards means each left shift from removeAt only moves elements that have
        // already been checked, so no element is skipped.
        for (i in size - 1 downTo 0) {
            val item = array[i]
            if (!elements.contains(item)) removeAt(i)
        }
        return oldSize != size
    }

    fun retainAllArray(elements: DoubleArray): Boolean {
        val oldSize = size
        val array = array
        for (i in size - 1 downTo 0) {
            val item = array[i]
            var foundIndex = -1
            for (j in elements.indices) {
                if (elements[j] == item) {
                    foundIndex = j
                    break
                }
            }

            if (foundIndex < 0) removeAt(i)
        }
        return oldSize != size
    }

    operator fun set(index: Int, element: Double): Double {
        if (index !in 0..<size) {
            Preconditions.throwIndexOutOfBounds("Index must be between 0 and size")
            return 0.0
        }
        val old = array[index]
        array[index] = element
        return old
    }

    fun sort() {
        if (size == 0) return
        // Only the live prefix is sorted, so stale slots past size never mix with real elements.
        array.sort(0, size)
    }

    fun sortDescending() {
        if (size == 0) return
        array.sortDescending(0, size)
    }

    fun trimToSize(minCapacity: Int = size) {
        // Capacity never drops below size: with capacity 24 and size 17, the default call trims
        // the array to 17.
        val newSize = maxOf(minCapacity, size)
        if (array.size > newSize) array = array.copyOf(newSize)
    }

}
