package unnamed

import android.util.Log
import cn.syvizo.android.hhonors.core.graphql.search.HotelDetailQuery

/**
 * The main screen's analytics: its tabs, key sharing, mobile binding and the stays page. Events
 * are written to the log under the tag "Analytics"; no analytics service is contacted.
 */
class Tracker private constructor() {

    /** The support tab. */
    class SupportTracker {
        fun trackSupportClick() = log("support click")
    }

    /** A digital key shared with the member. */
    class DkShareTracker {
        fun trackSharePopupShow() = log("dk share popup shown")
        fun trackShareAccept() = log("dk share accept")
        fun trackShareLimit() = log("dk share limit reached")
        fun trackShareReceived(ctyhocn: String?, success: Boolean) = log("dk share received $ctyhocn success=$success")
        fun onShareStayShown(ctyhocn: String?, isSender: Boolean) = log("shared stay shown $ctyhocn sender=$isSender")
    }

    /** Binding a mobile number for sign-in. */
    class BindMobileTracker {
        fun trackBindPromptShow() = log("bind mobile prompt shown")
        fun trackBindPromptConfirm() = log("bind mobile prompt confirm")
        fun trackAutoLoginBind() = log("bind mobile after auto login")
        fun trackTwoFaDialogShow() = log("bind mobile 2fa dialog shown")
        fun trackBindSuccessDialogShow() = log("bind mobile success dialog shown")
        fun trackBindSuccessWithTotp() = log("bind mobile success with totp")
        fun trackBindSuccessWithoutTotp() = log("bind mobile success without totp")
    }

    /** The stays page and its cards. */
    class StayTracker {
        fun onStayShown(stay: Any?) = log("stay shown $stay")
        fun onInRoomDiningClick(ctyhocn: String?) = log("in-room dining click $ctyhocn")
        fun onDidiCardClick(stay: Any?) = log("ride hailing card click $stay")
    }

    class HomeTracker {
        fun trackScreenView() = log("home screen view")
        fun trackPrimaryTab(position: Int) = log("home tab $position")
        fun trackSecondaryTab(position: Int) = log("home promotion page $position")
        fun trackTertiaryTab(position: Int) = log("home city page $position")
        fun trackPromotionClick(promotion: Any?) = log("home promotion click $promotion")
        fun trackSearchResults(position: Int) = log("home search results from page $position")
        fun trackSearchSelection(index: Int) = log("home city search from page $index")
        fun trackError() = log("home search error")
    }

    /** The account settings list. */
    class AccountTracker {
        fun load() = log("account settings screen view")
        fun logOut() = log("account log out click")
        fun trackScreenView() = log("account screen view")
        fun trackCheckIn() = log("account check-in click")
        fun trackRegister() = log("account register click")
        fun trackPoints() = log("account points click")
        fun trackSettings() = log("account settings click")
        fun trackHelp() = log("account help click")
        fun refresh() = log("account benefits screen view")
        fun onTierSelected(position: Int) = log("account benefits tier page $position")
        fun onWorkCompleted() = log("account benefits my way open")
        fun startTracking() = log("profile address screen view")
        fun stopTracking() = log("profile address screen left")
    }

    /** The legacy hotel page's gallery. */
    class GalleryTracker {
        fun trackScreenView(hotel: HotelDetailQuery.Hotel?) = log("hotel gallery screen view ${hotel?.ctyhocn()}")
        fun trackImageClick(hotel: HotelDetailQuery.Hotel?, position: Int) = log("hotel gallery image click $position ${hotel?.ctyhocn()}")
    }

    /** The splash screen's advertisement, with the seconds left on its countdown. */
    fun trackAdClick(seconds: Int, adUrl: String?) = log("splash ad click $adUrl seconds=$seconds")
    fun trackSkip(seconds: Int, adUrl: String?) = log("splash ad skip $adUrl seconds=$seconds")
    fun trackEnterHome(seconds: Int, adUrl: String?) = log("splash enter home $adUrl seconds=$seconds")

    /** The legacy campaign registration screen's buttons, with the campaign shown. */
    fun trackOrderNow(campaign: Any?) = log("campaign order now $campaign")
    fun trackJoinNow(campaign: Any?) = log("campaign join now $campaign")
    fun trackCampaignNow(campaign: Any?) = log("campaign register $campaign")
    fun trackCampaignNowSignedOut(campaign: Any?) = log("campaign register signed out $campaign")

    /** The legacy booking form's steps, with the hotel booked. */
    class ReservationFlowTracker {
        fun onGuestTabSelected(hotel: Any?) = log("booking guest tab $hotel")
        fun onSignInTabSelected(hotel: Any?) = log("booking sign-in tab $hotel")
        fun onNetworkError(hotel: Any?) = log("booking network error $hotel")
        fun onInvalidCreditCard(hotel: Any?) = log("booking invalid credit card $hotel")
    }

    /** A step of a flow, or the hotel it is about. */
    fun track(event: Any?) = log("track $event")

    val support = SupportTracker()
    val reservationFlow = ReservationFlowTracker()
    val dkShare = DkShareTracker()
    val bindMobile = BindMobileTracker()
    val stayTracker = StayTracker()
    val home = HomeTracker()
    val account = AccountTracker()
    val gallery = GalleryTracker()
    val didiTracker: StayTracker get() = stayTracker
    val shareStayTracker: DkShareTracker get() = dkShare

    companion object {
        private const val TAG = "Analytics"
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Tracker() }

        @JvmStatic
        fun get(): Tracker = instance

        @JvmStatic
        fun instance(): Tracker = instance

        private fun log(event: String) {
            Log.i(TAG, event)
        }
    }
}

/** The main screen's analytics, under the name the stays page uses. */
typealias TrackManager = Tracker
