package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.model.SearchParameters
import cn.syvizo.android.hhonors.core.reservation.ReservationRateDetail

/** The legacy screens' moves within the host's main graph: to the search results, a hotel, or back. */
object NavigationHelper {

    fun toSearchResults(controller: NavController) = controller.navigate(R.id.searchResultsScreen)

    /** The hotels around the member: the results of a nearby search. */
    fun toNearby(controller: NavController) = controller.navigate(R.id.searchResultsScreen)

    fun toHotelList(controller: NavController) = controller.navigate(R.id.searchResultsScreen)

    fun toResultsList(controller: NavController) = controller.navigate(R.id.searchResultsScreen)

    fun toHotelDetails(controller: NavController, ctyhocn: String, parameters: SearchParameters?) =
        controller.navigate(R.id.searchHotelDetailScreen, bundleOf("ctyhocn" to ctyhocn, "searchParameters" to parameters))

    /** The detail of one room's rate, from the rates of the rooms being booked. */
    fun navigateToRateDetail(controller: NavController, rateDetail: ReservationRateDetail?) =
        controller.navigate(R.id.searchHotelRateDetailScreen, bundleOf("rate_detail" to rateDetail))

    /** The rules of the rooms being booked; [bundle] names the hotel under "ctyhocn". */
    fun navigateToRules(controller: NavController, bundle: Bundle) =
        controller.navigate(R.id.searchHotelRulesDetailScreen, bundle)

    /** The booking form, with the hotel ("ctyhocn") and the search ("searchParameters") in [bundle]. */
    fun navigateToBooking(controller: NavController, bundle: Bundle) =
        controller.navigate(R.id.searchReservationScreen, bundle)

    /** The details of the booked stay [reservation]. */
    fun navigate(controller: NavController, reservation: cn.syvizo.android.hhonors.core.bean.stay.Reservation) =
        cn.syvizo.android.hhonors.core.reservation.ReservationDetailsScreenActivity.start(controller.context, reservation, false)

    /** The web page [url] under [title], in the host's web screen. */
    fun openWebView(controller: NavController, title: String, url: String) =
        controller.navigate(R.id.homeWebViewScreen, bundleOf("title" to title, "url" to url))

    /** Back to the home screen, keeping it. */
    fun toHome(controller: NavController) {
        controller.popBackStack(R.id.homeScreen, false)
    }

    /** Back to [destId]; without one (or with 0), one screen back. */
    fun popBackTo(controller: NavController, inclusive: Boolean, destId: Int?) {
        if (destId == null || destId == 0) controller.popBackStack() else controller.popBackStack(destId, inclusive)
    }
}
