package cn.syvizo.android.hhonors.core.stay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.dk.DkUIConfigItemInput
import cn.syvizo.android.hhonors.core.bean.hoteldetail.Coordinate
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelAddress
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.hoteldetail.Localization
import cn.syvizo.android.hhonors.core.bean.stay.CheckIn
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import cn.syvizo.android.hhonors.core.bean.weather.WeatherNowData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import unnamed.AccountHelper
import unnamed.LockState
import unnamed.PrefsHolder
import unnamed.StayStatus

class StaysScreenViewModel() : BaseScreenViewModel() {
    val uiState = StayScreenState()
    val repository = PrefsHolder.repository()

    val weatherLiveData = MutableLiveData<MutableMap<String, WeatherNowData>>()

    private val loading3 = MutableLiveData<Boolean>()
    private val errorLiveData = MutableLiveData<Boolean>()

    private val hotelPreferenceDeferred = HashMap<String, Deferred<Pair<String, String>>>()

    private var hotelJob: Job? = null
    private var checkinStatusState: Job? = null
    private var loadJob: Job? = null
    private var lastArrivalAt: String? = null

    // Hotel detail cache and in-flight requests, keyed by ctyhocn
    private val hotelDetailCache = HashMap<String, HotelDetail>()
    private val hotelDetailRequests = HashMap<String, Deferred<HotelDetail>>()
    private val mutex = Mutex()

    private val addressCache = HashMap<String, Pair<String, String>>()


    /**
     * Builds the stay list for a shared DK stay: an existing entry with the same confirmation number
     * is reused, otherwise a new in-house stay for the hotel is added to the list.
     */
    suspend fun buildSharedStayList(
        fromFirstAccept: Boolean,
        previousSharedStayList: List<UpcomingStayUnity>?,
        roomNumber: String,
        confNumberOutSide: String,
        ctyhocn: String,
        arrivalAt: String?,
        stayIdLong: Long?,
    ): List<UpcomingStayUnity> {
        // Only the confNumber of this holder is used to match earlier shared entries; items are
        // filled in later.
        val stayItem = UpcomingStayUnity(confNumberOutSide, -1, emptyList())
        if (!previousSharedStayList.isNullOrEmpty()) {
            val existStayItem = previousSharedStayList.firstOrNull { it.confNumber == stayItem.confNumber }
            if (existStayItem != null) {
                // A stay already showing this room needs no update event, so itemStay becomes null
                // in that case.
                var itemStay = existStayItem.items.firstOrNull { it.checkin?.roomAssigned == roomNumber }
                // Only a stay without an assigned room is updated; a matching room needs no update
                itemStay = if (itemStay == null) {
                    existStayItem.items.firstOrNull { it.checkin?.roomAssigned.isNullOrEmpty() }
                } else {
                    null
                }
                if (itemStay != null) {
                    // The room update is posted from the main dispatcher. The existing list is
                    // returned unchanged either way.
                    withContext(Dispatchers.Main) {
                        EventBus.getDefault().post(
                            RoomAssignUpdate(itemStay = itemStay, roomNumber, confNumberOutSide)
                        )
                    }
                }
                return previousSharedStayList
            }
        }
        // The hotel detail is loaded only when no existing entry matched confNumberOutSide.
        val hotelDetail = fetchHotelDetail(viewModelScope, ctyhocn)
        val stayList = ArrayList<UpcomingStay>()
        val upcomingStay = UpcomingStay().also { item ->
            item.dkShardStay = true
            item.fromFirstAccept = fromFirstAccept
            item.stayId = stayIdLong
            item.confNumber = confNumberOutSide
            // A shared stay is listed as checked in, with the given room already assigned.
            item.checkin = CheckIn("", "complete", roomNumber, null)
            // Only the fields the stay cell reads are copied into a new HotelDetail, not the whole
            // fetched object.
            item.hotel = HotelDetail(ctyhocn = hotelDetail.ctyhocn).apply {
                name = hotelDetail.name
                brandCode = hotelDetail.brandCode
                contactInfo = hotelDetail.contactInfo
                localization = hotelDetail.localization?.let { local ->
                    Localization().apply {
                        coordinate = local.coordinate?.let { coord ->
                            Coordinate().apply {
                                latitude = coord.latitude
                                longitude = coord.longitude
                            }
                        }
                    }
                }
                extended = hotelDetail.extended
                // The address object is always created, even when the fetched detail has none; its
                // fields are then null.
                address = HotelAddress().apply {
                    addressLine1 = hotelDetail.address?.addressLine1
                    addressLine2 = hotelDetail.address?.addressLine2
                    addressLine3 = hotelDetail.address?.addressLine3
                    addressLine4 = hotelDetail.address?.addressLine4
                    city = hotelDetail.address?.city
                    country = hotelDetail.address?.country
                    state = hotelDetail.address?.state
                }
            }
            item.stayStatus = StayStatus.INHOUSE
            item.updateLockStatus(LockState.Shared())
        }
        stayList.add(upcomingStay)
        stayItem.items = stayList

        // Load UI config for DK stay cell
        var arrivalDate = arrivalAt ?: ""
        // This covers the account lookup and the config load; any failure leaves dkUiConfig unset.
        try {
            if (arrivalDate.contains("T")) {
                // Everything from the first "T" is dropped, so "dayTtime" becomes "day".
                arrivalDate = arrivalDate.removeRange(arrivalDate.indexOf("T"), arrivalDate.length)
            }
            val dkInput = DkUIConfigItemInput(
                arrivalDate = arrivalDate,
                hhonorsTier = AccountHelper.instance.currentAccount().tier.tierLevel,
                ctyhocn = hotelDetail.ctyhocn,
                brandCode = hotelDetail.brandCode ?: "",
                cityCode = hotelDetail.address?.city ?: "",
            )
            // The key joins the same four values sent in dkInput, so each hotel, day, brand and
            // city gets its own cache entry.
            val dkCacheKey = "${hotelDetail.ctyhocn} $arrivalDate ${hotelDetail.brandCode ?: ""} ${hotelDetail.address?.city ?: ""}"
            stayItem.dkUiConfig = loadStayUiConfig(viewModelScope, dkInput, dkCacheKey)
        } catch (e: Exception) {
            // The stay is still listed without its UI config
        }

        // A stay from a first accept goes to the front of the list; otherwise it is appended after
        // the earlier shared stays.
        return if (previousSharedStayList.isNullOrEmpty()) {
            arrayListOf(stayItem)
        } else ArrayList<UpcomingStayUnity>().also { array ->
            if (fromFirstAccept) {
                array.add(stayItem)
                array.addAll(previousSharedStayList)
            } else {
                array.addAll(previousSharedStayList)
                array.add(stayItem)
            }
        }
    }

    /**
     * A cached detail is returned first. Otherwise, callers for a ctyhocn already being requested
     * await the same deferred, so a failure reaches all of them.
     */
    suspend fun fetchHotelDetail(viewModelScope: CoroutineScope, ctyhocn: String): HotelDetail {
        // Fast path: cache hit
        hotelDetailCache[ctyhocn]?.let { return it }

        // Deduplicate: reuse existing deferred
        hotelDetailRequests[ctyhocn]?.let { return it.await() }

        // The request runs in the passed scope and is cancelled with it.
        val deferred = viewModelScope.async {
            HotelDetailFetcher(ctyhocn, this@StaysScreenViewModel).fetchHotelDetail().data
        }
        hotelDetailRequests[ctyhocn] = deferred
        return deferred.await()
    }

    companion object {
        /**
         * This flag is shared by every instance in the process.
         */
        private var pendingForceRefresh = false

        fun setForceRefresh(forceRefresh: Boolean) {
            pendingForceRefresh = forceRefresh
        }

        fun isForceRefresh() = pendingForceRefresh

        fun consumeForceRefresh(viewModel: StaysScreenViewModel) {
            if (pendingForceRefresh) {
                // The flag is cleared before loading, so one setForceRefresh(true) triggers only
                // one forced load.
                pendingForceRefresh = false
                viewModel.loadUpcomingStays(true)
            }
        }
    }

}
