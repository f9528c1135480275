/*
 * Exposes whether something is active and its pending SessionHandle, if any.
 */
package unnamed

interface ActiveHandle {
    fun getPendingState(): SessionHandle?

    fun isActive(): Boolean
}
