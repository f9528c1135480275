/*
 * Wraps a SessionHandle as an ActiveHandle that always reports inactive and returns it.
 */
package unnamed

class FixedListSource(private val source: SessionHandle) : ActiveHandle {
    override val pendingState: SessionHandle
        get() = source

    override fun isActive(): Boolean = false

    override fun toString(): String = super.toString()
}
