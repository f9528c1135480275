package unnamed

/**
 * Creates a new arraylist of type [T] with items from received [collection].
 */
@PublishedApi
internal inline fun <reified T> newArrayList(collection: Collection<*>): ArrayList<T> {
    return ArrayListFactory.newArrayList(collection)
}
