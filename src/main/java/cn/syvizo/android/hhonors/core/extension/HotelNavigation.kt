package cn.syvizo.android.hhonors.core.extension

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.map.HotelDetailsMapScreenFragment.Companion.ARG_BOOK_DATES
import cn.syvizo.android.hhonors.core.map.HotelDetailsMapScreenFragment.Companion.ARG_BOOK_ID
import cn.syvizo.android.hhonors.core.map.HotelDetailsMapScreenFragment.Companion.ARG_BRAND_CODE
import cn.syvizo.android.hhonors.core.map.HotelDetailsMapScreenFragment.Companion.ARG_CHINA_LAT
import cn.syvizo.android.hhonors.core.map.HotelDetailsMapScreenFragment.Companion.ARG_CHINA_LNG
import cn.syvizo.android.hhonors.core.map.HotelDetailsMapScreenFragment.Companion.ARG_CTYOCN
import cn.syvizo.android.hhonors.core.map.HotelDetailsMapScreenFragment.Companion.ARG_GOOGLABLE
import cn.syvizo.android.hhonors.core.map.HotelDetailsMapScreenFragment.Companion.ARG_IS_IN_CHINA
import cn.syvizo.android.hhonors.core.map.HotelDetailsMapScreenFragment.Companion.ARG_KEY_ADDRESS
import cn.syvizo.android.hhonors.core.map.HotelDetailsMapScreenFragment.Companion.ARG_KEY_CITY
import cn.syvizo.android.hhonors.core.map.HotelDetailsMapScreenFragment.Companion.ARG_KEY_NAME
import cn.syvizo.android.hhonors.core.map.HotelDetailsMapScreenFragment.Companion.ARG_LAT
import cn.syvizo.android.hhonors.core.map.HotelDetailsMapScreenFragment.Companion.ARG_LNG
import cn.syvizo.android.hhonors.core.map.HotelDetailsMapScreenFragment.Companion.ARG_PROP_CODE
import org.threeten.bp.LocalDate

/** The legacy hotel page's moves within the home graph: the search pickers, the hotel's sub-screens and booking. */

/** The dates and the rooms are changed on the host's pickers, which hand them to the shared search. */
fun NavController.navigateToDatePicker() = navigate(R.id.searchDatePickerScreen)

fun NavController.navigateToRoomGuestEditor() = navigate(R.id.searchGuestRoomNumberPickerScreen)

/** The booking form, with the hotel and the search that [args] carry. */
fun NavController.navigateToRoomBooking(args: Bundle) = navigate(R.id.searchReservationScreen, args)

fun NavController.navigateToHotelGallery(ctyhocn: String) = navigate(R.id.searchHotelGalleryScreen, bundleOf("ctyhocn" to ctyhocn))

fun NavController.navigateToHotelPolicy(ctyhocn: String, departureDate: LocalDate, leaveDate: LocalDate) =
    navigate(R.id.searchHotelPolicyScreen, bundleOf("ctyhocn" to ctyhocn, "departureDate" to departureDate, "leaveDate" to leaveDate))

fun NavController.navigateToHotelOverview(ctyhocn: String) = navigate(R.id.searchHotelInfoScreen, bundleOf("ctyhocn" to ctyhocn))

/** The hotel's map page, under the keys it reads; the China coordinates go only when the hotel has both. */
fun NavController.navigateToHotelMap(
    name: String, city: String, address: String, lat: Double, lng: Double, brandCode: String,
    chinaLat: Double?, chinaLng: Double?, isInChina: Boolean, googlable: Boolean,
    propCode: String, ctyhocn: String, bookId: String, bookDates: String
) = navigate(R.id.hotelDetailsMapScreen, bundleOf(
    ARG_KEY_NAME to name, ARG_KEY_CITY to city, ARG_KEY_ADDRESS to address, ARG_LAT to lat, ARG_LNG to lng,
    ARG_BRAND_CODE to brandCode, ARG_IS_IN_CHINA to isInChina, ARG_GOOGLABLE to googlable, ARG_PROP_CODE to propCode,
    ARG_CTYOCN to ctyhocn, ARG_BOOK_ID to bookId, ARG_BOOK_DATES to bookDates
).apply {
    if (chinaLat != null && chinaLng != null) {
        putDouble(ARG_CHINA_LAT, chinaLat)
        putDouble(ARG_CHINA_LNG, chinaLng)
    }
})
