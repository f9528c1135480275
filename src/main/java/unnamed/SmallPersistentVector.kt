/*
 * Stores an immutable list of up to 32 elements in one flat array. Each change is written into a
 * new array inside a new instance. An addition that goes past 32 elements produces a
 * PersistentVectorTrie, whose root is the full buffer and whose tail holds the overflow element.
 * Larger bulk insertions go through a PersistentVectorBuilder that starts from this buffer.
 * Removals that leave nothing return the shared EMPTY instance. Reads index the array directly
 * after a bounds check.
 */
package unnamed

/**
 * The array length is the list size, with no spare capacity, so each size change needs a copy.
 */
internal class SmallPersistentVector<E> constructor(private val buffer: Array<Any?>) : AbstractPersistentList<E>(), SubListable<E> {
    override val size: Int
        get() {
            val ret: Int = buffer.size
            return ret
        }

    override operator fun get(index: Int): E {
        Preconditions5.checkElementIndex(index, size)
        @Suppress("UNCHECKED_CAST")
        val ret: E = buffer[index] as E
        return ret
    }

    override fun builder(): PersistentList.Builder<E> {
        // Hands the current array to the builder as its starting content without copying it here.
        return PersistentVectorBuilder(this, null, buffer, 0)
    }

    fun bufferOfSize(size: Int): Array<Any?> {
        return arrayOfNulls(size)
    }

    override fun indexOf(element: E): Int {
        val ret: Int = buffer.indexOf(element)
        return ret
    }

    override fun lastIndexOf(element: E): Int {
        val ret: Int = buffer.lastIndexOf(element)
        return ret
    }

    override fun listIterator(index: Int): ListIterator<E> {
        Preconditions5.checkPositionIndex(index, size)
        @Suppress("UNCHECKED_CAST")
        val ret: ListIterator<E> = ArrayIterator(buffer as Array<E>, index, size)
        return ret
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeAll(predicate: (E) -> Boolean): PersistentList<E> {
        var newSize: Int = size
        var removedMask: Int = 0
        for (i in 0 until size) {
            if (predicate(buffer[i] as E)) {
                newSize--
                // One bit per removed position; the buffer never holds more than 32 elements
                removedMask = removedMask or (1 shl i)
            }
        }
        // If the predicate matched nothing, the same instance is returned.
        if (newSize == size) return this
        if (newSize == 0) return EMPTY as PersistentList<E>
        // Example: size 5 with indices 1 and 3 removed gives mask 0b01010 and newSize 3. copyOf
        // keeps slots 0 to 2, j starts at 1, i=2 writes slot 1, i=3 is skipped and i=4 writes slot
        // 2.
        val newBuffer = buffer.copyOf(newSize)
        // Elements before the first removed one are already in place
        var j: Int = removedMask.countTrailingZeroBits()
        for (i in 1 + j until size) {
            if ((removedMask ushr i) and 1 == 0) {
                newBuffer[j] = buffer[i]
                j++
            }
        }
        val ret2: PersistentList<E> = SmallPersistentVector(newBuffer)
        return ret2
    }

    override fun add(element: E): PersistentList<E> {
        // At exactly 32 elements the old buffer becomes the trie root as is, and the new element
        // alone fills the tail, giving size 33.
        if (size < 32) {
            val newBuffer = buffer.copyOf(size + 1)
            newBuffer[size] = element
            return SmallPersistentVector(newBuffer)
        } else {
            val tail: Array<Any?> = PersistentListFactory.presizedBufferWith(element)
            return PersistentVectorTrie(buffer, tail, size + 1, 0)
        }
    }

    override fun add(index: Int, element: E): PersistentList<E> {
        Preconditions5.checkPositionIndex(index, size)
        // Appending at the end reuses add, so the overflow into a trie is handled in one place.
        if (index == size) return add(element)
        if (size < 32) {
            val newBuffer = bufferOfSize(size + 1)
            buffer.copyInto(newBuffer, endIndex = index)
            // The prefix [0, index) is copied first, then the suffix is shifted one slot right to
            // leave index free.
            buffer.copyInto(newBuffer, index + 1, index, size)
            newBuffer[index] = element
            val ret2: PersistentList<E> = SmallPersistentVector(newBuffer)
            return ret2
        }
        // Buffer is full: the last element moves into a new tail
        val newBuffer = buffer.copyOf()
        // Example: inserting at index 5 into 32 elements moves elements 5 to 30 into slots 6 to
        // 31. Old element 31 drops out of the copy and is taken from the original buffer for the
        // tail.
        buffer.copyInto(newBuffer, index + 1, index, size - 1)
        newBuffer[index] = element
        val tail: Array<Any?> = PersistentListFactory.presizedBufferWith(buffer[31])
        return PersistentVectorTrie(newBuffer, tail, size + 1, 0)
    }

    override fun addAll(elements: Collection<E>): PersistentList<E> {
        if (elements.isEmpty()) return this
        // The result still fits in one flat array, so the buffer is extended with nulls and filled
        // in the collection's iteration order, starting at the old size.
        if (elements.size + size <= 32) {
            val newBuffer = buffer.copyOf(elements.size + size)
            var size = size
            val iterator = elements.iterator()
            while (iterator.hasNext()) {
                val elem = iterator.next()
                newBuffer[size] = elem
                size = size + 1
            }
            val ret: PersistentList<E> = SmallPersistentVector(newBuffer)
            return ret
        }
        val builder = builder()
        builder.addAll(elements)
        return builder.build()
    }

    override fun addAll(index: Int, elements: Collection<E>): PersistentList<E> {
        Preconditions5.checkPositionIndex(index, size)
        if (elements.isEmpty()) return this
        if (elements.size + size <= 32) {
            // Example: inserting 2 elements at index 1 into [a, b, c] leaves [a, _, _, b, c]
            // before the gap is filled.
            val newBuffer = arrayOfNulls<Any>(size + elements.size)
            buffer.copyInto(newBuffer, endIndex = index)
            buffer.copyInto(newBuffer, index + elements.size, index, size)
            var index = index
            val iterator = elements.iterator()
            while (iterator.hasNext()) {
                val elem = iterator.next()
                newBuffer[index] = elem
                index = index + 1
            }
            val ret2: PersistentList<E> = SmallPersistentVector(newBuffer)
            return ret2
        }
        val builder = builder()
        builder.addAll(index, elements)
        return builder.build()
    }

    override fun set(index: Int, element: E): PersistentList<E> {
        Preconditions5.checkElementIndex(index, size)
        // The full array is copied so the receiver keeps its old value at index.
        val newBuffer = buffer.copyOf()
        newBuffer[index] = element
        val ret2: PersistentList<E> = SmallPersistentVector(newBuffer)
        return ret2
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeAt(index: Int): PersistentList<E> {
        Preconditions5.checkElementIndex(index, size)
        // Removing the only element returns the shared empty instance instead of allocating a
        // zero-length array.
        if (size == 1) return EMPTY as PersistentList<E>
        val newBuffer = buffer.copyOf(size - 1)
        // copyOf already holds the prefix, so only the suffix after index moves one slot left.
        buffer.copyInto(newBuffer, index, index + 1, size)
        val ret2: PersistentList<E> = SmallPersistentVector(newBuffer)
        return ret2
    }

    companion object {
        /**
         * Shared empty list that is cast to any element type; it has no elements, so no element is
         * ever read with the wrong type.
         */
        val EMPTY: SmallPersistentVector<Any> = SmallPersistentVector(emptyArray())
    }
}
