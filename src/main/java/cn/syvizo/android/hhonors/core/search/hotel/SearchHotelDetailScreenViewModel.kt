package cn.syvizo.android.hhonors.core.search.hotel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.bean.hoteldetail.DcpHotelPromotionData
import cn.syvizo.android.hhonors.core.bean.hoteldetail.DcpHotelPromotions
import cn.syvizo.android.hhonors.core.bean.hoteldetail.FeatureName
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.profile.SmartCoupons
import cn.syvizo.android.hhonors.core.bean.search.GeneratedOffer
import cn.syvizo.android.hhonors.core.bean.search.GeneratedOffersCURInput
import cn.syvizo.android.hhonors.core.bean.search.ShopPaymentOptions
import cn.syvizo.android.hhonors.core.bean.search.ShopPaymentOptionsQueryData
import cn.syvizo.android.hhonors.core.bean.search.ShopRoomRateCodeInput
import cn.syvizo.android.hhonors.core.bean.search.ShopAvailQueryData
import cn.syvizo.android.hhonors.core.bean.shopavail.ShopSpecialRateType
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelShopAvail
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import retrofit2.Response
import unnamed.CacheKeys
import unnamed.CurrencyRates
import unnamed.DateParser
import unnamed.GraphQlQueries
import unnamed.GuestHelper
import unnamed.RequestHelper
import unnamed.RoomType
import unnamed.SearchHotelUIState

/**
 * The hotel detail screen's view model, as its layout's binding holds it: the binding's clicks become the action that
 * the screen acts on; postInactivityStatus is the hotel that the layout shows. Its availability is loaded by
 * ShopAvailLoader and handled by ShopAvailResponseHandler and ExceptionStatusHandler, which report the status and the
 * room types to show. Before booking, OfferLoader loads the chosen rates' payment options (and their points-and-money
 * increments, and the room upgrade offer for a member with an upgrade coupon) through the members below. The dining
 * tab's state (the food and beverage promotion, the hotel's restaurants and the tab shown) is held in _uiState.
 */
class SearchHotelDetailScreenViewModel : ViewModel() {
    enum class Action { HOTEL_SUMMARY, HOTEL_LOCATION, HOTEL_INFO, HOTEL_BOOKING, CALL_HOTEL, BACK_TO_HOTEL, ROOM_LIST, NO_ROOMS }

    /** The availability answer and the hotel's promotions, loaded together by loadShopAvail. */
    class AvailAndPromotionsResult(
        val availResponse: Response<GraphQLResData<ShopAvailQueryData>>,
        val promotions: DcpHotelPromotions?,
    )

    val action = MutableLiveData<Action>()
    @JvmField
    val postInactivityStatus = MutableLiveData<HotelDetail>()

    var ctyhocn: String = ""
    /** The signed-in member's guest id, as the app caches it (null when signed out). */
    val cachedGuestId get() = (GuestHelper.getCached(CacheKeys.GUEST) as Guest?)?.guestId
    var campaignCode: String? = null

    val loading = MutableLiveData<Boolean>()
    /** The status of the last availability answer (or of its failure). */
    val shopAvailStatus = MutableLiveData<DateParser.ShopAvailStatus>()
    /** The availability as handled (rates filtered, promotions applied). */
    val isCurFilterTagStatic = MutableLiveData<HotelShopAvail>()
    /** Whether the hotel is open for the searched stay. */
    val handleShopAvailFor = MutableLiveData<Boolean>()
    /** Set once an availability answer was handled to its end. */
    val fetchDcpPromotionsFor = MutableLiveData<Boolean>()
    /** Whether the lowest rate is a Diamond 48 rate, which only Diamond 48 members may book. */
    var loadFoodAndBeveragePromotionFor = false
    /** The promotions that came with the last availability answer. */
    var clearBooleanRef: DcpHotelPromotions? = null
    /** The room types to list, by the room type filter. */
    val roomTypeList = MutableLiveData<List<HotelRoomType>>()
    /** Whether any room type of the answer offers adjoining rooms. */
    val adjoiningRoomsAvailable = MutableLiveData<Boolean>()
    private var roomTypeFilter: RoomType = RoomType.ALL
    /** The signed-in member's room upgrade coupons. */
    val smartCoupons = MutableLiveData<SmartCoupons?>()
    /** The promotion and restaurants of the dining tab, and which tab is shown. */
    val _uiState = MutableStateFlow(SearchHotelUIState())

    fun openHotelSummary() = action.setValue(Action.HOTEL_SUMMARY)
    fun openHotelLocation() = action.setValue(Action.HOTEL_LOCATION)
    fun openHotelInfo() = action.setValue(Action.HOTEL_INFO)
    fun openHotelBooking() = action.setValue(Action.HOTEL_BOOKING)
    fun dialHotelPhone() = action.setValue(Action.CALL_HOTEL)
    fun navigateBackToHotel() = action.setValue(Action.BACK_TO_HOTEL)
    fun navigateToRoomList() = action.setValue(Action.ROOM_LIST)
    fun showNoRoomsMessage() = action.setValue(Action.NO_ROOMS)

    fun getRoomTypeFilter(): RoomType = roomTypeFilter

    /** The hotel's restaurants, as its detail lists them, for the dining tab. */
    fun showRestaurants(hotel: HotelDetail) = _uiState.update { it.copy(restaurantOverview = hotel.restaurantOverview) }

    /** Loads the food and beverage promotion for the dining tab. */
    suspend fun loadFoodAndBeveragePromotion() {
        val promotion = FoodAndBeveragePromotionLoader()()
        _uiState.update { it.copy(foodAndBeveragePromotion = promotion) }
    }

    /** Shows the tab at [index] (rooms or dining). */
    fun switchContentTab(index: Int) = _uiState.update { it.copy(contentTabIndex = index) }

    fun reportShopAvailError(status: DateParser.ShopAvailStatus) {
        shopAvailStatus.value = status
    }

    /** The error of an adjoining-room search means no adjoining rooms are left. */
    fun isAdjoiningRoomsError(error: GraphQLErrors?): Boolean =
        error != null && getRoomTypeFilter() == RoomType.ADJOINING

    /** As the hotel's feature states tell, the not-yet-open statement is hidden. */
    fun isNewHotelStatementHidden(): Boolean =
        postInactivityStatus.value?.extended?.appFeatureStates?.any {
            it.feature == FeatureName.HIDENEWHOTELSTATEMENT && it.enabled == true
        } == true

    /** Whether the answer's lowest rate is a Diamond 48 rate. */
    fun handleShopAvailData(shopAvail: HotelShopAvail): Boolean =
        shopAvail.summary?.lowest?.ratePlan?.specialRateType == ShopSpecialRateType.DIAMOND48

    /** Gives each room type the hotel's promotion that names it. */
    fun applyPromotions(shopAvail: HotelShopAvail, promotions: DcpHotelPromotions?) {
        shopAvail.roomTypes?.forEach { roomType ->
            roomType.hotelPromotion = promotions?.roomPromotions?.firstOrNull { promotion ->
                promotion.roomTypes?.any { it.code == roomType.roomTypeCode } == true
            }
        }
    }

    fun updateRoomTypeAvailability(roomTypes: List<HotelRoomType>) {
        adjoiningRoomsAvailable.value = roomTypes.any { it.adjoiningRoom == true }
    }

    fun updateRoomTypeList(shopAvail: HotelShopAvail, filter: RoomType) {
        roomTypeList.value = shopAvail.roomTypes.orEmpty().filter {
            filter != RoomType.ADJOINING || it.adjoiningRoom == true
        }
    }

    /** The hotel's availability for the search's dates and [rooms]. */
    suspend fun queryShopAvail(rooms: ArrayList<GuestRoomInfo>): Response<GraphQLResData<ShopAvailQueryData>> =
        GraphQlQueries.getInstance().queryShopAvail(
            ctyhocn,
            rooms.sumOf { it.adultNum },
            rooms.sumOf { it.childNum },
            rooms.size,
            getRoomTypeFilter() == RoomType.ADJOINING,
            rooms,
            SearchHelper.getInstance().getArguments(),
            null,
            campaignCode,
            true,
            CurrencyRates.currencyModeState.value,
            false,
        )

    suspend fun fetchDcpPromotions(): DcpHotelPromotionData? =
        GraphQlQueries.getInstance().fetchDcpHotelPromotions(ctyhocn).body()?.data

    /** Loads the signed-in member's room upgrade coupons; a guest has none. */
    fun loadSmartCoupons() {
        val guestId = cachedGuestId ?: return
        viewModelScope.launch {
            smartCoupons.value = try {
                SmartCouponsLoader(guestId)()
            } catch (ex: Exception) {
                null
            }
        }
    }

    /** The chosen rate of each of [rooms]: its points-and-money code when [pamEligible], its cash code otherwise. */
    fun buildRoomRateCodeInputs(rooms: List<GuestRoomInfo>, pamEligible: Boolean): List<ShopRoomRateCodeInput> =
        rooms.map { room ->
            ShopRoomRateCodeInput(
                numAdults = room.adultNum,
                numChildren = room.childNum,
                numRooms = 1,
                ratePlanCode = if (pamEligible) room.roomRate?.pamPointRatePlanCode else room.roomRate?.pamCashRatePlanCode,
                roomTypeCode = room.roomType?.roomTypeCode,
            ).apply { if (room.roomType?.adjoiningRoom == true) adjoiningRoom = true }
        }

    /** The payment options of [inputs] (only their points-and-money increments when [pamEligible]); null on errors. */
    suspend fun queryShopPaymentOptions(inputs: List<ShopRoomRateCodeInput>, pamEligible: Boolean): ShopPaymentOptionsQueryData? {
        val api = GraphQlQueries.getInstance()
        val arguments = SearchHelper.getInstance().getArguments()
        val guestId = cachedGuestId ?: -1L
        val response = if (pamEligible) {
            api.getShopPaymentIncrements(arguments, guestId, ctyhocn, inputs)
        } else {
            api.getShopPaymentOptions(arguments, guestId, ctyhocn, inputs)
        }
        return if (RequestHelper.hasGraphQLErrors(response)) null else response.body()?.data
    }

    /** The room upgrade offer for the first room's chosen rate. */
    suspend fun fetchGeneratedOffer(): GeneratedOffer? {
        val arguments = SearchHelper.getInstance().getArguments()
        val room = SearchHelper.getInstance().getOrCreateRooms().firstOrNull()
        val response = GraphQlQueries.getInstance().fetchGeneratedOffers(
            GeneratedOffersCURInput(
                ctyhocn = ctyhocn,
                arrivalDate = arguments.arrivalDateStr,
                departureDate = arguments.leaveDateStr,
                guestId = cachedGuestId ?: -1L,
                numAdults = arguments.adultsNumber,
                numChildren = arguments.childrenNumber,
                offerContext = "prebooking",
                ratePlanCode = room?.roomRate?.pamCashRatePlanCode.orEmpty(),
                roomTypeCode = room?.roomType?.roomTypeCode.orEmpty(),
                offerTypes = listOf("cuc"),
            )
        )
        return if (RequestHelper.hasGraphQLErrors(response)) null else response.body()?.data?.generatedOffers?.firstOrNull()
    }

    companion object {
        /** Gives each of [rooms] the price, guarantee and plan wording of its rate in [paymentOptions]. */
        fun applyRoomRatesFromPaymentFor(viewModel: SearchHotelDetailScreenViewModel, rooms: List<GuestRoomInfo>, paymentOptions: ShopPaymentOptions) {
            rooms.forEachIndexed { index, room ->
                val priced = paymentOptions.totals?.roomRates?.getOrNull(index) ?: return@forEachIndexed
                room.roomRate?.apply {
                    guarantee = priced.guarantee
                    ratePlan?.disclaimer = priced.ratePlan?.disclaimer
                    ratePlan?.ratePlanName = priced.ratePlan?.ratePlanName
                    amountBeforeTax = priced.amountBeforeTax
                    amountAfterTax = priced.amountAfterTax
                    totalCostPoints = priced.totalCostPoints
                    totalServiceCharges = priced.totalServiceCharges
                    totalTaxes = priced.totalTaxes
                }
                room.setRoomRateAndPam(room.roomRate)
            }
        }
    }
}
