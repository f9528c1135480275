package io.embrace.android.embracesdk

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.Clock

class AnrServiceState @JvmOverloads constructor(
    clock: Clock,
    internal val listeners: CopyOnWriteArrayList<BlockedThreadListener> = CopyOnWriteArrayList()
) : BlockedThreadListener {

    /**
     * Whether the process is currently crashing.
     */
    @Volatile
    var isProcessCrashing: Boolean = false

    @JvmField
    val started: AtomicBoolean = AtomicBoolean(false)

    /**
     * Last time that the target application thread responded. Defaults
     * to the time the object was constructed.
     */
    @Volatile
    var lastTargetThreadResponseMs: Long = clock.now()

    /**
     * Last time that the monitor thread responded. Defaults
     * to the time the object was constructed.
     */
    @Volatile
    var lastMonitorThreadResponseMs: Long = clock.now()

    /**
     * True if an ANR is currently in progress.
     */
    @Volatile
    var anrInProgress = false

    fun addListeners(listeners: List<BlockedThreadListener>) {
        // Skips listeners already registered, so repeated calls never duplicate notifications.
        this.listeners.addAllAbsent(listeners)
    }

    override fun onThreadBlocked(thread: Thread, timestamp: Long) {
        // Set before notifying, so listeners already see the ANR as in progress.
        anrInProgress = true

        // Iterates a snapshot; listeners added during dispatch are first called on the next event.
        for (listener in listeners) {
            listener.onThreadBlocked(thread, timestamp)
        }
    }

    override fun onThreadBlockedInterval(thread: Thread, timestamp: Long) {
        for (listener in listeners) {
            listener.onThreadBlockedInterval(thread, timestamp)
        }
    }

    override fun onThreadUnblocked(thread: Thread, timestamp: Long) {
        // Cleared before notifying, so listeners see the ANR as over.
        anrInProgress = false

        for (listener in listeners) {
            listener.onThreadUnblocked(thread, timestamp)
        }
    }
}
