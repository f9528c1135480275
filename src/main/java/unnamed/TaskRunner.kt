package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs repeated work in a coroutine scope: a poll that its action can stop, or a fixed-rate tick.
 * cancel() ends whichever this runner started.
 */
class TaskRunner {
    private var job: Job? = null

    /**
     * Calls action up to timeoutCount times. Each attempt is given timeOut ms to call its stop
     * callback; between attempts it waits interval ms, for at most retryCount pauses. onCancel gets
     * true when an attempt stopped the poll, false when the attempts ran out.
     */
    fun startPolling(
        scope: CoroutineScope,
        interval: Long,
        retryCount: Int,
        timeOut: Long,
        timeoutCount: Int,
        action: suspend (stopPolling: () -> Unit) -> Unit,
        onCancel: (completed: Boolean) -> Unit,
    ) {
        job = scope.launch {
            val stopped = CompletableDeferred<Unit>()
            val stop: () -> Unit = { stopped.complete(Unit) }
            var pauses = 0
            for (attempt in 1..timeoutCount) {
                action(stop)
                withTimeoutOrNull(timeOut) { stopped.await() }
                if (stopped.isCompleted || attempt == timeoutCount) break
                if (pauses < retryCount) {
                    pauses++
                    delay(interval)
                }
            }
            onCancel(stopped.isCompleted)
        }
    }

    /** Calls onTick every period ms, times times, the first one period ms from now. */
    fun schedule(scope: CoroutineScope, period: Long, times: Int, onTick: () -> Unit) {
        job = scope.launch {
            repeat(times) {
                delay(period)
                onTick()
            }
        }
    }

    fun cancel() {
        job?.cancel()
    }
}
