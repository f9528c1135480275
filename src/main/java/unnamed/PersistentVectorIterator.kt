package unnamed

internal class PersistentVectorIterator<E>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    private var height: Int,
) : BaseVectorIterator<E>(index, size) {

    /**
     * Path from root to leaf: levels[0] is the root and levels[height - 1] is the leaf holding the
     * current element. Each level indexes 5 bits (32 slots).
     */
    private var levels: Array<Any?> = arrayOfNulls<Any>(height)

    /**
     * Set when the iterator is positioned one after the last element
     */
    private var atTail = index == size

    init {
        levels[0] = root
        // At the tail there is no element at index, so the path is built to the last element
        // instead.
        fillPath(index - if (atTail) 1 else 0, 1)
    }

    @Suppress("UNCHECKED_CAST")
    private val currentElement: E
        get() = (levels[height - 1] as Array<E>)[index and 0x01F]

    /**
     * Construct path down to proper leaf from first node + root.
     */
    private fun fillPath(index: Int, startLevel: Int) {
        // The first level below the root uses the highest 5-bit segment, and shift drops by 5 per
        // level.
        var shift = (height - startLevel) * 5
        for (level in startLevel until height) {
            levels[level] = (levels[level - 1] as Array<*>)[PersistentListFactory.indexSegment(index, shift)]
            shift -= 5
        }
    }

    /**
     * Rebuilds the path below the deepest level that is shared with the new current index.
     */
    private fun resetPath(indexPredicate: Int) {
        var shift = 0
        // Counts low segments equal to indexPredicate. That is 0 after moving forward (a node
        // boundary was crossed) or 31 after moving back. Only those levels are rebuilt.
        while (PersistentListFactory.indexSegment(index, shift) == indexPredicate) {
            shift += 5
        }
        if (shift > 0) {
            val startLevel = height - 1 - (shift / 5)
            fillPath(index, startLevel + 1)
        }
    }

    /**
     * Reuses this iterator for a new root, growing the level buffer only when it is too small.
     */
    fun reset(root: Array<Any?>, index: Int, size: Int, height: Int) {
        this.index = index
        this.size = size
        this.height = height
        // The buffer is only grown. Slots above height may be stale but are never read.
        if (levels.size < height) {
            levels = arrayOfNulls(height)
        }
        levels[0] = root
        atTail = (index == size)
        fillPath(index - if (atTail) 1 else 0, 1)
    }

    override fun next(): E {
        if (hasNext()) {
            val element = currentElement
            if (++index == size) {
                // At the tail the path stays on the last element, so it is not rebuilt.
                atTail = true
            } else {
                resetPath(0)
            }
            return element
        }
        NoSuchElementThrower.fail()
    }

    override fun previous(): E {
        if (hasPrevious()) {
            --index
            // The path already points at the last element, which is now current.
            if (atTail) {
                atTail = false
                return currentElement
            } else {
                resetPath(31)
                return currentElement
            }
        }
        NoSuchElementThrower.fail()
    }
}
