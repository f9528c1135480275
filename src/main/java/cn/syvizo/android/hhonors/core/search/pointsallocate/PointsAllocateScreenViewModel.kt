/*
 * Backs the screen where a guest spreads reward points over the rooms of one booking, with
 * restPoints as the balance left to spend. initialize stores the search context and payment
 * options, then updateRooms builds the PamRoom list and resets each room against the balance. It
 * publishes the rooms, plus a copied snapshot that resetRoom later restores from. Slider work
 * (selectRoom, updateProgress, resetRoom) moves points between a room and restPoints by the same
 * delta, so the total stays constant. refreshRate, updateOffer and applyRates re-run the GraphQL
 * payment-options query and write the returned prices into the rooms' temp fields. initialize must
 * run first because it sets the lateinit fields the queries read.
 */
package cn.syvizo.android.hhonors.core.search.pointsallocate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.search.GeneratedOffer
import cn.syvizo.android.hhonors.core.bean.search.GeneratedOffersCURInput
import cn.syvizo.android.hhonors.core.bean.search.ShopPaymentOptions
import cn.syvizo.android.hhonors.core.bean.search.ShopPaymentOptionsQueryData
import cn.syvizo.android.hhonors.core.bean.search.ShopRoomRateCodeInput
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate
import cn.syvizo.android.hhonors.core.bean.shopavail.PamIncrementWrapper
import cn.syvizo.android.hhonors.core.bean.shopavail.RoomRatePamIncrement
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.reservation.PamRoom
import cn.syvizo.android.hhonors.lib.search.SearchArguments
import cn.syvizo.android.hhonors.lib.search.SearchHelper

import kotlinx.coroutines.launch

import unnamed.CacheKeys
import unnamed.GraphQlQueries
import unnamed.GuestHelper
import unnamed.PriceUtil
import unnamed.RequestHelper
import unnamed.ErrorState
import android.util.Log
import unnamed.copyRooms
import unnamed.daysBetween
import unnamed.isTrue
import unnamed.orZeroDouble
import unnamed.orZeroLong

/**
 * Every method that changes a room's points adjusts restPoints by the opposite amount, so points
 * held by rooms plus restPoints stays the same.
 */
class PointsAllocateScreenViewModel : BaseScreenViewModel() {
    companion object {
        const val TAG = "PointsAllocateScreenViewModel"
    }

    /**
     * Read by queryShopPaymentOptions and fetchGeneratedOffer, so calling either before initialize
     * throws UninitializedPropertyAccessException.
     */
    lateinit var ctyhocn: String
    var detailToPointsPage = false
    /**
     * Points not yet given to any room, e.g. 20000 left and a room moving from 5000 to 8000 in
     * updateProgress leaves 20000 + 5000 - 8000 = 17000.
     */
    private var restPoints: Long = 0
    lateinit var searchArguments: SearchArguments
    lateinit var shopPaymentOptions: ShopPaymentOptions // updated by queryShopPaymentOptions()
    /**
     * When true, selectRoom refuses to switch rooms and emits SOMEONE_UPDATING instead.
     */
    var updating = false

    /**
     * Cleared by initialize and set only when updateOffer writes a refreshed rate into a room.
     */
    var rateUpdated = false

    var generatedOffer: GeneratedOffer? = null
    /**
     * Decides whether buildRoomInputs sends an offer id and whether refreshRate applies a freshly
     * fetched offer or only stores it.
     */
    var generatedOfferChecked = false
    /** The points bonus in percent that the rooms' badges show; below 5 no badge. */
    var bonusLevel = 0

    // number of nights of stay
    var nights = 0

    // event
    val roomsLiveData = MutableLiveData<List<PamRoom>>()

    /**
     * Snapshot taken with copyRooms after each rate change, so resetRoom can put a room back to
     * its last refreshed state without sharing instances with roomsLiveData.
     */
    val adjustedRoomsLiveData = MutableLiveData<List<PamRoom>>()

    // initially not using points
    val pointsLiveData = MutableLiveData<Long>(0L)
    /**
     * Step between two consecutive increments, from the second return value of
     * calculateIncrements.
     */
    var incrementLiveData = MutableLiveData(0L)
    var currencyCode = ""

    /**
     * Only ever set to true in this class, by initialize on the detail path or after a successful
     * updateOffer.
     */
    val detailFlagLiveData = MutableLiveData(false)
    /**
     * Rate plan code of the first room rate in the latest payment options; refreshRate compares it
     * with the first room's main code to decide whether a new offer is needed.
     */
    var selectedRatePlanCode: String = ""

    // @formatter:off
    suspend fun queryShopPaymentOptions(shopRoomRateCodeInputs: List<ShopRoomRateCodeInput>):
            ShopPaymentOptionsQueryData? {
        // The guest id falls back to -1 when no guest is cached.
        val response = GraphQlQueries.getInstance().getShopPaymentOptions(
                searchArguments,
                (GuestHelper.getCached(CacheKeys.GUEST) as Guest?)?.guestId ?: -1L,
                ctyhocn,
                shopRoomRateCodeInputs)
        // On GraphQL errors it returns null and leaves the previous shopPaymentOptions in place.
        if (RequestHelper.hasGraphQLErrors(response)) {
            return null
        } else {
            val shopPaymentOptionsQueryData = response.body()?.data
            // The field is replaced only when the response actually carries options.
            shopPaymentOptionsQueryData?.shopPaymentOptions?.let {
                this.shopPaymentOptions = it
            }
            return shopPaymentOptionsQueryData
        }
    }
    // @formatter:on

    val formattedRestPoints: String
        get() = PriceUtil.formatLong(restPoints)

    /**
     * initialization
     */
    fun initialize(
            ctyhocn: String,
            searchArguments: SearchArguments,
            restPoints: Long,
            roomInfoList: List<GuestRoomInfo>,
            savedRooms: List<PamRoom>?,
            detailToPointsPage: Boolean?,
            shopPaymentOptions: ShopPaymentOptions,
            pamIncrementsList: List<@JvmSuppressWildcards PamIncrementWrapper>,
            // adding values for offer
            generatedOffer: GeneratedOffer? = null,
            generatedOfferChecked: Boolean? = false,
    ) {
        // These assignments fill the lateinit fields every other method depends on.
        this.ctyhocn = ctyhocn
        this.restPoints = restPoints
        this.searchArguments = searchArguments
        this.detailToPointsPage = detailToPointsPage.isTrue()

        // A false argument does not clear an earlier true value.
        if (detailToPointsPage.isTrue()) detailFlagLiveData.value = true

        this.shopPaymentOptions = shopPaymentOptions
        this.generatedOffer = generatedOffer
        this.generatedOfferChecked = generatedOfferChecked.isTrue()

        // Empty when the room list is empty or the first room has no currency.
        currencyCode = roomInfoList.firstOrNull()?.roomRate?.ratePlan?.currencyCode.orEmpty()
        nights = daysBetween(searchArguments.arrivalDate, searchArguments.leaveDate)

        rateUpdated = false
        Log.d(TAG, "initialize() - self=$this")

        val totals = shopPaymentOptions.totals
        val shopPaymentOptionRoomRateList = shopPaymentOptions.totals?.roomRates
        // With totals or room rates missing, only an error event is sent; no rooms are built and
        // roomsLiveData keeps whatever it held.
        if (totals == null || shopPaymentOptionRoomRateList == null) {
            events.value = ErrorState.GENERAL
        } else {
            selectedRatePlanCode = shopPaymentOptionRoomRateList.firstOrNull()?.ratePlan?.ratePlanCode.orEmpty()
            updateRooms(pamIncrementsList, shopPaymentOptionRoomRateList, roomInfoList, savedRooms)
        }
    }

    /**
     * check if points enough
     * @param position the position of PamRoom
     */
    fun isPointsEnough(position: Int): Boolean {
        // The room's own sliderPoints count as available because it would give them back; with
        // restPoints 3000, sliderPoints 5000 and 6000 needed, 8000 >= 6000 is true. The fallback
        // applies only when there is no room list, since get throws for a bad position.
        return roomsLiveData.value?.get(position)?.let {
            restPoints + it.sliderPoints >= pointsLiveData.value!!
        } ?: (restPoints >= pointsLiveData.value!!)
    }

    /**
     * Calculate the base points and the points of one increment.
     * @param pamIncrements a list of point increments.
     * @return the total points of first point and the amount of one increments.
     */
    fun calculateIncrements(pamIncrements: List<@JvmSuppressWildcards RoomRatePamIncrement>)
            : Pair<Long, Long> {
        // The first increment is the base and the gap to the second is the step, e.g. totals 5000
        // and 6000 give (5000, 1000). With fewer than two entries the fixed pair is returned.
        return if (pamIncrements.size >= 2) {
            val firstPoint = pamIncrements[0].totalCostPoints
            val increment = pamIncrements[1].totalCostPoints - firstPoint
            Pair(firstPoint, increment)
        } else {
            // fallback values
            Pair(5000L, 1000L)
        }
    }

    fun resetRoom(position: Int, onCardUpdate: () -> Unit) {
        val rooms = roomsLiveData.value
        val adjustedRooms = adjustedRoomsLiveData.value
        // Both lists must hold the position, or nothing happens and onCardUpdate is not called.
        if (rooms != null && adjustedRooms != null && position < rooms.size && position < adjustedRooms.size) {
            val room = rooms[position]
            val adjustedRoom = adjustedRooms[position]

            Log.d(
                TAG, "resetRoom($position) - restored " +
                    "points=(${room.points}) progress=(${room.progress})"
            )
            Log.d(
                TAG, "resetRoom($position) - adjusted " +
                    "points=(${adjustedRoom.points}) progress=(${adjustedRoom.progress})"
            )

            // The room first returns all its points to the balance, then reset works against that
            // larger balance. Whatever amount reset passes to the callback is taken back out, e.g.
            // 2000 + 6000 = 8000, and a delta of 5000 leaves 3000.
            restPoints += room.points
            room.reset(restPoints, adjustedRoom) {
                restPoints -= it
            }

            Log.d(
                TAG, "resetRoom($position) - final " +
                    "points=(${room.points}) progress=(${room.progress})"
            )
            onCardUpdate()
        }
    }

    /**
     * Enables the selected room and disables the others.
     * @param position the position in adapter of selected room.
     * @param cb callback to call back.
     */
    fun selectRoom(position: Int, cb: () -> Unit) {
        // Both checks run before any room changes, so a refused call leaves every room as it was.
        if (updating) {
            events.value = ErrorState.SOMEONE_UPDATING
            return
        }

        if (!isPointsEnough(position)) {
            events.value = ErrorState.POINTS_NOT_ENOUGH
            return
        }

        // Every room is disabled and only the one at position is re-enabled. Its limit comes from
        // the balance plus its own points, since those are available to it.
        roomsLiveData.value?.apply {
            for ((index, r) in withIndex()) {
                if (r.enabled) r.enabled = false
                if (index == position) {
                    r.enabled = true
                    r.limit = r.limit(restPoints + r.points)
                }
            }
        }

        cb()
    }

    fun updateProgress(
        progress: Int,
        position: Int,
        cb: (PamRoom) -> Unit = {}
    ) {
        // After progress is set, the room's points become its sliderPoints and the balance absorbs
        // the difference. An out-of-range position throws from get.
        roomsLiveData.value?.get(position)?.let { room ->
            room.progress = progress
            val oldPoints = room.points
            room.points = room.sliderPoints
            restPoints += oldPoints - room.points
            cb(room)
        }
    }

    fun refreshRate(
        positionAdjoin: Int,
        onRefreshed: ((Int) -> Unit)? = null,
        onError: ((Int) -> Unit)? = null
    ) {
        // If the first room's main rate plan already matches the selected code, or there is no
        // offer, the rates are queried again without fetching an offer.
        if (selectedRatePlanCode == roomsLiveData.value?.firstOrNull()?.getMainRatePlanCode() || generatedOffer == null) {
            updateOffer(null, positionAdjoin, onRefreshed, onError)
        } else {
            loading.value = true
            RequestHelper.launchInViewModel(this, { fetchGeneratedOffer() }, { offer ->
                loading.value = false
                if (offer == null) {
                    events.value = ErrorState.CUR_ERROR
                } else {
                    // When the offer is checked, its id goes into the room inputs. Otherwise the
                    // rates are fetched without it and the new offer is only stored.
                    if (generatedOfferChecked) {
                        // update with real offer id
                        updateOffer(offer, positionAdjoin, onRefreshed, onError)
                    } else {
                        updateOffer(null, positionAdjoin, onRefreshed, onError)
                        generatedOffer = offer
                    }
                }
            }, {
                loading.value = false
                events.value = ErrorState.CUR_ERROR
            })
        }
    }

    /**
     * Builds the request from SearchHelper's shared arguments and first room, not from the
     * searchArguments field. It returns the first offer, or null on GraphQL errors or an empty
     * result.
     */
    private suspend fun fetchGeneratedOffer(): GeneratedOffer? {
        val arguments = SearchHelper.getInstance().getArguments()
        val roomInfo = SearchHelper.getInstance().getOrCreateRooms().firstOrNull()
        val input = GeneratedOffersCURInput(
            ctyhocn = ctyhocn,
            arrivalDate = arguments.arrivalDateStr,
            departureDate = arguments.leaveDateStr,
            guestId = (GuestHelper.getCached(CacheKeys.GUEST) as Guest?)?.guestId ?: -1L,
            numAdults = arguments.adultsNumber,
            numChildren = arguments.childrenNumber,
            offerContext = "prebooking",
            ratePlanCode = roomsLiveData.value?.firstOrNull()?.getMainRatePlanCode().orEmpty(),
            roomTypeCode = roomInfo?.roomType?.roomTypeCode.orEmpty(),
            offerTypes = listOf("cuc"),
            corporateId = arguments.corporateCode.takeIf { it.isNotEmpty() }
        )
        val response = scope.fetchGeneratedOffers(input)
        return if (RequestHelper.hasGraphQLErrors(response)) {
            null
        } else {
            response.body()?.data?.generatedOffers?.firstOrNull()
        }
    }

    fun updateOffer(
        offer: GeneratedOffer?,
        positionAdjoin: Int,
        onRefreshed: ((Int) -> Unit)? = null,
        onError: ((Int) -> Unit)? = null
    ) {
        // Cleared in finally, so a thrown query still ends the loading state.
        loading.value = true
        viewModelScope.launch {
            try {
                // buildRoomInputs includes the offer id only when generatedOfferChecked is true.
                val data = queryShopPaymentOptions(buildRoomInputs(offer))
                val shopPaymentOptions = data?.shopPaymentOptions
                // Stored only after the query returned without throwing, and only when an offer
                // was passed.
                offer?.let { generatedOffer = it }
                selectedRatePlanCode =
                    shopPaymentOptions?.totals?.roomRates?.firstOrNull()?.ratePlan?.ratePlanCode.orEmpty()
                // Rates are matched to rooms by index, and only the one at positionAdjoin is
                // written. updated is null only when the response has no room rates, so an empty
                // list or a position beyond it triggers neither callback.
                val updated = shopPaymentOptions?.totals?.roomRates?.mapIndexed { index, rate ->
                    roomsLiveData.value?.let {
                        if (positionAdjoin == index) {
                            it[positionAdjoin].run {
                                updatedRoomRate = rate
                                tempPrice = rate.amountBeforeTax.orZeroDouble()
                                tempTax = rate.totalTaxes.orZeroDouble()
                                tempService = rate.totalServiceCharges.orZeroDouble()
                                tempAmount = rate.amountAfterTax.orZeroDouble()
                                tempPoints = rate.totalCostPoints?.toLong()
                            }
                            // Taken after the temp fields change, so a later resetRoom restores
                            // the refreshed prices.
                            adjustedRoomsLiveData.value = copyRooms(it)
                            onRefreshed?.invoke(positionAdjoin)
                            detailFlagLiveData.value = true
                            rateUpdated = true
                        }
                    }
                }
                if (updated == null) onError?.invoke(positionAdjoin)
            } catch (e: Exception) {
                onError?.invoke(positionAdjoin)
            } finally {
                loading.value = false
            }
        }
    }

    /**
     * Like updateOffer but for several positions and never with an offer. It leaves
     * selectedRatePlanCode, rateUpdated and the detail flag alone.
     */
    fun applyRates(
        positionAdjoins: List<Int>,
        onRoomUpdated: ((Int) -> Unit)? = null,
        onComplete: ((List<Int>) -> Unit)? = null
    ) {
        loading.value = true
        viewModelScope.launch {
            try {
                val data = queryShopPaymentOptions(buildRoomInputs(null))
                val updated = data?.shopPaymentOptions?.totals?.roomRates?.mapIndexed { index, rate ->
                    roomsLiveData.value?.let {
                        if (positionAdjoins.contains(index)) {
                            it[index].run {
                                updatedRoomRate = rate
                                tempPrice = rate.amountBeforeTax.orZeroDouble()
                                tempTax = rate.totalTaxes.orZeroDouble()
                                tempService = rate.totalServiceCharges.orZeroDouble()
                                tempAmount = rate.amountAfterTax.orZeroDouble()
                                tempPoints = rate.totalCostPoints?.toLong()
                            }
                            // A fresh copy is taken after each matched room, so the last one holds
                            // all updates.
                            adjustedRoomsLiveData.value = copyRooms(it)
                            onRoomUpdated?.invoke(index)
                        }
                    }
                }
                // onComplete receives the full position list only when the response has no room
                // rates or the query throws.
                if (updated == null) onComplete?.invoke(positionAdjoins)
            } catch (e: Exception) {
                onComplete?.invoke(positionAdjoins)
            } finally {
                loading.value = false
            }
        }
    }

    /**
     * Runs only on the detail-to-points path. One already-flagged room stops it, so the event
     * fires once until the flags are cleared.
     */
    fun checkPointsCannotPayAll(rooms: List<PamRoom>) {
        if (detailToPointsPage) {
            for (it in rooms) {
                if (it.updatedRoomRate?.isShowNoEnoughPointDialog == true) {
                    return
                }
            }

            for (it in rooms) {
                it.updatedRoomRate?.isShowNoEnoughPointDialog = true
            }

            events.value = ErrorState.POINTS_CANNOT_PAY_ALL
        }
    }

    /**
     * Builds the rooms from the room infos and the point increments.
     */
    fun updateRooms(
        pamIncrementsList: List<PamIncrementWrapper>,
        shopPaymentOptionRoomRateList: List<HotelRoomRate>,
        roomInfoList: List<GuestRoomInfo>,
        savedRooms: List<PamRoom>?
    ) {
        // The first wrapper with any increments sets the base points and step for the whole
        // screen.
        val increments = pamIncrementsList.find { it.increments.isNotEmpty() }?.increments
        if (increments != null) {
            val (baseIncrement, pointsIncrement) = calculateIncrements(increments)
            pointsLiveData.value = baseIncrement.orZeroLong()
            incrementLiveData.value = pointsIncrement.orZeroLong()
        }

        Log.d(TAG, "updateRooms() - orig restPoints=$restPoints")
        // Saved points are first counted as spent and re-added per room below, e.g. 10000 with
        // saved rooms of 3000 and 2000 becomes 5000 before the rooms are built.
        savedRooms?.let {
            for (room in it) {
                Log.d(
                    TAG, "updateRooms() - room ${room.availRoomRate?.ratePlan?.ratePlanName} " +
                        "pamPoints=${room.points} "
                )
                restPoints -= room.points
            }
        }
        Log.d(TAG, "updateRooms() - new restPoints=$restPoints")

        // the index of those rooms eligible for pam
        var pamRoomIndex = 0
        val rooms = roomInfoList.mapIndexed { index, roomInfo ->
            val rate = shopPaymentOptionRoomRateList[index]
            // A room beyond the wrapper list is treated as having no increments.
            val increment = pamIncrementsList.getOrNull(index)?.increments ?: emptyList()
            val pamCashValue = pamIncrementsList.getOrNull(index)?.pamCashValue
            if (increment.isEmpty()) {
                pamRoomIndex += 1
                PamRoom.createRoom(roomInfo, increment, pamCashValue, false)
            } else {
                PamRoom.createRoom(
                    roomInfo,
                    increment,
                    pamCashValue,
                    index == pamRoomIndex // the first one
                ).apply {
                    // restore the points saved for this room
                    savedRooms?.get(index)?.let { savedRoom ->
                        Log.d(
                            TAG, "updateRooms() - saved room pamPoints=${savedRoom.points}"
                        )
                        restPoints += savedRoom.points
                        reset(restPoints, savedRoom) {
                            Log.d(TAG, "updateRooms() - delta=$it restPoints=$restPoints")
                            restPoints -= it
                        }
                    } ?: reset(restPoints) {
                        Log.d(TAG, "updateRooms() - delta=$it restPoints=$restPoints")
                        restPoints -= it
                    }
                }
            }
        }

        Log.d(TAG, "updateRooms() - rooms.size=${rooms.size}")
        rooms.forEach {
            Log.d(TAG, "updateRooms() - room $it")
        }

        // The first eligible room is reset again after all rooms have taken their share. Its
        // points are returned first so it works against the final balance.
        rooms.find { r -> r.isPamEligible }?.let {
            Log.d(TAG, "updateRooms() - second round of adjustments. pamPoints=${it.points}")
            restPoints += it.points
            it.reset(restPoints, it) { delta ->
                Log.d(TAG, "updateRooms() - delta=$delta restPoints=$restPoints")
                restPoints -= delta
            }
        }
        // The published list and the snapshot are separate copies, so slider changes do not alter
        // the snapshot.
        roomsLiveData.value = rooms
        adjustedRoomsLiveData.value = copyRooms(rooms)

        checkPointsCannotPayAll(rooms)
    }

    /**
     * Produces one input per room, or an empty list before rooms exist. The offer id is sent only
     * when generatedOfferChecked is true, and pamIncrementIndex only when non-negative.
     */
    fun buildRoomInputs(offered: GeneratedOffer?): List<ShopRoomRateCodeInput> {
        return roomsLiveData.value?.map { room ->
            ShopRoomRateCodeInput(
                numAdults = room.guestRoomInfo.adultNum,
                numChildren = room.guestRoomInfo.childNum,
                ratePlanCode = room.getMainRatePlanCode(),
                roomTypeCode = room.updatedRoomRate?.roomType?.roomTypeCode.orEmpty(),
                offerId = if (generatedOfferChecked) offered?.offerId else null
            ).apply {
                if (room.guestRoomInfo.roomType?.isAdjoiningRoom().isTrue()) adjoiningRoom = true
                room.pamIncrementIndex().takeIf { i -> i >= 0 }?.let { idx ->
                    pamIncrementIndex = idx
                }
            }
        } ?: emptyList()
    }
}
