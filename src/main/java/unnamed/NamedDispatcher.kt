/*
 * Runs ordinary dispatching on the wrapped dispatcher but sends all delay and timeout scheduling
 * to delegate, and reports the given name from toString.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * A wrapper around [BaseDispatcher] that allows naming the dispatcher.
 */
internal class NamedDispatcher(
    val dispatcher: BaseDispatcher,
    val name: String
) : BaseDispatcher(), DelayedDispatcher {

    // Delay operations go to the wrapped dispatcher when it supports them, otherwise to a fallback
    private val delegate: DelayedDispatcher =
        (dispatcher as? DelayedDispatcher) ?: getMainDispatcher()

    override fun dispatch(context: CoroutineContext, block: Runnable) =
        dispatcher.dispatch(context, block)

    override fun dispatchYield(context: CoroutineContext, block: Runnable) =
        dispatcher.dispatchYield(context, block)

    /**
     * The wrapped dispatcher also decides when dispatching can be skipped, so this wrapper runs
     * blocks in the same places it would.
     */
    override fun isDispatchNeeded(context: CoroutineContext) =
        dispatcher.isDispatchNeeded(context)

    /**
     * When the wrapped dispatcher lacks delay support, timed resumes go through the
     * main-dispatcher fallback while normal dispatch stays on the wrapped one.
     */
    override fun scheduleResume(timeMillis: Long, continuation: ResumeContinuation<Unit>) =
        delegate.scheduleResume(timeMillis, continuation)

    override fun scheduleTimeout(
        timeMillis: Long,
        block: Runnable,
        callbackContext: CoroutineContext
    ) = delegate.scheduleTimeout(timeMillis, block, callbackContext)

    /**
     * Only the name is returned, so debug output shows it instead of the wrapped dispatcher's own
     * description.
     */
    override fun toString(): String = name

    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "Deprecated without replacement as an internal method never intended for public use"
    )
    @Suppress("DEPRECATION_ERROR")
    override suspend fun delay(time: Long) = delegate.delay(time)
}
