/*
 * A span scope that does nothing: it has no coroutine context element, and closing it has no
 * effect.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal object NoopSpan3 : SpanScope, AutoCloseable {
    override val contextElement: CoroutineContext.Element?
        @tk3 get() {
            return null
        }

    override fun close() = Unit
}
