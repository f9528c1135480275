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

    /** The hotel info screen shows [hotel]. */
    fun onHotelDetailLoaded(hotel: HotelDetailQuery.Hotel) {
        this.hotel = hotel
        log("hotel info screen view")
    }

    /** The rules screen shows the rooms of [hotel]. */
    fun updateHotel(hotel: HotelDetailQuery.Hotel) {
        this.hotel = hotel
        log("rate rules screen view")
    }

    /** The rate list screen shows the rates of [hotel]. */
    fun allocate(hotel: HotelDetailQuery.Hotel) {
        this.hotel = hotel
        log("rate list screen view")
    }

    /** The rate detail screen shows a rate of [hotel]. */
    fun bindHotel(hotel: HotelDetailQuery.Hotel) {
        this.hotel = hotel
        log("rate detail screen view")
    }

    fun onBookClicked() = log("rate detail book click")

    fun onLoginClicked() = log("rate detail sign-in click")

    fun onCancelClicked() = log("rate detail sign-in cancel")
}
