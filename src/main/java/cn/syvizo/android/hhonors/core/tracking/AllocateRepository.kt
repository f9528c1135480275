package cn.syvizo.android.hhonors.core.tracking

import android.util.Log
import cn.syvizo.android.hhonors.core.graphql.search.HotelDetailQuery

/**
 * The legacy search screens' analytics: the hotel a screen shows and the taps on it. Events are
 * written to the log under the tag "Analytics"; no analytics service is contacted.
 */
class AllocateRepository {
    private var hotel: HotelDetailQuery.Hotel? = null

    private fun log(event: String) {
        Log.i("Analytics", "$event ${hotel?.ctyhocn()}")
    }

    /** A screen shows [hotel]: it is kept for the taps that follow, and the screen's [event] logged. */
    private fun show(hotel: HotelDetailQuery.Hotel, event: String) {
        this.hotel = hotel
        log(event)
    }

    /** The hotel info screen shows [hotel]. */
    fun onHotelDetailLoaded(hotel: HotelDetailQuery.Hotel) = show(hotel, "hotel info screen view")

    /** The rules screen shows the rooms of [hotel]. */
    fun updateHotel(hotel: HotelDetailQuery.Hotel) = show(hotel, "rate rules screen view")

    /** The rate list screen shows the rates of [hotel]. */
    fun allocate(hotel: HotelDetailQuery.Hotel) = show(hotel, "rate list screen view")

    /** The rate detail screen shows a rate of [hotel]. */
    fun bindHotel(hotel: HotelDetailQuery.Hotel) = show(hotel, "rate detail screen view")

    fun onBookClicked() = log("rate detail book click")

    fun onLoginClicked() = log("rate detail sign-in click")

    fun onCancelClicked() = log("rate detail sign-in cancel")

    /** The rate-code page shows. */
    fun onScreenShown() = log("rate code screen view")

    /** The rate-code page's codes are submitted; a refused code comes as null. */
    fun onCodesSubmitted(promotionCode: String?, groupCode: String?, corporateCode: String?) =
        log("rate code submit promotion=$promotionCode group=$groupCode corporate=$corporateCode")

    /** The points page's room taps: a reset, an update, a failed update, and the confirmed allocation. */
    fun onReset() = log("points allocate reset")

    fun onUpdate() = log("points allocate update")

    fun onUpdateFailed() = log("points allocate update failed")

    fun onAllocateSuccess() = log("points allocate success")
}
