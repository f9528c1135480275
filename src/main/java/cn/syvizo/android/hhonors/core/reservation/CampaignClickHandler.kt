/*
 * Handles a tap on a campaign image attached to a reservation. It first records the click with the
 * hotel's ctyhocn and the pair's string value. It then either sends the image's deep link to the
 * activity or shows the hotel name as a message.
 */
package cn.syvizo.android.hhonors.core.reservation

import cn.syvizo.android.hhonors.core.bean.startup.MarketingDataCampaignImage
import cn.syvizo.android.hhonors.core.bean.stay.Reservation

import unnamed.AppContainer
import unnamed.DeepLinkHelper
import unnamed.HotelOfferAnalytics
import unnamed.showMessage

class CampaignClickHandler(
    val reservation: Reservation,
    val campaign: Pair<MarketingDataCampaignImage?, String>,
    val activity: ReservationFormDetailsScreenActivity
) : () -> Unit {

    override fun invoke() {
        val analytics: HotelOfferAnalytics = AppContainer.ServiceLocatorInstance.getInstance().hotelOfferAnalytics
        val ctyhocn = reservation.hotel?.ctyhocn
        // A missing hotel or ctyhocn is still tracked, with an empty string.
        analytics.trackCampaignClick(ctyhocn ?: "", campaign.second)
        var deeplink = campaign.first?.deeplink
        // A null image or null deep link becomes empty, so the check below falls through to the
        // hotel-name message.
        if (deeplink == null) {
            deeplink = ""
        }
        // Campaign deep links are dispatched directly; otherwise fall back to the hotel name.
        if (deeplink.length > 0 && deeplink.contains("campaignCode")) {
            DeepLinkHelper.newInstance().dispatchDeepLink(deeplink, activity)
            return
        }
        val name = reservation.hotel?.name
        activity.showMessage(name ?: "", 3)
    }
}
