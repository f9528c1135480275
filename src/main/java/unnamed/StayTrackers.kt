package unnamed

import android.util.Log

/*
 * The analytics events of the stay, key, map and reservation screens, on the trackers of the
 * [ServiceLocator]: each event is written to the log, as the locator's other trackers do.
 */

private fun logEvent(event: String) {
    Log.i("Analytics", event)
}

fun ServiceLocator.ScreenTracker.trackDigitalKeyUnlockSuccess(ctyhocn: String?, device: Any?, isSharedStay: Boolean) =
    logEvent("dk unlock success $ctyhocn $device shared=$isSharedStay")

fun ServiceLocator.ScreenTracker.trackDigitalKeyUnlockError(ctyhocn: String?, device: Any?, isSharedStay: Boolean) =
    logEvent("dk unlock error $ctyhocn $device shared=$isSharedStay")

fun ServiceLocator.ScreenTracker.trackDeviceSearch(ctyhocn: String?, isSharedStay: Boolean) =
    logEvent("dk device search $ctyhocn shared=$isSharedStay")

fun ServiceLocator.ScreenTracker.trackDeviceUnlock(ctyhocn: String?, device: Any?, isSharedStay: Boolean) =
    logEvent("dk device unlock $ctyhocn $device shared=$isSharedStay")

fun ServiceLocator.ScreenTracker.trackDigitalKeyRequestLoading(ctyhocn: String?) = logEvent("dk request loading $ctyhocn")

fun ServiceLocator.ScreenTracker.trackDigitalKeyApplyError(ctyhocn: String?) = logEvent("dk apply error $ctyhocn")

fun ServiceLocator.ScreenTracker.trackKeyProvisioned(ctyhocn: String?) = logEvent("dk key provisioned $ctyhocn")

fun ServiceLocator.ScreenTracker.trackReservationDetails(ctyhocn: String) = logEvent("reservation details $ctyhocn")

fun ServiceLocator.ScreenTracker.trackCancel(ctyhocn: String) = logEvent("reservation cancel $ctyhocn")

fun ServiceLocator.ScreenTracker.trackRoomSelected(ctyhocn: String) = logEvent("reservation room $ctyhocn")

fun ServiceLocator.ScreenTracker.trackRateDetails(ctyhocn: String) = logEvent("reservation rate details $ctyhocn")

fun ServiceLocator.ScreenTracker.trackRulesPolicies(ctyhocn: String?) = logEvent("reservation rules and policies $ctyhocn")

fun ServiceLocator.AppAnalytics.trackBookingCancelled(ctyhocn: String) = logEvent("booking cancelled $ctyhocn")

fun ServiceLocator.AppAnalytics.trackRateDetailsViewed(ctyhocn: String?) = logEvent("rate details viewed $ctyhocn")

fun ServiceLocator.ScreenTracker.trackViewInvoice(ctyhocn: String?) = logEvent("stays view invoice $ctyhocn")

fun ServiceLocator.ScreenTracker.trackApplyInvoice(ctyhocn: String?) = logEvent("stays apply invoice $ctyhocn")

fun ServiceLocator.ScreenTracker.trackStayDetailUnavailable() = logEvent("stays detail unavailable")

fun ServiceLocator.ScreenTracker.trackContactHotel(ctyhocn: String) = logEvent("stays contact hotel $ctyhocn")

fun ServiceLocator.ScreenTracker.trackBookAgain(cancelled: Boolean) = logEvent("stays book again cancelled=$cancelled")

fun ServiceLocator.ScreenTracker.trackStayItemClick() = logEvent("stays item click")

fun ServiceLocator.ScreenTracker.trackFapiaoDetails(ctyhocn: String?) = logEvent("e-fapiao form $ctyhocn")

fun ServiceLocator.ScreenTracker.trackFapiaoSuccess(ctyhocn: String?) = logEvent("e-fapiao requested $ctyhocn")

fun ServiceLocator.ScreenTracker.trackOpenMapApps(data: Map<String, String>) = logEvent("map open apps $data")

fun ServiceLocator.ScreenTracker.trackCopyAddress(data: Map<String, String>) = logEvent("map copy address $data")

fun ServiceLocator.ScreenTracker.trackMapScreenView(additionalTrackingProperties: Map<String, String>) =
    logEvent("map screen view $additionalTrackingProperties")

fun ServiceLocator.ScreenTracker.trackUpcomingChatClick(ctyhocn: String?) = logEvent("upcoming stay chat $ctyhocn")

fun ServiceLocator.ScreenTracker.trackPastChatClick(ctyhocn: String?) = logEvent("past stay chat $ctyhocn")

fun ServiceLocator.ScreenTracker.trackUpcomingCallClick(ctyhocn: String?) = logEvent("upcoming stay call $ctyhocn")

fun ServiceLocator.ScreenTracker.trackPastCallClick(ctyhocn: String?) = logEvent("past stay call $ctyhocn")

fun ServiceLocator.ScreenTracker.trackBackgroundStory(ctyhocn: String) = logEvent("dk background story $ctyhocn")

fun ServiceLocator.ScreenTracker.trackPastTabSelected() = logEvent("stays past tab")

fun ServiceLocator.ScreenTracker.trackCancelledTabSelected() = logEvent("stays cancelled tab")

fun ServiceLocator.HotelTracker.trackNamesSaved(hotel: Any?) = logEvent("additional guest names saved $hotel")

fun ServiceLocator.HotelTracker.trackHotelView(hotel: Any?) = logEvent("additional guests hotel view $hotel")

/** Key sharing events; the share type is 0 for a copied link, 1 for SMS and 2 for e-mail. */
object DkTracker {
    fun trackShareType(stay: Any?, type: Int) = logEvent("dk share type $type $stay")
}

val ServiceLocator.dkTracker: DkTracker get() = DkTracker

/** The push registration, brought up to date after the member switches app push on or off. */
object PushRegistry {
    fun reload() = logEvent("push registry reloaded")
}

val ServiceLocator.pushRegistry: PushRegistry get() = PushRegistry
