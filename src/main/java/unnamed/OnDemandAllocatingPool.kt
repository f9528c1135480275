package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray

/**
 * A pool of at most [maxCapacity] items that are created on demand by [create] and taken out all at once by
 * [drainAll], which also closes the pool.
 *
 * @param maxCapacity the maximum number of items that can be created.
 * @param create a factory function that creates items. The parameter is the index of the item to be created.
 */
class OnDemandAllocatingPool<T>(
    val maxCapacity: Int,
    val create: (index: Int) -> T
) {

    // The lower bits hold the number of reserved slots, the sign bit marks the pool as closed.
    @Volatile
    private var `controlState$volatile`: Int = 0

    /**
     * One slot per possible index. Slot i is written only by the thread whose CAS moved the count
     * from i to i+1.
     */
    private val slots: AtomicReferenceArray<T?> = AtomicReferenceArray(maxCapacity)

    /**
     * Try allocate a new item. The [create] function will be called to create the item if the pool is not full.
     *
     * @return `false` if the pool is closed, `true` otherwise, also when the pool is already full.
     */
    fun tryAllocate(): Boolean {
        while (true) {
            val current = stateUpdater.get(this)
            if (current.isClosedState) return false // no new items once closed
            if (current >= maxCapacity) return true // the pool is already full

            // A failed CAS means another thread reserved a slot or closed the pool, so the loop
            // reads the state again.
            if (stateUpdater.compareAndSet(this, current, current + 1)) {
                slots.set(current, create(current)) // The CAS has reserved the index, only this thread writes to slots[index]
                return true
            }
        }
    }

    fun drainAll(): List<T> {
        // A second call returns an empty list, because close returns 0 once the pool is closed.
        val size = close() // this thread has closed the pool, no one else can reserve these slots
        return (0 until size).map {
            var element: T?
            while (true) {
                // getAndSet reads and clears each slot together. With a count of 3, slots 0, 1 and
                // 2 end up null after the drain.
                element = slots.getAndSet(it, null) // wait until the reserving thread has stored its item
                if (element != null) break
            }
            element!!
        }
    }

    override fun toString() = "OnDemandAllocatingPool(${describe()})"

    private fun describe(): String {
        val currentState = stateUpdater.get(this)
        // Masking with Int.MAX_VALUE drops the closed bit. A closed pool holding 2 items has state
        // Int.MIN_VALUE or 2, which masks back to 2.
        return (0 until (currentState and Int.MAX_VALUE)).map { slots[it] }.toString() +
            (if (currentState.isClosedState) "[closed]" else "")
    }

    /**
     * Marks the pool as closed.
     *
     * @return the number of reserved slots, or `0` if the pool was already closed.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun close(): Int {
        while (true) {
            val currentState = stateUpdater.get(this)
            if (currentState.isClosedState) return 0
            // Setting only the sign bit leaves the count in the low bits. The pre-close value
            // returned is therefore the plain count.
            if (stateUpdater.compareAndSet(this, currentState, currentState or Int.MIN_VALUE)) return currentState
        }
    }

    private val Int.isClosedState: Boolean get() = this and Int.MIN_VALUE != 0

    /**
     * The updater looks the field up by its JVM name, so renaming the property fails when the
     * companion initializes.
     */
    companion object {
        /**
         * Performs atomic operations on the volatile control state.
         */
        private val stateUpdater: AtomicIntegerFieldUpdater<OnDemandAllocatingPool<*>> =
            AtomicIntegerFieldUpdater.newUpdater(OnDemandAllocatingPool::class.java, "controlState\$volatile")
    }

}
