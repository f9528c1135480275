/*
 * Forwards coroutine creation, resumption and suspension events straight to DebugProbesImpl,
 * returning its continuation from the creation hook.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Reports the creation of a coroutine to [DebugProbesImpl].
 */
internal fun <T> probeCoroutineCreated(completion: Continuation<T>): Continuation<T> {
    return DebugProbesImpl.probeCoroutineCreated(completion)
}

internal fun probeCoroutineResumed(frame: Continuation<*>) {
    DebugProbesImpl.probeCoroutineResumed(frame)
}

internal fun probeCoroutineSuspended(frame: Continuation<*>) {
    DebugProbesImpl.probeCoroutineSuspended(frame)
}
