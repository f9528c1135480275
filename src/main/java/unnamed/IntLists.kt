package unnamed

/**
 * Returns the empty, read-only [IntList].
 */
@Suppress("NOTHING_TO_INLINE")
inline fun intListOf(): IntList = emptyIntList()

/**
 * Returns a new read-only [IntList] with the specified contents.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun intListOf(
    element1: Int
): IntList = mutableIntListOf(element1)

/**
 * Returns a new read-only [IntList] with the specified contents.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun intListOf(
    element1: Int,
    element2: Int
): IntList = mutableIntListOf(element1, element2)

/**
 * Returns a new read-only [IntList] with the specified contents.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun intListOf(
    element1: Int,
    element2: Int,
    element3: Int
): IntList = mutableIntListOf(element1, element2, element3)

/**
 * Returns a new read-only [IntList] with the specified contents.
 */
fun intListOf(
    vararg elements: Int
): IntList {
    // Capacity is preset to the element count, matching what the bulk add below will hold.
    val res = MutableIntList(elements.size)
    // Inserting at the current size appends; an empty vararg leaves the list empty.
    res.addAll(res.size, elements)
    // The object is mutable; it is read-only only through the declared IntList type.
    return res
}

/**
 * One shared instance returned by every emptyIntList call; it must never be cast back and
 * modified, or all callers would see the change.
 */
private val EmptyIntList: IntList = MutableIntList(0)

/**
 * Returns the shared, read-only empty [IntList].
 */
fun emptyIntList(): IntList = EmptyIntList

/**
 * Returns a new [MutableIntList]
 *
 * @see MutableIntList
 */
fun mutableIntListOf(): MutableIntList = MutableIntList()

/**
 * Returns a new [MutableIntList]
 *
 * @see MutableIntList
 */
fun mutableIntListOf(
    element1: Int
): MutableIntList = MutableIntList(1).also { it.add(element1) }

/**
 * Returns a new [MutableIntList]
 *
 * @see MutableIntList
 */
fun mutableIntListOf(
    element1: Int,
    element2: Int
): MutableIntList = MutableIntList(2).also { it.add(element1); it.add(element2) }

/**
 * Returns a new [MutableIntList]
 *
 * @see MutableIntList
 */
fun mutableIntListOf(
    element1: Int,
    element2: Int,
    element3: Int
): MutableIntList = MutableIntList(3).also { it.add(element1); it.add(element2); it.add(element3) }

/**
 * Returns a new [MutableIntList].
 *
 * @see MutableIntList
 */
fun mutableIntListOf(
    vararg elements: Int
): MutableIntList = MutableIntList(elements.size).also { it.addAll(it.size, elements) }

/**
 * Builds a new MutableIntList by populating a [MutableIntList] using the given [builderAction].
 *
 * @see intListOf
 * @see mutableIntListOf
 * @see MutableIntList
 */
inline fun buildIntList(
    builderAction: MutableIntList.() -> Unit
): IntList = MutableIntList().apply(builderAction)

/**
 * Builds a new [MutableIntList] by populating a [MutableIntList] using the given [builderAction]
 * and with the given [initialCapacity].
 *
 * @see intListOf
 * @see mutableIntListOf
 * @see MutableIntList
 */
inline fun buildIntList(
    initialCapacity: Int,
    builderAction: MutableIntList.() -> Unit
): IntList = MutableIntList(initialCapacity = initialCapacity).apply(builderAction)
