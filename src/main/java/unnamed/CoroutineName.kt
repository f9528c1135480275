package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine context element carrying a name.
 */
data class CoroutineName(
    /**
     * The coroutine name.
     */
    val name: String
) : AbstractCoroutineContextElement(CoroutineName) {
    /** Key for [CoroutineName] instance in the coroutine context. */
    companion object Key : CoroutineContext.Key<CoroutineName>

    /**
     * Shows only the name: CoroutineName("io") prints "CoroutineName(io)".
     */
    override fun toString(): String = "CoroutineName($name)"
}
