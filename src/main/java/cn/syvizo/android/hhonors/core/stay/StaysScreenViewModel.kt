package cn.syvizo.android.hhonors.core.stay

import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.SingleLiveEvent
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.efapiao.EFapiaoPreviewData
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.stay.PastStay
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.bean.weather.WeatherNowData
import cn.syvizo.android.hhonors.core.dk.DkKeyFlowHelper
import cn.syvizo.android.hhonors.core.dk.DkKeyManagerViewModel
import unnamed.AccountHelper
import unnamed.AppContainer
import unnamed.AuthTokenProvider
import unnamed.CampaignLoadingStarted
import unnamed.FailException
import unnamed.StabilityMarker
import unnamed.Success
import unnamed.dk3
import unnamed.getCurrentGuest
import unnamed.getStayCheckInUpgradeRead
import unnamed.ju7
import unnamed.toArrayList
import unnamed.uz9

class StaysScreenViewModel : BaseScreenViewModel() {

    companion object {

        fun setForceRefresh(force: Boolean) {
            pendingForceRefresh = force
        }

        /**
         * This flag lives in the companion, so every instance shares it, and whichever instance
         * consumes it first takes the refresh.
         */
        private var pendingForceRefresh = false

        /**
         * The flag is cleared before loading, so only the first call after setForceRefresh(true)
         * reloads, and the reload always forces.
         */
        fun consumeForceRefresh(vm: StaysScreenViewModel) {
            if (pendingForceRefresh) {
                pendingForceRefresh = false
                vm.loadUpcomingStays(true)
            }
        }

        /**
         * This reads the flag without clearing it.
         */
        fun isForceRefresh(): Boolean = pendingForceRefresh
    }


    val uiState = StayScreenState()
    val repository = AuthTokenProvider.getGuestProfileStore()

    val weatherLiveData: MutableLiveData<Map<String, WeatherNowData>> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    val errorLiveData: MutableLiveData<Boolean> = SingleLiveEvent(false)

    private val mutex = uz9.b(false, 1, null)
    private val hotelDetailCache = HashMap<String, HotelDetail>()
    private val hotelDetailRequests = HashMap<String, dk3<HotelDetail>>()
    private val addressCache = HashMap<String, Pair<String, String>>()
    private val pairRequests = HashMap<String, dk3<Pair<String, String>>>()
    private var upcomingStaysJob: ju7? = null
    private var hotelJob: ju7? = null
    private var checkinStatusState: ju7? = null
    var lastArrivalAt: String? = null
    private val weatherCache = mutableMapOf<String, WeatherNowData>()

    fun setUpcomingStayJob(job: ju7?) {
        this.upcomingStaysJob = job
    }

    fun setPastStayJob(job: ju7?){
        this.hotelJob = job
    }

    fun setSelectedCtyhocn(value: String?){
        this.lastArrivalAt = value
    }

    fun setRefreshJob(job: ju7?){
        this.checkinStatusState = job
    }



    init {
        // Both sources only trigger refreshCheckedState, and their emitted values are ignored.
        uiState.redDotVisible.addSource(uiState.redDotUpcomingVisibleData, ::onWeatherChanged)
        uiState.redDotVisible.addSource(AccountHelper.getInstance().loggedInEvent, ::onStateChanged)
    }

    fun clearWeather() {
        this.uiState.redDotUpcomingVisibleData.value = hashMapOf()
    }


    private fun onStateChanged(b: Boolean) {
        this.refreshCheckedState()

    }

    private fun onWeatherChanged(hashMap: HashMap<String, WeatherNowData>) {
        this.refreshCheckedState()
    }



    internal fun getSavedStayIds(): ArrayList<String> {
        val str = getStayCheckInUpgradeRead(AuthTokenProvider.getPrefs())
        // An empty string would split into one blank id, so it is mapped to an empty list instead.
        return if (str.isEmpty()) arrayListOf() else str.split(";").toArrayList()
    }


    fun resetUpcomingStay() {
        this.upcomingStaysJob?.let { ju7.a.b(it, null, 1, null) }
        this.upcomingStaysJob = null
        this.uiState.upcomingStaysResult.value = StabilityMarker.Empty
        this.clearStayData()
    }

    fun resetState() {
        this.uiState.upcomingStaysResult.value = StabilityMarker.Empty
        this.uiState.upcomingStayLayout.value = StabilityMarker.Empty
        this.uiState.reservationDetail.value = StabilityMarker.Empty
        this.uiState.myWayAndTierJsonCheck.value = StabilityMarker.Empty
        this.uiState.encryptedIrdLink.value = StabilityMarker.Empty
        this.clearStayData()
    }

     private fun requestEFapiaoPreviews(
        confOrderList: List<Long>,
        stayDetail: PastStay,
        onSuccess: (List<EFapiaoPreviewData>?) -> Unit,
        onError: (String) -> Unit,
    ) {
        // 查询是否可以预览发票以及账单是否存在
        this.launchInViewModel(f = {
            api.checkPreviewInvoiceAndFolioExists(
                confOrderList,
                stayDetail.confNumber ?: "",
                stayDetail.arrivalDate ?: ""
            )
        }, success = { r ->
            isLoading.value = false
            if (r.hasGraphQLErrors()) {
                // Only these two codes stop early. Any other GraphQL error falls through to the
                // folio check below.
                when (r.body()?.errors?.firstOrNull()?.extensions?.code) {
                    "THIRD_PARTY_SERVICE_ERROR" -> {
                        onError("THIRD_PARTY_SERVICE_ERROR")
                        return@launchInViewModel
                    }
                    "PDF_TRANSFORM_ERROR" -> {
                        onError("PDF_TRANSFORM_ERROR")
                        return@launchInViewModel
                    }
                }
            }
            val data = r.body()?.data
            if (data?.folioExists == true) {
                val previewInvoice = data.previewInvoice
                // A non-null but empty preview list counts as an error, while a null list is still
                // passed to onSuccess.
                if (previewInvoice != null && previewInvoice.isEmpty()) {
                    onError("GENERAL")
                } else {
                    onSuccess(data.previewInvoice)
                }
            } else {
                // This is also reached when the folioExists flag is null or the body has no data.
                onError("PDF_IS_NOT_READY")
            }
        }, fail = {
            isLoading.value = false
            onError("GENERAL")
        })
    }



    fun selectFirstStay() {
        val stays = this.uiState.dkUpcomingStay.value?.data
        if (stays != null) {
            // When there is no stay data, the mini bar keeps its previous stay.
            val currentStay = DkKeyFlowHelper.findCurrentStay(stays)
            this.uiState.dkMiniBarStay.value = currentStay
        }
    }


    internal fun shareStay(stay: UpcomingStay, shareNameList: List<Pair<String, String>>) {
        // This ignores repeat taps while a cancel is already in progress.
        if (this.uiState.dkSenderCancelData.value == CampaignLoadingStarted) {
            return
        }

        this.uiState.dkSenderCancelData.value = CampaignLoadingStarted

        // With no current guest, 0 is sent as the guest id.
        val guestId = AccountHelper.getCurrentGuest()?.guestId ?: 0L
        this.launchInViewModel(
            f = DeleteShareAndFetchStayLambda(shareNameList, this, stay, guestId),
            success = { result ->
                val deleteArrays = result?.first
                if (!deleteArrays.isNullOrEmpty()) {
                    val upstay = result?.second
                    if (upstay != null) {
                        // The returned stay is synced even when some deletions below turn out to
                        // have failed.
                        DkKeyManagerViewModel.syncShareStay(upstay, stay)
                    }

                    // Any entry with null data marks the whole batch as failed, and success needs
                    // every entry to be non-null.
                    val str = deleteArrays.find { it.data == null }
                    if (str == null) {
                        // 全部删除成功
                        this.uiState.dkSenderCancelData.value = Success(stay)

                        val appContainer = AppContainer.ServiceLocatorInstance.get()
                        appContainer.upcomingStayNotifier.post(stay)
                    } else {
                        this.uiState.dkSenderCancelData.value = FailException(NullPointerException())
                    }
                } else {
                    // A null or empty delete result is reported as a failure.
                    this.uiState.dkSenderCancelData.value = FailException(NullPointerException())
                }
            },
            fail = {
                this.uiState.dkSenderCancelData.value = FailException(it)
            }
        )

    }
}
