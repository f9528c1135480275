package unnamed

/**
 * A [PersistentCollection] that cannot be modified; its modification operations return
 * new instances of [PersistentSet].
 *
 * @param E the type of elements contained in the set.
 */
interface PersistentSet<out E> : PersistentCollection<E> {
    /**
     * Returns a new set of elements containing all of the elements of this set plus
     * the specified [element].
     */
    fun add(element: @UnsafeVariance E): PersistentSet<E>

    /**
     * Returns a new set of elements containing all of the elements of this set plus
     * all of the elements of the specified [elements].
     */
    fun addAll(elements: Collection<@UnsafeVariance E>): PersistentSet<E>

    /**
     * Returns a new set containing all of the elements of this set except
     * the specified [element].
     */
    fun remove(element: @UnsafeVariance E): PersistentSet<E>

    /**
     * Returns a new set with elements removed that are present in the given [elements].
     */
    fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentSet<E>

    /**
     * Returns a new set with elements removed that satisfy the given [predicate].
     */
    fun removeAll(predicate: (E) -> Boolean): PersistentSet<E>

    /**
     * Returns a new set with the elements of this set that are also present in the given [elements].
     */
    fun retainAll(elements: Collection<@UnsafeVariance E>): PersistentSet<E>

    /**
     * Returns an empty new [PersistentSet].
     */
    fun clear(): PersistentSet<E>

    /**
     * The builder is a mutable collection changed in place; build() turns its current contents
     * into a PersistentSet.
     */
    fun builder(): Builder<E>

    /** Represents a builder for creating a new instance of [PersistentSet]. */
    interface Builder<E> : MutableCollection<E> {
        /**
         * Builds an instance of [PersistentSet].
         */
        fun build(): PersistentSet<E>
    }
}
