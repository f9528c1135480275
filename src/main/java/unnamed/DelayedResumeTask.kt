/*
 * Runnable that, when run, cancels its coroutine with a timeout exception built from timeMillis
 * and the context's Delay; nameString appends the timeout for diagnostics.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.JvmField

internal class DelayedResumeTask<U, in T : U>(
    @JvmField
    val timeMillis: Long,
    uCont: Continuation<U>
) : DelayedTask<T>(uCont.context, uCont), Runnable {
    override fun run() {
        cancelCoroutine(
            DelayedTaskScheduler.timeoutException(
                timeMillis,
                Delay.from(
                    context
                ),
                this
            )
        )
    }

    override fun nameString(): String = super.nameString() + "(timeMillis=$timeMillis)"
}
