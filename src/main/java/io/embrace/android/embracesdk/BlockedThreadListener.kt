/*
 * Callbacks, each with a timestamp, for when a thread becomes blocked, stays blocked over an
 * interval, and becomes unblocked.
 */
package io.embrace.android.embracesdk

interface BlockedThreadListener {
    fun onThreadBlocked(thread: Thread, timestamp: Long)
    fun onThreadBlockedInterval(thread: Thread, timestamp: Long)
    fun onThreadUnblocked(thread: Thread, timestamp: Long)
}
