/*
 * Backs the stays screen: it loads upcoming, past and cancelled stays, the stay-card layout,
 * weather, invoices and DK share data, and writes each outcome into a LiveData field of uiState.
 * Most loaders follow one pattern: return early while their field holds CampaignLoadingStarted,
 * set that marker, launch a request through RequestHelper, then write Success, FailDataNone or
 * FailException from the callbacks. Shared DK stays come from buildSharedStayList, which uses two
 * keyed caches that also merge concurrent requests, one for hotel details and one for UI-config
 * pairs. The companion flag is shared by all instances and consumeForceRefresh clears it when it
 * acts on it.
 */
package cn.syvizo.android.hhonors.core.stay

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.SingleLiveEvent
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.dk.DkShareAcceptDKInvitationContent
import cn.syvizo.android.hhonors.core.bean.dk.DkUIConfigItemInput
import cn.syvizo.android.hhonors.core.bean.efapiao.EFapiaoPreviewData
import cn.syvizo.android.hhonors.core.bean.efapiao.Invoice
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequestStatus
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequestStatusData
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoicesData
import cn.syvizo.android.hhonors.core.bean.hoteldetail.Coordinate
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelAddress
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.hoteldetail.Localization
import cn.syvizo.android.hhonors.core.bean.layoutconfig.HomeLayoutBody
import cn.syvizo.android.hhonors.core.bean.layoutconfig.HomeLayoutChildren
import cn.syvizo.android.hhonors.core.bean.layoutconfig.StayLayoutCard
import cn.syvizo.android.hhonors.core.bean.layoutconfig.StayLayoutCoBrandCard
import cn.syvizo.android.hhonors.core.bean.layoutconfig.StayLayoutDidiCard
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.core.bean.stay.CheckIn
import cn.syvizo.android.hhonors.core.bean.stay.PastStay
import cn.syvizo.android.hhonors.core.bean.stay.ReservationQueryData
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import cn.syvizo.android.hhonors.core.bean.weather.WeatherNowData
import cn.syvizo.android.hhonors.core.dk.DkKeyFlowHelper
import cn.syvizo.android.hhonors.core.dk.DkKeyManagerViewModel
import cn.syvizo.android.hhonors.core.dk.share.DkShareAcceptStay
import cn.syvizo.android.hhonors.core.dk.share.DkShareCreateException
import cn.syvizo.android.hhonors.core.main.UpcomingStayAdapter
import cn.syvizo.android.hhonors.core.model.Tier
import com.adobe.marketing.mobile.Identity
import com.google.gson.Gson
import com.syvizo.lockframework.model.DKDevice
import com.syvizo.lockframework.model.DeviceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import unnamed.AccountHelper
import unnamed.AppContainer
import unnamed.AuthTokenProvider
import unnamed.CacheStore
import unnamed.CampaignLoadingStarted
import unnamed.Empty
import unnamed.FailDataNone
import unnamed.FailException
import unnamed.ErrorResource
import unnamed.GuestHelper
import unnamed.GuestProfileStore
import unnamed.HotelStatus
import unnamed.LocationUtils
import unnamed.LockHelper
import unnamed.LockState
import unnamed.PrefsHolder
import unnamed.RequestHelper
import unnamed.StabilityMarker
import cn.syvizo.android.hhonors.core.graphql.type.StayStatus
import unnamed.Success
import unnamed.getGuestId
import unnamed.getStayCheckInUpgradeRead
import unnamed.isDkShareSuppressed
import unnamed.toArrayList
import android.util.Log
import unnamed.DeviceIdProvider
import unnamed.ServiceLocatorInstance
import unnamed.LockStatus
import kotlin.jvm.internal.Ref

/**
 * Request jobs, request maps and caches are plain instance fields; they last as long as the view
 * model and are reset only where the methods below do so.
 */
class StaysScreenViewModel : BaseScreenViewModel() {

    /**
     * Companion members exist once per process, so a force request set anywhere applies to
     * whichever StaysScreenViewModel consumes it first.
     */
    companion object {

        /**
         * Only records the request; nothing reloads until consumeForceRefresh is called with a
         * view model.
         */
        fun setForceRefresh(force: Boolean) {
            pendingForceRefresh = force
        }

        // Set when the upcoming stays must be reloaded with force on the next consume.
        var pendingForceRefresh: Boolean = false

        /**
         * Acts at most once per request: the flag is cleared before the forced load starts, so a
         * second call finds it false and does nothing. Passing true lets loadUpcomingStays reload
         * a list that is already loaded or loading.
         */
        fun consumeForceRefresh(vm: StaysScreenViewModel) {
            if (pendingForceRefresh) {
                pendingForceRefresh = false
                vm.loadUpcomingStays(true)
            }
        }

        /**
         * Reads the flag without clearing it, unlike consumeForceRefresh.
         */
        fun isForceRefresh(): Boolean = pendingForceRefresh
    }

    /**
     * Every LiveData the screen observes; resetState, resetUpcomingStay and clearStayData put
     * parts of it back to empty values.
     */
    val uiState: StayScreenState = StayScreenState()

    /** True once the stays page has shown a loaded list; set to false to wait for the next load. */
    val staysLoaded: MutableLiveData<Boolean> = MutableLiveData(false)

    /** A digital-key share still to be accepted, kept across a permission prompt or sign-in. */
    var pendingShareId: String? = null

    /** What the stays page collects from the loaded stays. */
    class StayData {
        /** The digital-key devices of all loaded stays; null when no stays are loaded. */
        val dkDevices: MutableLiveData<List<DKDevice>?> = MutableLiveData()
    }

    val stayData = StayData()
    val repository: GuestProfileStore = AuthTokenProvider.getGuestProfileStore()

    /**
     * Maps city name to current weather. loadWeather and loadWeatherForStays post weatherCache
     * itself, so observers get the whole cache, with a city absent while it reloads or after a
     * failed fetch.
     */
    val weatherLiveData: MutableLiveData<Map<String, WeatherNowData?>> = MutableLiveData()
    val errorLiveData: MutableLiveData<Boolean> = SingleLiveEvent(false)

    /**
     * Makes the updateDevicePermission calls started by syncDeviceAccess run one at a time, so
     * each reads the shared-stay list left by the one before.
     */
    private val mutex = Mutex()

    // Hotel detail cache and in-flight requests, keyed by ctyhocn
    internal val hotelDetailCache = HashMap<String, HotelDetail>()
    /**
     * The running fetch per ctyhocn, so concurrent fetchHotelDetail calls for one hotel await a
     * single request; the entry goes once that request ends.
     */
    internal val hotelDetailRequests = HashMap<String, Deferred<HotelDetail>?>()

    /**
     * Results of loadStayUiConfig as (description, backgroundImageUrl), keyed by the cache string
     * the caller builds; a failed fetch stores nothing, so the next call tries again.
     */
    internal val addressCache = HashMap<String, Pair<String, String>>()

    /**
     * Pending loadStayUiConfig requests by the same key; the entry is set to null when its request
     * ends, and null counts as no request.
     */
    private val pairRequests = hashMapOf<String, Deferred<Pair<String, String>?>?>()

    /**
     * The running upcoming-stays request; cancelled by resetUpcomingStay and by a forced
     * loadUpcomingStays, and cleared when it ends.
     */
    private var upcomingStaysJob: Job? = null

    private var hotelJob: Job? = null

    var checkinStatusState: Job? = null

    /**
     * Set through setSelectedCtyhocn and returned by getSelectedCity.
     */
    var lastArrivalAt: String? = null

    /**
     * A null value is allowed here; weatherNowByHotel leaves such cities out.
     */
    val weatherCache: MutableMap<String, WeatherNowData?> = mutableMapOf()

    /**
     * Runs [f] off the main thread in this view model's scope and hands its result to [success],
     * or the exception it threw to [fail], on the main thread.
     */
    private fun <T> launchInViewModel(f: suspend () -> T, success: (T) -> Unit, fail: (Exception) -> Unit = {}): Job =
        RequestHelper.launchInViewModel(this, f, success, fail)

    /**
     * The same call as launchInViewModel; loadUpcomingStays keeps the returned Job so it can
     * cancel the request later.
     */
    private fun <T> request(request: suspend () -> T, success: (T) -> Unit, error: (Exception) -> Unit = {}): Job =
        RequestHelper.launchInViewModel(this, request, success, error)

    fun setUpcomingStayJob(job: Job?) {
        this.upcomingStaysJob = job
    }

    fun setPastStayJob(job: Job?){
        this.hotelJob = job
    }

    /**
     * The value is stored in lastArrivalAt, which getSelectedCity returns.
     */
    fun setSelectedCtyhocn(value: String?){
        this.lastArrivalAt = value
    }

    fun setRefreshJob(job: Job?){
        this.checkinStatusState = job
    }



    /**
     * redDotVisible is recomputed by refreshCheckedState when the per-stay flags change or the
     * login event fires; both handlers ignore the value they receive.
     */
    init {
        uiState.redDotVisible.addSource(uiState.redDotUpcomingVisibleData, ::onWeatherChanged)
        uiState.redDotVisible.addSource(AccountHelper.getInstance().loggedInEvent, ::onStateChanged)
    }

    /**
     * An empty flag map gives false in refreshCheckedState.
     */
    fun clearWeather() {
        this.uiState.redDotUpcomingVisibleData.value = hashMapOf()
    }


    private fun onStateChanged(b: Boolean) {
        this.refreshCheckedState()

    }

    private fun onWeatherChanged(hashMap: HashMap<String, Boolean>) {
        this.refreshCheckedState()
    }



    /**
     * The ids are kept as one string joined with ";", so "A1;B2" gives [A1, B2]. The empty check
     * avoids split returning [""] for an empty string.
     */
    internal fun getSavedStayIds(): ArrayList<String> {
        val joinedIds = AuthTokenProvider.getPrefs().getStayCheckInUpgradeRead()
        return if (joinedIds.isEmpty()) arrayListOf() else joinedIds.split(";").toArrayList()
    }


    /**
     * Cancels and forgets the running load before marking the list Empty, then clears all DK stay
     * data.
     */
    fun resetUpcomingStay() {
        this.upcomingStaysJob?.cancel()
        this.upcomingStaysJob = null
        this.uiState.upcomingStaysResult.value = StabilityMarker.Empty
        this.clearStayData()
    }

    /**
     * Empties the five results that loaders guard on, so the next call to each loader fetches
     * again; pastStaysResult and cancelledStaysResult keep their values.
     */
    fun resetState() {
        this.uiState.upcomingStaysResult.value = StabilityMarker.Empty
        this.uiState.upcomingStayLayout.value = StabilityMarker.Empty
        this.uiState.reservationDetail.value = StabilityMarker.Empty
        this.uiState.myWayAndTierJsonCheck.value = StabilityMarker.Empty
        this.uiState.encryptedIrdLink.value = StabilityMarker.Empty
        this.clearStayData()
    }

     /**
      * Turns the preview check into a single callback. onError gets "THIRD_PARTY_SERVICE_ERROR" or
      * "PDF_TRANSFORM_ERROR" when the first GraphQL error has that code, "PDF_IS_NOT_READY" when
      * folioExists is not true, and "GENERAL" for an empty preview list or a thrown request.
      * Otherwise onSuccess gets the list, which may be null. Both paths clear the loading flag
      * that requestInvoice set.
      */
     private fun requestEFapiaoPreviews(
        confOrderList: List<Long>,
        stayDetail: PastStay,
        onSuccess: (List<EFapiaoPreviewData>?) -> Unit,
        onError: (String) -> Unit,
    ) {
        // 查询是否可以预览发票以及账单是否存在
        this.launchInViewModel(f = {
            scope.checkPreviewInvoiceAndFolioExists(
                confOrderList,
                stayDetail.confNumber ?: "",
                stayDetail.arrivalDate ?: ""
            )
        }, success = { r ->
            loading.value = false
            if (RequestHelper.hasGraphQLErrors(r)) {
                // Any other error code falls through, and the data is still read below.
                when (r.body()?.errors?.firstOrNull()?.extensions?.code) {
                    "THIRD_PARTY_SERVICE_ERROR" -> {
                        onError("THIRD_PARTY_SERVICE_ERROR")
                        // Returning here skips the folio check, so only one callback runs.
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
                // A null list still goes to onSuccess; only a list that is present but empty is an
                // error.
                if (previewInvoice != null && previewInvoice.isEmpty()) {
                    onError("GENERAL")
                } else {
                    onSuccess(data.previewInvoice)
                }
            } else {
                onError("PDF_IS_NOT_READY")
            }
        }, fail = {
            loading.value = false
            onError("GENERAL")
        })
    }



    /**
     * The mini-bar stay is picked by DkKeyFlowHelper.findDkStayInStays; when dkUpcomingStay has no
     * data, the mini bar keeps its current stay.
     */
    fun selectFirstStay() {
        val stays = this.uiState.dkUpcomingStay.value?.data
        if (stays != null) {
            val currentStay = DkKeyFlowHelper.findDkStayInStays(stays)
            this.uiState.dkMiniBarStay.value = currentStay
        }
    }


    /**
     * Deletes the given share names for the stay and fetches it again; a call while one is running
     * is ignored. The result is Success(stay) only when the deletion list is non-empty and every
     * entry has data. An entry with null data, a null or empty list, or a thrown request gives
     * FailException.
     */
    internal fun shareStay(stay: UpcomingStay, shareNameList: List<Pair<String, String>>) {
        if (this.uiState.dkSenderCancelData.value == CampaignLoadingStarted) {
            return
        }

        this.uiState.dkSenderCancelData.value = CampaignLoadingStarted

        // Falls back to guest id 0 when no guest is cached.
        val guestId = AccountHelper.currentGuest()?.guestId ?: 0L
        this.launchInViewModel(
            f = { DeleteShareAndFetchStayLambda(shareNameList, this, stay, guestId)() },
            success = { result ->
                val deleteArrays = result?.first
                if (!deleteArrays.isNullOrEmpty()) {
                    // The fetched stay is merged into the passed stay even when some deletions
                    // failed.
                    val upstay = result?.second
                    if (upstay != null) {
                        DkKeyManagerViewModel.mergeDkeyData(upstay, stay)
                    }

                    val failedDeletion = deleteArrays.find { it.data == null }
                    if (failedDeletion == null) {
                        // 全部删除成功
                        this.uiState.dkSenderCancelData.value = Success(stay)

                        val appContainer = ServiceLocatorInstance.get()
                        // The updated stay is also posted to the app-wide upcomingStayNotifier.
                        appContainer.upcomingStayNotifier.post(stay)
                    } else {
                        this.uiState.dkSenderCancelData.value = FailException(NullPointerException())
                    }
                } else {
                    this.uiState.dkSenderCancelData.value = FailException(NullPointerException())
                }
            },
            fail = {
                this.uiState.dkSenderCancelData.value = FailException(it)
            }
        )

    }

    /**
     * Compares the lock framework's PrivateDoor devices with the received shared stays. A shared
     * stay with no door whose devicePermission equals its confNumber is queued in
     * dkReceiverInRemovingProcess. For example, shared stays A and B with a single door for A
     * queue only B. While a removal is queued, or when there are no door devices, the method
     * stops; otherwise syncDeviceAccess checks each door.
     */
    fun syncDoorDevices(lockFrameworkDevices: List<DKDevice>) {
        if (mainDispatcher.isDkShareSuppressed()) return
        val lockFrameworkDoorDevices =
            lockFrameworkDevices.filter { it.deviceType == DeviceType.PrivateDoor }
        val activeUpcomingStays = uiState.dkReceiverSharedStay.value?.data?.second

        var droppedStays: List<UpcomingStayUnity>? = null
        activeUpcomingStays?.let {
            // A unit with any item still marked isFromFirstAccept is never queued for removal
            // here.
            val stays = it.filterNot { it.items.any { item -> item.isFromFirstAccept } }
            // Stays that no longer have a matching door device on the lock framework
            val remaining = stays.filter { stay ->
                lockFrameworkDoorDevices.none {
                    it.devicePermission == stay.confNumber
                }
            }
            // The list can be empty, and then nothing is queued.
            droppedStays = ArrayList(remaining)
        }

        if (droppedStays != null && droppedStays.isNotEmpty()) {
            var mergedStays: List<UpcomingStayUnity> = droppedStays
            val removingStays = uiState.dkReceiverInRemovingProcess.value?.data
            if (!removingStays.isNullOrEmpty()) {
                // distinctBy keeps the first entry per confNumber: dropped [B] with queued [B, C]
                // gives [B, C].
                mergedStays = (mergedStays + removingStays).distinctBy { it.confNumber }
            }
            // While signed out, nothing is stored, and the check below uses whatever is already
            // queued.
            if (AccountHelper.instance.isLoggedIn) {
                uiState.dkReceiverInRemovingProcess.value = Success(mergedStays)
            }
        }
        // This also sees a removal queued by an earlier call, so device sync is held until
        // removeUpcomingStays resets the marker.
        if (uiState.dkReceiverInRemovingProcess.value is Success) return

        if (lockFrameworkDoorDevices.isEmpty()) return

        syncDeviceAccess(lockFrameworkDoorDevices)
    }

    /**
     * Equals the login state; refreshCheckedState shows no red dot while signed out.
     */
    fun isFeatureEnabled(): Boolean {
        return AccountHelper.instance.isLoggedIn
    }

    /**
     * True only when signed in, the flag map is present and at least one flag is true: {A: false,
     * B: true} gives true, while {} or a signed-out guest gives false.
     */
    fun refreshCheckedState() {
        uiState.redDotVisible.value = (
                if (isFeatureEnabled())
                    uiState.redDotUpcomingVisibleData.value
                else null
                )?.let { checkStates ->
            checkStates.isNotEmpty() && checkStates.values.any { it }
        } ?: false
    }

    /**
     * Resets all DK state to empty values, including the per-device loading map and the LockHelper
     * instance returned by getInstance.
     */
    fun clearStayData() {
        uiState.dkUpcomingStay.value = Empty
        uiState.dkMiniBarStay.value = null
        uiState.dkLastUpdatedStay.value = null
        uiState.dkRequestErrorDialog.value = listOf()
        uiState.dkReceiverSharedLoadingStatus.clear()
        uiState.dkReceiverInRemovingProcess.value = Empty
        uiState.dkReceiverSharedStay.value = Empty
        LockHelper.getInstance().reset()
    }

    /**
     * Turns each layout child's body map into a card. Types "didi" and "bocom" get their own card
     * classes, read from keys with that prefix. Any other type gets a plain card with text (""
     * when missing), icon and link, and a body without a type gets type "". Only cards whose type
     * is in UpcomingStayAdapter.ALL_TYPES are kept, and the "benefit" card is dropped for
     * HONORS_SOCIETY members.
     */
    fun buildLayoutCards(stayLayoutChildren: List<HomeLayoutChildren>): List<StayLayoutCard> {
        return stayLayoutChildren.map { layoutChild ->
            val body = layoutChild.body.orEmpty()
            when (val type = body["type"] as String? ?: "") {
                "didi" -> StayLayoutDidiCard(
                    type,
                    body["didi_campaign_icon"] as String?,
                    body["didi_campaign_link"] as String?,
                    body["didi_campaign_text"] as String?,
                    body["didi_redirect_link"] as String?,
                    body["didi_campaign_joined_icon"] as String?,
                    body["didi_campaign_joined_text"] as String?,
                )

                "bocom" -> StayLayoutCoBrandCard(
                    type,
                    body["bocom_campaign_icon"] as String?,
                    body["bocom_campaign_link"] as String?,
                    body["bocom_campaign_text"] as String?,
                    body["bocom_campaign_joined_icon"] as String?,
                    body["bocom_campaign_joined_text"] as String?,
                )

                else -> StayLayoutCard(
                    type,
                    body["text"] as String? ?: "",
                    body["icon"] as String?,
                    body["link"] as String?,
                )
            }
        }.filter {
            if (it.type == "benefit" && AccountHelper.instance.tier == Tier.HONORS_SOCIETY)
                return@filter false
            it.type in UpcomingStayAdapter.ALL_TYPES
        }
    }

    /**
     * Creates an "sms" DK share invitation and ignores calls while one is running. A returned
     * shareId gives Success(stay, phone, shareId). Otherwise the errors decide the outcome.
     * VALIDATION_REQUIRED gives a DkShareCreateException with "TYPE_2FA" and the delivery details,
     * or "TYPE_2FA_NO_VALIDATE_PHONE" when no delivery is given. INVITE_LIMIT_EXCEEDED gives
     * "TYPE_LIMIT", and anything else gives "TYPE_DEFAULT".
     */
    fun createDkShareInvitation(
        stay: UpcomingStay,
        guestPhone: String,
        validType: String?,
        cachePhone: Boolean,
    ) {
        if (uiState.dkSenderCreatedData.value == CampaignLoadingStarted) return
        uiState.dkSenderCreatedData.value = CampaignLoadingStarted

        // Exceptions are caught here and become a null body, so a failed request ends as
        // "TYPE_DEFAULT" and not in the error callback at the end.
        RequestHelper.launchInViewModel(this, {
            try {
                // A stay without stayId is sent with owner "0".
                val owner = stay.stayId ?: 0L
                val response = scope.createDkInvitation(
                    owner.toString(),
                    guestPhone,
                    validType,
                    "sms",
                    DeviceIdProvider().getQuaternaryDrmId()
                )
                response.body()
            } catch (e: Exception) {
                null
            }
        }, {
            val shareId = it?.data?.createDKInvitation?.shareId
            if (!shareId.isNullOrEmpty()) {
                uiState.dkSenderCreatedData.value = Success(Triple(stay, guestPhone, shareId))
            } else {
                val validationExtensions = it?.errors?.firstOrNull { error ->
                    error.extensions?.code.equals("VALIDATION_REQUIRED", true)
                }?.extensions
                if (validationExtensions != null) {
                    val delivery = validationExtensions.delivery
                    if (null == delivery) {
                        uiState.dkSenderCreatedData.value = FailException(
                            DkShareCreateException(
                                stay,
                                guestPhone,
                                cachePhone,
                                exceptionMessage = "TYPE_2FA_NO_VALIDATE_PHONE",
                            )
                        )
                    } else {
                        uiState.dkSenderCreatedData.value = FailException(
                            DkShareCreateException(
                                stay = stay,
                                shareName = guestPhone,
                                fromRetry = cachePhone,
                                method = delivery.method ?: "",
                                deliveryId = delivery.deliveryId ?: 0,
                                addressMasked = delivery.addressMasked ?: "",
                                exceptionMessage = "TYPE_2FA",
                            )
                        )
                    }
                } else {
                    val limitExtensions = it?.errors?.firstOrNull { error ->
                        error.extensions?.code.equals("INVITE_LIMIT_EXCEEDED", true)
                    }?.extensions
                    if (limitExtensions != null) {
                        uiState.dkSenderCreatedData.value = FailException(NullPointerException("TYPE_LIMIT"))
                    } else {
                        uiState.dkSenderCreatedData.value = FailException(NullPointerException("TYPE_DEFAULT"))
                    }
                }
            }
        }) {
            uiState.dkSenderCreatedData.value = FailException(it)
        }
    }

    /** [baseLink] with [params] appended as query parameters; null for an empty link. */
    private fun buildUrl(baseLink: String?, params: Map<String, String>): String? {
        // Uri.Builder encodes each key and value: a base without a query gets "?a=1" added, and
        // one that already has a query gets "&a=1".
        if (baseLink.isNullOrEmpty()) return null
        val builder = android.net.Uri.parse(baseLink).buildUpon()
        params.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build().toString()
    }

    fun getSelectedCity() = lastArrivalAt

    /**
     * Does nothing while signed out or while a load is running. Non-empty results are grouped by
     * confNumber, and stays without one share the key "". An empty or missing list gives
     * FailDataNone.
     */
    fun loadCancelledStays() {
        if (!AccountHelper.getInstance().isLoggedIn || uiState.cancelledStaysResult.value is CampaignLoadingStarted) {
            return
        }
        uiState.cancelledStaysResult.value = CampaignLoadingStarted
        launchInViewModel(
            f = {
                val response = scope.fetchCancelledStays(CacheStore.getGuestId(ioDispatcher))
                response.body()?.data
            },
            success = { result ->
                val cancelledStays = result?.guestStays
                if (!cancelledStays.isNullOrEmpty()) {
                    // groupByTo into mutableMapOf keeps groups in first-seen order and stays in
                    // their order within each group.
                    val grouped = cancelledStays.groupByTo(mutableMapOf()) { it.confNumber ?: "" }
                    uiState.cancelledStaysResult.value = Success(grouped)
                } else {
                    uiState.cancelledStaysResult.value = FailDataNone()
                }
                checkinStatusState = null
            },
            fail = { error ->
                uiState.cancelledStaysResult.value = FailException(error)
                checkinStatusState = null
            }
        )
    }

    /**
     * 加载目的地天气数据
     */
    fun loadWeather(upcomingStay: UpcomingStay) {
        val hotel = upcomingStay.hotel
        val city = hotel?.address?.city

        // 清除指定城市的缓存，准备加载新数据
        city?.let { cityName ->
            weatherCache.remove(cityName)
            weatherLiveData.postValue(weatherCache)
        }

        // 获取坐标
        val coordinates = hotel?.let { LocationUtils.getLatLng(it) } ?: Pair(0.0, 0.0)
        val (latitude, longitude) = coordinates

        // 调用天气API
        launchInViewModel(
            f = {
                val response = scope.getWeatherNow(
                    lat = latitude,
                    lng = longitude,
                )
                val result = response.body()?.data
                result
            },
            success = { result ->
                val cityName = hotel?.address?.city
                if (cityName != null && result != null) {
                    // The city is read again from the hotel, and a null result or a hotel without
                    // a city leaves the city absent, as cleared above.
                    weatherCache[cityName] = result
                    weatherLiveData.postValue(weatherCache)
                }
            },
            fail = {
                hotel?.address?.city?.let { cityName ->
                    weatherCache.remove(cityName)
                    // On failure the city stays absent and the map is posted again.
                    weatherLiveData.postValue(weatherCache)
                }
            },
        )
    }

    /**
     * On success the "bocom" entry is published even when null. On failure, a first load or an
     * earlier failure sets FailException; otherwise FailDataNone replaces the shown state.
     */
    suspend fun loadCoBrand(fromFirst: Boolean) {
        try {
            val result = scope.queryCoBrand()
            uiState.coBrandCom.value = Success(result.body()?.data?.cobrand?.bocom)
        } catch (e: Exception) {
            when {
                fromFirst || uiState.coBrandCom.value is FailException -> {
                    uiState.coBrandCom.value = FailException(e)
                }
                else -> {
                    uiState.coBrandCom.value = FailDataNone()
                }
            }
        }
    }

    /**
     * A thrown request leaves didiPartnership null, the same as a response without data.
     */
    suspend fun loadDidiPartnership() {
        try {
            val result = scope.getDidiPartnership()
            uiState.didiPartnership.value =
                result.body()?.data?.didiPartnership
        } catch (e: Exception) {
            uiState.didiPartnership.value = null
        }
    }

    /**
     * Builds a link for the stay. Both confNumber and the guest's hhonorsNumber must be non-empty,
     * or FailException is set without a request. The two values go to encryptData2 as a JSON
     * string. The encrypted value becomes transactionId in the query, beside ctyhocn, confNumber
     * and a fixed cid.
     */
    fun openStayLink(stay: UpcomingStay, baseLink: String?) {
        if (uiState.encryptedIrdLink.value == CampaignLoadingStarted) return
        if (baseLink.isNullOrEmpty()) {
            uiState.encryptedIrdLink.value = FailException(NullPointerException())
            return
        }
        val confNumber = stay.confNumber
        val hhonorsNumber = (GuestHelper.getGuest(AccountHelper) as Guest?)?.hhonors?.hhonorsNumber
        // The "!= true" form makes null and empty both fail.
        if (confNumber?.isNotEmpty() != true || hhonorsNumber?.isNotEmpty() != true) {
            uiState.encryptedIrdLink.value = FailException(NullPointerException())
            return
        }
        uiState.encryptedIrdLink.value = CampaignLoadingStarted
        RequestHelper.launchInViewModel(
            this,
            request = {
                this@StaysScreenViewModel.scope.encryptData2(
                    "{\"confNumber\":\"$confNumber\",\"hhonorsNumber\":\"$hhonorsNumber\"}"
                )
            },
            success = { result ->
                if (RequestHelper.hasGraphQLErrors(result)) {
                    uiState.encryptedIrdLink.value = FailException(NullPointerException())
                } else {
                    // A missing encrypted value or ctyhocn is sent as an empty parameter.
                    val params = hashMapOf(
                        "ctyhocn" to (stay.hotel?.ctyhocn ?: ""),
                        "confNumber" to (stay.confNumber ?: ""),
                        "transactionId" to (result.body()?.data?.encryptData?.data ?: ""),
                        "cid" to "OH,MB,InRoomDining,MultiBR,AndroidApp,StayCard,SingleLink"
                    )
                    val url = buildUrl(baseLink, params)
                    if (url.isNullOrEmpty()) {
                        uiState.encryptedIrdLink.value = FailException(NullPointerException())
                    } else {
                        // Adobe appends its visitor info to the link before it is published
                        Identity.appendVisitorInfoForURL(url) { website ->
                            viewModelScope.launch(Dispatchers.Main) {
                                // Set from a Dispatchers.Main coroutine, because LiveData.value
                                // may only be assigned on the main thread.
                                uiState.encryptedIrdLink.value = Success(website)
                            }
                        }
                    }
                }
            },
            error = { throwable ->
                uiState.encryptedIrdLink.value = FailException(throwable)
            }
        )
    }

    val sessionFlow: GuestProfileStore = PrefsHolder.getGuestProfileStore()

    /**
     * Keys are the city names used in weatherCache; null entries are dropped.
     */
    val weatherNowByHotel: Map<String, WeatherNowData>
        get() = weatherCache.mapNotNull { (city, weather) -> weather?.let { city to it } }.toMap()

    /**
     * Loads the guest's benefit preferences and publishes the guest paired with the given
     * profileKey. A response without a guest gives FailException, and calls during a running load
     * are ignored.
     */
    fun loadGuestProfile(profileKey: String) {
        if (uiState.myWayAndTierJsonCheck.value == CampaignLoadingStarted) return
        uiState.myWayAndTierJsonCheck.value = CampaignLoadingStarted
        RequestHelper.launchInViewModel(
            this,
            request = {
                val guestId = this@StaysScreenViewModel.ioDispatcher.getGuestId()
                this@StaysScreenViewModel.scope.queryGuestBenefitPreferences2(guestId)?.body()?.data
            },
            success = { profile ->
                if (profile?.guest==null) {
                    uiState.myWayAndTierJsonCheck.value = FailException(NullPointerException())
                }
                profile?.guest?.let { guest ->
                    val value = uiState.myWayAndTierJsonCheck
                    val pair: Pair<Guest, String> = Pair(guest, profileKey)
                    value.value = Success(pair)
                }
            },
            error = { throwable ->
                uiState.myWayAndTierJsonCheck.value = FailException(throwable)
            }
        )
    }

    /**
     * Does nothing while signed out or loading. If no stays remain after no-shows are dropped, the
     * result is FailDataNone.
     */
    fun loadPastStays() {
        val account = AccountHelper.getInstance()
        
        if (!account.isLoggedIn || uiState.pastStaysResult.value is CampaignLoadingStarted) return
        uiState.pastStaysResult.value = CampaignLoadingStarted
        RequestHelper.launchInViewModel(
            this,
            request = {
                val guestId = this@StaysScreenViewModel.ioDispatcher.getGuestId()
                this@StaysScreenViewModel.scope.getPastStay(guestId, false)?.body()?.data
            },
            success = { stays ->
                // No-show stays are left out; the rest are grouped by confirmation number
                val pastStays = stays?.guestStays?.filter { !it.noShowIndicator }.orEmpty()
                if (pastStays.isNotEmpty()) {
                    // Groups follow the first-seen order of confirmation numbers, and stays
                    // without one share the key "".
                    uiState.pastStaysResult.value = Success(pastStays.groupBy { it.confNumber.orEmpty() })
                } else {
                    uiState.pastStaysResult.value = FailDataNone()
                }
                hotelJob = null
            },
            error = { throwable ->
                uiState.pastStaysResult.value = FailException(throwable)
                hotelJob = null
            }
        )
    }

    /**
     * Queries the reservation for the first stay only; the whole list goes along in the Success
     * triple. An empty list or a missing confNumber fails at once without a request, and a missing
     * arrivalDate is sent as "". A response without a reservation gives FailDataNone.
     */
    fun loadReservation(stays: List<UpcomingStay>) {
        val detail = uiState.reservationDetail
        if (detail.value is CampaignLoadingStarted) return

        if (stays.isEmpty()) {
            detail.value = FailException(NullPointerException("no upcoming stay"))
            return
        }

        val stay = stays[0]
        val guestId = AccountHelper.getInstance().accountInfo.getGuestId()
        val confNumber = stay.confNumber
        val arrivalDate = stay.arrivalDate ?: ""
        if (confNumber.isNullOrEmpty()) {
            detail.value = FailException(NullPointerException("confNumber is empty"))
            return
        }

        detail.value = CampaignLoadingStarted
        RequestHelper.launchInViewModel(
            this@StaysScreenViewModel,
            {
                scope.queryReservation(confNumber, guestId, arrivalDate)
                    .body()?.data
            },
            { data: ReservationQueryData? ->
                val reservation = data?.reservation
                if (reservation == null) {
                    detail.value = FailDataNone()
                } else {
                    detail.value = Success(Triple(reservation, stay, stays))
                }
            },
            { e -> detail.value = FailException(e) })
    }

    /**
     * Works on a copy, so cardList keeps its entries, though the room_order card's link is set on
     * the shared card object. Removal rules: reservation for an INACTIVE hotel; room_order unless
     * the hotel has in-room order and some item is checked in; digital_key unless a lock state
     * exists and DK is enabled for it; room_qr_code when every item is checked out or not
     * eligible; efapiao unless every item can request an invoice. upcoming needs at least one
     * item.
     */
    fun filterCards(
        upcoming: UpcomingStayUnity,
        cardList: ObservableArrayList<StayLayoutCard>
    ): Pair<Int, Int> {
        // Lock status and hotel come from the first item only, while the room_order, room_qr_code
        // and efapiao rules look at all items.
        val digitalKeyStatus = upcoming.items.first().lockStatus
        val mUpcomingStay = upcoming.items.first()
        val mHotel = mUpcomingStay.hotel
        val status = mHotel?.extended?.status
        val apiLevelStatus = status == HotelStatus.INACTIVE
        val list = ArrayList(cardList)
        val reservationCard = list.firstOrNull { it.type == "reservation" }
        if (reservationCard != null && apiLevelStatus) {
            list.remove(reservationCard)
        }
        var card = list.firstOrNull { it.type == "room_order" }
        if (card != null) {
            if (mHotel?.hasInRoomOrder() == true && upcoming.items.any { it.isCheckIn() }) {
                card.link = mHotel.extended?.hotelExtension?.inRoomDiningLink
            } else {
                list.remove(card)
            }
        }
        card = list.firstOrNull { it.type == "digital_key" }
        if (card != null) {
            val lockState = digitalKeyStatus.value
            if (lockState == null) {
                list.remove(card)
            }
            if (lockState != null && !DkKeyFlowHelper.isDkEnabled(lockState)) {
                list.remove(card)
            }
        }
        card = list.firstOrNull { it.type == "room_qr_code" }
        if (card != null && upcoming.items.all { it.isCheckOut() || it.hotel?.extended?.hotelExtension?.roomQRState?.eligible != true }) {
            list.remove(card)
        }
        card = list.firstOrNull { it.type == "efapiao" }
        if (card != null && !upcoming.items.all { it.canRequestInvoice() }) {
            list.remove(card)
        }
        // Gives the room_qr_code index, or -1 if removed, and the count left: [reservation,
        // room_qr_code, efapiao] with the QR card removed gives (-1, 2).
        val roomQrCardIndex = list.indexOfFirst { it.type == "room_qr_code" }
        return roomQrCardIndex to list.size
    }

    private val loadingState = MutableLiveData(false)

    fun getStayState(): StayScreenState {
        return uiState
    }

    /**
     * A refresh does not reload the layout and leaves upcomingStayLayout unchanged; it only
     * reloads the partnership data when the current cards include "didi". A full load builds cards
     * from the layout children. When a "didi" or "bocom" card is present, Success is published
     * only after the partnership data, and for "bocom" the co-brand data, has been loaded.
     */
    fun loadStayLayout(fromRefresh: Boolean) {
        if (!AccountHelper.getInstance().isLoggedIn || uiState.upcomingStayLayout.value is CampaignLoadingStarted) return
        if (fromRefresh) {
            val cards = uiState.upcomingStayLayout.value?.data
            if (!cards.isNullOrEmpty() && cards.any { it.type == "didi" }) {
                viewModelScope.launch {
                    loadDidiPartnership()
                }
            }
            return
        }
        uiState.upcomingStayLayout.value = CampaignLoadingStarted
        request(
            {
                val response = scope.queryStayCardLayoutConfig("ANDROID_STAY_CARD_PAGE")
                response?.body()?.data
            },
            { layoutData ->
                val children = HomeLayoutBody.parseChildren(layoutData)
                // A layout without children gives FailDataNone.
                if (children.isNotEmpty()) {
                    val cards = buildLayoutCards(children)
                    if (AccountHelper.getInstance().isLoggedIn) {
                        val hasDidi = cards.any { it.type == "didi" }
                        val hasBocom = cards.any { it.type == "bocom" }
                        if (hasDidi || hasBocom) {
                            viewModelScope.launch {
                                this@StaysScreenViewModel.loadDidiPartnership()
                                if (hasBocom) {
                                    // With false, a failure here gives FailDataNone unless the
                                    // co-brand state has already failed.
                                    this@StaysScreenViewModel.loadCoBrand(false)
                                }
                                uiState.upcomingStayLayout.value =
                                    Success(cards)
                            }
                        } else {
                            uiState.upcomingStayLayout.value = Success(cards)
                        }
                    } else {
                        uiState.upcomingStayLayout.value =
                            Success(cards)
                    }
                } else {
                    uiState.upcomingStayLayout.value = FailDataNone()
                }
                Unit
            },
            { exception ->
                uiState.upcomingStayLayout.value = FailException(exception)
            }
        )
    }

    fun getLoadingStateLiveData(): MutableLiveData<Boolean> = loadingState

    fun getUpcomingStayJob(): Job? = upcomingStaysJob

    /**
     * Does nothing while signed out. Unless forced, it also returns when the list is loaded or
     * loading; a forced call cancels the running request and reloads. Stays pass through
     * UpcomingStay.prepareForDisplay, no-shows are dropped, and the rest are grouped by
     * confNumber.
     */
    fun loadUpcomingStays(isForce: Boolean) {
        if (!AccountHelper.getInstance().isLoggedIn ||
            !isForce && uiState.upcomingStaysResult.value is Success<*> ||
            !isForce && uiState.upcomingStaysResult.value is CampaignLoadingStarted
        ) {
            return
        }
        if (isForce) {
            upcomingStaysJob?.cancel()
        }
        uiState.upcomingStaysResult.value = CampaignLoadingStarted
        upcomingStaysJob = request(
            {
                val response = scope.getUpcomingStays(ioDispatcher.getGuestId())
                response?.body()?.data
            },
            { data ->
                val stays = data?.upcomingStays
                    ?.map { stay ->
                        UpcomingStay.prepareForDisplay(stay)
                        stay
                    }
                    ?.filter { !it.noShowIndicator }
                // If no stays remain, the result is FailDataNone, and the DK, lock and red-dot
                // state are left as they were.
                if (!stays.isNullOrEmpty()) {
                    val unities = UpcomingStayUnity.groupByConfNumber(stays)
                    // LockHelper gets the new units before the lock statuses are read below.
                    LockHelper.getInstance().refreshStays(unities, 0)
                    // Stays whose digital key lock status has reached the ready level
                    val lockStays = unities.filter { unity ->
                        unity.items.any { stay ->
                            (stay.lockStatus.value?.code ?: 0) >= LockStatus.Ready().code
                        }
                    }
                    // When some DK units lack dkUiConfig, dkUpcomingStay is set only after all are
                    // filled, so it can change after upcomingStaysResult is set below.
                    val missingConfig = lockStays.filter { it.dkUiConfig == null }
                    if (missingConfig.isNotEmpty()) {
                        // Runs on the main thread, like the shared-stay building that uses the
                        // same caches. The value matches the fully configured case.
                        viewModelScope.launch {
                            for (unity in missingConfig) {
                                val stay = unity.items.first()
                                val input = DkUIConfigItemInput(stay.arrivalDate ?: "", AccountHelper.instance.tier.tierLevel, stay.hotel?.ctyhocn, stay.hotel?.brandCode ?: "", stay.hotel?.address?.city ?: "")
                                // The key joins ctyhocn, arrival date, brand code and city with
                                // spaces in the same order as buildSharedStayList's key, which
                                // removes the time part of the date first.
                                unity.dkUiConfig = loadStayUiConfig(viewModelScope, input, "${stay.hotel?.ctyhocn ?: ""} ${stay.arrivalDate ?: ""} ${stay.hotel?.brandCode ?: ""} ${stay.hotel?.address?.city ?: ""}")
                            }
                            uiState.dkUpcomingStay.value = Success(lockStays)
                        }
                    } else if (lockStays.isEmpty()) {
                        uiState.dkUpcomingStay.value = Empty
                    } else {
                        uiState.dkUpcomingStay.value = Success(lockStays)
                    }
                    uiState.upcomingStaysResult.value = Success(unities)
                    val savedIds = getSavedStayIds()
                    val flags = uiState.redDotUpcomingVisibleData.value
                    for (unity in unities) {
                        // A stay is highlighted when it is not saved yet and has an eligible room QR code or an upgrade
                        val highlighted = unity.items.any { stay ->
                            savedIds.none { it == stay.confNumber } &&
                                (stay.isCheckIn() &&
                                    stay.hotel?.extended?.hotelExtension?.roomQRState?.eligible == true ||
                                    stay.upgradedStay)
                        }
                        // Flags are only added to a map that exists, and a flag already present,
                        // true or false, is kept; a null map stays null.
                        if (highlighted && flags?.get(unity.confNumber) == null && flags != null) {
                            flags[unity.confNumber] = true
                        }
                    }
                    // Assigning the same map again notifies observers of the changes made in
                    // place.
                    uiState.redDotUpcomingVisibleData.value = flags
                } else {
                    uiState.upcomingStaysResult.value = FailDataNone()
                }
                upcomingStaysJob = null
            },
            { exception ->
                uiState.upcomingStaysResult.value = FailException(exception)
                loading.value = false
                upcomingStaysJob = null
            }
        )
    }

    private val loading3: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Fetches weather for each unit whose first item's hotel has both a city and coordinates. The
     * requests run in parallel; the method suspends until all finish, then posts the cache once.
     * The writer and error handler receive the hotel with each result.
     */
    suspend fun loadWeatherForStays(list: List<UpcomingStayUnity>) {
        val validStays = list.filter { stay ->
            val hotel = stay.items.first().hotel
            val address = hotel?.address?.city
            val coordinates = hotel?.let { LocationUtils.getLatLng(it) }
            // Units that fail this check get no request, and their cities keep whatever the cache
            // holds.
            coordinates != null && address != null
        }

        val deferredTasks = validStays.map { stay ->
            val hotel = stay.items.first().hotel
            val coordinate = hotel?.let { LocationUtils.getLatLng(it) } ?: Pair(0.0,0.0)
            viewModelScope.async {
                RequestHelper.launchInScope(
                    this,
                    { WeatherFetcher(this@StaysScreenViewModel, coordinate) },
                    { WeatherCacheWriter(it, hotel, this@StaysScreenViewModel) },
                    { WeatherErrorHandler(it, hotel, this@StaysScreenViewModel) })
            }
        }

        // All requests were started above, so awaiting them in turn does not make them run one
        // after another.
        deferredTasks.forEach { it.await() }

        weatherLiveData.postValue(weatherCache)
    }

    /**
     * Adds the device's room to the shared stays: its short device name is passed as the room,
     * devicePermission as confNumber, deviceOwnerName in the ctyhocn position, and accessEndDate
     * minus one hour as arrivalAt. When accessEndDate is null, the string "null" is passed. A flag
     * per devicePermission ignores repeat calls while one runs and is cleared on every exit. The
     * result is published as not first-accepted.
     */
    suspend fun updateDevicePermission(dkDevice: DKDevice ,stayId : Long,
                                       previousSharedStay: List<UpcomingStayUnity>?
                                       ) {
        try {
            Log.d("DK_TEMP", "Requesting for: ${dkDevice.devicePermission}")

            if (uiState.dkReceiverSharedLoadingStatus[dkDevice.devicePermission] == true) return

            uiState.dkReceiverSharedLoadingStatus[dkDevice.devicePermission] = true

            val sharedStayDevices = buildSharedStayList(
                false,
                previousSharedStay,
                DkKeyFlowHelper.getShortDeviceName(dkDevice),
                dkDevice.devicePermission,
                dkDevice.deviceOwnerName,
                dkDevice.accessEndDate?.minusHours(1).toString(), // - 1 hour
                stayId
            )

            if (sharedStayDevices.isEmpty()) {
                Log.d("DK_TEMP", "Screen revoked: ${dkDevice.devicePermission}")
                uiState.dkReceiverSharedLoadingStatus[dkDevice.devicePermission] = false
                return
            }

            uiState.dkReceiverSharedStay.value = Success(Pair(false, sharedStayDevices))

            Log.d("DK_TEMP", "Screen updated: ${dkDevice.devicePermission}")

            uiState.dkReceiverSharedLoadingStatus[dkDevice.devicePermission] = false

        } catch (ex: Exception) {
            uiState.dkReceiverSharedLoadingStatus[dkDevice.devicePermission] = false
            Log.d("DK_TEMP", "Error in screen: ${dkDevice.devicePermission} - ${ex.toString()}")
        }
    }

    /**
     * Checks the invoice request status first. APPLIED_OFFLINE and APPLIED end here: onSuccess
     * gets the status, the id (or "") and a matching string resource. Any other status, including
     * none, goes on to requestEFapiaoPreviews, which clears loading and reports through
     * onEFapiaoPreviews or onError.
     */
    fun requestInvoice(stayIds: List<Long>, stay: PastStay, onSuccess: (InvoiceRequestStatus, String, Int) -> Unit, onEFapiaoPreviews: (List<EFapiaoPreviewData>?) -> Unit, onError: (code: String) -> Unit) {
        loading.value = true
        RequestHelper.launchInViewModel(
            this,
            {
                scope.getInvoiceRequestStatus(confNumber = stay.confNumber ?: "", arrivalDate = stay.arrivalDate ?: "",
                    checkinTime = stay.checkin?.checkinCompleted ?: "", propCode = stay.hotel?.propCode ?: "")
            },
            { response ->
                val invoiceId = response.body()?.data?.invoiceRequest?.id ?: ""
                val invoiceRequestStatus = response.body()?.data?.invoiceRequest?.status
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
                        // loading stays true until the preview check ends.
                        requestEFapiaoPreviews(stayIds, stay, onEFapiaoPreviews, onError)
                    }
                }
            },
            {
                loading.value = false
                onError("GENERAL")
            }
        )
    }

    /**
     * 接受此分享
     */
    fun acceptShareInvitation(sharingId: String) {

        // The state before loading is kept, so its shared stays can be merged into the new list.
        val value = uiState.dkReceiverSharedStay.value
        // A call during a running accept does nothing.
        if (value == CampaignLoadingStarted) {
            //正在加载中
        } else {
            uiState.dkReceiverSharedStay.value = CampaignLoadingStarted
            RequestHelper.launchInViewModel(this, acceptInvitation@{
                val data =
                    scope.acceptDigitalKeyInvitation(sharingId, DeviceIdProvider().getQuaternaryDrmId())
                        .body()
                val invitation: DkShareAcceptDKInvitationContent? =
                    data?.data?.acceptDKInvitation
                val confNumber = invitation?.confNumber
                val ctyhocn = invitation?.ctyhocn
                // The stay lookup needs all three fields, so a missing one means the accept
                // failed. Known errors are checked in order: duplicate lsn, share limit, keyshare
                // not found. Each is thrown with the message that the share result's dialogs read.
                if (invitation == null || confNumber.isNullOrEmpty() || ctyhocn.isNullOrEmpty()) {
                    //判断是否是duplicate lsn 异常
                    val errors = data?.errors
                    if (errors?.firstOrNull { err ->
                            err.message?.contains(
                                "Duplicate lsn",
                                true
                            ) == true
                        } != null
                    ) {
                        throw NullPointerException("duplicate lsn")
                    }
                    //判断是否是share limit 异常
                    if (errors?.firstOrNull { err -> err.message?.contains("Share limit", true) == true } != null) {
                        throw NullPointerException("share limit")
                    }
                    //判断是否是keyshare not found 异常
                    errors?.firstOrNull { err ->
                        err.message?.contains(
                            "keyshare not found",
                            true
                        ) == true
                    }!!
                    // Reached only when a "keyshare not found" error exists; with none of the
                    // three errors, the !! above throws a plain NullPointerException. Every path
                    // ends in ErrorResource through the error callback.
                    throw NullPointerException("keyshare not found")
                }
                // With fromFirstAccept true, the new stay goes before the stays already listed.
                return@acceptInvitation Pair(
                    invitation,
                    buildSharedStayList(true,
                        value?.data?.second,
                        "",
                        confNumber,
                        ctyhocn,
                        invitation.arrivalAt,
                        -111L)
                )
            }, {
                val invitation = it?.first
                val sharedStays = it?.second
                if (invitation != null && sharedStays != null && sharedStays.isNotEmpty()) {
                    // The accepted share is appended to the stored JSON list with the current
                    // guest id, which loadShareData filters on when it rebuilds the shared stays.
                    val prefs = AuthTokenProvider.getPrefsStore()
                    val shareStaysStr = prefs.getString(
                        "KEY_DK_SHARE_ACCEPT_STAY_LIST",
                        ""
                    )
                    // A null parse result starts a new list.
                    val list =
                        (DkKeyFlowHelper.parseDkShareAcceptStays(shareStaysStr)
                            ?: emptyList()).toMutableList()
                    list.add(
                        DkShareAcceptStay(
                            guestId = CacheStore.getGuestId(AccountHelper.getInstance().accountInfo).toString(),
                            shareId = sharingId,
                            stayId = invitation.stayId.toString(),
                            confNumber = invitation.confNumber,
                            hotelName = invitation.hotelName,
                            ctyhocn = invitation.ctyhocn,
                            arrivalAt = invitation.arrivalAt,
                            departureAt = invitation.departureAt
                        )
                    )
                    prefs.setString("KEY_DK_SHARE_ACCEPT_STAY_LIST", Gson().toJson(list))
                    // true marks the list as coming from a fresh accept.
                    uiState.dkReceiverSharedStay.value = Success(Pair(true, sharedStays))
                } else {
                    uiState.dkReceiverSharedStay.value =
                        ErrorResource(NullPointerException())
                }
            }) {
                uiState.dkReceiverSharedStay.value = ErrorResource(it)
            }
        }
    }

    fun getLoading4(): MutableLiveData<Boolean> {
        return loading3
    }
    /**
     * Returns the (description, backgroundImageUrl) pair for a key in one of three ways: a cached
     * pair; the pending request for the same key, awaited; or a new async fetch registered in
     * pairRequests and then awaited, which later callers join. The parameter named ctyhocn is only
     * used as that key. A thrown fetch returns null and is not cached.
     */
    suspend fun loadStayUiConfig(viewModelScope: CoroutineScope, uiConfigParam: DkUIConfigItemInput, ctyhocn: String): Pair<String, String>? {
        val cachedAddress = addressCache[ctyhocn]
        if (cachedAddress != null) {
            return cachedAddress
        }
        else {
            val request = pairRequests[ctyhocn]
            if (request!=null) {
                return request.await()
            }
            else {
                val newRequest = viewModelScope.async {
                    val result = try {
                        val uiConfig = FetchUiConfigLambda(this@StaysScreenViewModel, arrayListOf(uiConfigParam))()
                        val config = uiConfig?.dkUiConfigForStays?.firstOrNull()?.uiConfig
                        // Only a map-shaped uiConfig is read; a non-map gives ("", ""), and a
                        // field that is missing or not a String becomes "".
                        if (config is Map<*, *>) {
                            val address = config["description"] as? String ?: ""
                            val imgUrl = config["backgroundImageUrl"] as? String ?: ""
                            Pair(address, imgUrl)
                        } else {
                            Pair("", "")
                        }
                    } catch (e: Exception) {
                        null
                    }?.apply {
                        addressCache[ctyhocn] = this
                    }
                    // Cleared after the result is cached, so later callers find it in
                    // addressCache.
                    pairRequests[ctyhocn] = null
                    return@async result
                }
                pairRequests[ctyhocn] = newRequest
                return newRequest.await()
            }
        }
    }

    private val hotelPreferenceDeferred = HashMap<String, Deferred<Pair<String, String>>>()
    private var loadJob: Job? = null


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
        // Starts with no items; its single stay is set below.
        val stayItem = UpcomingStayUnity(confNumberOutSide, -1, emptyList())
        if (!previousSharedStayList.isNullOrEmpty()) {
            val existStayItem = previousSharedStayList.firstOrNull { it.confNumber == stayItem.confNumber }
            if (existStayItem != null) {
                // Take an existing unit with one item in room 101 and one without a room.
                // roomNumber 101 matches, so nothing is posted. roomNumber 205 matches nothing, so
                // the unassigned item gets a RoomAssignUpdate with 205. Either way, the list is
                // returned unchanged.
                var itemStay = existStayItem.items.firstOrNull { it.checkin?.roomAssigned == roomNumber }
                // Only a stay without an assigned room is updated; a matching room needs no update
                itemStay = if (itemStay == null) {
                    existStayItem.items.firstOrNull { it.checkin?.roomAssigned.isNullOrEmpty() }
                } else {
                    null
                }
                if (itemStay != null) {
                    withContext(Dispatchers.Main) {
                        EventBus.getDefault().post(
                            RoomAssignUpdate(Ref.ObjectRef<UpcomingStay>().also { it.element = itemStay }, roomNumber, confNumberOutSide)
                        )
                    }
                }
                return previousSharedStayList
            }
        }
        // Throws when no hotel detail can be loaded, which ends the build for the caller.
        val hotelDetail = fetchHotelDetail(viewModelScope, ctyhocn)
        val stayList = ArrayList<UpcomingStay>()
        val upcomingStay = UpcomingStay().also { item ->
            item.isDkShardStay = true
            item.isFromFirstAccept = fromFirstAccept
            item.stayId = stayIdLong
            item.confNumber = confNumberOutSide
            item.checkin = CheckIn("", "complete", roomNumber, null)
            // The new HotelDetail gets only these fields; coordinate and address objects are built
            // new, while contactInfo and extended are taken from the fetched detail.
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
            // A built shared stay is always in-house, with LockStatus.Shared and a check-in status
            // of "complete".
            item.stayStatus = StayStatus.INHOUSE
            item.updateLockStatus(LockStatus.Shared())
        }
        stayList.add(upcomingStay)
        stayItem.items = stayList

        // Load UI config for DK stay cell
        var arrivalDate = arrivalAt ?: ""
        try {
            // Everything from the first "T" onward is removed, leaving the date part of a
            // date-time string.
            if (arrivalDate.contains("T")) {
                arrivalDate = arrivalDate.removeRange(arrivalDate.indexOf("T"), arrivalDate.length)
            }
            val dkInput = DkUIConfigItemInput(
                arrivalDate = arrivalDate,
                memberTier = AccountHelper.instance.tier.tierLevel,
                ctyhocn = hotelDetail.ctyhocn,
                hotelBrand = hotelDetail.brandCode ?: "",
                city = hotelDetail.address?.city ?: "",
            )
            // Uses the same key form as loadUpcomingStays, so both share loadStayUiConfig's cache.
            val dkCacheKey = "${hotelDetail.ctyhocn} $arrivalDate ${hotelDetail.brandCode ?: ""} ${hotelDetail.address?.city ?: ""}"
            stayItem.dkUiConfig = loadStayUiConfig(viewModelScope, dkInput, dkCacheKey)
        } catch (e: Exception) {
            // The stay is still listed without its UI config
        }

        // Previous [A, B] plus new C gives [C, A, B] on a first accept and [A, B, C] otherwise;
        // with no previous list, only C is returned.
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
     * Returns a cached detail, joins a request already running for the same ctyhocn, or starts a
     * new one. A new request throws IllegalStateException when the fetcher returns null. A failure
     * reaches every caller awaiting it, and nothing is cached, so a later call tries again.
     */
    suspend fun fetchHotelDetail(viewModelScope: CoroutineScope, ctyhocn: String): HotelDetail {
        // Fast path: cache hit
        hotelDetailCache[ctyhocn]?.let { return it }

        // Deduplicate: reuse existing deferred
        hotelDetailRequests[ctyhocn]?.let { return it.await() }

        val deferred = viewModelScope.async {
            HotelDetailFetcher(ctyhocn, this@StaysScreenViewModel)()
                ?: throw IllegalStateException("No hotel detail for $ctyhocn")
        }
        hotelDetailRequests[ctyhocn] = deferred
        try {
            val detail = deferred.await()
            // Only a successful result is cached; for a failed request, await rethrows after the
            // finally block runs.
            hotelDetailCache[ctyhocn] = detail
            return detail
        } finally {
            // Removes the entry only if it still holds this request, so a newer request under the
            // same key stays.
            if (hotelDetailRequests[ctyhocn] === deferred) {
                hotelDetailRequests.remove(ctyhocn)
            }
        }
    }

    private var weatherJob: Job? = null

    private lateinit var contentLoading: MutableLiveData<Boolean>

    /**
     * Decides, for each door device, whether its shared stay needs updating. A device matching an
     * upcoming stay by confNumber is skipped unless the item with the same gnrNumber exists and
     * hasLsnMismatch is true for it. A device matching a shared stay whose room equals its short
     * device name is skipped, and that item loses isFromFirstAccept. All other devices, including
     * every device when no stays are loaded, get an update.
     */
    fun syncDeviceAccess(lockFrameworkDevices: List<DKDevice>) {
        for (lockFrameworkDevice in lockFrameworkDevices) {
            lockFrameworkDevice.devicePermission
            val upcomingResult = uiState.upcomingStaysResult.value
            val sharedStayResult = uiState.dkReceiverSharedStay.value
            val upcomingStays = upcomingResult?.data
            val sharedStays = sharedStayResult?.data?.second
            if (upcomingStays.isNullOrEmpty() && sharedStays.isNullOrEmpty()) {
                lockFrameworkDevice.devicePermission
            } else {
                val upcomingStay = upcomingStays?.firstOrNull { it.confNumber == lockFrameworkDevice.devicePermission }
                if (upcomingStay != null) {
                    lockFrameworkDevice.devicePermission
                    val upcomingItem = upcomingStay.items.firstOrNull { it.gnrNumber.toString() == lockFrameworkDevice.devicePermissionDetail }
                    if (!(upcomingItem != null && LockHelper.getInstance().hasLsnMismatch(upcomingItem))) {
                        continue
                    } else {
                        lockFrameworkDevice.devicePermission
                    }
                } else {
                    lockFrameworkDevice.devicePermission
                    val sharedStay = sharedStays?.firstOrNull { it.confNumber == lockFrameworkDevice.devicePermission }
                    if (sharedStay != null) {
                        val sharedStayItem = sharedStay.items.firstOrNull {
                            it.checkin?.roomAssigned == DkKeyFlowHelper.getShortDeviceName(lockFrameworkDevice)
                        }
                        if (sharedStayItem != null) {
                            sharedStayItem.isFromFirstAccept = false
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
            // Each update runs under the mutex and reads the latest shared stays inside the lock,
            // so one device's result is the base for the next.
            viewModelScope.launch {
                mutex.lock(null)
                try {
                    val latestSharedStays = uiState.dkReceiverSharedStay.value?.data?.second
                    updateDevicePermission(lockFrameworkDevice, -111L, latestSharedStays)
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
        // Any GraphQL error calls error(); otherwise success gets the invoice list, which may be
        // null. loading is cleared either way.
        RequestHelper.launchInViewModel(this, { scope.fetchInvoices(irId) }, { response: Response<GraphQLResData<InvoicesData>> ->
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
        // An invoice request id already on the stay skips the status query. Otherwise the query
        // must return a non-empty id without GraphQL errors before invoices load. Each failure
        // clears loading and calls error().
        loading.value = true
        val irId = pastStay.invoiceRequest?.id ?: ""
        if (irId.isNotEmpty()) {
            loadInvoices(irId, success, error)
            return
        }
        RequestHelper.launchInViewModel(this, {
            scope.getInvoiceRequestStatus(
                pastStay.confNumber ?: "",
                pastStay.arrivalDate ?: "",
                pastStay.checkin?.checkinCompleted ?: "",
                pastStay.hotel?.propCode ?: ""
            )
        }, { response: Response<GraphQLResData<InvoiceRequestStatusData>> ->
            val id = response.body()?.data?.invoiceRequest?.id ?: ""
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
     * Loads the shared stays this guest accepted earlier (stored by acceptShareInvitation) and
     * publishes them as not freshly accepted.
     */
    fun loadShareData() {
        // Rebuilds only the entries saved for the current guest id, one after another, passing the
        // list built so far. With fromFirstAccept false, each new stay is appended, so the stored
        // order is kept. An entry whose confNumber is already listed only updates rooms, and any
        // thrown fetch fails the whole load.
        if (!AccountHelper.instance.isLoggedIn) return
        val guestId = CacheStore.getGuestId(AccountHelper.getInstance().accountInfo).toString()
        val accepted = DkKeyFlowHelper.parseDkShareAcceptStays(
            AuthTokenProvider.getPrefsStore().getString("KEY_DK_SHARE_ACCEPT_STAY_LIST", "")
        ).orEmpty().filter { it.guestId == guestId }
        if (accepted.isEmpty()) return
        RequestHelper.launchInViewModel(
            this,
            request = {
                var sharedStays: List<UpcomingStayUnity> = emptyList()
                for (share in accepted) {
                    sharedStays = buildSharedStayList(
                        false,
                        sharedStays,
                        "",
                        share.confNumber.orEmpty(),
                        share.ctyhocn.orEmpty(),
                        share.arrivalAt,
                        share.stayId?.toLongOrNull()
                    )
                }
                sharedStays
            },
            success = { sharedStays ->
                uiState.dkReceiverSharedStay.value = Success(Pair(false, sharedStays))
            },
            error = { throwable ->
                uiState.dkReceiverSharedStay.value = FailException(throwable)
            }
        )
    }

    /**
     * Drops every shared stay whose confNumber is in the given list and clears the removal marker,
     * so syncDoorDevices can go on to device sync on its next call.
     */
    fun removeUpcomingStays(newRemoveList: List<UpcomingStayUnity>) {
        val cached = uiState.dkReceiverSharedStay.value?.data?.second ?: emptyList()
        // Published as a new list, marked as not coming from a fresh accept.
        uiState.dkReceiverSharedStay.value = Success(Pair(false, cached.toMutableList().apply {
            removeAll { unity -> newRemoveList.any { it.confNumber == unity.confNumber } }
        }))
        uiState.dkReceiverInRemovingProcess.value = StabilityMarker.Empty
    }
}
