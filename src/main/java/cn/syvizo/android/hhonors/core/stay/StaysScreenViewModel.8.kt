package cn.syvizo.android.hhonors.core.stay

import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.dk.DkShareAcceptDKInvitationContent
import cn.syvizo.android.hhonors.core.bean.dk.DkUIConfigItemInput
import cn.syvizo.android.hhonors.core.bean.weather.WeatherNowData
import cn.syvizo.android.hhonors.core.dk.DkKeyFlowHelper
import cn.syvizo.android.hhonors.core.dk.share.DkShareAcceptStay
import com.google.gson.Gson
import unnamed.Deferred
import unnamed.Job
import unnamed.CoroutineScope
import unnamed.coroutineAsync
import unnamed.AccountHelper
import unnamed.AuthTokenProvider
import unnamed.CacheStore
import unnamed.CoroutineLauncherInstance
import unnamed.ErrorResult
import unnamed.GuestProfileStore
import unnamed.Success
import unnamed.LoadingResultMarker
import unnamed.ErrorLogger3
import unnamed.SharedPrefsStore

class StaysScreenViewModel : BaseScreenViewModel() {

    companion object {
        private var pendingForceRefresh = false

        /**
         * 在页面 resume 时，查看有没有强制刷新 upcoming-stays 接口数据的标志，决定接口是否强制调用
         * @param vm StaysScreenViewModel
         */
        fun consumeForceRefresh(vm: StaysScreenViewModel) {
            // The flag lives in the companion object, so it is shared by all instances and
            // outlives any one view model. It is cleared before loading, so one set triggers only
            // one forced refresh.
            if (pendingForceRefresh) {
                pendingForceRefresh = false
                vm.loadUpcomingStays(true)
            }
        }

        fun setForceRefresh(value: Boolean) {
            pendingForceRefresh = value
        }

        fun isForceRefresh(): Boolean {
            return pendingForceRefresh
        }
    }

    private var upcomingStaysJob: Job? = null

    val uiState: StayScreenState = StayScreenState()

    private val repository: GuestProfileStore = AuthTokenProvider.getGuestProfileStore()

    private val weatherLiveData: MutableLiveData<Map<String, WeatherNowData>> = MutableLiveData()

    private val loading3: MutableLiveData<Boolean> = MutableLiveData()
    private val errorLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val addressCache = hashMapOf<String, Pair<String, String>>()
    private val pairRequests = hashMapOf<String, Deferred<Pair<String, String>?>?>()

    /**
     * 接受此分享
     */
    fun acceptShareInvitation(sharingId: String) {

        val value = uiState.dkReceiverSharedStay.value
        // While an accept is in flight, a second call does nothing, so the same invitation is not
        // accepted twice.
        if (value == LoadingResultMarker) {
            //正在加载中
        } else {
            uiState.dkReceiverSharedStay.value = LoadingResultMarker
            CoroutineLauncherInstance.launchRequest(this, acceptInvitation@{
                val data =
                    scope.acceptDkShareInvitation(sharingId)
                        .body()
                val invitation: DkShareAcceptDKInvitationContent? =
                    data?.data?.acceptDKInvitation
                val confNumber = invitation?.confNumber
                val ctyhocn = invitation?.ctyhocn
                // The stay lookup needs all three fields, so a missing one means the accept
                // failed. Known errors are checked in order: duplicate lsn, share limit, keyshare
                // not found. Each returns null, which the success callback turns into an
                // ErrorResult.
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
                        ErrorLogger3.report("duplicate lsn")
                        return@acceptInvitation null
                    }
                    //判断是否是share limit 异常
                    if (errors?.firstOrNull { err -> err.message?.contains("Share limit", true) == true } != null) {
                        ErrorLogger3.report("share limit")
                        return@acceptInvitation null
                    }
                    //判断是否是keyshare not found 异常
                    errors?.firstOrNull { err ->
                        err.message?.contains(
                            "keyshare not found",
                            true
                        ) == true
                    }!!
                    ErrorLogger3.report("keyshare not found")
                    return@acceptInvitation null
                }
                return@acceptInvitation Pair(
                    invitation,
                    fetchSharedStays(true,
                        uiState.dkReceiverSharedStay.value?.dataOrNull()?.second,
                        "",
                        confNumber,
                        ctyhocn,
                        invitation.arrivalAt,
                        -111L)
                )
            }, {
                val invitation = it?.first
                val sharedStays = it?.second
                // The invitation is stored only when the lookup returned at least one stay.
                // Otherwise the state becomes an error and nothing is saved.
                if (invitation != null && sharedStays != null && sharedStays.isNotEmpty()) {
                    val prefs = AuthTokenProvider.getPrefsStore() as SharedPrefsStore
                    val shareStaysStr = prefs.getString(
                        "KEY_DK_SHARE_ACCEPT_STAY_LIST",
                        ""
                    )
                    // This reads, appends to and rewrites the stored JSON list. If the stored
                    // string does not parse to a list, a new list is started.
                    val list =
                        (DkKeyFlowHelper.parseShareAcceptStays(shareStaysStr)
                            ?: emptyList()).toMutableList()
                    list.add(
                        DkShareAcceptStay(
                            memberId = CacheStore.getGuestId(AccountHelper.getInstance().account).toString(),
                            sharingId = sharingId,
                            stayId = invitation.stayId.toString(),
                            confirmationNumber = invitation.confNumber,
                            hotelName = invitation.hotelName,
                            ctyhocn = invitation.ctyhocn,
                            arrivalAt = invitation.arrivalAt,
                            departureAt = invitation.departureAt
                        )
                    )
                    prefs.setString("KEY_DK_SHARE_ACCEPT_STAY_LIST", Gson().toJson(list))
                    uiState.dkReceiverSharedStay.value = Success(Pair(true, sharedStays))
                } else {
                    uiState.dkReceiverSharedStay.value =
                        ErrorResult(NullPointerException())
                }
            }) {
                uiState.dkReceiverSharedStay.value = ErrorResult(it)
            }
        }
    }

    fun getLoading4(): MutableLiveData<Boolean> {
        return loading3
    }
    /**
     * Returns (description, backgroundImageUrl) for a hotel. It checks the finished cache first,
     * then an in-flight request, then starts a new request. Concurrent callers for one ctyhocn
     * share a single network call.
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
                val newRequest = coroutineAsync(viewModelScope) {
                    val result = try {
                        val body = scope.queryDkUiConfiguration(arrayListOf(uiConfigParam)).body()
                        val uiConfig = body?.data
                        val config = uiConfig?.dkUiConfigForStays?.firstOrNull()?.uiConfig
                        // A config that is not a map still gives ("", ""). That pair is cached, so
                        // the hotel is not fetched again.
                        if (config is Map<*, *>) {
                            val address = config["description"] as? String ?: ""
                            val imgUrl = config["backgroundImageUrl"] as? String ?: ""
                            Pair(address, imgUrl)
                        } else {
                            Pair("", "")
                        }
                    } catch (e: Exception) {
                        // On an exception the result is null and is not cached, so the next call
                        // retries.
                        null
                    }?.apply {
                        addressCache[ctyhocn] = this
                    }
                    // The in-flight entry is cleared, so later calls use the cache or retry after
                    // a failure.
                    pairRequests[ctyhocn] = null
                    return@coroutineAsync result
                }
                // The request is registered before awaiting, so callers who arrive during the
                // request await it instead of starting another.
                pairRequests[ctyhocn] = newRequest
                return newRequest.await()
            }
        }
    }
}
