/*
 * Drives a hotel detail screen: it loads one hotel's details and room availability through
 * ApiManager, stores both in Realm, and publishes them as LiveData for the screen. loadHotelDetail
 * fetches the detail, saves it, then queries availability. applyAvailability turns that response
 * into a status, a pre-sell message and a room list, which the filter LiveData narrow by bed count
 * or accessibility. Availability responses are cached per search key, so returning to an earlier
 * guest count skips the network. hotelCode, searchParameters and the navigator are lateinit, so
 * updateSearchParams and setNavigator must run before any load or click handler; onLoadingShown
 * and onLoadingHidden stop and restart an inactivity countdown.
 */
package cn.syvizo.android.hhonors.search.hotel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import cn.syvizo.android.hhonors.core.model.SearchParameters
import unnamed.ErrorState
import cn.syvizo.android.hhonors.core.api.ApiManager
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import cn.syvizo.android.hhonors.core.storage.recordHotelView
import cn.syvizo.android.hhonors.core.storage.saveShopAvail
import cn.syvizo.android.hhonors.core.storage.savedTime
import cn.syvizo.android.hhonors.core.storage.updateHotelDetail
import unnamed.LoadState
import unnamed.AvailStatusHelper
import unnamed.ExpiryChecker

import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.graphql.search.HotelDetailQuery
import cn.syvizo.android.hhonors.core.graphql.search.ShopAvailQuery
import cn.syvizo.android.hhonors.core.graphql.type.ShopHHonorsTier

import unnamed.StringAppender

import io.realm.Realm

import kotlinx.coroutines.Dispatchers

import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.time.LocalDateTime

import org.json.JSONArray
import org.json.JSONObject

/**
 * Realm instances here stay on the thread that created this view model; only realm.configuration
 * is reused, to open separate instances on the IO dispatcher.
 */
class SearchHotelDetailScreenViewModel @Inject constructor(
    private val apiManager: ApiManager = ApiManager.getInstance(),
    private val realm: Realm = Realm.getDefaultInstance()
) : BaseScreenViewModel() {
    private lateinit var navigator: Navigator
    lateinit var hotelCode: String
    lateinit var searchParameters: SearchParameters
    /**
     * Set by startCountdown and cancelled by cancelCountdown; null until the first countdown
     * starts.
     */
    private var countdownJob: Job? = null

    /**
     * Both counts go into the availability query and the cache key. Without guest info there is 1
     * adult and 0 children.
     */
    var adults: Int = 1
    var children: Int = 0

    /**
     * Maps buildSearchKey() to a stored availability response. Entries are added only after the
     * response has been saved to Realm, and clearAvailCache empties the map.
     */
    var availCache: HashMap<String, ShopAvailQuery.Data> = HashMap()
    val hotelDetail = MutableLiveData<HotelDetailQuery.Hotel>()
    val shopAvail = MutableLiveData<ShopAvailQuery.ShopAvail>()
    /**
     * The room types of the latest availability after the active filters are applied; the screen
     * reads this rather than shopAvail.
     */
    val roomTypes = MutableLiveData<List<ShopAvailQuery.RoomType>>()

    /**
     * True when any room type has one bed, two or more beds, or adaAccessibleRoom() true,
     * respectively.
     */
    val hasFirstType = MutableLiveData<Boolean>()
    val hasSecondType = MutableLiveData<Boolean>()
    val hasThirdType = MutableLiveData<Boolean>()

    /**
     * Starts as true, so registering its observer in init sets FILTER_ALL at once. No availability
     * exists yet, so that first handleRoomTypes call posts nothing.
     */
    val filterAll = MutableLiveData(true)
    val filterFirstType = MutableLiveData<Boolean>()
    val filterSecondType = MutableLiveData<Boolean>()
    /**
     * When true, only rooms whose adaAccessibleRoom() is true are kept, whatever the bed filter.
     */
    val filterAvailableOnly = MutableLiveData<Boolean>()

    // Room type category currently shown: FILTER_ALL, FILTER_FIRST_TYPE or FILTER_SECOND_TYPE
    var filterMode = FILTER_ALL

    /**
     * Each category observer acts only on true. Setting a filter to false leaves filterMode
     * unchanged.
     */
    private val filterAllObserver = Observer<Boolean> {
        if (it) {
            filterMode = FILTER_ALL
            handleRoomTypes()
        }
    }

    private val filterFirstTypeObserver = Observer<Boolean> {
        if (it) {
            filterMode = FILTER_FIRST_TYPE
            handleRoomTypes()
        }
    }

    private val filterSecondTypeObserver = Observer<Boolean> {
        if (it) {
            filterMode = FILTER_SECOND_TYPE
            handleRoomTypes()
        }
    }

    /**
     * Reacts to both true and false, because the accessibility filter combines with whichever
     * category is active.
     */
    private val filterAvailableObserver = Observer<Boolean> {
        handleRoomTypes()
    }

    /**
     * observeForever is not tied to a lifecycle, so these four observers stay registered until
     * onCleared removes them.
     */
    init {
        loading.postValue(true)
        filterAll.observeForever(filterAllObserver)
        filterFirstType.observeForever(filterFirstTypeObserver)
        filterSecondType.observeForever(filterSecondTypeObserver)
        filterAvailableOnly.observeForever(filterAvailableObserver)
    }

    /**
     * Scans the room types once. A bed count of 1 sets the first flag and 2 or more sets the
     * second. A null count is treated as 0, so it sets neither. For beds [1, null] and no
     * accessible room, only hasFirst is true. Each filter whose category is missing is switched
     * off with setValue, which runs its observer at once.
     */
    private fun updateAvailabilityFlags(types: List<ShopAvailQuery.RoomType>): Unit {
        var hasFirst = false
        var hasSecond = false
        var hasThird = false

        types.forEach { type ->
            if (type.numberOfBeds() == 1) {
                hasFirst = true
            } else if ((type.numberOfBeds() ?: 0) >= 2) {
                hasSecond = true
            }

            if (type.adaAccessibleRoom() == true) {
                hasThird = true
            }
        }

        if (!hasFirst) {
            filterFirstType.value = false
        }
        if (!hasSecond) {
            filterSecondType.value = false
        }
        if (!hasThird) {
            filterAvailableOnly.value = false
        }

        hasFirstType.postValue(hasFirst)
        hasSecondType.postValue(hasSecond)
        hasThirdType.postValue(hasThird)
    }

    /**
     * Uses the current shopAvail value by default and returns without posting when no availability
     * has been set.
     */
    private fun handleRoomTypes(avail: ShopAvailQuery.ShopAvail? = shopAvail.value): Unit {
        val roomTypes = avail?.roomTypes() ?: return
        filterAndPostRoomTypes(roomTypes)
    }

    private fun filterAndPostRoomTypes(types: List<ShopAvailQuery.RoomType>) {
        // A room must pass the accessibility test first, then the bed test of filterMode. For
        // example, the accessibility filter with FILTER_SECOND_TYPE keeps only accessible rooms
        // with two or more beds. An unknown mode drops every room.
        val filtered = types.filter { roomType ->
            val matchesAvailability = when {
                filterAvailableOnly.value == true -> roomType.adaAccessibleRoom() == true
                else -> true
            }
            if (!matchesAvailability) {
                false
            } else {
                when (filterMode) {
                    FILTER_ALL -> true
                    FILTER_FIRST_TYPE -> roomType.numberOfBeds() == 1
                    FILTER_SECOND_TYPE -> (roomType.numberOfBeds() ?: 0) >= 2
                    else -> false
                }
            }
        }
        roomTypes.postValue(filtered)
    }

    fun setNavigator(viewModelNavigator: Navigator) {
        navigator = viewModelNavigator
    }

    fun onBackClick() {
        navigator.goBack()
    }

    fun onCallHotelClick() {
        hotelDetail.value?.phoneNumber()?.let { phoneNumber ->
            navigator.callHotel(phoneNumber)
        }
    }

    fun cancelCountdown() {
        // Does nothing when no countdown has started or it was already cancelled.
        val job = countdownJob ?: return
        if (!job.isCancelled) {
            job.cancel()
        }
    }

    fun checkInactivityTimeout(): Boolean {
        // Checks the savedTime of the hotel stored in Realm (null when nothing is stored) and
        // returns ExpiryChecker's answer. Its callback posts ErrorState.INACTIVITY.
        val detail = HolidayStorage.findHotelDetail(realm, hotelCode)
        return ExpiryChecker.runIfExpired(detail?.savedTime) {
            errorState.postValue(ErrorState.INACTIVITY)
        }
    }

    fun clearAvailCache() {
        availCache.clear()
    }

    /** The room lists cached for earlier searches no longer hold. */
    fun resetRoomSelection() = clearAvailCache()

    /** The page starts afresh on [ctyhocn]: the inactivity time counts from now. */
    fun resetHotelData(ctyhocn: String) {
        hotelCode = ctyhocn
        recordHotelView(ctyhocn)
    }

    /** No booking starts while rooms or rates are loading. */
    fun isNavigationLocked(): Boolean = loading.value == true

    /** The inactivity countdown runs only while nothing is loading. */
    fun onLoadingShown() = cancelCountdown()

    /**
     * Each call launches a new countdown measured from the moment of the call.
     */
    fun onLoadingHidden() = startCountdown()

    fun recordHotelView(ctyhocn: String) {
        HolidayStorage.recordHotelView(realm, ctyhocn)
    }

    /**
     * Called on a cache miss after the guest counts change. Loading is cleared in finally whether
     * the query succeeds, returns errors or throws. A null result or an exception posts
     * UNAVAILABLE.
     */
    private fun fetchAvailability(hotel: HotelDetailQuery.Hotel?, tier: ShopHHonorsTier?) {
        loading.postValue(true)
        viewModelScope.launch {
            try {
                fetchAvailabilityAsync(hotel, tier)
                    .let { availResult ->
                        if (availResult != null) {
                            applyAvailability(availResult.first, buildSearchKey(), availResult.second)
                        } else {
                            availStatus.postValue(AvailStatusHelper.AvailStatus.UNAVAILABLE)
                        }
                    }
            } catch (e: Exception) {
                availStatus.postValue(AvailStatusHelper.AvailStatus.UNAVAILABLE)
            } finally {
                loading.postValue(false)
            }
        }
    }

    fun loadHotelDetail(tier: ShopHHonorsTier?) {
        loading.postValue(true)
        // The detail is saved to Realm before it is posted. Availability has its own try, so its
        // failure posts UNAVAILABLE without reporting GET_DETAIL_FAIL. Loading stays true until
        // both steps finish.
        viewModelScope.launch {
            try {
                fetchHotelDetail()?.let { hotel ->
                    refreshRealtimeHotel(hotel)
                    hotelDetail.postValue(hotel)
                    try {
                        fetchAvailabilityAsync(hotel, tier)
                            .let { availResult ->
                                if (availResult != null) {
                                    applyAvailability(availResult.first, buildSearchKey(), availResult.second)
                                } else {
                                    availStatus.postValue(AvailStatusHelper.AvailStatus.UNAVAILABLE)
                                }
                            }
                    } catch (e: Exception) {
                        availStatus.postValue(AvailStatusHelper.AvailStatus.UNAVAILABLE)
                    }
                } ?: run {
                    // A response with errors or without a hotel counts as a failed load, like an
                    // exception.
                    errorState.postValue(LoadState.GET_DETAIL_FAIL)
                }
            } catch (e: Exception) {
                errorState.postValue(LoadState.GET_DETAIL_FAIL)
            } finally {
                loading.postValue(false)
            }
        }
    }

    /**
     * Returns null when the response has errors or the response carries no hotel.
     */
    suspend fun fetchHotelDetail(): HotelDetailQuery.Hotel? {
        // Needs hotelCode to be set.
        return apiManager.queryHotelDetail(hotelCode)
            .takeIf {
                !it.hasErrors()
            }?.data()?.hotel()
    }

    /**
     * Promo and group codes are sent only when non-blank, each as a one-element list, otherwise
     * null. Returns null when the response has errors. The pair's first value is null when
     * hotelData is null.
     */
    suspend fun fetchAvailabilityAsync(
        hotelData: HotelDetailQuery.Hotel?,
        tier: ShopHHonorsTier?
    ): Pair<String?, ShopAvailQuery.Data?>? {
        // Dates are sent as their toString() forms. The guest counts come from the adults and
        // children fields, so callers update those fields first.
        return apiManager.queryShopAvail(
            hotelCode,
            searchParameters.departureDate.toString(),
            searchParameters.leaveDate.toString(),
            adults,
            children,
            searchParameters.pamEnabled,
            searchParameters.corporateCode,
            searchParameters.promotionCode?.takeIf {
                it.isNotBlank()
            }?.let { listOf(it) },
            searchParameters.groupCode?.takeIf {
                it.isNotBlank()
            }?.let {
                listOf(it)
            }, tier
        )
            .takeIf {
                !it.hasErrors()
            }?.let {
                // The data part can still be null even when the response has no errors.
                hotelData?.ctyhocn() to it.data()
            }
    }

    suspend fun refreshRealtimeHotel(hotel: HotelDetailQuery.Hotel) {
        // The configuration is read on the calling thread. A separate Realm is opened on the IO
        // dispatcher and closed by use once the save is done.
        val config = realm.configuration
        withContext(Dispatchers.IO) {
            Realm.getInstance(config).use { ioRealm ->
                HolidayStorage.saveHotelDetail(ioRealm, hotel)
            }
        }
    }

    // Cache key for the availability result of the current search
    private fun buildSearchKey(): String {
        // Concatenates hotel code, both dates, adults, children and the corporate code, where a
        // null code becomes "null". Each character of the promotion code and then of the group
        // code is passed through StringAppender.appendChar. Unlike the query, blank codes still
        // enter the key.
        return "$hotelCode${searchParameters.departureDate}${searchParameters.leaveDate}$adults$children${searchParameters.corporateCode}".let { result ->
            var key = result
            searchParameters.promotionCode?.forEach { code ->
                key = StringAppender.appendChar(key, code)
            }
            searchParameters.groupCode?.forEach { code ->
                key = StringAppender.appendChar(key, code)
            }
            key
         }
    }

    private fun applyAvailability(
        ctyhocn: String?,
        availKey: String,
        availResult: ShopAvailQuery.Data?,
        needSave: Boolean = true
    ) {
        // A response without a hotel or without shopAvail posts UNAVAILABLE. statusCode() must be
        // non-null, or !! throws.
        availResult?.hotel()?.shopAvail()?.let { avail ->
            shopAvail.postValue(avail)
            val status = AvailStatusHelper.status(
                avail.statusCode()!!, avail.statusMessage(), avail.summary()?.lowest()?.rateAmount(), null
            )
            availStatus.postValue(status)
            if (status == AvailStatusHelper.AvailStatus.NOT_OPEN) {
                // The message is posted even when it is null.
                avail.statusMessage()
                    .let {
                        preSellMessage.postValue(it)
                    }
            }

            avail.roomTypes().let {
                updateAvailabilityFlags(it)
                // avail is passed directly because shopAvail was set with postValue, so
                // shopAvail.value may still hold the previous result.
                handleRoomTypes(avail)
            }

            val config = realm.configuration
            viewModelScope.launch {
                // Runs only for a fresh response (needSave) with a known ctyhocn. When the hotel
                // detail is unknown, a result is neither saved nor cached.
                if (ctyhocn != null && needSave) {
                    withContext(Dispatchers.IO) {
                        Realm.getInstance(config).use { ioRealm ->
                            hotelDetail.value?.let {
                                HolidayStorage.updateHotelDetail(ioRealm, it, false)
                            }
                            HolidayStorage.saveShopAvail(ioRealm, ctyhocn, avail)
                        }
                    }
                    // Cached only after the IO save completes, so a cache hit replays a response
                    // that is already stored.
                    availCache[availKey] = availResult
                }
            }
        } ?: run {
            availStatus.postValue(AvailStatusHelper.AvailStatus.UNAVAILABLE)
        }
    }

    fun onRoomsClick() {
        navigator.openRooms()
    }

    fun onOfferClick() {
        // Like onRatesClick, onPackageClick and onMapClick, this requires hotelDetail to hold a
        // loaded hotel; otherwise !! throws.
        navigator.openOffers(hotelDetail.value!!)
    }

    fun onRatesClick() {
        navigator.openRates(hotelDetail.value!!)
    }

    fun onPackageClick() {
        navigator.openPackages(hotelDetail.value!!)
    }

    fun showHotelInfo() {
        // Requires a loaded hotel. A missing phone number, check-in or check-out time becomes an
        // empty string.
        hotelDetail.value!!.run {
            navigator.openHotelInfo(
                checkin()?.checkinTime() ?: "",
                checkin()?.checkoutTime() ?: "",
                JSONArray().apply {
                    // Each amenity becomes an object with id (its rawValue) and name. org.json
                    // drops a key whose value is null.
                    amenities().forEach { amenity ->
                        put(
                            JSONObject().apply {
                                put("id", amenity.id()?.rawValue())
                                put("name", amenity.name())
                            }
                        )
                    }
                }
                    .toString(),
                phoneNumber() ?: ""
            )
        }
    }

    fun onMapClick() {
        navigator.openHotelMap(hotelDetail.value!!)
    }

    // The page's pictures, name, alert and share button, once the hotel is loaded.
    fun onGalleryClick() {
        hotelDetail.value?.let { navigator.openHotelGallery(it) }
    }

    fun onOverviewClick() {
        hotelDetail.value?.let { navigator.openHotelOverview(it) }
    }

    /**
     * Unlike the gallery and overview handlers, alert and share do not check for a loaded hotel.
     */
    fun onAlertClick() = navigator.toggleAlert()

    fun onShareClick() = navigator.shareHotel()

    fun updateSearchParams(
        ctyhocn: String,
        searchParameters: SearchParameters,
        guestRoomInfo: GuestRoomInfo? = null
    ) {
        // Does not clear availCache; keys already include the hotel code and search values.
        hotelCode = ctyhocn
        adults = guestRoomInfo?.adultNum ?: 1
        children = guestRoomInfo?.childNum ?: 0
        this.searchParameters = searchParameters
    }

    fun startCountdown() {
        countdownJob = viewModelScope.launch {
            // The start time is passed as LocalDateTime.now().toString(). Cancelling countdownJob
            // stops the wait.
            ExpiryChecker.runWhenExpired(LocalDateTime.now().toString()) {
                errorState.postValue(ErrorState.INACTIVITY)
            }
        }
    }

    fun onGuestRoomInfoChanged(
        guestRoomInfo: GuestRoomInfo,
        tier: ShopHHonorsTier?
    ) {
        adults = guestRoomInfo.adultNum
        children = guestRoomInfo.childNum
        // The key is built from the new counts. On a hit, the cached response is reapplied with
        // needSave false, so it is not saved again and no loading state is shown. On a miss, the
        // network is queried. For example, going from 2 adults back to 1 reuses the earlier
        // 1-adult response.
        buildSearchKey().let {
            availCache[it]?.apply {
                applyAvailability(hotelDetail.value?.ctyhocn(), it, this, false)
            }
                ?: run {
                    fetchAvailability(hotelDetail.value, tier)
                }
        }
    }

    /**
     * Implemented by the screen. Every call goes through the lateinit navigator, so setNavigator
     * must come first.
     */
    interface Navigator {
        fun openRooms()
        fun callHotel(number: String)
        fun goBack()
        fun openHotelMap(detail: HotelDetailQuery.Hotel)
        fun openHotelGallery(detail: HotelDetailQuery.Hotel)
        fun openHotelOverview(detail: HotelDetailQuery.Hotel)
        fun toggleAlert()
        fun shareHotel()
        fun openOffers(hotel: HotelDetailQuery.Hotel)
        fun openRates(hotel: HotelDetailQuery.Hotel)
        fun openPackages(hotel: HotelDetailQuery.Hotel)
        fun openHotelInfo(checkInTime: String, checkOutTime: String, amenities: String, phoneNumber: String)
    }

    override fun onCleared() {
        super.onCleared()
        // Needed because observeForever registrations outlive the view model unless they are
        // removed here.
        filterAll.removeObserver(filterAllObserver)
        filterFirstType.removeObserver(filterFirstTypeObserver)
        filterSecondType.removeObserver(filterSecondTypeObserver)
        filterAvailableOnly.removeObserver(filterAvailableObserver)
    }

    /**
     * UNAVAILABLE on any failed or empty availability; otherwise whatever AvailStatusHelper.status
     * derives.
     */
    val availStatus = MutableLiveData<AvailStatusHelper.AvailStatus>()

    /** A failed load (LoadState.GET_DETAIL_FAIL) or the inactivity timeout (ErrorState.INACTIVITY). */
    val errorState = MutableLiveData<Any>()
    /**
     * Posted only when the status is NOT_OPEN; otherwise it keeps its last value.
     */
    val preSellMessage = MutableLiveData<String?>()

    companion object {
        // Compared only in filterAndPostRoomTypes; any other value drops every room.
        private const val FILTER_ALL = 1
        private const val FILTER_FIRST_TYPE = 2
        private const val FILTER_SECOND_TYPE = 3
    }
}
