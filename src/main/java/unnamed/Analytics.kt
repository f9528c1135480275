package unnamed

import android.util.Log

/**
 * The app's screen analytics: the splash ad, sign-in, search and add-on events, and the
 * touch-ID setting. Events are written to the log under the tag "Analytics"; no analytics service
 * is contacted.
 */
class Analytics private constructor() {

    /** Splash ad and sign-in screen events. */
    class ScreenTracker {
        fun trackAdShown(campaignName: String) = log("splash ad shown $campaignName")
        fun trackAdClick(trackingCode: String) = log("splash ad click $trackingCode")
        fun trackAdCountdownFinished(adId: Int, assetUrl: String) = log("splash ad finished $adId $assetUrl")
        fun trackAdSkipped(adId: Int, assetUrl: String) = log("splash ad skipped $adId $assetUrl")
        fun trackPhoneLoginSelected() = log("login by phone selected")
        fun trackAccountLoginSelected() = log("login by account selected")
        fun trackForgotIdClicked() = log("forgot id click")
        fun trackDkFaqView() = log("digital key faq view")
    }

    /** Hotel search and booking events. */
    class SearchTracker {
        fun trackRateDetailClick(hotel: Any?) = log("rate detail click $hotel")
        fun trackAdditionalGuestsClick(hotel: Any?) = log("additional guests click $hotel")
        fun trackPointsClick(hotel: Any?) = log("points click $hotel")
        fun trackReservation(reservation: Any?, paymentId: Int, addOns: Any?) =
            log("reservation $reservation payment=$paymentId addOns=$addOns")
    }

    /** Add-on offers shown in the booking form. */
    class AddOnsTracker {
        fun trackAddOnsShown(ctyhocn: String, addOns: Any?) = log("add-ons shown $ctyhocn $addOns")
    }

    val tracker = ScreenTracker()
    val searchTracker = SearchTracker()
    val addOnsTracker = AddOnsTracker()

    companion object {
        private const val TAG = "Analytics"
        private const val KEY_FINGERPRINT_LOGIN = "boolean_fingerprint_login_enabled"
        private val single by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Analytics() }

        @JvmStatic
        fun getInstance(): Analytics = single

        @JvmStatic
        fun get(): Analytics = single

        private fun log(event: String) {
            Log.i(TAG, event)
        }

        /** Whether the member chose to sign in with their fingerprint; kept in the app's storage. */
        var fingerprintLoginEnabled: Boolean?
            get() = AppLocalStorage.getInstance().getBoolean(KEY_FINGERPRINT_LOGIN, false)
            set(value) {
                AppLocalStorage.getInstance().setBoolean(KEY_FINGERPRINT_LOGIN, value == true)
            }

        /** Starts a new analytics session, as a fresh sign-in does. */
        fun resetSession() = log("session reset")

        fun trackTouchIdEnabled(enabled: Boolean?) = log("touch id enabled=${enabled == true}")

        fun trackEnrollment() = log("enrollment")
    }
}
