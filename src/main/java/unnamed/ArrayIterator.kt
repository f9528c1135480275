/*
 * Iterates an array both ways from a start index; out-of-range moves call
 * NoSuchElementThrower.fail.
 */
package unnamed

class ArrayIterator<T>(
    private val buffer: Array<T>,
    index: Int,
    size: Int,
) : IndexedListIterator<T>(index, size) {
    override fun next(): T {
        if (hasNext()) {
            return buffer[index++]
        }
        NoSuchElementThrower.fail()
    }

    override fun previous(): T {
        if (hasPrevious()) {
            // Pre-decrement mirrors the post-increment in next, so previous returns the element
            // that next just gave.
            return buffer[--index]
        }
        NoSuchElementThrower.fail()
    }
}
