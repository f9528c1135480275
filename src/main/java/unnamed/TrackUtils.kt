package unnamed

import android.util.Log

/**
 * The profile screens' analytics events (the valued-phone reminder). Events are written to the log
 * under the tag "Analytics"; no analytics service is contacted.
 */
class TrackUtils private constructor() {

    /** Events of the reminder that asks a member to update their phone number. */
    @Suppress("FunctionName")
    class ProfileTracker {
        fun reservation_update_phone() = log("reservation update phone click")
        fun member_update_phone() = log("member update phone click")
        fun reservation_update_phone_show() = log("reservation update phone show")
        fun member_update_phone_show() = log("member update phone show")
    }

    val profileTracker = ProfileTracker()

    companion object {
        private const val TAG = "Analytics"

        @JvmStatic
        val instance: TrackUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TrackUtils() }

        private fun log(event: String) {
            Log.i(TAG, event)
        }
    }
}
