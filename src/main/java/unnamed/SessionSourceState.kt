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
    @set:JvmName("assignSource")
    var source: PageSource = PageSource.OTHER
    var sendingEnabled = false
    var trackingEnabled = false
    var refreshing = false
    var sessionActive = false

    // The names the login and enrollment screens use for these fields: the page the sign-in or
    // enrollment was started from, whether the member ticked "bind mobile" (tracking), and
    // whether the enrollment is for mainland China, which starts the bind-mobile flow.
    val currentSource: PageSource get() = source
    val sourcePage: PageSource get() = source

    fun setSource(pageSource: PageSource) {
        source = pageSource
    }

    fun updateSource(pageSource: PageSource) {
        source = pageSource
    }

    var enableTracingSession: Boolean
        get() = trackingEnabled
        set(value) {
            trackingEnabled = value
        }

    var isMainlandChina: Boolean
        get() = sessionActive
        set(value) {
            sessionActive = value
        }

    val syncEnvironment: Boolean get() = sendingEnabled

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
