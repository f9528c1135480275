/*
 * Adds a Duration-based whileSubscribed that converts both timeouts to whole milliseconds for
 * StartedWhileSubscribed.
 */
package unnamed

import kotlin.time.Duration

public fun SharingStarted.Companion.whileSubscribed(
    stopTimeout: Duration = Duration.ZERO,
    replayExpiration: Duration = Duration.INFINITE
): SharingStarted = StartedWhileSubscribed(
    stopTimeout.inWholeMilliseconds,
    replayExpiration.inWholeMilliseconds
)
