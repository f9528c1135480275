/*
 * Splits a guest's points balance across the rooms of one stay and reprices rooms as the split
 * changes. setup fetches payment options for every room, then allocateRooms builds the PointsRoom
 * list, drawing each room's share from the running balance `rest`. The other public calls then
 * move points between that balance and single rooms. updateRoomPoints moves a room's slider,
 * refreshRoom reprices that room, and applyRoomPoints re-applies the allocation.
 * setViewModelNavigator must run before any call that reaches the navigator, and setup must run
 * before the fetch methods, because searchParameters is lateinit.
 */
package cn.syvizo.android.hhonors.search.pointsallocate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.api.ApiManager
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import unnamed.orZero
import unnamed.orZeroDouble
import cn.syvizo.android.hhonors.core.util.PointsFormatter
import cn.syvizo.android.hhonors.core.graphql.search.ShopPaymentOptionsForUpdateQuery
import cn.syvizo.android.hhonors.core.graphql.search.ShopPaymentOptionsQuery
import cn.syvizo.android.hhonors.core.graphql.type.ShopRoomRateCodeInput
import cn.syvizo.android.hhonors.core.graphql.type.ShopSpecialRateInput
import cn.syvizo.android.hhonors.core.points.AllocationContext
import cn.syvizo.android.hhonors.core.points.PointsAllocateError
import cn.syvizo.android.hhonors.core.points.PointsRoom
import cn.syvizo.android.hhonors.core.points.RatePlanCodes
import cn.syvizo.android.hhonors.core.points.RoomMappers
import cn.syvizo.android.hhonors.core.model.SearchParameters
import javax.inject.Inject
import kotlinx.coroutines.launch

class PointsAllocateScreenViewModel @Inject constructor(
    private val mApi: ApiManager = ApiManager.getInstance()
) : BaseScreenViewModel() {
    private val _rooms = MutableLiveData<List<PointsRoom>>()
    /**
     * Payment-detail form of the rooms, built by RoomMappers after allocation and after each
     * reprice; applyRoomPoints reads it back by index.
     */
    private val _roomPameintsDetails = MutableLiveData<List<PointsRoom>>()
    val rooms: LiveData<List<PointsRoom>> = _rooms
    /**
     * Cost in points of a room's first increment; canAfford uses it as the least a room must be
     * able to take.
     */
    val lowestPointsInc = MutableLiveData<Long>(0)

    var pointsIncrement = MutableLiveData<Long>(0)
    var currency: String = ""
    var selectedIndex: Int = -1

    private lateinit var mNavigator: ViewModelNavigator
    fun setViewModelNavigator(viewModelNavigator: ViewModelNavigator) {
        mNavigator = viewModelNavigator
    }

    interface ViewModelNavigator {
        fun showRemainingPoints(rest: Long)
        fun notifyRoomsChanged()
        fun onRoomUpdateFailed(index: Int)
        fun openConfirmation(data: List<PointsRoom>?)
        fun close()
        fun onRoomSelected(index: Int)
    }

    lateinit var searchParameters: SearchParameters

    lateinit var ctyhocn: String
    lateinit var propCode: String
    private var guestId: Long = 0

    /**
     * Points not yet allocated to any room; each allocate callback subtracts what it took.
     */
    private var rest: Long = 0
    /**
     * Set by slider moves and cleared only by applyRoomPoints, a successful refreshRoom or setup;
     * while set, confirmation and room selection post SOMEONE_UPDATING.
     */
    private var updating = false

    /**
     * Becomes true on any slider move and is reset by setup.
     */
    var isModified: Boolean = false

    /**
     * newR adds every room's allocation back onto rest, so it is the balance before any
     * allocation. For example, rest 2000 with rooms holding 8000 and 5000 gives 15000. The
     * navigator gets that figure when any room is not free nights, or when the figure is below the
     * summed room prices.
     */
    private fun checkRemainingPoints(input: List<PointsRoom>) {
        var totalPP: Long = 0
        var allFreeNights = true

        var newR = rest
        input.forEach {
            if (!it.isFreeNights())
                allFreeNights = false
            totalPP += it.pointsPrice()
            newR += it.allocatedPoints()
        }

        if (!allFreeNights || (newR < totalPP)) {
            mNavigator.showRemainingPoints(newR)
        }
    }

    /**
     * Builds the rate input for one room only, for repricing it; the list is empty while rooms are
     * not yet loaded.
     */
    private fun roomRateCodesAt(index: Int): List<ShopRoomRateCodeInput> {
        val rooms = rooms.value
        if (rooms != null) {
            val r = rooms[index]
            val room = ShopRoomRateCodeInput.builder()
                .numAdults(r.numAdults())
                .numChildren(r.numChildren())
                .ratePlanCode(r.ratePlanCode())
                .roomTypeCode(r.roomTypeCode())

            val pamIn = r.pamIncrementIndex()
            // A negative increment index means the room has no increment chosen, so the field is
            // left unset.
            if (pamIn >= 0) {
                room.pamIncrementIndex(pamIn)
            }

            return listOf(room.build())

        }
        return emptyList()
    }


    /**
     * Rooms with no rate or room type are sent with empty-string codes rather than skipped, so the
     * output keeps one entry per room.
     */
    private fun roomRateCodesFor(roomInfoList: List<GuestRoomInfo>?): List<ShopRoomRateCodeInput> {
        if (roomInfoList == null) {
            return emptyList()
        }
        return roomInfoList.map {
            ShopRoomRateCodeInput.builder()
                .numAdults(it.adultNum)
                .numChildren(it.childNum)
                .ratePlanCode(it.roomRate?.let { ep ->
                    RatePlanCodes.ratePlanCodeOf(ep)
                } ?: "")
                .roomTypeCode(it.roomType?.roomTypeCode ?: "")
                .build()
        }
    }

    /**
     * A room is affordable when the free balance plus what it already holds reaches the lowest
     * increment. For example, rest 1000, holding 4000, lowest 5000 gives 5000 >= 5000, which is
     * true. Before rooms load, only rest is compared.
     */
    private fun canAfford(index: Int): Boolean {
        val rooms = rooms.value
        val lowInc = lowestPointsInc.value!!
        if (rooms != null) {
            val he = rooms[index]
            if ((rest + he.allocatedPoints()) >= lowInc) {
                return true
            }
            return false
        }
        if (rest >= lowInc)
            return true
        return false
    }

    /**
     * Returns the first increment's cost and the gap between the first two. For example, costs
     * 10000 and 12500 give (10000, 2500); with fewer than two increments the pair falls back to
     * (5000, 1000).
     */
    private fun pointsIncrementPair(pamIncrements: List<ShopPaymentOptionsQuery.PamIncrement>): Pair<Long, Long> {
        if (pamIncrements.size >= 2) {
            val step =
                (pamIncrements[1].totalCostPoints() - pamIncrements[0].totalCostPoints()).toLong()
            return Pair(pamIncrements[0].totalCostPoints(), step)
        }
        return Pair(5000.toLong(), 1000.toLong())
    }


    // Builds the room list from the payment options, re-applying any previous allocation
    // and keeping the remaining points in sync.
    private fun allocateRooms(
        eligibleRates: List<ShopPaymentOptionsQuery.RoomRate>,
        totals: List<ShopPaymentOptionsQuery.Total>,
        roomInfoList: List<GuestRoomInfo>?,
        prev: List<PointsRoom>?,
        durationDay: Int
    ) {
        // A null room list leaves the state untouched and posts nothing.
        if (roomInfoList == null) {
            return
        }

        // Only the first rate that offers increments sets the shared lowest cost and step for the
        // whole screen.
        val rate = eligibleRates.firstOrNull {
            it.pamEligibleRoomRate() != null
        }

        val pameRate = rate?.pamEligibleRoomRate()
        val everyRoomPamIncs = pameRate?.pamIncrements()
        everyRoomPamIncs?.let {
            val pair = pointsIncrementPair(it)
            lowestPointsInc.value = pair.first
            pointsIncrement.value = pair.second
        }


        // Counts rooms without increments seen so far, so `i == count` holds only for the first
        // room that has increments. With rooms [none, some, some], room 1 gets true and room 2
        // gets false.
        var count = 0
        val pointRooms =
            ArrayList<PointsRoom>(roomInfoList.size)

        val allocContext = AllocationContext(currency, durationDay)

        // Every previous share is reserved first; each room then adds back only its own share
        // before reallocating, so no room can take points another room held.
        prev?.forEach {
            rest -= it.allocatedPoints()
        }

        roomInfoList.forEachIndexed { i, info ->
            val roomRate = totals[i].roomRate() ?: throw Exception("RoomRate does not exist")

            val pameRate = eligibleRates[i].pamEligibleRoomRate()
            val pams =
                pameRate?.pamIncrements()?.let { RoomMappers.toPamIncrementItems(it) }
                    ?: emptyList()

            val data = if (pams.isNotEmpty()) {
                val cal = PointsRoom.create(
                    info,
                    pams,
                    roomRate,
                    i == count,
                    allocContext
                )
                // Reapplying from the previous room keeps the user's earlier split when the screen
                // is rebuilt.
                val prevRoom: PointsRoom? = prev?.get(i)
                if (prevRoom != null) {
                    rest += prevRoom.allocatedPoints()
                    cal.allocateFrom(rest, prevRoom) {
                        rest -= it
                    }
                } else {
                    cal.allocate(rest) {
                        rest -= it
                    }
                }
                cal
            } else {

                val cal = PointsRoom.create(
                    info,
                    pams,
                    roomRate,
                    false,
                    allocContext
                )
                // Rooms without increments are created unselectable and take no points.
                count++
                cal
            }
            pointRooms.add(data)

        }

        // The first room is reallocated once more with its own share returned, so it can absorb
        // balance left over after the later rooms.
        pointRooms.getOrNull(0)?.let {
            rest += it.allocatedPoints()
            it.allocateFrom(rest, it) {
                rest -= it
            }
        }

        // postValue updates asynchronously, so checkRemainingPoints is handed pointRooms directly
        // instead of reading rooms.value.
        _rooms.postValue(pointRooms)
        _roomPameintsDetails.postValue(RoomMappers.toPaymentDetails(pointRooms))
        checkRemainingPoints(pointRooms)
    }

    fun confirmAllocation() {
        if (updating) {
            events.postValue(PointsAllocateError.SOMEONE_UPDATING)
        } else {
            mNavigator.openConfirmation(this@PointsAllocateScreenViewModel.rooms.value)
        }
    }

    /**
     * Exactly one room ends up selected, and its cap is recomputed from its own points plus the
     * free balance. An unaffordable room leaves the selection unchanged and posts
     * POINTS_NOT_ENOUGH.
     */
    fun selectRoom(index: Int) {
        if (updating) {
            events.postValue(PointsAllocateError.SOMEONE_UPDATING)
        } else {
            // User click on other room card
            if (canAfford(index)) {
                rooms.value?.forEachIndexed { i, it ->
                    if (it.isSelected()) {
                        it.setSelected(false)
                    }
                    if (i == index) {
                        it.setSelected(true)
                        val res = it.allocatedPoints() + rest
                        it.setMaxAllocatable(it.maxAllocatableFor(res))
                    }
                }
                mNavigator.notifyRoomsChanged()
            } else {
                events.postValue(PointsAllocateError.POINTS_NOT_ENOUGH)
            }
        }
    }

    fun getFormattedRestPoints(): String {
        return PointsFormatter.format(rest)
    }

    fun getRoomCount(): Int {
        return rooms.value?.size.orZero()
    }

    fun goBack() {
        mNavigator.close()
    }

    /**
     * Resets all per-screen state before fetching, so the method can be called again for a new
     * search.
     */
    fun setup(ctyhocn: String, propCode: String, guestId: Long, searchParameters: SearchParameters, restPoints: Long, roomInfoList: List<GuestRoomInfo>?, prev: List<PointsRoom>?) {
        this.ctyhocn = ctyhocn
        this.propCode = propCode
        this.guestId = guestId
        rest = restPoints
        this.searchParameters = searchParameters
        updating = false
        isModified = false

        // Currency comes from the first room's rate plan only, and is empty when that is absent.
        currency = roomInfoList?.firstOrNull()?.roomRate?.ratePlan?.currencyCode.orEmpty()

        loading.postValue(true)
        viewModelScope.launch {
            try {
                val roomRateCodes = roomRateCodesFor(roomInfoList)
                val resp = fetchPaymentOptions(roomRateCodes)
                val totals = resp?.shopPaymentOptions()?.totals()
                // Room totals are taken from the first day only, while durationDay counts all
                // daily totals.
                val total = totals?.dailyTotals()?.firstOrNull()?.totals()
                if (totals != null && total != null) {
                    allocateRooms(
                        eligibleRates = totals.roomRates(),
                        totals = total,
                        roomInfoList = roomInfoList,
                        prev = prev,
                        durationDay = totals.dailyTotals().size
                    )
                } else {
                    events.postValue(PointsAllocateError.GENERAL)
                }
            } catch (e: Exception) {
                events.postValue(PointsAllocateError.GENERAL)
            } finally {
                // Loading is cleared on success, on an error event and on a thrown exception
                // alike.
                loading.postValue(false)
            }
        }
    }

    /**
     * Returns the room's points to the balance and reallocates it, using the entry at the same
     * index in the payment-detail list; the navigator is told even when no room exists at that
     * index.
     */
    fun applyRoomPoints(index: Int) {
        updating = false
        rooms.value?.get(index)?.let {
            rest += it.allocatedPoints()
            val re = _roomPameintsDetails.value?.get(index)
            it.allocateFrom(rest, re) {
                rest -= it
            }
        }
        mNavigator.onRoomSelected(index)
    }

    suspend fun fetchPaymentOptions(shopRoomRateCodeInputs: List<ShopRoomRateCodeInput>): ShopPaymentOptionsQuery.Data? {
        // The search's departureDate is the arrival date and leaveDate is the departure date for
        // the query.
        val arrivalDate = searchParameters.departureDate.toString()
        val departureDate = searchParameters.leaveDate.toString()
        val specialRateBuilder = ShopSpecialRateInput.builder()
            .hhonors(true)
        // A corporate id is sent only when one is present and not blank.
        if (!searchParameters.corporateCode.isNullOrBlank()) {
            specialRateBuilder.corporateId(searchParameters.corporateCode)
        }
        val specialRate = specialRateBuilder.build()

        val resp = mApi.shopPaymentOptions(arrivalDate, departureDate, guestId, propCode, specialRate, shopRoomRateCodeInputs)
        // Any GraphQL error makes the whole result null, which callers treat as a failure.
        return if (resp.hasErrors()) {
            null
        } else {
            (resp.data() as ShopPaymentOptionsQuery.Data)
        }
    }

    suspend fun fetchUpdatePaymentOptions(shopRoomRateCodeInputs: List<ShopRoomRateCodeInput>): ShopPaymentOptionsForUpdateQuery.Data? {
        val arrivalDate = searchParameters.departureDate.toString()
        val departureDate = searchParameters.leaveDate.toString()
        // Unlike the initial fetch, this query carries no corporate id.
        val specialRate = ShopSpecialRateInput.builder().hhonors(true).build()
        val resp = mApi.shopPaymentOptionsForUpdate(arrivalDate, departureDate, guestId, propCode, specialRate, shopRoomRateCodeInputs)
        return if (resp.hasErrors()) {
            null
        } else {
            (resp.data() as ShopPaymentOptionsForUpdateQuery.Data)
        }
    }

    /**
     * Only moves points locally; the room's price stays unchanged until refreshRoom is called.
     */
    fun updateRoomPoints(progress: Int, index: Int, cb: (PointsRoom) -> Unit = { _ -> }) {
        rooms.value?.get(index)?.let {
            isModified = true
            updating = true

            it.setProgress(progress)


            val oldM = it.allocatedPoints()
            it.setAllocatedPoints(it.pointsForProgress())
            // The balance changes by the difference between old and new allocation. For example,
            // rest 3000, old 6000, new 8000 leaves 1000.
            rest = rest + oldM - it.allocatedPoints()
            cb(it)
        }
    }

    /**
     * Reprices a single room with its current increment. On a missing result or an exception the
     * navigator gets onRoomUpdateFailed and `updating` stays set.
     */
    fun refreshRoom(index: Int) {
        loading.postValue(true)
        viewModelScope.launch {
            try {
                val roomRateCodes = roomRateCodesAt(index)
                val resp = fetchUpdatePaymentOptions(roomRateCodes)
                val details = resp?.shopPaymentOptions()?.totals()?.dailyTotals()?.firstOrNull()?.totals()?.firstOrNull()
                if (details != null) {

                    updating = false

                    _rooms.value?.let { rooms ->
                        val pr = rooms[index]
                        val roomRate = details.roomRate()

                        // Absent money amounts become zero, while an absent points cost is passed
                        // through as null.
                        pr.setAmountBeforeTax(roomRate?.amountBeforeTax().orZeroDouble())
                        pr.setTotalTaxes(roomRate?.totalTaxes().orZeroDouble())
                        pr.setTotalServiceCharges(roomRate?.totalServiceCharges().orZeroDouble())
                        pr.setAmountAfterTax(roomRate?.amountAfterTax().orZeroDouble())
                        pr.setTotalCostPoints(roomRate?.totalCostPoints()?.toLong())

                        _roomPameintsDetails.postValue(RoomMappers.toPaymentDetails(rooms))
                    }

                    mNavigator.onRoomSelected(index)
                } else {
                    mNavigator.onRoomUpdateFailed(index)
                }
            } catch (e: Exception) {
                mNavigator.onRoomUpdateFailed(index)
            } finally {
                loading.postValue(false)
            }
        }
    }
}
