package unnamed

import androidx.compose.runtime.internal.StabilityInferred

/** Source and flag state of the current session. */
@StabilityInferred(parameters = 0)
object SessionSourceState {
    // Session source tracking
    var pendingSource: PageSource = PageSource.OTHER
    /**
     * These defaults must match the values that reset() restores for every field.
     */
    var source: PageSource = PageSource.OTHER
    var sendingEnabled = false
    var trackingEnabled = false
    var refreshing = false
    var sessionActive = false

    /** Reset all session flags and sources to their defaults. */
    fun reset() {
        pendingSource = PageSource.OTHER
        source = PageSource.OTHER
        sendingEnabled = false
        trackingEnabled = false
        refreshing = false
        sessionActive = false
    }
}
