package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

/**
 * A ticker based two-step timer.
 *
 * On every tick of a step it runs `doAsyncJob`, until the step's count is used up. The tick after that
 * stops the ticker and reports `false` to the callback. The break action handed to `doAsyncJob` stops the
 * ticker at once and reports `true`.
 *
 * The second step only starts when the first one reported `false`. Otherwise the result goes straight
 * to the callback.
 */
@Deprecated("Use TimerUtil2 instead of it")
class StepTimer : Logger2 {
    /**
     * Each startTicking call overwrites this and callback, so cancel() and the break action act on
     * the most recently started ticker only.
     */
    private lateinit var tickerChannel: ReceiveChannel<Unit>
    private lateinit var callback: (Boolean) -> Unit

    fun startTwoStep(
        scope: CoroutineScope,
        initialDelayMillis: Long = 0L,
        step1DelayMillis: Long,
        step1Count: Int = 1,
        step2DelayMillis: Long,
        step2Count: Int = 1,
        doAsyncJob: suspend (breakAction: () -> Unit) -> Unit,
        callback: (hasTimeout: Boolean) -> Unit = {}

    ) {
        startTicking(
            scope = scope,
            initialDelayMillis = initialDelayMillis,
            delayMillis = step1DelayMillis,
            count = step1Count,
            doAsyncJob = doAsyncJob,
            callback = { hasTimeout ->
                if (!hasTimeout) {
                    // No initial delay here, so step 2's first tick comes at once and counts
                    // toward step2Count.
                    startTicking(
                        scope = scope,
                        delayMillis = step2DelayMillis,
                        count = step2Count,
                        doAsyncJob = doAsyncJob,
                        callback = { hasTimeout ->
                            callback(hasTimeout)
                        }
                    )
                } else {
                    callback(hasTimeout)
                }
            }
        )
    }

    fun startTicking(
        scope: CoroutineScope,
        initialDelayMillis: Long = 0L,
        delayMillis: Long,
        count: Int = 1,
        doAsyncJob: suspend (breakAction: () -> Unit) -> Unit,
        callback: (hasTimeout: Boolean) -> Unit = {}

    ) {
        tickerChannel = ticker(
            delayMillis = delayMillis,
            initialDelayMillis = initialDelayMillis,
        )
        this.callback = callback

        scope.launch {
            var currentJobIter = 0
            // The first count ticks run the job; tick count+1 reports false. With count 1, delay
            // 1000, no initial delay: job at 0 ms, false at 1000 ms.
            for (step in tickerChannel) {
                if (currentJobIter < count) {
                    currentJobIter++
                    doAsyncJob {
                        // Cancelling the channel ends the loop, so false is not reported after a
                        // break.
                        tickerChannel.cancel()
                        this@StepTimer.callback(true)
                    }
                } else {
                    tickerChannel.cancel()
                    this@StepTimer.callback(false)
                    return@launch
                }
            }
        }
    }

    /**
     * During step 1 of startTwoStep, the default false starts step 2 instead of ending the run.
     */
    fun cancel(cancelByUser: Boolean = false) {
        // Does nothing if startTicking has never run.
        if (!::tickerChannel.isInitialized || !::callback.isInitialized) return
        tickerChannel.cancel()
        callback(cancelByUser)
    }
}
