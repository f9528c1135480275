/*
 * Builds the pieces of a hotel weather view: a month-day date with a weekday label, a coordinate
 * taken from the hotel's location, and a drawable picked from a numeric weather code.
 * formatDateWithWeekday relies on getWeekdayName for its label.
 */
package unnamed

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.hoteldetail.Coordinate
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail

import java.text.SimpleDateFormat
import java.util.Date

object HotelWeatherHelper {

    /**
     * Uses the device's default locale and time zone, then joins the date, a space and the weekday
     * label.
     */
    fun formatDateWithWeekday(date: Date): String {
        val week = getWeekdayName(date)
        return TextJoiner.concat(SimpleDateFormat("MM月dd日").format(date), " ", week)
    }

    /**
     * Returns null when either the hotel or its looked-up latLng pair is null; otherwise the
     * pair's first and second values become the coordinate.
     */
    fun getCoordinate(hotel: HotelDetail?): Coordinate? = if (hotel != null) {
        val latLng = LocationUtils.getLatLng(hotel)
        if (latLng != null) Coordinate(latLng.first, latLng.second) else null
    } else {
        null
    }

    /**
     * Date.day counts from 0 for Sunday to 6 for Saturday in local time.
     */
    fun getWeekdayName(date: Date): String = when (date.day) {
        0 -> "周日"
        1 -> "周一"
        2 -> "周二"
        3 -> "周三"
        4 -> "周四"
        5 -> "周五"
        6 -> "周六"
        else -> "--"
    }

    /** Whether the weather code stands for sunny weather. */
    fun isSunny(textCode: Int?): Boolean = textCode != null && textCode in 0..3 || textCode != null && textCode == 38

    /** Maps a weather code to its icon; negative codes are returned unchanged. */
    fun getWeatherIcon(textCode: Int): Int = when {
        // Branches are tested from the top, so a negative code comes back unchanged and any code
        // above 38 falls to the sunny default.
        textCode < 0 -> textCode
        textCode == 38 || textCode in 0..3 -> R.drawable.weather_sunny
        textCode in 4..8 -> R.drawable.weather_cloudy
        textCode == 9 -> R.drawable.weather_overcast
        textCode == 10 -> R.drawable.weather_rain
        textCode in 11..12 -> R.drawable.weather_thundershower
        textCode in 13..19 -> R.drawable.weather_rain
        textCode == 37 || textCode in 20..25 -> R.drawable.weather_snow
        textCode in 26..29 -> R.drawable.weather_duststorm
        textCode in 30..31 -> R.drawable.weather_overcast
        textCode in 32..33 -> R.drawable.weather_windy
        textCode in 34..36 -> R.drawable.weather_tornado
        else -> R.drawable.weather_sunny
    }
}
