package cn.syvizo.android.hhonors.core.search.hotel

import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetailQueryData
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import kotlinx.coroutines.flow.update

/**
 * Applies a loaded hotel detail to the view model, or calls [onMissingDetail] when the
 * query returned no hotel.
 */
internal class HotelDetailLoadAction(
    private val onMissingDetail: () -> Unit,
    private val viewModel: SearchHotelDetailScreenViewModel,
    private val guestRooms: ArrayList<GuestRoomInfo>,
) {
    suspend operator fun invoke(queryResult: HotelDetailQueryData?) {
        val hotelDetail = queryResult?.hotel

        // A null result and a result without a hotel both end here, and the view model is left
        // untouched.
        if (hotelDetail == null) {
            onMissingDetail()
            return
        }

        // Normalized before it is published, so observers of hotelDetailState never see the raw
        // detail.
        HotelDetail.normalize(hotelDetail)

        // Set hotel detail on ViewModel
        viewModel.hotelDetailState.value = hotelDetail

        viewModel.loadFoodAndBeveragePromotion()

        viewModel.loadSmartCoupons()

        viewModel.queryShopAvailForRooms(guestRooms)

        // Update the UI state with the restaurant overview
        viewModel._uiState.update {
            it.copy(overview = hotelDetail.restaurantOverview)
        }

        // Runs last, after the overview is in the UI state.
        viewModel.reloadIfCnyLocalization()
    }
}
