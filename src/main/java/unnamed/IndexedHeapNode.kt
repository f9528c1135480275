/*
 * Lets a node keep a reference to the NodeHeap that holds it and to its index within that heap.
 */
package unnamed

internal interface IndexedHeapNode {
    var heap: NodeHeap<*>?
    var index: Int
}
