package unnamed

import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail

/**
 * A hotel's position as (latitude, longitude): hotels in China prefer their China coordinate,
 * other hotels and China hotels without one use the coordinate of their localization.
 */
object LocationUtils {

    /** Null when the hotel has no usable coordinate. */
    fun getLatLng(hotel: HotelDetail): Pair<Double, Double>? {
        val chinaCoordinate = hotel.extended?.chinaCoordinate
        if (hotel.isInChina && chinaCoordinate != null && chinaCoordinate.isValid) {
            return chinaCoordinate.lat!! to chinaCoordinate.lng!!
        }
        val coordinate = hotel.localization?.coordinate ?: return null
        val latitude = coordinate.latitude ?: return null
        val longitude = coordinate.longitude ?: return null
        return latitude to longitude
    }
}
