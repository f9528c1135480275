/*
 * Builds List values for the collection adapter with an ArrayList as the mutable builder. The
 * builder is grown with ensureCapacity and filled by positional insert, then handed back as the
 * List result.
 */
package unnamed

import kotlin.PublishedApi

@ExperimentalApi
@PublishedApi
internal class ArrayListAdapter<E>(element: ElementSerializer<E>) : CollectionAdapter<E, List<E>, ArrayList<E>>(element) {
    override val descriptor: TypeDescriptor = ArrayListSource(element.descriptor)

    override fun builder(): ArrayList<E> = ArrayList()

    override fun ArrayList<E>.builderSize(): Int = size

    override fun ArrayList<E>.checkCapacity(size: Int) {
        ensureCapacity(size)
    }

    override fun ArrayList<E>.insert(index: Int, element: E) {
        add(index, element)
    }

    // Reuses the list when it already is an ArrayList, otherwise copies it.
    override fun List<E>.toBuilder(): ArrayList<E> = this as? ArrayList<E> ?: ArrayList(this)

    /**
     * Returns the builder instance itself, so the result and the builder are the same list.
     */
    override fun ArrayList<E>.toResult(): List<E> = this
}
