/*
 * Walks the elements of a PersistentHashMapBuilder's trie through the inherited node iterator and
 * adds removal to it. next throws ConcurrentModificationException once the builder's modCount
 * differs from the count taken at creation or after this iterator's last remove. remove requires a
 * preceding next. After a removal, the iterator finds the element it was positioned on again in
 * the builder's updated node.
 */
package unnamed

internal class PersistentHashMapBuilderIterator<E>(
    private val builder: PersistentHashMapBuilder<E>
) : PersistentHashMapNodeIterator<E>(builder.node), MutableIterator<E> {

    private var lastReturned: E? = null
    private var canRemove = false
    private var expectedModCount = builder.modCount

    private fun checkModCount() {
        if (builder.modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
    }

    private fun checkCanRemove() {
        if (!canRemove) {
            throw IllegalStateException()
        }
    }

    override fun next(): E {
        checkModCount()
        lastReturned = super.next()
        canRemove = true
        return lastReturned as E
    }

    override fun remove() {
        checkCanRemove()
        // With nothing left to visit there is no position to restore; otherwise the current
        // element is captured before the removal so its path can be rebuilt.
        if (!hasNextElement) {
            builder.remove(lastReturned as E)
        } else {
            val elementToRemove = currentElement()
            @Suppress("UNCHECKED_CAST")
            builder.remove(lastReturned as E)
            findElementPath(elementToRemove?.hashCode() ?: 0, builder.node, elementToRemove, 0)
        }
        lastReturned = null
        canRemove = false
        expectedModCount = builder.modCount
    }

    fun isDataNode(node: PersistentHashMapNode<*>) = node.bitmap == 0

    fun findElementPath(
        hashCode: Int,
        node: PersistentHashMapNode<*>,
        element: E?,
        pathIndex: Int
    ) {
        if (isDataNode(node)) {
            val elementIndex = node.buffer.indexOf(element)
            path[pathIndex].setNodeAndIndex(node.buffer, elementIndex)
            pivot = pathIndex
            return
        }

        // Each level uses five hash bits, picked by pathIndex * 5, to choose the child slot; a
        // non-node entry ends the descent at that level.
        val bitIndex = HashBits.indexSegment(hashCode, pathIndex * 5)
        val trieNodeIndex = node.bitIndex(1 shl bitIndex)
        path[pathIndex].setNodeAndIndex(node.buffer, trieNodeIndex)
        val subtrie = node.buffer[trieNodeIndex]

        @Suppress("UNCHECKED_CAST")
        if (subtrie is PersistentHashMapNode<*>) {
            findElementPath(hashCode, subtrie as PersistentHashMapNode<Any?>, element, pathIndex + 1)
            return
        } else {
            pivot = pathIndex
            return
        }
    }
}
