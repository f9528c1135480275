/*
 * Builds analytics parameter maps for digital key sharing screens and actions, then hands each map
 * to AnalyticsTracker2 under a fixed name. Every method starts from tracker.getBaseParams().
 * stayParams and hotelParams add the hotel property code, and the tracking methods add flag or
 * error entries on top before calling track or trackEvent. The class keeps no state of its own, so
 * its methods can be called in any order.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay

class DigitalKeyTracker(val tracker: AnalyticsTracker2) {

    /**
     * Returns the base map unchanged when stay or its hotel is null; otherwise the code goes
     * through a string template, so a null ctyhocn is stored as the text "null".
     */
    fun stayParams(stay: UpcomingStay?): MutableMap<String, String> {
        return tracker.getBaseParams().apply {
            stay?.hotel?.let {
                val propertyCode = "${it.ctyhocn}"
                put("hm.hotel.propertycode", propertyCode)
                // The products entry is the code behind a semicolon, so a code ABC12 gives
                // ";ABC12".
                put("&&products", ";$propertyCode")
            }
        }
    }

    /**
     * Adds the same two entries as stayParams, but from a raw code; a null code leaves only the
     * base params.
     */
    fun hotelParams(ctyhocn: String?): MutableMap<String, String> {
        return tracker.getBaseParams().apply {
            ctyhocn?.let {
                put("hm.hotel.propertycode", it)
                put("&&products", ";$it")
            }
        }
    }

    //Accept Error
    fun trackKeyShareAcceptError() {
        val params = tracker.getBaseParams().apply {
            put("hm.event.keyshare.error", "1")
            put("hm.app.errorMessage", "DK Share Accept Error")
        }

        tracker.track("Digital Key : Key Share Accept Error", params)
    }

    //Accept Key
    fun trackAcceptKey() {
        val params = tracker.getBaseParams().apply {
            put("hm.event.keyshare.acceptkey", "1")
        }

        tracker.track("Digital Key : Key Share : Accept Key > btn_Accept key", params)
    }

    //Accept Key View
    fun trackAcceptKeyView() {
        val params = tracker.getBaseParams()

        tracker.trackEvent("Digital Key : Key Share : Accept Key", params)
    }

    //Shared key
    fun trackSharedKey(ctyhocn: String?, isJump: Boolean) {
        val params = hotelParams(ctyhocn)
        // The completion flag is added only when isJump is true, while the shared flag below is
        // set on every call.
        if (isJump) {
            params["hm.event.keyshare.complete"] = "1"
        }

        params["hm.key.shared.flag"] = "Yes"

        tracker.trackEvent("Stay Card : Shared Digital Key", params)
    }

    //unshare
    fun trackUnshareKey(stay: UpcomingStay?) {
        val params = stayParams(stay)

        tracker.trackEvent("Digital Key : Key Share : Unshare Key", params)
    }

    //unshare confirmation
    fun trackUnshareConfirmation(stay: UpcomingStay?) {
        val params = stayParams(stay).apply {
            put("hm.event.keyshare.unshare", "1")
        }

        tracker.trackEvent("Digital Key : Unshare Confirmation", params)
    }

    //share key
    fun trackShareKey(stay: UpcomingStay?) {
        val params = stayParams(stay)

        tracker.trackEvent("Digital Key : Key Share : Share Key", params)
    }

    //Key Manager
    fun trackKeyManager(ctyhocn: String?) {
        val params = hotelParams(ctyhocn)

        tracker.trackEvent("Digital Key : Key Share : Key Manager", params)
    }

    //unshare click
    fun trackUnshareClick(stay: UpcomingStay?) {
        val params = stayParams(stay)

        tracker.track("Digital Key : Key Share : Unshare Key > btn_Unshare", params)
    }

    //send key
    fun trackSendKey(stay: UpcomingStay?) {
        val params = stayParams(stay)

        tracker.trackEvent("Digital Key : Key Share : Send Key", params)
    }

    fun trackShareSendError(stay: UpcomingStay?) {
        // Sets the same error flag as trackKeyShareAcceptError, but with a different message and
        // with the stay's hotel entries added to the base params.
        val params = stayParams(stay).apply {
            put("hm.event.keyshare.error", "1")
            put("hm.app.errorMessage", "DK Share Send Error")
        }

        tracker.track("Digital Key : Key Share Send Error", params)
    }

    fun trackSendInvite(stay: UpcomingStay?) {
        val params = stayParams(stay).apply {
            put("hm.event.keyshare.initiate", "1")
        }

        tracker.track("Digital Key : Key Share > btn_Send invite", params)
    }

    //ShareChannel
    fun trackShareChannel(stay: UpcomingStay?, channel: Int) {
        val params = stayParams(stay)

        // Channels 0, 1 and 2 map to the WeChat, SMS and Email names; any other number sends an
        // empty name to track with the same params.
        val name = when (channel) {
            0 -> "Digital Key : Share > btn_WeChat"
            1 -> "Digital Key : Share > btn_SMS"
            2 -> "Digital Key : Share > btn_Email"

            else -> ""
        }
        tracker.track(name, params)
    }
}
