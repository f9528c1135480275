package cn.syvizo.android.hhonors.account.pa

import androidx.lifecycle.LiveData
import cn.syvizo.android.hhonors.account.data.PointsRepository
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelCache
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import unnamed.StayRecord
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItem
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItemWrapper
import javax.inject.Inject

/**
 * View model for points activity page
 */

class PointsActivityViewModel @Inject constructor(mRepo: PointsRepository = PointsRepository()) : BaseScreenViewModel() {

    /**
     * setNavigator must run before goBack, openInfo, openHotel, openWrapperHotel, showItemDetails
     * or showRoomDetails, otherwise this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mNavigator: PointsActivityNavigator
    private val dataManager: PointsRepository
    val pointActivities: LiveData<List<GuestPointActivityItemWrapper>>
    /**
     * Read once at construction and never refreshed by this view model.
     */
    val totalPoints: Int

    interface PointsActivityNavigator {
        fun onInfo()

        fun showPointDetails(items: ArrayList<GuestPointActivityItem>, position: Int = 0)

        fun showHotel(hotel: String, ctyhocn: String)

        fun onBack()
    }

    init {
        this.dataManager = mRepo
        // The LiveData is taken from the repository at construction, so its updates come from the
        // repository alone.
        pointActivities = mRepo.getPointActivities()
        this.totalPoints = mRepo.getTotalPoints()
    }

    fun getReservationPoints(confNumber: String?): StayRecord? {
        return dataManager.getPastStay(confNumber)
    }

    fun getConfirmationPoints(confNumber: String?): UpcomingStay? {
        return dataManager.getUpcomingStay(confNumber)
    }

    /**
     * Gets hotel details for a given hotel
     *
     * @param ctyhocn hotel code
     * @return hotel details, or null
     */
    fun getHotelPoints(ctyhocn: String): HotelCache? {
        return dataManager.getHotelDetail(ctyhocn)
    }

    /**
     * Goes to previous page
     */
    fun goBack() {
        mNavigator.onBack()
    }

    /**
     * Shows hotel of the given wrapper
     *
     * @param wrapper between the item group and rooms
     */
    fun openWrapperHotel(wrapper: GuestPointActivityItemWrapper) {
        mNavigator.showHotel(wrapper.hotelName, wrapper.ctyhocn)
    }

    /**
     * Shows hotel given details
     *
     * @param item to show points for
     */
    fun openHotel(item: GuestPointActivityItem) {
        mNavigator.showHotel(item.hotelName, item.ctyhocn)
    }

    /**
     * Opens more info
     */
    fun openInfo() {
        mNavigator.onInfo()
    }

    /**
     * Shows item details for point activity item
     *
     * @param item to show details for
     */
    fun showItemDetails(item: GuestPointActivityItem) {
        val itemList = ArrayList<GuestPointActivityItem>()
        itemList.add(item)
        // A one-item list with position 0 lets a single item use the same details screen as a list
        // of rooms.
        mNavigator.showPointDetails(itemList, 0)
    }

    /**
     * Shows point details for given point items and position
     *
     * @param wrapper  for point items related to hotel
     * @param position selected position
     */
    fun showRoomDetails(wrapper: GuestPointActivityItemWrapper, position: Int) {
        val guestPointActivityItemList = wrapper.rooms
        // The rooms are copied into an ArrayList because the navigator takes one. The position
        // must be a valid index into wrapper.rooms.
        mNavigator.showPointDetails(ArrayList<GuestPointActivityItem>(guestPointActivityItemList), position)
    }

    /**
     * Sets the navigator for page actions
     */
    fun setNavigator(navigator: PointsActivityNavigator) {
        mNavigator = navigator
    }

    override fun onCleared() {
        // Repository state is dropped when this view model is discarded, before the base class
        // clean-up runs.
        dataManager.clear()
        super.onCleared()
    }
}
