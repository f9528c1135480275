/*
 * Builds the bulk and lookup operations of an immutable list from a few operations that subclasses
 * supply: indexOf, removeAt, removeAll with a predicate, builder and listIterator with an index.
 * Removing or retaining a collection becomes a predicate passed to removeAll. Inserting many
 * elements fills a mutable builder and then builds a new list from it. contains and remove both
 * reduce to indexOf. An empty argument collection skips the work and returns the receiver or a new
 * empty vector.
 */
package unnamed

internal abstract class AbstractPersistentList<E> : AbstractList<E>(), PersistentList<E> {
    override fun subList(fromIndex: Int, toIndex: Int): SubListable<E> {
        return SubListable.SubList(this, fromIndex, toIndex)
    }

    override fun clear(): PersistentList<E> {
        return PersistentListFactory.persistentVectorOf()
    }

    override fun removeAll(elements: Collection<E>): PersistentList<E> {
        if (elements.isEmpty()) return this
        val predicate = { element: E ->
            elements.contains(element)
        }
        return removeAll(predicate)
    }

    override fun retainAll(elements: Collection<E>): PersistentList<E> {
        // Retaining against an empty collection keeps nothing, so an empty vector is returned
        // without running the predicate.
        if (elements.isEmpty()) return PersistentListFactory.persistentVectorOf()
        val predicate = { element: E ->
            !elements.contains(element)
        }
        return removeAll(predicate)
    }

    override fun addAll(index: Int, elements: Collection<E>): PersistentList<E> {
        // The index is checked before the empty shortcut, so an out-of-range index fails even when
        // there is nothing to insert.
        Preconditions5.checkPositionIndex(index, size)
        if (elements.isEmpty()) return this
        val builder = builder()
        builder.addAll(index, elements)
        return builder.build()
    }

    override fun remove(element: E): PersistentList<E> {
        val index = indexOf(element)
        if (index != -1) {
            return removeAt(index)
        }
        return this
    }

    override fun listIterator(): ListIterator<E> { return listIterator(0) }

    override fun iterator(): Iterator<E> { return listIterator() }

    override fun containsAll(elements: Collection<E>): Boolean {
        if (elements.isEmpty()) return true
        val iterator = elements.iterator()
        while (iterator.hasNext()) {
            val elem = iterator.next()
            val ret: Boolean = contains(elem)
            if (!ret) return false
        }
        return true
    }

    override fun contains(element: E): Boolean { return indexOf(element) != -1 }

    override fun addAll(elements: Collection<E>): PersistentList<E> {
        if (elements.isEmpty()) return this
        val builder = builder()
        builder.addAll(elements)
        return builder.build()
    }
}
