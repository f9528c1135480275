/*
 * Sends click events to the analytics tracker. Each track method fills a fresh parameter set with
 * the hotel's ctyhocn as the property code and as a products entry prefixed by ';', then tracks a
 * fixed event name with it.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity

@StabilityInferred(parameters = 1)
class HotelOfferAnalytics constructor(val analytics: AnalyticsTracker2) {
    fun setPageName(type: String) {
        // pageType is read through the AnalyticsTracker2 type, not through the analytics instance,
        // so every user of that type sees the change.
        AnalyticsTracker2.pageType = type
    }

    fun trackUpcomingCreditCardClick(upcomingStayUnity: UpcomingStayUnity?) {
        analytics.createParams().apply {
            // Any null link or an empty item list gives an empty code, which makes products just
            // ";"; only the first item's hotel counts.
            val ctyhocn = upcomingStayUnity?.items?.firstOrNull()?.hotel?.ctyhocn.orEmpty()
            put("hm.hotel.propertycode", ctyhocn)
            put("&&products", ";${ctyhocn}")
            analytics.track("My Stays : List : Upcoming > btn_Credit card", this)
        }
    }

    fun trackDiDiClick(ctyhocn: String) {
        analytics.createParams().apply {
            put("hm.hotel.propertycode", ctyhocn)
            put("&&products", ";${ctyhocn}")
            analytics.track("Find Hotel : Hotel Details > btn_DiDi", this)
        }
    }

    fun trackFloatingButtonClick(ctyhocn: String, campaignInternalTrackingCode: String?) {
        analytics.createParams().apply {
            put("hm.hotel.propertycode", ctyhocn)
            put("&&products", ";${ctyhocn}")
            // A null campaign code is sent as an empty string, not left out.
            put("hm.campaign.internal", campaignInternalTrackingCode ?: "")
            analytics.track("Find Hotel : Reservation Confirmation > btn_Floating button", this)
        }
    }

    fun trackUpcomingDiDiClick(upcomingStayUnity: UpcomingStayUnity?) {
        analytics.createParams().apply {
            // Same fallback as the credit-card method: missing data yields an empty code.
            val ctyhocn = upcomingStayUnity?.items?.firstOrNull()?.hotel?.ctyhocn.orEmpty()
            put("hm.hotel.propertycode", ctyhocn)
            put("&&products", ";${ctyhocn}")
            analytics.track("My Stays : List : Upcoming > btn_DiDi", this)
        }
    }


}
