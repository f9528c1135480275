package cn.syvizo.android.hhonors.core.extension

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import cn.syvizo.android.hhonors.R
import org.threeten.bp.LocalDate

/** The legacy hotel page's moves within the home graph: the search pickers, the hotel's sub-screens and booking. */

/** The dates and the rooms are changed on the search form, which holds both pickers. */
fun NavController.navigateToDatePicker() = navigate(R.id.searchDialog)

fun NavController.navigateToRoomGuestEditor() = navigate(R.id.searchDialog)

/** The booking form, with the hotel and the search that [args] carry. */
fun NavController.navigateToRoomBooking(args: Bundle) = navigate(R.id.searchReservationScreen, args)

fun NavController.navigateToHotelGallery(ctyhocn: String) = navigate(R.id.searchHotelGalleryScreen, bundleOf("ctyhocn" to ctyhocn))

fun NavController.navigateToHotelPolicy(ctyhocn: String, departureDate: LocalDate, leaveDate: LocalDate) =
    navigate(R.id.searchHotelPolicyScreen, bundleOf("ctyhocn" to ctyhocn, "departureDate" to departureDate, "leaveDate" to leaveDate))

fun NavController.navigateToHotelOverview(ctyhocn: String) = navigate(R.id.searchHotelInfoScreen, bundleOf("ctyhocn" to ctyhocn))

/** The hotel's map page; the keys are the ones HotelDetailsMapScreenFragment reads. */
fun NavController.navigateToHotelMap(
    name: String, city: String, address: String, lat: Double, lng: Double, brandCode: String,
    chinaLat: Double?, chinaLng: Double?, isInChina: Boolean, googlable: Boolean,
    propCode: String, ctyhocn: String, bookId: String, bookDates: String
) = navigate(R.id.hotelDetailsMapScreen, bundleOf(
    "name" to name, "city" to city, "address" to address, "lat" to lat, "lng" to lng, "brandCode" to brandCode,
    "chinaLat" to chinaLat, "chinaLng" to chinaLng, "is_in_china" to isInChina, "googlable" to googlable,
    "prop_code" to propCode, "ctyocn" to ctyhocn, "bookid" to bookId, "bookdates" to bookDates
))
