package cn.syvizo.android.hhonors.search.hotel

import android.view.View
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import cn.syvizo.android.hhonors.core.graphql.search.ShopAvailQuery
import cn.syvizo.android.hhonors.core.util.BooleanUtils
import com.app.android.hotels.core.navigation.BookingRoute
import com.app.android.hotels.core.util.navigateToRoomType
import com.app.android.hotels.core.util.navigateToRoute
import com.app.android.hotels.search.rooms.RoomListAdapter

/**
 * The hotel page's dialog rules for rates: a member-only or Points and Money rate asks to sign in before
 * it is booked (RateDialogBuilder, RoomRateDialogBuilder and their callbacks).
 */
internal class RoomActionListener(
    val fragment: SearchHotelDetailScreenFragment,
    private val type: ShopAvailQuery.RoomType,
    private val index: Int
) : RoomListAdapter.Listener {

    override fun onHotelInfoClick() {
        tracker().trackHotelInfoClick(hotelsViewModel.hotelLiveData().value)
    }

    override fun onRoomTypeSelected(roomType: ShopAvailQuery.RoomType) {
        navigateToRoomType(
            fragment.findNavController(),
            hotelCode(),
            roomType.roomTypeCode()!!
        )
        tracker().trackRoomTypeSelected(hotelsViewModel.hotelLiveData().value)
    }

    override fun onRateSelected(roomType: ShopAvailQuery.RoomType, rate: ShopAvailQuery.RoomRate) {
        // Used when no room request is selected. If several are selected, the last one in the
        // list wins because the loop never breaks.
        var adults = 1
        var children = 0

        // Take the guests of the selected room request
        for (roomRequest in searchDialogViewModel
            .roomRequests()
            .value ?: arrayListOf()) {
            if (roomRequest.isSelected) {
                adults = roomRequest.adults()
                children = roomRequest.children()
            }
        }
        // A fresh request carries the selected guests, login status, room type and rate. It is
        // stored in searchDialogViewModel before navigating to booking.
        val roomRequest = SearchDialogViewModel.RoomRequest()
        roomRequest.setLoggedIn(
            BooleanUtils.toBool(
                searchDialogViewModel.loginStatus().value
            )
        )
        roomRequest.setAdults(adults)
        roomRequest.setChildren(children)
        roomRequest.setRoomType(roomType)
        roomRequest.setRate(rate, true)
        searchDialogViewModel.updateRoomRequest(roomRequest)
        // The last argument of buildRoute is true when there is at most one room request,
        // including when the list is null.
        navigateToRoute(
            fragment.findNavController(),
            BookingRoute.buildRoute(
                hotelCode(),
                searchParametersViewModel.stayDates(),
                roomRequest,
                (searchDialogViewModel.roomRequests().value ?: emptyList()).size <= 1
            ),
            hotelsViewModel.hotelLiveData().value?.propCode()
        )
        tracker().trackRateSelected(hotelsViewModel.hotelLiveData().value)
    }

    override fun onRateInfoClick(view: View, roomType: ShopAvailQuery.RoomType, rate: ShopAvailQuery.RoomRate) {
        tracker().trackRateInfoClick(hotelsViewModel.hotelLiveData().value, rate)
        // While search parameters are loading, the explanation dialog is skipped and the PAM
        // check below decides.
        if (!searchParamsViewModel.isLoading) {
            if (rate.ratePlan()?.honorsLogin() == true
                || searchParametersViewModel.isPamEnabled && rate.pamEligibleRoomRate() is ShopAvailQuery.PamEligibleRoomRate
            ) {
                // A PAM-eligible rate gets the PAM texts even when the rate plan also needs
                // honors login.
                val (titleRes, contentRes, actionRes) =
                    if (rate.pamEligibleRoomRate() is ShopAvailQuery.PamEligibleRoomRate) {
                        Triple(
                            R.string.rate_dialog_title,
                            R.string.rate_dialog_pam_message,
                            R.string.rate_dialog_pam_action
                        )
                    } else {
                        Triple(
                            R.string.rate_dialog_title,
                            R.string.rate_dialog_honors_message,
                            R.string.rate_dialog_honors_action
                        )
                    }
                // Confirming goes straight to onRateSelected. The return keeps room selection
                // from also starting.
                mainActivity.showDialog { builder ->
                    builder.title(titleRes)
                        .content(contentRes)
                        .positiveText(actionRes)
                        .onPositive { _, _ -> onRateSelected(roomType, rate) }
                }
                return
            }
        }
        // A PAM-eligible rate with the user not signed in to PAM offers two paths: negative
        // goes to room selection, positive books the rate directly.
        if (searchParametersViewModel.isPamEnabled
            && rate.pamEligibleRoomRate() is ShopAvailQuery.PamEligibleRoomRate
            && !searchParamsViewModel.isPamSignedIn
        ) {
            mainActivity.showDialog { builder ->
                builder.onNegative { _, _ -> startRoomSelection(view, roomType, rate, true) }
                    .onPositive { _, _ -> onRateSelected(roomType, rate) }
            }
        } else {
            startRoomSelection(view, roomType, rate, true)
        }
    }
}
