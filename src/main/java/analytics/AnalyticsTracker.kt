package analytics

import android.util.Log
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail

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

    /** The hotel that the member looked at last, kept for the events that follow. */
    class HotelSearchStore {
        var hotelDetail: HotelDetail? = null
            private set

        fun saveHotelDetail(hotelDetail: HotelDetail) {
            this.hotelDetail = hotelDetail
        }
    }

    val analytics = Actions()
    val hotelSearchStore = HotelSearchStore()
    private val chat = ChatTracker()

    fun chatTracker(): ChatTracker = chat

    companion object Factory {
        private const val TAG = "Analytics"
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AnalyticsTracker() }

        @JvmStatic
        fun getInstance(): AnalyticsTracker = lazyInstance

        @get:JvmName("instanceValue")
        val instance: AnalyticsTracker get() = lazyInstance
    }
}
