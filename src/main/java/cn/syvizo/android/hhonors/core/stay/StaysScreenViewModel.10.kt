package cn.syvizo.android.hhonors.core.stay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.efapiao.Invoice
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequestStatusData
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoicesData
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.core.bean.stay.PastStay
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import cn.syvizo.android.hhonors.core.bean.weather.WeatherNowData
import cn.syvizo.android.hhonors.core.dk.DkKeyFlowHelper
import com.syvizo.lockframework.model.DKDevice
import retrofit2.Response
import unnamed.AuthTokenProvider
import unnamed.GuestProfileStore
import unnamed.LockHelper
import unnamed.RequestHelper
import unnamed.StabilityMarker
import unnamed.Success
import unnamed.dk3
import unnamed.f
import unnamed.ju7
import unnamed.nz9

class StaysScreenViewModel : BaseScreenViewModel() {

    private var upcomingStaysJob: ju7? = null

    private var hotelJob: ju7? = null

    private var weatherJob: ju7? = null

    val uiState = StayScreenState()

    private val repository: GuestProfileStore = AuthTokenProvider.profileStore()

    private val weatherLiveData = MutableLiveData<Map<String, WeatherNowData?>>()

    private lateinit var contentLoading: MutableLiveData<Boolean>
    private lateinit var errorLiveData: MutableLiveData<Boolean>

    private lateinit var mutex: nz9
    private lateinit var hotelDetailCache: HashMap<String, HotelDetail>
    private lateinit var hotelDetailRequests: HashMap<String, dk3<HotelDetail?>>
    private lateinit var addressCache: HashMap<String, Pair<String, String>?>

    fun syncDeviceAccess(lockFrameworkDevices: List<DKDevice>) {
        for (lockFrameworkDevice in lockFrameworkDevices) {
            lockFrameworkDevice.devicePermission
            val value = uiState.upcomingStaysResult.value
            val value2 = uiState.sharedStaysResult.value
            val first = value?.dataOrNull()
            val list = value2?.dataOrNull()?.second
            // With no upcoming and no shared stays loaded, every device falls through to the
            // permission update.
            if (first.isNullOrEmpty() && list.isNullOrEmpty()) {
                lockFrameworkDevice.devicePermission
            } else {
                // A device whose permission matches an upcoming stay's confNumber is skipped
                // unless the item with the same gnrNumber reports an LSN mismatch; only then is
                // its permission updated.
                val firstOrNull = first?.firstOrNull { it.confNumber == lockFrameworkDevice.devicePermission }
                if (firstOrNull != null) {
                    lockFrameworkDevice.devicePermission
                    val firstOrNull2 = firstOrNull.items.firstOrNull { it.gnrNumber.toString() == lockFrameworkDevice.devicePermissionDetail }
                    if (!(firstOrNull2 != null && LockHelper.getInstance().hasLsnMismatch(firstOrNull2))) {
                        continue
                    } else {
                        lockFrameworkDevice.devicePermission
                    }
                } else {
                    lockFrameworkDevice.devicePermission
                    // Shared stays are matched by confNumber and then by assigned room against the
                    // normalized device name. A room match clears fromFirstAccept and skips the
                    // update.
                    val firstOrNull3 = list?.firstOrNull { it.confNumber == lockFrameworkDevice.devicePermission }
                    if (firstOrNull3 != null) {
                        val firstOrNull4 = firstOrNull3.items.firstOrNull {
                            it.checkin?.roomAssigned == DkKeyFlowHelper.normalizeDeviceName(lockFrameworkDevice)
                        }
                        if (firstOrNull4 != null) {
                            firstOrNull4.fromFirstAccept = false
                            lockFrameworkDevice.devicePermission
                            continue
                        } else {
                            lockFrameworkDevice.devicePermission
                        }
                    } else {
                        lockFrameworkDevice.devicePermission
                    }
                }
            }
            // Each device that is not skipped launches its own coroutine; the mutex makes their
            // updates run one at a time.
            viewModelScope.f {
                mutex.lock(null)
                try {
                    // Shared stays are read again inside the lock so each update sees the list as
                    // left by the previous one.
                    val second = uiState.sharedStaysResult.value?.dataOrNull()?.second
                    updateDevicePermission(lockFrameworkDevice, -111L, second)
                } finally {
                    mutex.unlock(null)
                }
            }
        }
    }

    /**
     * Load invoices by Invoice Request Id
     */
    fun loadInvoices(irId: String, success: (List<Invoice>?) -> Unit, error: () -> Unit) {
        // Clears loading on every outcome but never sets it, so callers must set it to true first.
        RequestHelper.launchInViewModel(this, { apiService.getInvoices(irId) }, { response: Response<GraphQLResData<InvoicesData>> ->
            loading.value = false
            if (RequestHelper.hasGraphQLErrors(response)) {
                error()
            } else {
                success(response.body()?.data?.invoices)
            }
        }, {
            loading.value = false
            error()
        })
    }

    /**
     * Request an invoice for the past stay
     */
    fun requestInvoice(pastStay: PastStay, success: (List<Invoice>?) -> Unit, error: () -> Unit) {
        // Loading stays true until loadInvoices or a failure path clears it.
        loading.value = true
        val irId = pastStay.invoiceRequest?.id ?: ""
        // An existing invoice request id skips the status lookup and loads invoices directly.
        if (irId.isNotEmpty()) {
            loadInvoices(irId, success, error)
            return
        }
        RequestHelper.launchInViewModel(this, {
            apiService.getInvoiceRequestStatus(
                pastStay.confNumber ?: "",
                pastStay.arrivalDate ?: "",
                pastStay.checkin?.checkinCompleted ?: "",
                pastStay.hotel?.propCode ?: ""
            )
        }, { response: Response<GraphQLResData<InvoiceRequestStatusData>> ->
            val id = response.body()?.data?.invoiceRequest?.id ?: ""
            // A response without a request id counts as a failure even when it has no GraphQL
            // errors.
            if (id.isEmpty() || RequestHelper.hasGraphQLErrors(response)) {
                loading.value = false
                error()
            } else {
                loadInvoices(id, success, error)
            }
        }, {
            loading.value = false
            error()
        })
    }

    /**
     * Removes every shared stay whose confNumber matches any entry in the list; with no cached
     * data the result is an empty list.
     */
    fun removeUpcomingStays(newRemoveList: List<UpcomingStayUnity>) {
        val cached = uiState.sharedStaysResult.value?.dataOrNull()?.second ?: emptyList()
        uiState.sharedStaysResult.value = Success(Pair(false, cached.toMutableList().apply {
            removeIf { unity -> newRemoveList.any { it.confNumber == unity.confNumber } }
        }))
        uiState.sharedStaysStatus.value = StabilityMarker.Empty
    }

    companion object {
        /**
         * Held in the companion, so it is one flag shared by all instances for the life of the
         * process.
         */
        private var pendingForceRefresh = false

        fun setForceRefresh(value: Boolean) {
            pendingForceRefresh = value
        }

        fun consumeForceRefresh(vm: StaysScreenViewModel) {
            if (pendingForceRefresh) {
                // Cleared before loading so the forced refresh runs at most once per set.
                pendingForceRefresh = false
                vm.loadUpcomingStays(true)
            }
        }

        val isForceRefresh: Boolean get() = pendingForceRefresh
    }
}
