package cn.syvizo.android.hhonors.core.common

import cn.syvizo.android.hhonors.core.graphql.search.HotelDetailQuery
import cn.syvizo.android.hhonors.core.graphql.search.CitiesQuery
import cn.syvizo.android.hhonors.core.graphql.search.SAYTQuery
import app.android.shared.lib.core.model.LocationItem
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.model.SearchParameters
import cn.syvizo.android.hhonors.core.points.PointsRoom
import io.realm.Realm
import utils.RealmCityStore
import cn.syvizo.android.hhonors.core.extension.orFalse
import db.CityModel
import unnamed.AccountHelper
import unnamed.AppLocalStorage

class SearchDialogViewModel : BaseScreenViewModel() {

    companion object {

        /**
         * Recomputes totals from the room list. An empty list falls back to 1 room and 1 adult.
         */
        private fun updateSearchCounts(viewModel: SearchDialogViewModel, guestRoomInfos: ArrayList<GuestRoomInfo>) {
            var roomsNumber: Int
            var adultsNumber: Int
            val firstRoomAdults: Int
            var childrenNumber: Int
            val firstRoomChildren: Int

            if (guestRoomInfos.isEmpty()) {
                roomsNumber = 1
                adultsNumber = 1
                firstRoomAdults = 0
                childrenNumber = 0
                firstRoomChildren = 0
            } else {
                adultsNumber = 0
                childrenNumber = 0

                // The room holding the most guests (or the first one) supplies the per-room counts
                var topRoomIndex = 0
                var topRoomGuestCount = 0
                guestRoomInfos.forEachIndexed { index, guestRoomInfo ->
                    val currentGuestCount = guestRoomInfo.adultNum + guestRoomInfo.childNum
                    // Strict ">" lets the earliest room win ties, and index 0 wins if every room
                    // is empty. For rooms (2 adults, 1 child) and (3, 0), both hold 3 guests, so
                    // firstRoom counts are 2 and 1. Totals are 5 adults, 1 child and 2 rooms.
                    if (currentGuestCount > topRoomGuestCount) {
                        topRoomGuestCount = currentGuestCount
                        topRoomIndex = index
                    }
                    adultsNumber += guestRoomInfo.adultNum
                    childrenNumber += guestRoomInfo.childNum
                }

                roomsNumber = guestRoomInfos.size
                firstRoomAdults = guestRoomInfos[topRoomIndex].adultNum
                firstRoomChildren = guestRoomInfos[topRoomIndex].childNum

            }

            // Any change to the room list turns pamEnabled off. If searchParameters holds null,
            // nothing is updated.
            viewModel.searchParameters.value = viewModel.searchParameters.value?.copy(
                roomsNumber = roomsNumber,
                adultsNumber = adultsNumber,
                searchAdultsNumber = firstRoomAdults,
                childrenNumber = childrenNumber,
                searchChildrenNumber = firstRoomChildren,
                pamEnabled = false,
            )
        }

        private fun applyPamEnabled(viewModel: SearchDialogViewModel, pamEnabled: Boolean) {
            viewModel.searchParameters.value = viewModel.searchParameters.value?.copy(
                pamEnabled = pamEnabled,
            )
            // Rooms are changed in place without setting guestRooms.value, so roomsObserver does
            // not fire and reset pamEnabled to false.
            viewModel.guestRooms.value?.forEach {
                it.pamEnabled = pamEnabled
            }
        }
    }

    val searchParameters = MutableLiveData<SearchParameters>(loadSearchParameters())
    val pamEnabled = MutableLiveData<Boolean>()
    val guestRooms = MutableLiveData<ArrayList<GuestRoomInfo>>(arrayListOf())

    fun loadSearchParameters(): SearchParameters {
        return SearchParameters.forCodes(
            AppLocalStorage.getInstance().getString("string_group_code", ""),
            AppLocalStorage.getInstance().getString("string_promotion_code", ""),
            AppLocalStorage.getInstance().getString("string_corporate_code", ""),
        )
    }

    fun setSearchParameters(searchParameters: SearchParameters) {
        this.searchParameters.value = searchParameters
    }

    /** A search around [location]: the current search becomes a nearby one at its coordinates. */
    fun updateLocation(location: Location) {
        searchParameters.value = (searchParameters.value ?: loadSearchParameters()).copy(
            type = SearchParameters.SearchType.COORD,
            latitude = location.latitude,
            longitude = location.longitude,
        )
    }

    fun syncGuestRooms(searchParameters: SearchParameters) {
        val guestRoomInfos = arrayListOf<GuestRoomInfo>()
        val guestRooms = this.guestRooms.value
        // Existing rooms are kept only when both the parameters and the current list have more
        // than one room. Otherwise a single room is built from the totals.
        if (searchParameters.roomsNumber > 1 && guestRooms != null && guestRooms.size > 1) {
            guestRoomInfos.addAll(guestRooms)
        } else {
            guestRoomInfos.add(
                GuestRoomInfo().also {
                    it.pamEnabled = searchParameters.pamEnabled
                    it.adultNum = searchParameters.adultsNumber
                    it.childNum = searchParameters.childrenNumber
                }
            )
        }
        // Assigning the value runs roomsObserver, which recomputes the counts.
        this.guestRooms.value = guestRoomInfos
    }

    @JvmField
    val pamObserver: Observer<Boolean> = Observer {
        applyPamEnabled(this, it)
    }

    @JvmField
    val roomsObserver: Observer<ArrayList<GuestRoomInfo>> = Observer {
        updateSearchCounts(this, it)
    }

    /**
     * This block must follow the observer properties, since initializers run in declaration order.
     * observeForever delivers the current value at once, so each observer runs immediately.
     */
    init {
        pamEnabled.value = searchParameters.value?.pamEnabled ?: false
        pamEnabled.observeForever(pamObserver)
        val guestRoomInfos = arrayListOf<GuestRoomInfo>()
        guestRoomInfos.add(
            GuestRoomInfo().also {
                it.pamEnabled = searchParameters.value?.pamEnabled.orFalse()
            }
        )
        guestRooms.value = guestRoomInfos
        guestRooms.observeForever(roomsObserver)
    }

    lateinit var targetGreaterChinaCity: CityModel
    lateinit var targetOverseaCity: CityModel

    /**
     * Only cities that were actually assigned are saved.
     */
    fun saveTargetCities() {
        if (this::targetOverseaCity.isInitialized) {
            RealmCityStore.saveCity(
                Realm.getDefaultInstance(),
                targetOverseaCity,
            )
        }

        if (this::targetGreaterChinaCity.isInitialized) {
            RealmCityStore.saveCity(
                Realm.getDefaultInstance(),
                targetGreaterChinaCity,
            )
        }
    }

    /**
     * observeForever is not tied to a lifecycle, so both observers must be removed here or they
     * keep this ViewModel alive.
     */
    override fun onCleared() {
        pamEnabled.removeObserver(pamObserver)
        guestRooms.removeObserver(roomsObserver)
        super.onCleared()
    }

    fun clearMultiRoomSelection() {
        guestRooms.value?.forEach { it.clearMultiRoomSelection() }
    }

    /** What the search dialog's buttons ask of the screen that shows it. */
    interface SearchListener {
        fun onSearch()
        fun onFindNearby()
        fun onResumeSearch()
        fun cancel()
        fun onGoToHotels()
        fun onGoToResults()
    }

    private var listener: SearchListener? = null

    fun setListener(listener: SearchListener) {
        this.listener = listener
    }

    /** The dialog's Search, Current location and Cancel buttons. */
    fun search() = listener?.onSearch()

    fun findNearby() = listener?.onFindNearby()

    fun cancel() = listener?.cancel()

    /** True while one of the dialog's pickers is open over it. */
    val dialogVisible = MutableLiveData(false)

    fun isSignedIn(): Boolean = AccountHelper.getInstance().isLoggedIn

    fun currentParameters(): SearchParameters = searchParameters.value ?: loadSearchParameters()

    /** A search that already has its coordinates runs around them again. */
    fun shouldSearchNearby(): Boolean = searchParameters.value?.let { it.latitude != null && it.longitude != null } == true

    /** Nearby hotels can be listed once the cities are stored on the device. */
    fun isNearbyAvailable(): Boolean = Realm.getDefaultInstance().use { it.where(CityModel::class.java).findAll().isNotEmpty() }

    /** Starts from the stored search when there is none yet. */
    fun init() {
        if (searchParameters.value == null) searchParameters.value = loadSearchParameters()
    }

    fun dismiss() {
        dialogVisible.value = false
    }

    fun reset() {
        dialogVisible.value = false
        clearMultiRoomSelection()
    }

    fun clearNames() {
        guestRooms.value?.forEach { it.names = null }
    }

    /** The stay that the date picker returns; the search holds its dates as threeten dates. */
    fun updateDates(departure: java.time.LocalDate, leave: java.time.LocalDate) {
        searchParameters.value = currentParameters().copy(
            departureDate = org.threeten.bp.LocalDate.ofEpochDay(departure.toEpochDay()),
            leaveDate = org.threeten.bp.LocalDate.ofEpochDay(leave.toEpochDay()),
        )
    }

    /** The special-rate codes that the rate-code page returns; a code it refused comes as null. */
    fun setRateCodes(promotionCode: String?, groupCode: String?, corporateCode: String?) {
        searchParameters.value = currentParameters().copy(
            promotionCode = promotionCode,
            groupCode = groupCode,
            corporateCode = corporateCode,
        )
    }

    /** A search of the place [name], or of the hotel [ctyhocn] when it names one. */
    private fun searchPlace(name: String?, ctyhocn: String?) {
        searchParameters.value = if (ctyhocn != null) {
            currentParameters().copy(type = SearchParameters.SearchType.HOTEL, hotel = name, hotelId = ctyhocn)
        } else {
            currentParameters().copy(type = SearchParameters.SearchType.CITY, city = name, hotel = null, hotelId = null)
        }
    }

    private fun nameOf(city: CitiesQuery.City): String? = city.name()?.en() ?: city.name()?.cn()

    /** The city picked on the legacy destination picker, and the one its search starts from. */
    val selectedCity = MutableLiveData<CitiesQuery.City>()
    val originCity = MutableLiveData<CitiesQuery.City>()

    fun setSelectedCity(city: CitiesQuery.City) {
        selectedCity.value = city
    }

    /** The picked city becomes the search's place. */
    fun setSelectedCityResult(city: CitiesQuery.City) = searchPlace(nameOf(city), null)

    fun setOriginCity(city: CitiesQuery.City) {
        originCity.value = city
    }

    fun setOriginCityResult(city: CitiesQuery.City) = searchPlace(nameOf(city), null)

    /** A place or hotel suggested for what the member typed becomes the search's place. */
    fun setSelectedSayt(sayt: SAYTQuery.Sayt) = searchPlace(sayt.name(), sayt.ctyhocn()?.takeIf { sayt.isHotel() })

    /** A place or hotel picked again from the recent ones becomes the search's place. */
    fun setSelectedItem(item: LocationItem) = searchPlace(item.name, item.ctyhocn?.takeIf { item.isHotel() })

    /** The booked rooms whose points the points page allocates. */
    val pointsRooms: LiveData<ArrayList<GuestRoomInfo>> get() = guestRooms

    /** The points allocation that the points page confirmed, room by room; null until one is confirmed. */
    val selectedPoints = MutableLiveData<List<PointsRoom>?>()

    fun setPointsRooms(rooms: List<PointsRoom>?) {
        selectedPoints.value = rooms
    }

    /** Whether the hotel page lists every rate of a room at once. */
    val isRoomRateExpanded = MutableLiveData(false)

    /** Whether the booking that the hotel page starts checks the guest count against the limit. */
    var guestLimitCheck = false
        private set

    fun setGuestLimitCheck(enabled: Boolean) {
        guestLimitCheck = enabled
    }

    /** A search for one hotel keeps the hotel that its page loaded. */
    fun shouldSaveHotel(): Boolean = currentParameters().type == SearchParameters.SearchType.HOTEL

    fun saveHotel(hotel: HotelDetailQuery.Hotel) {
        searchParameters.value = currentParameters().copy(hotel = hotel.name(), hotelId = hotel.ctyhocn())
    }

    /** The room whose rate is being chosen: the one that the hotel page marks as selected. */
    fun currentRoom(): GuestRoomInfo? = guestRooms.value?.firstOrNull { it.itemSelected }

    /** The rooms of the booking, each with the rate chosen for it. */
    fun rooms(): LiveData<ArrayList<GuestRoomInfo>> = guestRooms

    /** Counts [room] among the booking's rooms, unless it is one of them already. */
    fun addRoom(room: GuestRoomInfo) {
        val rooms = guestRooms.value ?: arrayListOf()
        if (room !in rooms) guestRooms.value = ArrayList(rooms + room)
    }

    /** Whether the booking that the rate detail starts holds several rooms. */
    var multiRoom = false
        private set

    fun setMultiRoom(multiRoom: Boolean) {
        this.multiRoom = multiRoom
    }

    /** Whether the booking form may leave the member's profile as it is. */
    var skipProfileUpdate = false
        private set

    fun setSkipProfileUpdate(skip: Boolean) {
        skipProfileUpdate = skip
    }
}
