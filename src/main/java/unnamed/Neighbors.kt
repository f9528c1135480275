package unnamed

/**
 * Immutable pair of previous and next neighbors; [NoNeighbor] marks a missing one.
 */
class Neighbors(
    private val previous: Any?,
    private val next: Any?,
) {
    /**
     * Compares by identity with NoNeighbor, so a null neighbor still counts as present.
     */
    fun hasNext(): Boolean = next !== NoNeighbor
    fun hasPrevious(): Boolean = previous !== NoNeighbor

    fun getNext(): Any? = next
    fun getPrevious(): Any? = previous

    /**
     * Returns a new instance and leaves this one unchanged.
     */
    fun withNext(newNext: Any?): Neighbors = Neighbors(previous, newNext)

    fun withPrevious(newPrevious: Any?): Neighbors = Neighbors(newPrevious, next)

    /**
     * Any side that is not passed in is filled with NoNeighbor.
     */
    constructor() : this(NoNeighbor, NoNeighbor)

    constructor(previous: Any?) : this(previous, NoNeighbor)
}
