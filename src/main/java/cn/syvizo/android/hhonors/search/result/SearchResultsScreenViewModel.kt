/*
 * Runs the hotel search for a results screen and turns the hotels and their availability into
 * filtered, sorted lists exposed through LiveData. The search method runs the hotels query on a
 * background dispatcher, and applyHotels then computes distances. A second query fetches
 * availability for every returned hotel, and applyAvailabilities uses it to set the price range,
 * the default sort and the currency. applyFilters then publishes filteredHotels and cityHotels.
 * setParameters and setViewModelNavigator must be called before any search, because the filtering,
 * sorting and navigation steps read both lateinit fields.
 */
package cn.syvizo.android.hhonors.search.result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import unnamed.AvailStatusHelper as AvailabilityRules
import unnamed.LoadState
import cn.syvizo.android.hhonors.core.api.ApiManager
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.graphql.search.SearchHotelsQuery
import cn.syvizo.android.hhonors.core.graphql.search.ShopMultiPropAvailQuery
import cn.syvizo.android.hhonors.core.graphql.type.HotelsInput
import cn.syvizo.android.hhonors.core.graphql.type.InputCoord
import cn.syvizo.android.hhonors.core.graphql.type.ShopSpecialRateInput
import cn.syvizo.android.hhonors.core.search.result.SearchCityStore
import unnamed.orZero
import cn.syvizo.android.hhonors.core.model.SearchParameters
import unnamed.CoordinateUtils
import com.apollographql.apollo.exception.ApolloNetworkException
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.math.min

/**
 * Owns a Realm instance from its constructor and closes it in onCleared; the ApiManager default is
 * the shared instance.
 */
class SearchResultsScreenViewModel(
    private val realm: Realm = Realm.getDefaultInstance(),
    private val apiManager: ApiManager = ApiManager.getInstance()
) : BaseScreenViewModel() {

    fun showMap() {
        navigator.showMapView()
    }

    /**
     * toString gives the label shown for each sort choice, so changing these strings changes what
     * users see.
     */
    enum class SortOrder {
        NEAREST,
        PRICE_ASCENDING,
        PRICE_DESCENDING;

        override fun toString() = when (this) {
            NEAREST -> "Distance"
            PRICE_ASCENDING -> "Price from low to high"
            PRICE_DESCENDING -> "Price from high to low"
        }
    }

    /**
     * Derived from sortOrder and the search type by updateDistanceSort; DESC is the value used
     * whenever no distance sort applies.
     */
    enum class DistanceSort {
        DISTANCE,
        DISTANCE_TO_CITY,
        DESC
    }

    /**
     * Implemented by the screen; every call here is made from the main thread or from an observer,
     * except where search's callback runs.
     */
    interface ViewModelNavigator {
        fun showMapView()
        fun showCalendarView()
        fun showFilterView()
        fun showEmptyState()
        fun showSortView()
        fun goBack()
        suspend fun awaitLoad()
        fun showNoResults()
    }

    // region Notification ==========================================================================

    // 当 [refreshCount] 增加，筛选结果列表被刷新。
    private val refreshObserver = Observer<Int> { applyFilters() }
    /**
     * Re-derives distanceSortLive whenever sortOrder changes, including the first dispatch during
     * init.
     */
    private val sortObserver = Observer<SortOrder> { updateDistanceSort() }

    // endregion Notification =======================================================================

    // region LiveData ==============================================================================
    // 当属性变化，窗口上的相应的控件会切换。

    val sortOrder = MutableLiveData<SortOrder>()

    /**
     * Set from the first currency code found among the results in applyAvailabilities; left
     * unchanged if none has one.
     */
    val currency = MutableLiveData<String>()
    /**
     * Only ever incremented; each new value makes refreshObserver re-run applyFilters.
     */
    val refreshCount = MutableLiveData<Int>()
    /**
     * priceMin and priceMax start at 100 and 1000 and are replaced by the lowest and highest
     * prices of each availability result.
     */
    val priceMin = MutableLiveData<Int>()
    val priceMax = MutableLiveData<Int>()
    /**
     * A percentage from 0 to 100 along the priceMin–priceMax range; 100 turns the price filter
     * off.
     */
    val priceProgress = MutableLiveData<Int>()
    val resortOnly = MutableLiveData<Boolean>()
    val availableOnly = MutableLiveData<Boolean>()
    /**
     * Mirrors priceSorted for the UI and is set alongside it in applyAvailabilities.
     */
    val priceSortActive = MutableLiveData<Boolean>()

    val searchInProgress = MutableLiveData<Boolean>()
    val noAvailability = MutableLiveData<Boolean>()
    /**
     * True when the hotels query returned more than one hotel, before any filtering.
     */
    val multipleResults = MutableLiveData<Boolean>()
    val filteredHotels = MutableLiveData<List<SearchHotelsQuery.Hotel>>()
    /**
     * False while a new hotel list is loading and true once its availability has been applied.
     */
    val resultsReady = MutableLiveData<Boolean>(false)

    val distanceSortLive = MutableLiveData<DistanceSort>()
    val loadState = MutableLiveData<LoadState>()

    var mapVisible: MutableLiveData<Boolean> = MutableLiveData(true)

    // endregion LiveData ===========================================================================

    // region Variables =============================================================================
    private lateinit var searchParameters: SearchParameters
    /**
     * True when the initial sort chosen by applyAvailabilities is by price.
     */
    var priceSorted = false
    private lateinit var navigator: ViewModelNavigator

    // 在搜索完成之后，立刻生成以下内容。
    private var hotels: List<SearchHotelsQuery.Hotel> = emptyList()
    /**
     * Keyed by propCode, with a null code stored under an empty string; associateBy keeps the last
     * entry for a duplicate code. An empty map makes applyFilters skip all filters and sort by
     * distance.
     */
    var availabilityByProp: Map<String, ShopMultiPropAvailQuery.ShopMultiPropAvail> = emptyMap()
    /**
     * Keyed by ctyhocn; hotels without coordinates are absent and sort last.
     */
    var distanceByHotel: Map<String, Int> = emptyMap()
    /**
     * For city searches, holds the sorted hotels whose address city differs from the searched
     * city; empty otherwise.
     */
    var cityHotels: List<SearchHotelsQuery.Hotel> = emptyList()

    // endregion Variables ==========================================================================

    init {

        // These defaults must be set before the observers are attached, because observeForever
        // dispatches the current value at once. That first dispatch runs applyFilters, which
        // returns early because hotels is still empty. It also runs updateDistanceSort, which
        // returns because searchParameters is not yet set.
        refreshCount.value = 0
        priceMin.value = 100
        priceMax.value = 1000
        sortOrder.value = SortOrder.NEAREST
        // Starts at 100 here because priceMin is 100, which means no price filtering.
        priceProgress.value = priceMin.value
        resortOnly.value = false
        availableOnly.value = false
        distanceSortLive.value = DistanceSort.DESC


        refreshCount.observeForever(refreshObserver)
        // observeForever observers have no lifecycle owner, so they stay attached until onCleared
        // removes them.
        sortOrder.observeForever(sortObserver)
    }

    // region Public functions ======================================================================

    fun setParameters(parameter: SearchParameters) {
        this.searchParameters = parameter
    }

    fun showBack() {
        navigator.goBack()
    }

    fun showCalendar() {
        navigator.showCalendarView()
    }

    fun showFilters() {
        navigator.showFilterView()
    }

    fun showSortOptions() {
        navigator.showSortView()
    }

    fun hasParametersChanged(parameters: SearchParameters): Boolean {
        // True when no parameters were ever set, or when they differ by !=.
        return !::searchParameters.isInitialized || searchParameters != parameters
    }

    override fun onCleared() {
        super.onCleared()
        realm.close()
        // Removing the forever-observers stops later posts from re-running filtering on a cleared
        // view model.
        sortOrder.removeObserver(sortObserver)
        refreshCount.removeObserver(refreshObserver)
    }

    // endregion Public functions ===================================================================

    // region Private functions =====================================================================

    private fun applyFilters() {
        // 无搜索结果，没过滤可做。
        if (hotels.isEmpty()) {
            // Clearing cityHotels here keeps it from holding hotels left from an earlier search.
            cityHotels = emptyList()
            filteredHotels.postValue(emptyList())
            return
        }

        var filtered = hotels

        // Filters need availability; until it arrives, right after applyHotels, every hotel is
        // kept.
        if (availabilityByProp.isNotEmpty()) {
            // 根据MIN值和MAX值，调整价格的阈值。
            val threshold = getPriceThreshold(priceProgress.value ?: 100)
            // At 100 the threshold equals priceMax, so the filter is skipped. A null progress
            // still filters, using a threshold of priceMax. Example: min 100, max 1000, progress
            // 50 gives 550, so a hotel whose lowest rate is 600 is dropped.
            if (priceProgress.value != 100) {
                filtered = filtered.filter {
                    val avail = availabilityByProp[it.propCode()]
                    // A hotel without a price counts as Int.MAX_VALUE, so it is removed whenever
                    // the price filter runs.
                    val lowestPrice = avail?.summary()?.lowest()?.rateAmount()?.toInt()
                        ?: Int.MAX_VALUE
                    lowestPrice <= threshold
                }
            }

            // 是否仅显示度假酒店。
            if (resortOnly.value == true) {
                // A null resort flag counts as not a resort.
                filtered = filtered.filter { it.resortHotel() == true }
            }

            // 是否仅显示可用酒店。
            if (availableOnly.value == true) {
                filtered = filtered.filter {
                    val avail = availabilityByProp[it.propCode()]
                    // Only status code 0 counts as available; hotels with no availability entry
                    // are dropped.
                    avail?.statusCode() == 0
                }
            }
        }

        // Without availability there are no prices, so sorting falls back to distance whatever
        // sortOrder holds.
        val sortValue = if (availabilityByProp.isEmpty()) {
            SortOrder.NEAREST
        } else {
            sortOrder.value
        }

        // 如果是按照价格排序
        val sortedHotels = if (sortValue == SortOrder.PRICE_ASCENDING ||
            sortValue == SortOrder.PRICE_DESCENDING
        ) {
            sortByPrice(filtered, sortValue)
        } else {
                // 按照距离重排。
                filtered.sortedWith(Comparator { oneHotel, anotherHotel ->
                val oneDistance = distanceByHotel[oneHotel.ctyhocn()] ?: Int.MAX_VALUE
                // Distances for HOTEL and REGION searches are all 0, and sortedWith is stable, so
                // those results keep the order the query returned.
                val anotherDistance = distanceByHotel[anotherHotel.ctyhocn()] ?: Int.MAX_VALUE
                oneDistance.compareTo(anotherDistance)
            })
        }

        // 2 种情况。
        // 城市搜索：查询出来的酒店，不在当前所搜索的城市内，为郊区酒店。
        // 其他搜索：无郊区酒店。
        //   For city search only: Suburb hotels are hotels located in a city and the city is not the city that you search for.
        //   For all searches except by a city: There are no suburb hotels for these searches.
        if (searchParameters.type == SearchParameters.SearchType.CITY) {
            // Split after sorting so both lists keep the chosen order. The address city is
            // compared to the searched city by equality, so a hotel with a null address goes to
            // cityHotels.
            cityHotels = sortedHotels.filter { it.address()?.city() != searchParameters.city }
            filtered = sortedHotels.filter { it.address()?.city() == searchParameters.city }
        } else {
            cityHotels = emptyList()
            filtered = sortedHotels
        }

        // Checked before the city split, so a city search whose hotels all fall in cityHotels
        // leaves filteredHotels empty without showing the empty state.
        if (sortedHotels.isEmpty()) {
            navigator.showEmptyState()
        }

        // postValue is used so this also works when the call does not come from the main thread.
        filteredHotels.postValue(filtered)
    }

    /**
     * Groups hotels by availability rank first and then orders by lowest rate inside each group.
     * Lower ranks come first in both directions.
     */
    private fun sortByPrice(
        hotelList: List<SearchHotelsQuery.Hotel>,
        sortValue: SortOrder?
    ): List<SearchHotelsQuery.Hotel> {

        return hotelList.sortedWith(Comparator { oneHotel, anotherHotel ->
            val oneAvail = availabilityByProp[oneHotel.propCode()]
            val anotherAvail = availabilityByProp[anotherHotel.propCode()]
            val onePrice = oneAvail?.summary()?.lowest()?.rateAmount()?.toInt()
            val anotherPrice = anotherAvail?.summary()?.lowest()?.rateAmount()?.toInt()

            // 先按可订状态分组，同组内再按价格排序。
            val oneCategory = if (oneAvail != null) {
                AvailabilityRules.rank(
                    oneAvail.statusCode(),
                    oneAvail.statusMessage(),
                    oneAvail.summary().lowest()?.rateAmount(),
                    null,
                )
            } else {
                // A hotel with no availability entry gets rank 3.
                3
            }
            val anotherCategory = if (anotherAvail != null) {
                AvailabilityRules.rank(
                    anotherAvail.statusCode(),
                    anotherAvail.statusMessage(),
                    anotherAvail.summary().lowest()?.rateAmount(),
                    null,
                )
            } else {
                3
            }

            // Ascending treats a missing price as Int.MAX_VALUE and descending treats it as 0, so
            // unpriced hotels end up last in their group either way. Example, descending: 800, 500
            // and null compare as -800, -500 and 0. The else branch keeps the order unchanged and
            // is only reached for NEAREST or null, which applyFilters never passes.
            when (sortValue) {
                SortOrder.PRICE_ASCENDING -> {
                    val categoryDif = oneCategory.compareTo(anotherCategory)
                    if (categoryDif != 0) {
                        categoryDif
                    } else {
                        (onePrice ?: Int.MAX_VALUE).compareTo(anotherPrice ?: Int.MAX_VALUE)
                    }
                }

                SortOrder.PRICE_DESCENDING -> {
                    val categoryDif = oneCategory.compareTo(anotherCategory)
                    if (categoryDif != 0) {
                        categoryDif
                    } else {
                        ((onePrice ?: 0) * -1).compareTo((anotherPrice ?: 0) * -1)
                    }
                }

                else -> {
                    0
                }
            }
        })
    }

    // endregion Private functions ==================================================================

    // region Search Avails =========================================================================

    fun search(parameters: SearchParameters, then: () -> Unit) {

        // 执行查询。
        val inputBuilder = HotelsInput.builder().apply {
            // Exactly one search criterion is set for each search type; COORD passes longitude and
            // latitude from the parameters.
            when (parameters.type) {
                SearchParameters.SearchType.COORD -> {
                    coord(
                        InputCoord
                            .builder()
                            .longitude(parameters.longitude)
                            .latitude(parameters.latitude)
                            .build()
                    )
                }

                SearchParameters.SearchType.HOTEL -> {
                    name(parameters.hotel)
                }

                SearchParameters.SearchType.CITY -> {
                    country(parameters.country).city(parameters.city)
                }

                SearchParameters.SearchType.REGION -> {
                    region(parameters.region)
                }
            }
        }

        // Runs off the main thread, so LiveData is updated with postValue and screen work is moved
        // to Main inside applyHotels.
        viewModelScope.launch(Dispatchers.Default) {

            loading.postValue(true)

            try {
                // 执行搜索酒店。
                val response = apiManager.searchHotels(inputBuilder.build())
                // A GraphQL error in the hotels query ends the search with the DEFAULT state; the
                // finally block still clears loading.
                if (response.hasErrors()) {
                    loadState.postValue(LoadState.DEFAULT)
                    return@launch
                }

                // Missing data becomes an exception, which the catch below turns into the DEFAULT
                // state.
                val newHotels = response.data()?.hotels() ?: throw Exception("Unknown error")

                // Hotels and distances are published before availability arrives, so the list can
                // show in distance order first.
                applyHotels(newHotels)

                // A hotel without a propCode is sent as an empty string.
                val propCodes = newHotels.map { it.propCode() ?: "" }

                // With no hotels the search stops here: neither applyAvailabilities nor then runs.
                // The empty list was already shown through applyHotels.
                val summary = if (propCodes.isNotEmpty()) {

                    // Blank promotion, group or corporate codes are sent as null through takeIf.
                    val availsResponse = apiManager.searchAvails(
                        propCodes,
                        parameters.departureDate.toString(),
                        parameters.leaveDate.toString(),
                        parameters.roomsNumber,
                        parameters.adultsNumber,
                        parameters.childrenNumber,
                        ShopSpecialRateInput.builder()
                            .promoCode(parameters.promotionCode?.takeIf { it.isNotBlank() })
                            .groupCode(parameters.groupCode?.takeIf { it.isNotBlank() })
                            .corporateId(parameters.corporateCode?.takeIf { it.isNotBlank() })
                            .build(),
                    )
                    if (availsResponse.hasErrors()) {
                        loadState.postValue(LoadState.GET_AVAILS_FAIL)
                        return@launch
                    }
                    // This expression's value becomes summary; a missing list is reported as
                    // GET_AVAILS_FAIL.
                    availsResponse.data()?.shopMultiPropAvail() ?: run {
                        loadState.postValue(LoadState.GET_AVAILS_FAIL)
                        return@launch
                    }

                } else {
                    return@launch
                }

                applyAvailabilities(summary)

                // Called on the background dispatcher, and only after both queries succeed.
                then()

            } catch (exception: Exception) {
                // A network failure caused by a socket timeout gets its own state; every other
                // exception maps to DEFAULT.
                if (exception is ApolloNetworkException) {
                    if (exception.cause is java.net.SocketTimeoutException) {
                        loadState.postValue(LoadState.NETWORK_TIMEOUT)
                    } else {
                        loadState.postValue(LoadState.NETWORK_ISSUE)
                    }
                } else {
                    loadState.postValue(LoadState.DEFAULT)
                }

            } finally {
                // Runs on every exit path, including the early returns.
                loading.postValue(false)
            }
        }
    }

    /**
     * Caller must have run applyHotels for the same search first, because hotels and
     * distanceByHotel come from that step.
     */
    suspend fun applyAvailabilities(avails: List<ShopMultiPropAvailQuery.ShopMultiPropAvail>) {

        availabilityByProp = avails.associateBy { it.propCode() ?: "" }

        // Example: lowest rates of 300, none and 800 give priceMin 300 and priceMax 800. A hotel
        // with no price leaves both bounds as they were. If no hotel has a price, priceMin is
        // posted as Int.MAX_VALUE and priceMax as 0.
        var lowest = Int.MAX_VALUE
        var highest = 0
        var hasAnyAvailable = false
        for (avail in avails) {
            // A null status code is passed to the status check as 0.
            val availStatusCode = avail.statusCode() ?: 0
            val status = avail.summary().lowest()?.rateAmount()?.toInt()

            val availStatus = AvailabilityRules.status(
                availStatusCode,
                avail.statusMessage(),
                avail.summary().lowest()?.rateAmount(),
                null,
            )
            // One hotel with OPEN status is enough to clear noAvailability.
            if (availStatus == AvailabilityRules.AvailStatus.OPEN) hasAnyAvailable = true

            lowest = min(lowest, status ?: lowest)
            highest = max(highest, status ?: highest)
        }

        noAvailability.postValue(!hasAnyAvailable)

        // 设置最初的排序方式。
        when (searchParameters.type) {
            SearchParameters.SearchType.COORD -> {
                priceSorted = false
                sortOrder.postValue(SortOrder.NEAREST)
                priceSortActive.postValue(false)
            }

            SearchParameters.SearchType.HOTEL -> {
                priceSorted = false
                sortOrder.postValue(SortOrder.NEAREST)
                priceSortActive.postValue(false)
            }

            SearchParameters.SearchType.CITY -> {
                // City searches sort by distance only when coordinates for the city can be found;
                // without them there are no distances to sort by, so they start with price order.
                val coordinates = resolveCoordinates()
                if (coordinates != null) {
                    // 有位置信息
                    priceSorted = false
                    sortOrder.postValue(SortOrder.NEAREST)
                    priceSortActive.postValue(false)
                } else {
                    // 无位置信息
                    priceSorted = true
                    sortOrder.postValue(SortOrder.PRICE_ASCENDING)
                    priceSortActive.postValue(true)
                }

            }

            SearchParameters.SearchType.REGION -> {
                priceSorted = true
                sortOrder.postValue(SortOrder.PRICE_ASCENDING)
                priceSortActive.postValue(true)
            }
        }

        // Resets the price and option filters, so a new search never keeps filters from the
        // previous one.
        priceMin.postValue(lowest)
        priceMax.postValue(highest)
        priceProgress.postValue(100)
        availableOnly.postValue(false)
        resortOnly.postValue(false)

        // The resulting refreshCount change re-runs applyFilters on the main thread through
        // refreshObserver.
        incrementRefreshCount()
        searchInProgress.postValue(false)

        // For city searches the currency is taken only from hotels in the searched city, in query
        // order.
        val filteredHotels = hotels.filter { hotel ->
            if (searchParameters.type == SearchParameters.SearchType.CITY) {
                hotel.address()?.city() == searchParameters.city
            } else {
                true
            }
        }

        // 设置默认货币类型。
        val firstCurrencyCode = filteredHotels.mapNotNull {
            availabilityByProp[it.propCode()]?.currencyCode()
        }.firstOrNull()
        if (firstCurrencyCode != null) {
            currency.postValue(firstCurrencyCode)
        }

        // 通知更新 UI。
        resultsReady.postValue(true)

        // Filters once more on Main with the availability map now set.
        viewModelScope.launch(Dispatchers.Main) {
            applyFilters()
        }
    }

    suspend fun applyHotels(newHotels: List<SearchHotelsQuery.Hotel>) {

        // Clearing availabilityByProp makes the next applyFilters ignore price and option filters
        // from the previous results.
        hotels = newHotels
        availabilityByProp = mapOf()
        resultsReady.postValue(false)

        multipleResults.postValue(hotels.size > 1)

        val hotelCoordinateMap = LinkedHashMap<String, Int>()
        for (newHotel in hotels) {
            // Looks up the first hotel with the same propCode, so a duplicate code uses the first
            // hotel's coordinates.
            val hotel = hotels.firstOrNull { inner ->
                inner.propCode() == newHotel.propCode()
            } ?: continue
            val coordinate = getHotelCoordinate(hotel) ?: continue

            val item = when (searchParameters.type) {
                // COORD searches require the search latitude and longitude to be non-null.
                SearchParameters.SearchType.COORD -> AvailabilityRules.distance(
                    searchParameters.latitude!!,
                    searchParameters.longitude!!,
                    coordinate.first,
                    coordinate.second
                ).toInt()

                // resolveCoordinates is called again for each hotel; without city coordinates the
                // distance is 0.
                SearchParameters.SearchType.CITY -> {
                    resolveCoordinates()?.let { coordinates ->
                        AvailabilityRules.distance(
                            coordinates.first,
                            coordinates.second,
                            coordinate.first,
                            coordinate.second
                        ).toInt()
                    } ?: 0
                }

                else -> 0
            }
            hotelCoordinateMap[hotel.ctyhocn()] = item
        }
        // Assigned before filtering below, so the first sort uses the new distances.
        distanceByHotel = hotelCoordinateMap

        // 更新界面
        withContext(Dispatchers.Main) {
            // Filtering reads LiveData values and calls the navigator, so it is switched to the
            // main thread.
            applyFilters()
            if (hotels.isEmpty()) {
                navigator.showNoResults()
            }
        }
    }

    // 优先使用搜索参数中的经纬度，否则使用本地保存的城市经纬度。
    suspend fun resolveCoordinates(): Pair<Double, Double>? = withContext(Dispatchers.Main) {
        // Coordinates from the search parameters take priority over the stored city.
        val latitude = searchParameters.cityLat
        val longitude = searchParameters.cityLng
        if (latitude != null && longitude != null) {
            Pair(latitude, longitude)
        } else {
            // Falls back to SearchCityStore using the searched city name; a city missing either
            // coordinate gives null.
            val city = SearchCityStore.findCity(searchParameters.city)
            if (city?.lat != null && city.lng != null) {
                Pair(
                    city.lat!!,
                    city.lng!!
                )
            } else {
                null
            }

        }
    }

    /**
     * 获取酒店坐标
     */
    internal fun getHotelCoordinate(hotel: SearchHotelsQuery.Hotel): Pair<Double, Double>? {
        // Returns a latitude, longitude pair. A missing latitude or longitude, or any exception,
        // gives null, and the hotel then has no distance.
        return try {
            // For hotels in CN, chinaCoordinate is preferred; the plain coordinate is only used
            // through CoordinateUtils.pair when chinaCoordinate is absent.
            if (hotel.address()?.country() == "CN") {
                val chinaCoordinate =
                    hotel.chinaCoordinate()
                val coordinate = hotel.coordinate()
                if (chinaCoordinate == null) {
                    coordinate?.let {
                        val fromCoordinate = it.latitude()?.let { latitude ->
                            it.longitude()?.let { longitude ->
                                CoordinateUtils.pair(
                                    latitude,
                                    longitude
                                )
                            }
                        }
                        fromCoordinate
                    }
                } else {
                    chinaCoordinate.let {
                        Pair(
                            it.latitude() ?: return null,
                            it.longitude() ?: return null
                        )
                    }

                }
            } else {
                hotel.coordinate()?.let {

                    Pair(
                        it.latitude() ?: return null,
                        it.longitude() ?: return null
                    )
                }

            }
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * NOTE：根据MIN值和MAX值，调整价格的阈值。
     */
    private fun getPriceThreshold(priceProgress: Int): Int {

        // Assumes both bounds are set, which init guarantees.
        val min = priceMin.value!!
        val max = priceMax.value!!

        // Linear interpolation: progress 0 gives priceMin and 100 gives priceMax. The product is
        // truncated toward zero.
        return min + (priceProgress / 100f * (max - min)).toInt()
    }

    // endregion Search Avails ======================================================================

    // region Util ==================================================================================

    fun updateDistanceSort() {
        // Also reached from the first observer dispatch in init, before parameters exist.
        if (!::searchParameters.isInitialized) return

        var option = DistanceSort.DESC
        // NEAREST gives DISTANCE for coordinate searches and DISTANCE_TO_CITY for city searches.
        // Every other sort or search type gives DESC.
        if (sortOrder.value == SortOrder.NEAREST) {
            if (searchParameters.type == SearchParameters.SearchType.COORD) {
                option = DistanceSort.DISTANCE
            }
            if (searchParameters.type == SearchParameters.SearchType.CITY) {
                option = DistanceSort.DISTANCE_TO_CITY
            }
        }

        // Setting only on change avoids notifying observers again with the same value; setValue
        // requires the main thread, where this observer runs.
        if (option != distanceSortLive.value) {
            distanceSortLive.value = option
        }
    }

    fun setViewModelNavigator(viewModelNavigator: ViewModelNavigator) {
        this.navigator = viewModelNavigator

    }

    fun incrementRefreshCount() {
        // Reads the current value, which may still be null before init has run, so orZero gives a
        // starting point of 0.
        refreshCount.postValue(refreshCount.value.orZero() + 1)
    }

    // endregion Util ===============================================================================
}
