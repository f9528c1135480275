/*
 * Copy-on-write helpers for the slot arrays of HamtNode. Entries take two slots, a key then its
 * value, and child nodes take one. Each helper builds a new array and leaves the input array
 * unchanged. hashFragment pulls out the 5-bit slice of a hash that picks one of 32 branches at a
 * given level. The public functions only forward to the private copy routines, so callers must
 * pass offsets that already point at an entry or node boundary.
 */
package unnamed

internal const val BRANCHING_FACTOR = 32

internal const val BITS_PER_LEVEL = 5

/**
 * Keeps the low 5 bits, values 0 to 31, so one fragment indexes one of BRANCHING_FACTOR branches.
 */
internal const val HASH_MASK = 0x1F

/**
 * Slots per key/value pair, which is why entry offsets move in steps of 2 and node offsets in
 * steps of 1.
 */
internal const val ENTRY_SIZE = 2

internal const val MAX_SHIFT = 30

@Suppress("UNCHECKED_CAST")
internal fun <K, V> insertEntry(
    array: Array<Any?>,
    i: Int,
    key: K,
    value: V,
): Array<Any?> = copyWithInsertedEntry(array, i, key, value)

@Suppress("UNCHECKED_CAST")
internal fun removeEntry(
    array: Array<Any?>,
    offset: Int,
): Array<Any?> = copyWithoutEntry(array, offset)

@Suppress("UNCHECKED_CAST")
internal fun removeNode(
    array: Array<Any?>,
    offset: Int,
): Array<Any?> = copyWithoutNode(array, offset)

@Suppress("UNCHECKED_CAST")
internal fun <K, V> replaceEntryWithNode(
    array: Array<Any?>,
    entryOffset: Int,
    nodeOffset: Int,
    replacement: HamtNode<K, V>,
): Array<Any?> = copyReplacingEntryWithNode(array, entryOffset, nodeOffset, replacement)

@Suppress("UNCHECKED_CAST")
internal fun <K, V> replaceNodeWithEntry(
    array: Array<Any?>,
    nodeOffset: Int,
    entryIndex: Int,
    key: K,
    value: V,
): Array<Any?> = copyReplacingNodeWithEntry(array, nodeOffset, entryIndex, key, value)

/**
 * Example: index 100 with shift 5 gives 100 shr 5 = 3, and 3 and 31 = 3.
 */
internal fun hashFragment(
    index: Int,
    shift: Int,
): Int = (index shr shift) and HASH_MASK

private fun <K, V> copyWithInsertedEntry(
    i: Array<Any?>,
    j: Int,
    key: K,
    value: V,
): Array<Any?> {
    // The array grows by two slots; everything from j onward shifts right by two. Example: size 4
    // with j 2 gives size 6, with old slots 2 and 3 moved to 4 and 5.
    val res = arrayOfNulls<Any?>(i.size + ENTRY_SIZE)
    i.copyInto(res, destinationOffset = 0, startIndex = 0, endIndex = j)
    i.copyInto(
        res,
        destinationOffset = j + ENTRY_SIZE,
        startIndex = j,
        endIndex = i.size,
    )
    res[j] = key
    res[j + 1] = value
    return res
}

private fun copyWithoutEntry(
    i: Array<Any?>,
    j: Int,
): Array<Any?> {
    val res = arrayOfNulls<Any?>(i.size - ENTRY_SIZE)
    i.copyInto(res, destinationOffset = 0, startIndex = 0, endIndex = j)
    i.copyInto(
        res,
        destinationOffset = j,
        startIndex = j + ENTRY_SIZE,
        endIndex = i.size,
    )
    return res
}

private fun copyWithoutNode(
    i: Array<Any?>,
    k: Int,
): Array<Any?> {
    val res = arrayOfNulls<Any?>(i.size - 1)
    i.copyInto(res, destinationOffset = 0, startIndex = 0, endIndex = k)
    i.copyInto(
        res,
        destinationOffset = k,
        startIndex = k + 1,
        endIndex = i.size,
    )
    return res
}

private fun <K, V> copyReplacingEntryWithNode(
    i: Array<Any?>,
    j: Int,
    k: Int,
    replacement: HamtNode<K, V>,
): Array<Any?> {
    // Removes two entry slots and adds one node slot, so the result is one shorter. Slots j+2
    // until k shift left by two, the node lands at k-2, and slots from k shift left by one.
    // Example: [K,V,A,B,C] with j 0 and k 4 becomes [A,B,N,C]. This needs j+2 ≤ k.
    val res = arrayOfNulls<Any?>(i.size - 1)
    i.copyInto(res, destinationOffset = 0, startIndex = 0, endIndex = j)
    i.copyInto(
        res,
        destinationOffset = j,
        startIndex = j + ENTRY_SIZE,
        endIndex = k,
    )
    res[k - 2] = replacement
    i.copyInto(
        res,
        destinationOffset = k - 1,
        startIndex = k,
        endIndex = i.size,
    )
    return res
}

private fun <K, V> copyReplacingNodeWithEntry(
    i: Array<Any?>,
    j: Int,
    k: Int,
    key: K,
    value: V,
): Array<Any?> {
    // Works in place on one grown copy. The tail after node slot j moves right by one first, and
    // then k until j moves right by two over the node slot. Reversing these steps would overwrite
    // slot j+1 before it moved. Example: [A,B,N,C] with j 2 and k 0 becomes [K,V,A,B,C].
    val res = i.copyOf(i.size + 1)
    res.copyInto(
        res,
        destinationOffset = j + 2,
        startIndex = j + 1,
        endIndex = i.size,
    )
    res.copyInto(
        res,
        destinationOffset = k + ENTRY_SIZE,
        startIndex = k,
        endIndex = j,
    )
    res[k] = key
    res[k + 1] = value
    return res
}
