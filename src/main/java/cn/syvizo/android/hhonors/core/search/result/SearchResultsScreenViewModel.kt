/*
 * Runs a hotel search and turns the result into a filtered, sorted list for the results screen.
 * applySearchArguments must store the arguments before searchHotels succeeds, and
 * setViewModelNavigator must run before results arrive, because both fields are lateinit. On
 * success, updateHotels computes distances, picks the default sort and splits hotels by city.
 * loadAvailabilities then fetches prices, and updateShopAvails resets the filters and calls
 * applyFilters. allHotels, shopAvails and hotelDistances are shared by all of these steps. Each
 * bump of pageIndex also re-runs applyFilters through an observer.
 */
package cn.syvizo.android.hhonors.core.search.result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.SingleLiveEvent
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelAmenityId
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelThumbImage
import cn.syvizo.android.hhonors.core.bean.location.CityInfo
import cn.syvizo.android.hhonors.core.bean.search.HotelsInput
import cn.syvizo.android.hhonors.core.bean.search.SearchHotelsQueryData
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelShopAvail
import cn.syvizo.android.hhonors.core.bean.shopavail.ShopMultiPropAvailQueryData
import cn.syvizo.android.hhonors.core.worker.SortByBrandWorker
import cn.syvizo.android.hhonors.lib.search.SearchArguments
import cn.syvizo.android.hhonors.lib.search.SearchCityArguments
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import cn.syvizo.android.hhonors.lib.search.SearchHotelArguments
import cn.syvizo.android.hhonors.lib.search.SearchLocationArguments
import cn.syvizo.android.hhonors.lib.search.SearchPoiArguments
import cn.syvizo.android.hhonors.lib.search.SearchRegionArguments
import unnamed.AppContainer
import unnamed.BrandSortProvider
import unnamed.CoordinateUtils
import unnamed.Failure
import unnamed.AppLifecycleState
import unnamed.HotelsState
import unnamed.ShopAvailState
import unnamed.Success
import unnamed.FilterFlags
import unnamed.AppContextHolder
import unnamed.ColorResourceHelper
import unnamed.ShopAvailPrices
import unnamed.orZero
import unnamed.GraphQLErrorChecker
import unnamed.GraphQlQueries
import unnamed.HotelSearchLoader
import unnamed.ResultsState
import unnamed.AvailStatusHelper
import androidx.compose.runtime.mutableIntStateOf
import cn.syvizo.android.hhonors.core.R
import com.baidu.mapapi.model.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.FilterTagType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchResultsScreenViewModel   constructor() : BaseScreenViewModel() {
    /**
     * The text from toString is what trackSearch receives as the sort name, so changing it changes
     * what is tracked.
     */
    enum class SortOption {
        NEAREST, PRICE_ASCENDING, PRICE_DESCENDING, BRAND;

        override fun toString() =
            when (this) {
                NEAREST -> "Distance"
                PRICE_ASCENDING -> "Price from low to high"
                PRICE_DESCENDING -> "Price from high to low"
                BRAND -> "Brand"
            }
    }

    /**
     * Chosen only in applySearchArguments: distance orders for NEAREST or BRAND sorts on location
     * or city searches, DESC otherwise.
     */
    enum class SortOrder {
        DISTANCE, DISTANCE_TO_CITY, DESC
    }

    /**
     * Lateinit, so any showEmptyState, showNoResults or navigateBack call made before
     * setViewModelNavigator throws UninitializedPropertyAccessException.
     */
    private lateinit var mNavigator: ViewModelNavigator

    /** Raised when the listed rows must rebind (new availability). */
    val listEvent = SingleLiveEvent<Unit>()
    /** False while a hotel search runs; the screen ignores taps until it ends. */
    val interactive = MutableLiveData(true)
    /** Whether the recommended hotels outside the searched city are listed. */
    val showMore = MutableLiveData(false)
    /** Set when prices must be redrawn in full (currency or tax change); the screen clears it. */
    var needsRefresh = false
    /** Set when the last hotel search failed, so returning to the screen searches again. */
    val needsReload = MutableLiveData(false)
    /** Whether any filter or filter tag narrows the list. */
    val isFiltered = MutableLiveData(false)
    /** Called after each successful hotel search. */
    var onHotelsLoaded: (() -> Unit)? = null
    /** The centre of hotel searches: the coordinate of the searched hotel. */
    var coordinate: LatLng? = null
    /** The tip below the list is shown once results are listed. */
    val showBottomTips: Boolean get() = !hotelsResult.value.isNullOrEmpty()
    /** The price slider only works once availability (and so prices) is known. */
    val priceFilterEnabled: Boolean get() = shopAvails.isNotEmpty()
    /** The point-flash options of the current availabilities, "all" first. */
    var pointFlashOptions: List<String> = emptyList()

    /**
     * The currency-exchange tag always comes first and is never toggled. availableFilterTags and
     * isFiltered both leave it out. Each other tag type maps to one filter flag in syncTagFilters.
     */
    var filterTags: List<FilterTagModel> = listOf(
        FilterTagModel.createCurrencyExchange(unnamed.CurrencyType.LOCAL),
        FilterTagModel(tagId = "parking", tile = appContext().getString(R.string.filter_tag_parking), type = FilterTagType.HOTEL_PARKING),
        FilterTagModel(tagId = "evcharging", tile = appContext().getString(R.string.filter_tag_ev_charging), type = FilterTagType.HOTEL_EVCHARGING),
        FilterTagModel(tagId = "digitalkey", tile = appContext().getString(R.string.filter_tag_digital_key), type = FilterTagType.DIGITAL_KEY),
        FilterTagModel(tagId = "resort", tile = appContext().getString(R.string.filter_tag_resort), type = FilterTagType.HOTEL_RESORT),
        FilterTagModel(tagId = "adjoining", tile = appContext().getString(R.string.hotel_rate_detail_adjoining_room), type = FilterTagType.HOTEL_ADJOINING),
        FilterTagModel(tagId = "pet", tile = appContext().getString(R.string.search_hotel_policy_pet_title), type = FilterTagType.HOTEL_POLICY_PET_ALLOWED),
    )
        /**
         * Changes go through setFilterTags or selectFilterTag, so visibleFilterTags and the filter
         * flags stay in step with this list.
         */
        private set
    val visibleFilterTags = MutableStateFlow(filterTags)
    /**
     * Bumped on every setFilterTags. A MutableStateFlow skips a value equal to its current one, so
     * Compose readers of this counter still recompose when an equal list is set.
     */
    val filterTagsVersion = mutableIntStateOf(0)

    fun availableFilterTags(): List<FilterTagModel> = filterTags.filter { it.type != FilterTagType.CURR_EXCHANGE }

    /**
     * Replaces the list, republishes it and resyncs the flags. It does not re-filter the hotels;
     * applyFilterModel does that.
     */
    fun setFilterTags(tags: List<FilterTagModel>) {
        filterTags = tags
        visibleFilterTags.value = tags
        filterTagsVersion.intValue++
        syncTagFilters()
    }

    /** Toggles one tag (a null tag only republishes the list) and re-applies the filters. */
    fun selectFilterTag(tag: FilterTagModel?) {
        if (tag != null && tag.type != FilterTagType.CURR_EXCHANGE) {
            // Matches by tagId and flips checked, taking checkedPointFlash from the argument. A
            // tag with an unknown tagId leaves the list unchanged.
            filterTags = filterTags.map { if (it.tagId == tag.tagId) it.copy(checked = !it.checked, checkedPointFlash = tag.checkedPointFlash) else it }
        }
        visibleFilterTags.value = filterTags
        syncTagFilters()
    }

    fun applyTag(tag: FilterTagModel) {
        syncTagFilters()
        applyFilters()
    }

    /**
     * Resyncs the flags before filtering, because applyFilters reads only the LiveData flags,
     * never filterTags.
     */
    fun applyFilterModel() {
        syncTagFilters()
        applyFilters()
    }

    /**
     * Copies each tag's checked state into its LiveData flag. If two tags share a type, either one
     * being checked sets the flag.
     */
    private fun syncTagFilters() {
        fun checked(type: FilterTagType) = filterTags.any { it.type == type && it.checked }
        parkingFilter.value = checked(FilterTagType.HOTEL_PARKING)
        evChargingFilter.value = checked(FilterTagType.HOTEL_EVCHARGING)
        digitalKeyFilter.value = checked(FilterTagType.DIGITAL_KEY)
        // priceFilterActive carries the resort tag; applyFilters reads it as the resort condition.
        priceFilterActive.value = checked(FilterTagType.HOTEL_RESORT)
        adjoiningRoomsFilter.value = checked(FilterTagType.HOTEL_ADJOINING)
        petFriendlyFilter.value = checked(FilterTagType.HOTEL_POLICY_PET_ALLOWED)
        // sliderProgress counts as narrowing only when it is not 100, and a null value is treated
        // as 100, which means no price limit.
        isFiltered.value = filterTags.any { it.checked && it.type != FilterTagType.CURR_EXCHANGE } ||
            availableOnlyFilter.value == true || (sliderProgress.value ?: 100) != 100 ||
            brandFilters.value?.any { group -> group.any { it.isSelected } } == true
    }

    fun loadFilterOptions(loading: (Boolean) -> Unit, finish: (Boolean) -> Unit) = loadBrandSort(loading, finish)

    fun reload() {
        // Before the first applySearchArguments there are no arguments, so this does nothing.
        if (::searchArgument.isInitialized) searchHotels(searchArgument)
    }

    /** The current search arguments, packed for the hotel detail page of [ctyhocn]. */
    fun hotelArguments(ctyhocn: String): android.os.Bundle =
        android.os.Bundle().also {
            SearchHelper.saveToBundle(it)
            it.putString("ctyhocn", ctyhocn)
        }

    /** Re-sorts and re-filters the cached hotels after the currency changed. */
    fun applyExchangeRates(hotels: List<HotelDetail>) {
        // needsRefresh stays true until the screen clears it. applyFilters re-sorts the cached
        // allHotels with the current prices.
        needsRefresh = true
        applyFilters()
    }

    fun trackResults(hotels: List<HotelDetail>, sa: SearchArguments) {
        AppContainer.instance.searchTracker().trackSearch(sa, locationTitle.value, sortOption.value.toString(), hotels, false)
    }
    /**
     * Holds the request states of the hotel search and the availability fetch: LOADING, then
     * Success or Failure.
     */
    val resultsState = ResultsState()

    var filterApplied = false
    /**
     * Invoked by updateHotels with the in-city hotels, and only when that list is not empty.
     */
    var hotelsCallback: ((List<HotelDetail>) -> Unit)? = null
    val sortOption = MutableLiveData<SortOption>()
    val locationTitle = MutableLiveData<String>()
    val pageIndex = MutableLiveData<Int>()
    val sliderMin = MutableLiveData<Int>()
    val sliderMax = MutableLiveData<Int>()
    /**
     * The value 100 means no price limit, because getPriceForProgress(100) returns the highest
     * price.
     */
    val sliderProgress = MutableLiveData<Int>()

    /**
     * Every new pageIndex value re-runs applyFilters, so refreshPage's post also refilters the
     * list later on the main thread.
     */
    private val pageObserver = Observer<Int> { applyFilters() }

    /**
     * Filled by updateFilterPrices with the lowest and highest prices, with and without tax, and
     * the currency of the hotel behind each.
     */
    val filterPrice = FilterPriceModel()

    val priceFilterActive = MutableLiveData<Boolean>()
    val petFriendlyFilter = MutableLiveData<Boolean>()
    val availableOnlyFilter = MutableLiveData<Boolean>()
    val nearestSortFlag = MutableLiveData<Boolean>()
    val applyEnabled = MutableLiveData<Boolean>()
    val resetEnabled = MutableLiveData<Boolean>()
    val noAvailableHotels = MutableLiveData<Boolean>()
    /**
     * Groups of brand entries. When any entry in any group is selected, applyFilters keeps only
     * hotels whose normalized brand code matches a selected entry.
     */
    val brandFilters = MutableLiveData<List<List<FilterSortByBrand>>>(emptyList())

    /**
     * Set only by applySearchArguments. updateHotels, applyFilters and every price helper read it,
     * so they throw if it is still unset.
     */
    private lateinit var searchArgument: SearchArguments
    /**
     * True when the default sort for this search is PRICE_ASCENDING. updateButtonStates compares
     * the current sort against this default.
     */
    var priceAscendingDefault = false

    val multipleHotelsFound = MutableLiveData<Boolean>()
    /**
     * The in-city hotels shown in the list. Hotels outside a searched city go to filteredOutHotels
     * instead.
     */
    val hotelsResult = SingleLiveEvent<List<HotelDetail>>()
    val hotelsLoading = MutableLiveData(false)

    /**
     * Every hotel from the last search, sorted by distance in updateHotels. applyFilters always
     * starts again from this list.
     */
    var allHotels = emptyList<HotelDetail>()
    var filteredOutHotels = emptyList<HotelDetail>()

    /**
     * Keyed by propCode, while hotelDistances is keyed by ctyhocn. A hotel whose coordinates are
     * unknown has no distance entry.
     */
    var shopAvails = emptyMap<String, HotelShopAvail>()
    var hotelDistances = emptyMap<String, Int>()
    val adjoiningRoomsFilter = MutableLiveData(false)

    val parkingFilter = MutableLiveData(false)
    val evChargingFilter = MutableLiveData(false)
    val digitalKeyFilter = MutableLiveData(false)
    var defaultSortFlag = MutableLiveData(true)
    val sortOrder = MutableLiveData<SortOrder>()
    val newHotelsFilter = MutableLiveData(false)
    /**
     * Selects the price used by the slider: the after-tax average rate when true, otherwise the
     * price from ShopAvailPrices.
     */
    val taxIncludedFlag = MutableLiveData(false)

    var shopAvailLoaded = MutableLiveData(false)

    /**
     * A new sort option re-runs applySearchArguments so that sortOrder follows it. It does nothing
     * before the first arguments exist.
     */
    private val sortObserver = Observer<SortOption> {
        if (::searchArgument.isInitialized) {
            applySearchArguments(searchArgument)
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so both observers must
     * be declared above this block to be non-null here.
     */
    init {
        pageIndex.value = 0
        sliderMin.value = 100
        sliderMax.value = 1000
        sortOption.value = SortOption.NEAREST
        sliderProgress.value = 100
        availableOnlyFilter.value = false
        priceFilterActive.value = false
        brandFilters.value = emptyList()
        sortOrder.value = SortOrder.DESC
        newHotelsFilter.value = FilterFlags.newHotelsEnabled(appContext())
        // observeForever has no lifecycle owner, so these observers fire until they are removed.
        pageIndex.observeForever(pageObserver)
        sortOption.observeForever(sortObserver)
        taxIncludedFlag.value = SearchHelper.getInstance().isPreferenceSet()
    }


    /**
     * Hotels are ordered by availability rank first and by price only when the ranks are equal. A
     * hotel without availability gets rank 3. A sort option that is not a price sort returns 0.
     */
    private fun compareByOption(sortOption: SortOption?, o1: HotelDetail, o2: HotelDetail): Int {
        val a = shopAvails[o1.propCode]
        val b = shopAvails[o2.propCode]
        val price1 = if (a != null) {
            ShopAvailPrices.priceFor(a, searchArgument.pamEnabled)?.toInt()
        } else null
        val price2 = if (b != null) {
            ShopAvailPrices.priceFor(b, searchArgument.pamEnabled)?.toInt()
        } else null

        val rank1 = a?.let {
            AvailStatusHelper.rank(
                it.statusCode,
                it.statusMessage,
                ShopAvailPrices.priceFor(it, searchArgument.pamEnabled),
                it.summary?.status?.type
            )
        } ?: 3

        val rank2 = b?.let {
            AvailStatusHelper.rank(
                it.statusCode,
                it.statusMessage,
                ShopAvailPrices.priceFor(it, searchArgument.pamEnabled),
                it.summary?.status?.type
            )
        } ?: 3

        return when (sortOption) {
            SortOption.PRICE_ASCENDING -> {

                // A missing price becomes Int.MAX_VALUE, so an unpriced hotel follows every priced
                // one of the same rank.
                val sortPrice2 = (price2 ?: Int.MAX_VALUE)
                val sortPrice1 = (price1 ?: Int.MAX_VALUE)
                if (rank1 != rank2) rank1.compareTo(rank2) else sortPrice1.compareTo(sortPrice2)
            }

            SortOption.PRICE_DESCENDING -> {

                // Negating reverses the order. For example, prices 200 and 100 become -200 and
                // -100, so 200 comes first. A missing price becomes 0 and so sorts after every
                // priced hotel.
                val negatedPrice1 = (price1 ?: 0) * -1
                val negatedPrice2 = (price2 ?: 0) * -1
                if (rank1 != rank2) rank1.compareTo(rank2) else negatedPrice1.compareTo(negatedPrice2)
            }

            else -> 0
        }
    }

    /**
     * compareValues puts null before any number, so hotels with no distance key come first.
     */
    fun sortHotelsByAvail(availableFiltered: List<HotelDetail>) =
        availableFiltered.sortedWith { o1, o2 ->
            compareValues(
                availSortKey(o1),
                availSortKey(o2)
            )
        }

    /**
     * Open hotels and hotels without availability use their distance as the key. Other hotels are
     * pushed past open ones by a large offset.
     */
    private fun availSortKey(hotel: HotelDetail): Int? {
        val avail = shopAvails[hotel.propCode]
        val d = hotelDistances[hotel.ctyhocn]

        // With no availability the key is the plain distance, or null if the hotel has no
        // coordinates.
        if (avail == null) return d

        val status = AvailStatusHelper.status(
            avail.statusCode ?: 0,
            avail.statusMessage,
            ShopAvailPrices.priceFor(avail, searchArgument.pamEnabled),
            avail.summary?.status?.type
        )

        return if (status == AvailStatusHelper.AvailStatus.OPEN) d
        else {
            // Hotels that are not open sort after every open one
            val big = 2_000_000_000
            // For example, a closed hotel 500 away gets 2,000,000,500, which is larger than the
            // key of any open hotel.
            big + (d ?: 0)
        }
    }

    fun sortByOption(
        availableFiltered: List<HotelDetail>,
        sortOption: SortOption?
    ) =
        availableFiltered.sortedWith { o1, o2 -> compareByOption(sortOption, o1, o2) }

    /**
     * Rank 1 counts as open. Any other rank, or a hotel with no availability, goes to the closed
     * list. The input order is kept within each list.
     */
    fun splitByAvailability(availableFiltered: List<HotelDetail>): Pair<ArrayList<HotelDetail>, ArrayList<HotelDetail>> {
        val closed = ArrayList<HotelDetail>()
        val open = ArrayList<HotelDetail>()

        availableFiltered.forEach { hotel ->
            val avail = shopAvails[hotel.propCode]

            if (avail != null) {
                val rankOpen = AvailStatusHelper.rank(
                    avail.statusCode,
                    avail.statusMessage,
                    ShopAvailPrices.priceFor(avail, searchArgument.pamEnabled),
                    avail.summary?.status?.type
                )
                if (rankOpen == 1) open.add(hotel) else closed.add(hotel)
            } else {
                closed.add(hotel)
            }
        }
        return open to closed
    }
    /**
     * Stores the arguments that every later step reads. A distance order is chosen only for
     * NEAREST or BRAND sorts on location or city searches. For example, a BRAND sort on a city
     * search gives DISTANCE_TO_CITY, and a price sort always gives DESC.
     */
    fun applySearchArguments(sa: SearchArguments) {
        searchArgument = sa
        var order = SortOrder.DESC
        if ((sortOption.value == SortOption.NEAREST) || (sortOption.value == SortOption.BRAND)) {
            if (searchArgument is SearchLocationArguments) order = SortOrder.DISTANCE
            if (searchArgument is SearchCityArguments) order = SortOrder.DISTANCE_TO_CITY
        }
        // LiveData notifies observers even for an equal value, so it is written only when the
        // order changes.
        if (order != sortOrder.value)
            sortOrder.value = order
    }
    /**
     * Scans every availability once and records the lowest and highest price, with and without
     * tax, plus the currency of the hotel that set each. For example, prices of none, 120 and 80
     * give a minimum of 80 and a maximum of 120.
     */
    fun updateFilterPrices(avails: List<HotelShopAvail>) {
        var minPrice = Int.MAX_VALUE
        var maxPrice = 0
        var minTaxPrice = Int.MAX_VALUE
        var maxTaxPrice = 0
        var minCurrencyCode = ""
        var maxCurrencyCode = ""
        var minTaxCurrencyCode = ""
        var maxTaxCurrencyCode = ""
        var hasOpen = false

        avails.forEach {
            val status = AvailStatusHelper.status(
                it.statusCode ?: 0,
                it.statusMessage,
                ShopAvailPrices.priceFor(it, searchArgument.pamEnabled),
                it.summary?.status?.type
            )

            // One open hotel is enough to clear noAvailableHotels.
            if (status == AvailStatusHelper.AvailStatus.OPEN){
                hasOpen = true
            }

            val newMinTaxPrice = it.summary?.lowest?.averageRateAfterTax?.toInt() ?: 0
            // A zero price means there is no price, so it is never taken as the minimum.
            if (newMinTaxPrice < minTaxPrice && newMinTaxPrice != 0) {
                minTaxCurrencyCode = it.currencyCode ?: ""
                minTaxPrice = newMinTaxPrice
            }
            val newMaxTaxPrice = it.summary?.lowest?.averageRateAfterTax?.toInt() ?: 0
            if (newMaxTaxPrice > maxTaxPrice) {
                maxTaxCurrencyCode = it.currencyCode ?: ""
                maxTaxPrice = newMaxTaxPrice
            }

            val newMinPrice = ShopAvailPrices.priceFor(it, searchArgument.pamEnabled)?.toInt() ?: 0
            if (newMinPrice < minPrice && newMinPrice != 0) {
                minCurrencyCode = it.currencyCode ?: ""
                minPrice = newMinPrice
            }
            val newMaxPrice = ShopAvailPrices.priceFor(it, searchArgument.pamEnabled)?.toInt() ?: 0

            if (newMaxPrice > maxPrice) {
                maxCurrencyCode = it.currencyCode ?: ""
                maxPrice = newMaxPrice
            }
        }
        // If no hotel had a price, the Int.MAX_VALUE start value would remain, so it is replaced
        // with 0.
        filterPrice.minPrice = if (minPrice == Int.MAX_VALUE) 0 else minPrice
        filterPrice.maxPrice = maxPrice
        filterPrice.minTaxPrice = if (minTaxPrice == Int.MAX_VALUE) 0 else minTaxPrice
        filterPrice.maxTaxPrice = maxTaxPrice
        filterPrice.minCurrencyCode = minCurrencyCode
        filterPrice.maxCurrencyCode = maxCurrencyCode
        filterPrice.minTaxCurrencyCode = minTaxCurrencyCode
        filterPrice.maxTaxCurrencyCode = maxTaxCurrencyCode
        // Uses postValue because this runs from updateShopAvails and does not rely on the calling
        // thread.
        noAvailableHotels.postValue(!hasOpen)
    }

    /**
     * Collects the new hotels from the listed results, plus the hotels outside the searched city
     * when newHotelsFilter is on, leaving out the given ctyhocn.
     */
    fun getNewHotelsExcluding(ctyhocn: String): List<HotelDetail> {
        val allHotelsForBadge = (hotelsResult.value.orEmpty())+(if (newHotelsFilter.value == true) filteredOutHotels else emptyList())
        return allHotelsForBadge
            .filter { it.extended?.newHotel == true && it.ctyhocn != ctyhocn }
            .map {
                // The copies carry only the code, name and images.
                HotelDetail(
                    ctyhocn = it.ctyhocn,
                    name = it.name,
                    images = it.images,
                )
            }
    }

    /**
     * Requests prices for the given hotels by ctyhocn. Success and failure both end in
     * updateShopAvails, which runs applyFilters.
     */
    fun loadAvailabilities(
        hotelsData: List<HotelDetail>,
        searchArguments: SearchArguments
    ) {
        val ctyhocn = hotelsData.mapNotNull { it.ctyhocn }
        // With no codes there is nothing to request, so shopAvails keeps whatever updateHotels
        // left in it.
        if (ctyhocn.isEmpty()) {
            return
        }
        suspend fun loadAvail() = fetchShopAvails(ctyhocn, searchArguments)
        fun handleSuccess(result: ShopMultiPropAvailQueryData?) {
            val avails = result?.shopMultiPropAvail
            // A missing availability list is recorded as a Failure but still clears the prices and
            // re-runs the filters.
            if (avails == null) {
                updateShopAvails(emptyList())
                resultsState.shopAvails.value = Failure(NullPointerException("avails is null"))
                return
            }
            resultsState.shopAvails.value = Success(avails)
            updateShopAvails(avails)

        }
        fun handleFailure(e: Exception) {
            updateShopAvails(emptyList())
            resultsState.shopAvails.value = Failure(e)
        }
        // The fetch and its two handlers are handed to GraphQLErrorChecker.check together with
        // this view model.
        GraphQLErrorChecker.check(
            this,
            ::loadAvail,
            ::handleSuccess,
            ::handleFailure
        )
    }
    /**
     * The dates are sent in their toString form. A missing body or data gives null, which
     * handleSuccess records as a failure.
     */
    private suspend fun fetchShopAvails(
        ctyhocn: List<String>,
        arguments: SearchArguments
    ): ShopMultiPropAvailQueryData? {
        val result = repository().fetchShopAvails(
            ctyhocn,
            arguments.arrivalDate.toString(),
            arguments.leaveDate.toString(),
            arguments.searchAdultsNumber,
            arguments.searchChildrenNumber,
            arguments.roomsNumber,
            arguments.pamEnabled,
            arguments.promotionCode,
            arguments.corporateCode,
            arguments.groupCode
        )
        return result?.body()?.data
    }
    /**
     * Must run on the main thread, since it sets LiveData values with .value.
     */
    fun updateShopAvails(avails: List<HotelShopAvail>) {
        // Hotels without a propCode all share the "" key, and when two entries have the same key
        // the later one wins.
        shopAvails = avails.associateBy { it.propCode ?: "" }
        shopAvailLoaded.value = true
        // Rows already on screen redraw with the new prices.
        listEvent.value = Unit

        // Runs before the filters are reset, so the slider range matches the new prices.
        updateFilterPrices(avails = avails)

        // Resets every price and brand filter, because the old ranges no longer fit the new
        // prices.
        viewModelScope.launch(Dispatchers.Main) {
            sliderProgress.value = 100
            availableOnlyFilter.value = false
            priceFilterActive.value = false
            adjoiningRoomsFilter.value = false

            brandFilters.value = emptyList()

            // Posts a pageIndex bump, so applyFilters runs once more after the direct call below.
            refreshPage()

            allHotels
                .filter {
                    val sa = searchArgument
                    if (sa is SearchCityArguments) it.address?.city == sa.city else true
                }
                .map { shopAvails[it.propCode]?.currencyCode }
                .firstOrNull { it != null }
                ?.let { locationTitle.value = it }

            hotelsLoading.value = false

            applyFilters()
        }
    }
    fun onBackPressed() {
        mNavigator.navigateBack()
    }

    /**
     * Stores a new search result and clears the old prices. It sets the default sort for the kind
     * of search, computes distances, splits the hotels by city and tracks the search.
     */
    fun updateHotels(
        newHotels: List<HotelDetail>
    ) {
        // The old prices belong to the previous hotels, so they are dropped together with them.
        allHotels = newHotels.also {
            shopAvails = emptyMap()
            shopAvailLoaded.value = false
        }

        // sortOption is posted, so sortObserver and applySearchArguments see the new default only
        // after this method returns.
        hotelsLoading.postValue(false)
        multipleHotelsFound.postValue(allHotels.size > 1)

        // Region searches, and city searches whose coordinates are unknown, default to lowest
        // price first. Every other search defaults to nearest first.
        when (val sa = searchArgument) {
            is SearchRegionArguments -> {
                priceAscendingDefault = true
                sortOption.postValue(SortOption.PRICE_ASCENDING)
                nearestSortFlag.postValue(true)
            }

            is SearchCityArguments -> {
                val coords = getCityCoordinates(sa)
                if (coords != null) {
                    priceAscendingDefault = false
                    sortOption.postValue(SortOption.NEAREST)
                    nearestSortFlag.postValue(false)
                } else {
                    priceAscendingDefault = true
                    sortOption.postValue(SortOption.PRICE_ASCENDING)
                    nearestSortFlag.postValue(true)
                }
            }

            else -> {
                priceAscendingDefault = false
                sortOption.postValue(SortOption.NEAREST)
                nearestSortFlag.postValue(false)
            }
        }


        // Hotels whose coordinates are unknown are left out of the map. A city search without city
        // coordinates gives every hotel a distance of 0.
        hotelDistances = allHotels.mapNotNull { h ->
            val coords = getCoordinates(h)
            if (coords != null) {
                val (lat, lng) = coords
                val distance =
                    when (val sa = searchArgument) {
                        is SearchCityArguments -> {
                            val cityCoords = getCityCoordinates(sa)
                            if (cityCoords == null) 0
                            else {
                                val (cityLat, cityLng) = cityCoords
                                AvailStatusHelper.distance(
                                    cityLat,
                                    cityLng,
                                    lat,
                                    lng
                                ).toInt()
                            }
                        }

                        is SearchLocationArguments -> {
                            AvailStatusHelper.distance(
                                sa.latitude,
                                sa.longitude,
                                lat,
                                lng
                            ).toInt()
                        }

                        else -> 0
                    }
                (h.ctyhocn ?: "") to distance
            } else {
                null
            }
        }.toMap()

        // A hotel with no distance is treated as Int.MIN_VALUE, so it comes before every measured
        // hotel.
        allHotels =
            allHotels.sortedWith { o1, o2 ->
                compareValues(
                    hotelDistances[o1.ctyhocn] ?: Int.MIN_VALUE,
                    hotelDistances[o2.ctyhocn] ?: Int.MIN_VALUE
                )
            }

        var insideCityResults = allHotels
        var outsideCityResults = emptyList<HotelDetail>()
        // Only city searches split the list, by exact equality of the address city with the
        // searched city. Every other search keeps all hotels inside.
        when (val sa = searchArgument) {
            is SearchCityArguments -> {
                outsideCityResults = allHotels.filter { it.address?.city != sa.city }
                insideCityResults = allHotels.filter { it.address?.city == sa.city }
            }
        }
        filteredOutHotels = outsideCityResults

        // If every hotel lies outside the searched city, the empty state is shown even though
        // filteredOutHotels is not empty.
        if (insideCityResults.isEmpty()) {
            hotelsResult.setValue(emptyList())
            mNavigator.showEmptyState()
        } else {
            hotelsResult.setValue(insideCityResults)
            hotelsCallback?.invoke(insideCityResults)
        }

        // City searches report the city's reportCityStr when there is a current activity, and
        // track its reportLocationStr. A city missing from the store gives null.
        val cityName: String? =
            when (val sa = searchArgument) {
                is SearchCityArguments -> findCityInfo(sa.city)?.also {
                    val reportCityStr = it.reportCityStr
                    val activity = AppLifecycleState.getCurrentActivity()
                    if (!reportCityStr.isNullOrEmpty() && activity != null) {
                        AppContainer.instance.reportTracker().reportCity(activity, reportCityStr)
                    }
                }?.reportLocationStr
                is SearchRegionArguments -> sa.getRegionDisplayPinyin(appContext())
                is SearchHotelArguments -> sa.ctyhocn
                else -> "Nearby"
            }

        AppContainer.instance
            .searchTracker()
            .trackSearch(
                searchArgument,
                cityName,
                sortOption.value.toString(),
                insideCityResults,
                false
            )
    }

    fun refreshResults() {
        refreshPage()
    }

    /**
     * Rebuilds hotelsResult from allHotels. Filters apply only once prices are known. Hotels are
     * then sorted by the chosen option, with open hotels first, and split by city.
     */
    fun applyFilters() {
        // With no hotels, both lists are cleared and the navigator is not called.
        if (allHotels.isEmpty()) {
            filteredOutHotels = emptyList()
            hotelsResult.postValue(emptyList())
            return
        }

        var filtered = allHotels

        // Without prices, every filter is skipped and the sort falls back to NEAREST below.
        if (shopAvails.isNotEmpty()) {
            val priceForProgress = getPriceForProgress(sliderProgress.value ?: 100)
            if (sliderProgress.value != 100) {
                filtered = filtered.filter {
                    val prices = if (taxIncludedFlag.value == true) {
                        shopAvails[it.propCode]?.summary?.lowest?.averageRateAfterTax?.toInt()
                    } else {
                        shopAvails[it.propCode]?.let { a ->
                            ShopAvailPrices.priceFor(a, searchArgument.pamEnabled)
                        }?.toInt()
                    } ?: Int.MAX_VALUE
                    prices <= priceForProgress
                }
            }

            if (priceFilterActive.value == true
                || adjoiningRoomsFilter.value == true
                || petFriendlyFilter.value == true
                || parkingFilter.value == true
                || evChargingFilter.value == true
                || digitalKeyFilter.value == true
            ) {
                // A hotel is kept if it matches any active toggle: it is a resort, has adjoining
                // rooms, allows pets, or has EV charging, parking or a digital key. Toggles are
                // combined with OR.
                filtered = filtered.filter {
                    val isResort = !(priceFilterActive.value == true && it.extended?.resortHotel == true)
                    val isAdjoiningRooms =
                        !(adjoiningRoomsFilter.value == true && it.config?.adjoiningRooms?.active == true)
                    if (!isResort || !isAdjoiningRooms) return@filter true

                    if (petFriendlyFilter.value == true && it.pets?.petsAllowed == true) return@filter true

                    val evCharging = evChargingFilter.value == true
                            && it.amenities?.any { amenities -> amenities.id == HotelAmenityId.EVCHARGING } == true
                    val freeParking = parkingFilter.value == true
                            && it.amenities?.any { amenities -> amenities.id == HotelAmenityId.FREEPARKING || amenities.id == HotelAmenityId.PARKING } == true
                    val hiltonHHonorsDigitalKeys = digitalKeyFilter.value == true
                            && it.amenities?.any { amenities -> amenities.id == HotelAmenityId.DIGITALKEY } == true
                    return@filter evCharging || freeParking || hiltonHHonorsDigitalKeys
                }
            }

            val filters = brandFilters.value
            val selectedAny = filters?.any { brandAttr -> brandAttr.any { it.isSelected } } == true
            if (selectedAny) {
                filtered = filtered.filter { hotel ->
                    filters!!.any { brandAttr ->
                        brandAttr.firstOrNull { b ->
                            ColorResourceHelper.normalizeBrandCode(hotel.brandCode) == b.simplifiedBrandCode
                        }?.isSelected == true
                    }
                }
            }

            // Keeps only hotels whose availability has status code 0. A hotel without availability
            // is dropped.
            if (availableOnlyFilter.value == true) {
                filtered = filtered.filter { shopAvails[it.propCode]?.statusCode == 0 }
            }
        }

        // Price and brand sorts need prices, so NEAREST is used until prices arrive.
        val effectiveSort = if (shopAvails.isEmpty()) SortOption.NEAREST else sortOption.value

        val sorted = when (effectiveSort) {
            SortOption.PRICE_ASCENDING, SortOption.PRICE_DESCENDING -> {
                var (open, closed) = splitByAvailability(filtered)
                sortByOption(open, effectiveSort) + sortByOption(closed, effectiveSort)
            }

            SortOption.BRAND -> {
                val brands = BrandSortProvider.brands()
                val brandCodes = brands.map { it.code.orEmpty().lowercase() }
                // Hotels are ordered by the position of their brand in the BrandSortProvider list.
                // An unlisted brand gets index -1 and comes first.
                val sortedByBrandOpposite = filtered.sortedWith(
                    compareBy<HotelDetail> { hotel -> brandCodes.indexOf(hotel.brandCode?.lowercase()) }
                )

                // groupBy keeps the order in which groups first appear, so brand order is kept and
                // open hotels come first within each brand.
                sortedByBrandOpposite
                    .groupBy { hotel ->
                        BrandSortProvider.brands().firstOrNull { it.code?.lowercase() == hotel.brandCode?.lowercase() }?.code
                    }
                    .flatMap { (_, hotels) ->
                        hotels.let { splitByAvailability(it) }
                            .toList().flatten()
                    }
            }

            else -> {
                // Open hotels come first, and each part is sorted by distance through
                // availSortKey.
                var (open, closed) = splitByAvailability(filtered)
                val openSorted = sortHotelsByAvail(open)
                val closedSorted = sortHotelsByAvail(closed)
                openSorted + closedSorted
            }
        }


        var insideCityResults = sorted
        var outsideCityResults = emptyList<HotelDetail>()
        when (val sa = searchArgument) {
            is SearchCityArguments -> {
                outsideCityResults = sorted.filter { it.address?.city != sa.city }
                insideCityResults = sorted.filter { it.address?.city == sa.city }
            }
        }

        // If filters remove every hotel, the screen is told there are no results and hotelsResult
        // keeps its previous list.
        if (insideCityResults.isEmpty() && outsideCityResults.isEmpty()) {
            mNavigator.showNoResults()
        } else {
            filteredOutHotels = outsideCityResults
            hotelsResult.postValue(insideCityResults)
        }
    }

    /**
     * Maps a slider position linearly onto the price range. For example, a minimum of 80, a
     * maximum of 120 and a progress of 50 give 80 + 40 × 0.5 = 100, and a progress of 100 gives
     * 120.
     */
    fun getPriceForProgress(progress: Int): Int {
        val maxPrice = if (taxIncludedFlag.value == true) filterPrice.maxTaxPrice else filterPrice.maxPrice
        val minPrice = if (taxIncludedFlag.value == true) filterPrice.minTaxPrice else filterPrice.minPrice
        return minPrice + ((maxPrice - minPrice) * (progress / 100f)).toInt()
    }

    /**
     * Hotels in China use chinaCoordinate first, and otherwise CoordinateUtils.pair of the
     * localization coordinate. Other hotels use the localization coordinate directly.
     */
    fun getCoordinates(hotel: HotelDetail): Pair<Double, Double>? {
        return try {
            if (hotel.isInChina) {
                // Hotels in China prefer their China-specific coordinate
                val ch = hotel.extended?.chinaCoordinate
                val coord = hotel.localization?.coordinate
                if (ch != null) {
                    ch.lat!! to ch.lng!!
                } else if (coord != null) {
                    CoordinateUtils.pair(coord.latitude!!, coord.longitude!!)
                } else {
                    null
                }
            } else {
                val coord = hotel.localization?.coordinate
                if (coord != null) coord.latitude!! to coord.longitude!! else null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A city lying exactly on latitude or longitude 0.0 does not count as set, so the city store
     * is used instead.
     */
    fun getCityCoordinates(sa: SearchCityArguments): Pair<Double, Double>? {
        // Use the city coordinates carried by the arguments when both are set
        if (sa.cityLat != 0.0 && sa.cityLng != 0.0) {
            return sa.cityLat to sa.cityLng
        }

        val city = cityStore().findCity(sa.city)
        if (city?.lat != null && city.lng != null) {
            return city.lat!! to city.lng!!
        }

        return null
    }

    /**
     * Returns the first city whose nameCn equals the given name exactly. A null name matches only
     * a city with a null nameCn.
     */
    fun findCityInfo(nameCn: String?): CityInfo? = cityStore().cities().find {
        it.nameCn == nameCn
    }

    // Apply is enabled when any filter or a non-default sort is set; reset when any toggle filter is on
    fun updateButtonStates() {
        // The last operand is an if expression, so a sort that differs from this search's default
        // also enables Apply.
        applyEnabled.postValue(
            sliderProgress.value != 100
                    || priceFilterActive.value == true
                    || adjoiningRoomsFilter.value == true
                    || availableOnlyFilter.value == true
                    || parkingFilter.value == true
                    || evChargingFilter.value == true
                    || digitalKeyFilter.value == true
                    || taxIncludedFlag.value == true
                    || brandFilters.value?.any { brandAttr -> brandAttr.any { it.isSelected } } == true
                    || petFriendlyFilter.value == true
                    || if (priceAscendingDefault) sortOption.value != SortOption.PRICE_ASCENDING
            else sortOption.value != SortOption.NEAREST
        )
        // Reset follows only the six toggle flags. Slider, brand, available-only and sort changes
        // do not enable it.
        resetEnabled.postValue(
            listOf(
                priceFilterActive,
                adjoiningRoomsFilter,
                petFriendlyFilter,
                parkingFilter,
                evChargingFilter,
                digitalKeyFilter
            ).any { it.value == true }
        )
    }

    /**
     * Updates the buttons and then posts pageIndex + 1, which triggers applyFilters through
     * pageObserver.
     */
    fun refreshPage() {
        updateButtonStates()
        pageIndex.postValue((pageIndex.value.orZero()) + 1)
    }

    /**
     * Shares the loading and finish callbacks with SortByBrandWorker.refreshIfEmpty.
     */
    fun loadBrandSort(loading: (Boolean) -> Unit, finish: (Boolean) -> Unit) {
        SortByBrandWorker.refreshIfEmpty(this, loading, finish)
    }

    fun setViewModelNavigator(viewModelNavigator: ViewModelNavigator) {
        mNavigator = viewModelNavigator
    }

    /** What the results screen does for the view model: dialogs, pickers, loading and toasts. */
    interface SearchResultsListener {
        fun openDatePicker()

        fun dismissPopupWindow()

        fun onMapDismiss()

        fun showCityMap(city: String?)

        fun showDateConfirmDialog(onSelectDateClick: (() -> Unit)?, onConfirmClick: (() -> Unit)?)

        fun showLoading()

        fun hideLoading()

        fun showNoHotelToast()

        fun onApplyFilter()

        fun dismissFilterFragments()
    }

    /**
     * Stored for the screen and nullable, so nothing is done for the screen until setListener is
     * called.
     */
    private var listener: SearchResultsListener? = null

    fun setListener(listener: SearchResultsListener) {
        this.listener = listener
    }

    /**
     * Implemented by the screen. The view model calls it for empty states, empty filter results
     * and going back.
     */
    interface ViewModelNavigator {
        fun showEmptyState()

        fun navigateBack()

        fun showNoResults()
    }

    /**
     * Starts a hotel search, unless one is already under way. Both handlers re-enable interaction.
     * A failure sets needsReload so that returning to the screen searches again.
     */
    fun searchHotels(searchArguments: SearchArguments) {
        // The state is set to HotelsState.LOADING below, and while it holds a HotelsState value
        // this returns at once, so overlapping searches are dropped.
        if (resultsState.hotels.value is HotelsState) return

        val input = SearchResultsRepository.toHotelsInput(searchArguments)
        resultsState.hotels.value = HotelsState.LOADING
        resultsState.shopAvails.value = ShopAvailState.LOADING
        interactive.value = false

        suspend fun loadHotels() = requestHotels(input)
        // Empty or missing hotels end in the empty state without any price request.
        fun handleSuccess(result: SearchHotelsQueryData?) {
            val hotels = result?.hotels
            interactive.value = true
            needsReload.value = false
            if (hotels.isNullOrEmpty()) {
                resultsState.hotels.value = Success(emptyList())
                mNavigator.showEmptyState()
                return
            }
            // updateHotels must run before loadAvailabilities, because it clears shopAvails;
            // reversing them would wipe the prices that were just fetched.
            updateHotels(newHotels = hotels)
            // Only hotel searches set a coordinate: the position of the hotel whose ctyhocn was
            // searched, or null if it is not in the results.
            coordinate = (searchArguments as? SearchHotelArguments)?.let { sa ->
                hotels.firstOrNull { it.ctyhocn == sa.ctyhocn }?.let { getCoordinates(it) }
            }?.let { LatLng(it.first, it.second) }
            resultsState.hotels.value = Success(hotels)
            loadAvailabilities(hotels, searchArguments)
            onHotelsLoaded?.invoke()

        }
        fun handleFailure(error: Exception) {
            interactive.value = true
            needsReload.value = true
            resultsState.hotels.value = Failure(error)
        }
        // && binds tighter than ||, so the empty-ctyhocn test applies only to hotel arguments.
        if (searchArguments is SearchPoiArguments || searchArguments is SearchLocationArguments ||
            searchArguments is SearchHotelArguments && searchArguments.ctyhocn.isEmpty()) {
            // A search by a place, a position or a hotel's name alone finds the hotels there first.
            HotelSearchLoader(
                viewModelScope,
                GraphQlQueries.instance,
                searchArguments,
                onDate = { hotels, _, _ -> handleSuccess(SearchHotelsQueryData(hotels)) },
                onNoData = { handleSuccess(null) },
                onFailed = ::handleFailure
            ).startSearch()
            // The loader reports through the same handlers, so the direct request below must not
            // also run.
            return
        }
        GraphQLErrorChecker.check(
            this,
            ::loadHotels,
            ::handleSuccess,
            ::handleFailure
        )
    }
    /**
     * A missing response body or data gives null, which handleSuccess treats as no hotels.
     */
    private suspend fun requestHotels(input: HotelsInput): SearchHotelsQueryData? {
        val result = repository().searchHotels(input)
        return result?.body()?.data
    }

    private fun repository() = SearchResultsRepository

    private fun cityStore() = SearchCityStore

    private fun appContext() = AppContextHolder.getAppContext()

    /**
     * sortObserver was added with observeForever, so it has to be removed by hand here.
     */
    override fun onCleared() {
        super.onCleared()
        sortOption.removeObserver(sortObserver)
    }
}
