package unnamed

import android.util.Log

/**
 * Holds the tracker of the account page's member-only zone. Events are written to the log under
 * the tag "Analytics", as the app's other trackers do; no analytics service is contacted.
 */
class TrackerProvider private constructor() {

    /** Taps on the member-only zone's items. */
    class MemberZoneTracker {
        fun trackPointsAuctionClick() = log("member zone points auction click")

        fun trackSeasonalCampaignClick() = log("member zone seasonal campaign click")

        fun trackMemberOnlyCampaignClick(internalTrackingCode: String?, campaignCode: String) =
            log("member zone campaign click $internalTrackingCode campaignCode=$campaignCode")

        private fun log(event: String) {
            Log.i(TAG, event)
        }
    }

    val tracker = MemberZoneTracker()

    companion object {
        private const val TAG = "Analytics"
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TrackerProvider() }

        @JvmStatic
        fun getInstance(): TrackerProvider = lazyInstance
    }
}
