package unnamed

import android.util.Log

/**
 * The app-wide services of the digital-key flow. Analytics events are written to the log under
 * the tag "Analytics"; no analytics service is contacted.
 */
class AppServices private constructor() {

    /** Events of the room-lock status polling. */
    class LockTracker {
        /** The lock status was polled the maximum number of times without a final answer. */
        fun trackLockPollTimeout(ctyhocn: String?) {
            Log.i(TAG, "lock status poll timeout $ctyhocn")
        }
    }

    val lockTracker = LockTracker()

    companion object {
        private const val TAG = "Analytics"
        private val single by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppServices() }

        @JvmStatic
        fun getInstance(): AppServices = single
    }
}
