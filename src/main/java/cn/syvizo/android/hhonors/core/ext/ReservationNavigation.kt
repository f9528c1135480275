package cn.syvizo.android.hhonors.core.ext

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.base.AccountActivity
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.country.ChooseCountryActivity
import cn.syvizo.android.hhonors.core.model.SearchParameters
import cn.syvizo.android.hhonors.core.profile.EmailScreenActivity
import cn.syvizo.android.hhonors.core.profile.MobileScreenActivity
import cn.syvizo.android.hhonors.core.profile.PaymentScreenActivity
import cn.syvizo.android.hhonors.core.profile.ProfileAddressScreenActivity
import cn.syvizo.android.hhonors.core.reservation.ReservationRateDetail
import cn.syvizo.android.hhonors.core.stay.StaysScreenViewModel
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.launch
import unnamed.NavigationHelper
import unnamed.RecentReservations

/** The legacy booking form's moves within the host's main graph and the pickers it opens. */

fun NavController.navigateToHotelDetail(ctyhocn: String) = NavigationHelper.toHotelDetails(this, ctyhocn, null)

/** The hotel page of [ctyhocn] for [searchParameters] (the destination searchScreenFragment). */
fun NavController.navigateToHotelSearch(ctyhocn: String, searchParameters: SearchParameters, fromBooking: Boolean) =
    navigate(R.id.searchScreenFragment, bundleOf("ctyhocn" to ctyhocn, "searchParameters" to searchParameters, "fromBooking" to fromBooking))

fun NavController.navigateToRateDetailList(args: Bundle) = navigate(R.id.searchHotelRateDetailListScreen, args)

fun NavController.navigateToRoomDetail(rateDetail: ReservationRateDetail?) = NavigationHelper.navigateToRateDetail(this, rateDetail)

/** The room type [typeCode] of the hotel, shown on the hotel page. */
fun NavController.navigateToRoomType(ctyhocn: String, typeCode: String) =
    navigate(R.id.searchHotelDetailScreen, bundleOf("ctyhocn" to ctyhocn, "roomTypeCode" to typeCode))

/** A booked stay: it joins the recent reservations and the host shows the stays, refreshed. */
@Suppress("UNUSED_PARAMETER")
fun NavController.navigateToReservationConfirmation(confNumber: String, postalCode: String?) {
    RecentReservations.add(confNumber)
    StaysScreenViewModel.setForceRefresh(true)
    popBackStack(R.id.homeScreen, false)
    (context as? AccountActivity)?.let { host -> host.lifecycleScope.launch { host.showStays() } }
}

/** The pickers answer [fragment]'s onActivityResult under the request codes it reads. */
@Suppress("UnusedReceiverParameter", "DEPRECATION")
fun FragmentManager.showAddressPicker(fragment: Fragment) =
    fragment.startActivityForResult(ProfileAddressScreenActivity.createIntent(fragment.requireContext(), true), 6666)

@Suppress("UnusedReceiverParameter", "DEPRECATION")
fun FragmentManager.showEmailPicker(fragment: Fragment) =
    fragment.startActivityForResult(EmailScreenActivity.createIntent(fragment.requireContext(), true), 7777)

@Suppress("UnusedReceiverParameter", "DEPRECATION")
fun FragmentManager.showMobilePicker(fragment: Fragment) =
    fragment.startActivityForResult(MobileScreenActivity.createIntent(fragment.requireContext(), true), 5555)

@Suppress("UnusedReceiverParameter", "DEPRECATION")
fun FragmentManager.showCountryPicker(fragment: Fragment, requestCode: Int) =
    fragment.startActivityForResult(ChooseCountryActivity.createIntent(fragment.requireContext()), requestCode)

/** The member's cards, limited to the card types [hotel] takes. */
@Suppress("UnusedReceiverParameter", "DEPRECATION")
fun FragmentManager.showPaymentMethodPicker(hotel: HotelDetail, fragment: Fragment) =
    fragment.startActivityForResult(PaymentScreenActivity.createIntent(fragment.requireContext(), true,
        ArrayList(hotel.creditCardTypes.orEmpty().mapNotNull { PaymentScreenActivity.HotelCreditCardTypeItem.from(it) })), 8888)

/** Asks for an additional guest's name and hands it to [fragment] as request 2222's result. */
@Suppress("UnusedReceiverParameter", "DEPRECATION")
fun FragmentManager.showAdditionalNameDialog(fragment: Fragment) {
    MaterialDialog.Builder(fragment.requireContext())
        .input(null, null) { _, input ->
            fragment.onActivityResult(2222, Activity.RESULT_OK, Intent().putExtra("result_additional_name", input.toString()))
        }
        .show()
}
