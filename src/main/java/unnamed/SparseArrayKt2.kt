package unnamed

/**
 * Returns `true` if the specified [key] is a key in the collection.
 */
inline operator fun <T: Any> IntKeyedSparseArray<T>.contains(key: Int): Boolean {
    return containsKey(key)
}

/**
 * Performs [action] for each key-value pair in the collection.
 */
internal inline fun <T: Any> IntKeyedSparseArray<T>.forEachIndexed(action:(key: Int, value: T) -> Unit) {
    // Visits by position, passing the key and value found at the same index.
    for (index in 0 until size()) {
        action(keyAt(index), valueAt(index))
    }
}

/**
 * Returns the value for the given [key], or [defaultValue] if not found in the collection.
 */
internal inline fun <T: Any> IntKeyedSparseArray<T>.getOrDefault(key: Int, defaultValue: T): T {
    return getOrDefault(key, defaultValue)
}

/**
 * Returns the value for the given [key], or the result of the [defaultValue] function if [key] was not found in the collection.
 */
internal inline fun <T: Any> IntKeyedSparseArray<T>.getOrElse(key: Int, defaultValue: () -> T): T {
    // Stored values are never null (T : Any), so null here means the key is absent.
    return this[key] ?: defaultValue()
}

/**
 * Returns the size of the collection.
 */
internal inline val <T: Any> IntKeyedSparseArray<T>.size: Int
    get() = size()

/**
 * Returns `true` if the collection is not empty.
 */
internal inline fun <T: Any> IntKeyedSparseArray<T>.isNotEmpty(): Boolean = !isEmpty()

/**
 * Returns an [IntIterator] over the keys in the collection.
 */
internal inline fun <T: Any> IntKeyedSparseArray<T>.indexIterator(): IntIterator = object : IntIterator() {
    var index = 0
    override fun hasNext() = index < size
    override fun nextInt(): Int = keyAt(index++)
}

/**
 * Returns a collection containing all key-value pairs from both collections.
 */
operator fun <T: Any> IntKeyedSparseArray<T>.plus(other: IntKeyedSparseArray<T>): IntKeyedSparseArray<T> =
    IntKeyedSparseArray<T>(size + other.size).apply {
        // Entries from other are put last, so its value wins on a shared key. The capacity is the
        // sum of both sizes, which is enough when no keys overlap.
        putAll(this@plus)
        putAll(other)
    }

/**
 * HIDDEN makes callers resolve to the member function instead of this extension.
 */
@Deprecated(
    message = "Replaced with member function. Remove extension import!",
    level = DeprecationLevel.HIDDEN,
)
internal fun <T: Any> IntKeyedSparseArray<T>.putIfAbsent(key: Int, value: T): Boolean {
    if (containsKey(key)) return false
    insert(key, value)
    return true
}

/**
 * Allows to use the index operator for storing values in the collection.
 */
internal inline operator fun <T: Any> IntKeyedSparseArray<T>.set(key: Int, value: T) {
    insert(key, value)
}

/**
 * Yields values only, not keys, in index order.
 */
operator fun <T: Any> IntKeyedSparseArray<T>.iterator(): Iterator<T> = object : Iterator<T> {
    var index = 0
    override fun hasNext() = index < size
    override fun next(): T = valueAt(index++)
}
