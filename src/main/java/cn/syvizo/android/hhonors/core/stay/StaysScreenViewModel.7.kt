package cn.syvizo.android.hhonors.core.stay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.efapiao.EFapiaoPreviewData
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequestStatus
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.stay.PastStay
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import cn.syvizo.android.hhonors.core.bean.weather.WeatherNowData
import cn.syvizo.android.hhonors.core.dk.DkKeyFlowHelper
import com.syvizo.lockframework.model.DKDevice
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import unnamed.LocationUtils
import unnamed.LogHelper
import unnamed.PrefsHolder
import unnamed.RequestHelper
import unnamed.Success
import unnamed.getCoordinate
import unnamed.nz9

class StaysScreenViewModel : BaseScreenViewModel() {
    private val uiState: StayScreenState = StayScreenState()

    private val repository = PrefsHolder.propertyService()

    private var upcomingStaysJob: Job? = null

    private var hotelJob: Job? = null

    private var checkinStatusState: Job? = null

    val weatherLiveData: MutableLiveData<Map<String, WeatherNowData>> = MutableLiveData()

    private val loading3: MutableLiveData<Boolean> = MutableLiveData()

    private val errorLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val mutex: nz9
    private var lastArrivalAt: String? = null
    private val hotelDetailCache = HashMap<String, HotelDetail>()
    private val hotelDetailRequests = HashMap<String, Deferred<HotelDetail?>>()
    private val addressCache = HashMap<String, Pair<String, String>>()
    private val weatherCache: MutableMap<String, WeatherNowData>

    suspend fun loadWeatherForStays(list: List<UpcomingStayUnity>) {
        // Only stays whose first item's hotel has a city and both coordinates get a weather
        // request. Every stay needs at least one item, since first() throws on an empty list.
        val validStays = list.filter { stay ->
            val hotel = stay.items.first().hotel
            val address = hotel?.address?.city
            val coordinates = LocationUtils.coordinateOf(hotel)
            coordinates?.longitude != null && coordinates.latitude != null && address != null
        }

        val deferredTasks = validStays.map { stay ->
            val hotel = stay.items.first().hotel
            val coordinate = hotel?.getCoordinate() ?: Pair(0.0,0.0)
            viewModelScope.async {
                RequestHelper.launchInScope(
                    this,
                    WeatherFetcher(this@StaysScreenViewModel, coordinate),
                    WeatherCacheWriter(hotel, this@StaysScreenViewModel),
                    WeatherErrorHandler(hotel, this@StaysScreenViewModel))
            }
        }

        // Waits for every request so the map posted below already holds all the results written in
        // this pass.
        deferredTasks.forEach { it.await() }

        // Posts the cache map itself, not a copy. postValue also works off the main thread.
        weatherLiveData.postValue(weatherCache)
    }

    suspend fun updateDevicePermission(dkDevice: DKDevice ,stayId : Long,
                                       previousSharedStay: List<UpcomingStayUnity>?
                                       ) {
        try {
            LogHelper.d("DK_TEMP", "Requesting for: ${dkDevice.devicePermission}")

            // The flag is keyed by device permission, so a second call for the same permission
            // returns here until the first clears it on success, on an empty result or on an
            // exception.
            if (uiState.dkReceiverSharedLoadingStatus[dkDevice.devicePermission] == true) return

            uiState.dkReceiverSharedLoadingStatus[dkDevice.devicePermission] = true

            val sharedStayDevices = addSharedStayDevice(
                false,
                previousSharedStay,
                DkKeyFlowHelper.normalizeDeviceName(dkDevice),
                dkDevice.devicePermission,
                dkDevice.deviceOwnerName,
                dkDevice.accessEndDate?.minusHours(1).toString(), // - 1 hour
                stayId
            )

            // An empty list leaves the current shared-stay value as it is and only clears the
            // loading flag.
            if (sharedStayDevices.isEmpty()) {
                LogHelper.d("DK_TEMP", "Screen revoked: ${dkDevice.devicePermission}")
                uiState.dkReceiverSharedLoadingStatus[dkDevice.devicePermission] = false
                return
            }

            uiState.dkReceiverSharedStay.value = Success(Pair(false, sharedStayDevices))

            LogHelper.d("DK_TEMP", "Screen updated: ${dkDevice.devicePermission}")

            uiState.dkReceiverSharedLoadingStatus[dkDevice.devicePermission] = false

        } catch (ex: Exception) {
            // Clears the flag on any failure so later calls for this permission are not blocked.
            uiState.dkReceiverSharedLoadingStatus[dkDevice.devicePermission] = false
            LogHelper.d("DK_TEMP", "Error in screen: ${dkDevice.devicePermission} - ${ex.toString()}")
        }
    }

    fun requestInvoice(stayIds: List<Long>, stay: PastStay, onSuccess: (InvoiceRequestStatus, String, Int) -> Unit, onEFapiaoPreviews: (List<EFapiaoPreviewData>) -> Unit, onError: (code: String) -> Unit) {
        loading.value = true
        RequestHelper.launchInViewModel(
            this,
            {
                // Missing stay fields are sent as empty strings rather than skipping the request.
                scope.getInvoiceRequestStatus(confNumber = stay.confNumber ?: "", arrivalDate = stay.arrivalDate ?: "",
                    checkInDate = stay.checkin?.checkinCompleted ?: "", propCode = stay.hotel?.propCode ?: "")
            },
            { response ->
                val invoiceId = response.body()?.data?.invoiceRequest?.id ?: ""
                val invoiceRequestStatus = response.body()?.data?.invoiceRequest?.status
                // A null status, including a missing body, takes the else branch and moves on to
                // the previews.
                when (invoiceRequestStatus) {
                    InvoiceRequestStatus.APPLIED_OFFLINE -> {
                        loading.value = false
                        onSuccess.invoke(invoiceRequestStatus, invoiceId, R.string.e_fapiao_folio_applied_offline)
                    }
                    InvoiceRequestStatus.APPLIED -> {
                        loading.value = false
                        onSuccess.invoke(invoiceRequestStatus, invoiceId, R.string.e_fapiao_folio_applied)
                    }
                    else -> {
                        // Loading is not reset on this path. The callbacks are passed on to the
                        // preview request.
                        requestEFapiaoPreviews(stayIds, stay, onEFapiaoPreviews, onError)
                    }
                }
            },
            {
                loading.value = false
                // Every failure is reported with the same "GENERAL" code.
                onError("GENERAL")
            }
        )
    }

    companion object {
        // When set, the next consume call reloads the upcoming stays with force.
        var forceRefresh: Boolean = true

        /**
         * The flag is shared by all instances. Only the first consume after it is set reloads, and
         * because it starts as true, the first consume forces a reload.
         */
        fun consumeForceRefresh(vm: StaysScreenViewModel) {
            if (forceRefresh) {
                forceRefresh = false
                vm.loadUpcomingStays(isForce = true)
            }
        }
    }
}
