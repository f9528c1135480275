package cn.syvizo.android.hhonors.core.search.hotel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail

/**
 * The hotel detail screen's view model, as its layout's binding holds it: the binding's clicks become the action that
 * the screen acts on; postInactivityStatus is the hotel that the layout shows. Its loaders (OfferLoader,
 * ShopAvailLoader, …) and their members are not built yet.
 */
class SearchHotelDetailScreenViewModel : ViewModel() {
    enum class Action { HOTEL_SUMMARY, HOTEL_LOCATION, HOTEL_INFO, HOTEL_BOOKING, CALL_HOTEL, BACK_TO_HOTEL, ROOM_LIST, NO_ROOMS }

    val action = MutableLiveData<Action>()
    @JvmField
    val postInactivityStatus = MutableLiveData<HotelDetail>()

    fun openHotelSummary() = action.setValue(Action.HOTEL_SUMMARY)
    fun openHotelLocation() = action.setValue(Action.HOTEL_LOCATION)
    fun openHotelInfo() = action.setValue(Action.HOTEL_INFO)
    fun openHotelBooking() = action.setValue(Action.HOTEL_BOOKING)
    fun dialHotelPhone() = action.setValue(Action.CALL_HOTEL)
    fun navigateBackToHotel() = action.setValue(Action.BACK_TO_HOTEL)
    fun navigateToRoomList() = action.setValue(Action.ROOM_LIST)
    fun showNoRoomsMessage() = action.setValue(Action.NO_ROOMS)
}
