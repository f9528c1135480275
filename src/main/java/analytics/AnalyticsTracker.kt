package analytics

import android.util.Log

/**
 * The app's analytics tracker. Events are written to the log under the tag "Analytics"; no
 * analytics service is contacted.
 */
class AnalyticsTracker private constructor() {

    /** Named actions, such as the tier a member opened the benefits of. */
    class Actions {
        fun track(action: String) {
            Log.i(TAG, "action $action")
        }
    }

    /** Taps on the chat entry. */
    class ChatTracker {
        fun trackChatClick() {
            Log.i(TAG, "chat click")
        }
    }

    val analytics = Actions()
    private val chat = ChatTracker()

    fun chatTracker(): ChatTracker = chat

    companion object {
        private const val TAG = "Analytics"
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AnalyticsTracker() }

        @JvmStatic
        fun getInstance(): AnalyticsTracker = lazyInstance

        @get:JvmName("instanceValue")
        val instance: AnalyticsTracker get() = lazyInstance
    }
}
