package unnamed

import android.util.Log

/*
 * The screens' analytics and account services reached through AppContainer. Analytics events are
 * written to the log under the tag "Analytics"; no analytics service is contacted. Each service is
 * created once and shared.
 */

private const val ANALYTICS_TAG = "Analytics"

private fun log(event: String) {
    Log.i(ANALYTICS_TAG, event)
}

/** Settings, notification, rate and video screen events. */
class SettingsTracker internal constructor() {
    fun trackGeneralSettingView() = log("general setting view")
    fun trackNotificationSettingClick() = log("notification setting click")
    fun trackNotificationSettingView() = log("notification setting view")
    fun trackAppPushOn() = log("app push on")
    fun trackAppPushOff() = log("app push off")
    fun trackIrdReminderOn() = log("ird reminder on")
    fun trackIrdReminderOff() = log("ird reminder off")
    fun trackRateDetailShown(hotel: Any?, ratePlanCode: String?) = log("rate detail shown $ratePlanCode $hotel")
    fun trackBookNow(hotel: Any?, ratePlanCode: String?) = log("book now $ratePlanCode $hotel")
    fun trackScreenShown() = log("banner list shown")
    fun trackBannerClicked(index: Int) = log("banner list click $index")
    fun logClick() = log("map info window click")
    fun trackHotelVideo(ctyhocn: String, brandCode: String) = log("hotel video $ctyhocn $brandCode")
    fun trackHotelVideoLandscape(landscape: Any?) = log("hotel video landscape $landscape")
    fun trackSpecialRateOnFromHotelDetail() = log("special rate on from hotel detail")
    fun trackSpecialRateOnFromSearchForm() = log("special rate on from search form")
    fun trackSpecialRateOnFromSearchResult() = log("special rate on from search result")
    fun trackRateCodeScreenFromHotelDetail() = log("rate code screen from hotel detail")
    fun trackRateCodeScreenFromSearchForm() = log("rate code screen from search form")
    fun trackRateCodeScreenFromSearchResult() = log("rate code screen from search result")
}

/** About-us, in-app rating, skin log and payment screen events. */
class ScreenAnalytics internal constructor() {
    fun trackAboutUsView() = log("about us view")
    fun trackRatingClick() = log("rating click")
    fun trackUpgradeClick() = log("upgrade click")
    fun trackChatClick() = log("rating chat click")
    fun trackFaqRatingShown() = log("faq rating shown")
    fun trackLaterClick() = log("rating later click")
    fun trackRateClick() = log("rating rate click")
    fun trackSaveStarted() = log("save started")
    fun trackSaveSuccess() = log("save success")
    fun trackFormReset() = log("form reset")
    fun trackScreenView() = log("screen view")
}

/** Campaign tab events. */
class CampaignTabLogger internal constructor() {
    fun logRegisteredTabSelected() = log("campaign registered tab")
    fun logSpecialTabSelected() = log("campaign special tab")
    fun logUnregisteredTabSelected() = log("campaign unregistered tab")
}

class CampaignDataCollection internal constructor() {
    fun trackRegisteredCampaignEnter(campaignName: String, internalTrackingCode: String) =
        log("registered campaign enter $campaignName $internalTrackingCode")
    fun trackEligibleCampaignEnter(campaignName: String, internalTrackingCode: String) =
        log("eligible campaign enter $campaignName $internalTrackingCode")
    fun trackEligibleCampaignParticipate(campaignName: String) = log("eligible campaign participate click $campaignName")
    fun trackEligibleCampaignParticipateSuccess(campaignName: String) = log("eligible campaign participate $campaignName")
}

/** Account setting screen events, log-out included. */
class AccountSettingEvents internal constructor() {
    fun init() = log("account setting view")
    fun signOut() = log("account setting in-app rating click")
    fun onLogOutClicked() = log("log out click")
    fun clearSession() = log("logged out")
}

/** Email screen events. */
class EmailEvents internal constructor() {
    fun onEmailScreenShown() = log("email screen shown")
    fun onAddEmail() = log("add email")
}

/** The signed-in guest's profile: reloading it, and the phone screen shown. */
class GuestFlow internal constructor() {
    fun onScreenShown() = log("mobile screen shown")
    fun refreshGuest() = AccountHelper.getInstance().refreshGuestInfo()
}

/** Phone binding events. */
class MobileFlowEvents internal constructor() {
    fun trackBindRequired() = log("bind mobile required")
    fun trackBindStart() = log("bind mobile start")
    fun trackBindDirect() = log("bind mobile direct")
    fun trackBindFromMain() = log("bind mobile from main")
    fun trackUnbindStart() = log("unbind mobile start")
    fun trackUnbindConfirm() = log("unbind mobile confirm")
    fun trackUnbindDone() = log("unbind mobile done")
    fun trackItemTap() = log("mobile item tap")
}

/** Address screen events. */
class AddressEvents internal constructor() {
    fun onAddressScreenCreated() = log("address screen shown")
    fun onAddressAdded() = log("address added")
}

/** Reloads the signed-in guest from the server. */
class HhonorsApi internal constructor() {
    fun refreshGuest() = AccountHelper.getInstance().refreshGuestInfo()
}

/** Whether the guest's profile is due to be loaded again. */
class ProfileRefreshModule internal constructor() {
    fun isRefreshPending(): Boolean = AccountHelper.getInstance().refreshPending
}

class RoomPriceTracking internal constructor() {
    fun trackRoomPriceView(hotel: Any?) = log("room price view $hotel")
}

/** Location picker events. */
class LocationPickerStatistics internal constructor() {
    fun pickerLocationEnter() = log("location picker enter")
    fun pickerLocationChanged() = log("location picker changed")
    fun pickerLocationCurrentClick() = log("location picker current location")
    fun pickerLocationSuggestionConfirm() = log("location picker suggestion confirm")
}

class RateCodeEvents internal constructor() {
    fun onRateCodesApplied(corporateCode: String?, promotionCode: String?, rateCode: String?) =
        log("rate codes applied $corporateCode $promotionCode $rateCode")
}

class CityReportTracker internal constructor() {
    fun reportCity(activity: Any?, city: String?) = log("search city $city")
}

class SearchResultsTracker internal constructor() {
    fun trackSearch(arguments: Any?, cityName: String?, sort: String?, insideCity: Any?, fromFilter: Boolean) =
        log("search $cityName sort=$sort insideCity=$insideCity filter=$fromFilter $arguments")
}

/** The stored sign-in details (phone or member number and password). */
class LocalUserStore internal constructor() {
    /** Forgets them, so the guest has to type them in again. */
    fun clear() = AccountHelper.getInstance().clearCe()
}

/** Invoice screen events. */
class InvoiceTrackers internal constructor() {
    class HistoryTracker {
        fun trackHistoryPageView() = log("invoice history view")
        fun trackHistoryRequestClick(ctyhocn: String?) = log("invoice request click $ctyhocn")
    }

    class InvoiceTracker {
        fun trackInvoicePageView(ctyhocn: String?) = log("invoice page view $ctyhocn")
    }

    val historyTracker = HistoryTracker()
    val invoiceTracker = InvoiceTracker()
}

/** Reservation error events. */
class ReservationErrorAnalytics internal constructor() {
    fun trackNetworkError(data: Any?) = log("reservation network error $data")
    fun trackInactivity(data: Any?) = log("reservation inactivity $data")
    fun trackCreditCardError(data: Any?) = log("reservation credit card error $data")
}

class ReservationServices internal constructor() {
    val analytics = ReservationErrorAnalytics()
}

/** Gives the reservation services to the reservation error dialogs. */
class ReservationServiceLocator internal constructor() {
    private val services = ReservationServices()
    fun current(): ReservationServices = services
}
