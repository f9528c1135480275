package cn.syvizo.android.hhonors.core.stay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.layoutconfig.HomeLayoutBody
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import cn.syvizo.android.hhonors.core.bean.weather.WeatherNowData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AccountHelper
import unnamed.CampaignLoadingStarted
import unnamed.FailDataNone
import unnamed.FailException
import unnamed.LockHelper
import unnamed.LockState
import unnamed.PrefsHolder
import unnamed.ResultState
import unnamed.Success
import unnamed.getGuestId
import unnamed.xp3

class StaysScreenViewModel : BaseScreenViewModel() {

    companion object {
        @JvmField
        var pendingForceRefresh = false

        fun setForceRefresh(force: Boolean) {
            pendingForceRefresh = force
        }

        fun isForceRefresh(): Boolean = pendingForceRefresh

        /**
         * Clears the flag before loading, so a pending forced refresh runs at most once.
         */
        fun consumeForceRefresh(vm: StaysScreenViewModel) {
            if (pendingForceRefresh) {
                pendingForceRefresh = false
                vm.loadUpcomingStays(true)
            }
        }
    }


    private val uiState = StayScreenState()

    private val repository = PrefsHolder.prefs()
    private val weatherLiveData = MutableLiveData<Map<String, WeatherNowData?>>()

    private val loadingState = MutableLiveData(false)
    private var upcomingStaysJob: Job? = null

    private val addressCache = HashMap<String, Pair<String, String>>()

    fun getStayState(): StayScreenState {
        return uiState
    }

    fun loadStayLayout(fromRefresh: Boolean) {
        // Returns while a layout request is in flight, so taps or refreshes never start a second
        // one.
        if (!AccountHelper.getInstance().isLoggedIn() || uiState.upcomingStayLayout.value is CampaignLoadingStarted) return
        // A refresh does not refetch the layout. It only reloads partnership data for an existing
        // "didi" card.
        if (fromRefresh) {
            val cards = uiState.upcomingStayLayout.value?.data()
            if (!cards.isNullOrEmpty() && cards.any { it.type == "didi" }) {
                viewModelScope.launch {
                    loadDidiPartnership()
                }
            }
            return
        }
        uiState.upcomingStayLayout.value = CampaignLoadingStarted.INSTANCE
        request(
            {
                val response = apiService.queryStayCardLayoutConfig("ANDROID_STAY_CARD_PAGE")
                response.body()?.data
            },
            { layoutData ->
                val children = HomeLayoutBody.childrenOf(layoutData)
                if (children.isNotEmpty()) {
                    val cards = buildLayoutCards(children)
                    if (AccountHelper.getInstance().isLoggedIn()) {
                        val hasDidi = cards.any { it.type == "didi" }
                        val hasBocom = cards.any { it.type == "bocom" }
                        if (hasDidi || hasBocom) {
                            viewModelScope.launch {
                                this@StaysScreenViewModel.loadDidiPartnership()
                                if (hasBocom) {
                                    this@StaysScreenViewModel.loadBocomConfig()
                                }
                                // Cards are published only after the partnership and bocom loads
                                // finish, so they render with that data.
                                uiState.upcomingStayLayout.value =
                                    Success(cards)
                            }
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
     * Skips the request when logged out, or, unless forced, when stays are already loaded or a
     * load is in flight.
     */
    fun loadUpcomingStays(isForce: Boolean) {
        if (!AccountHelper.getInstance().isLoggedIn() ||
            !isForce && uiState.upcomingStays.value is Success<*> ||
            !isForce && uiState.upcomingStays.value is CampaignLoadingStarted
        ) {
            return
        }
        if (isForce) {
            // A forced load cancels the running request so an older response cannot overwrite the
            // newer one.
            upcomingStaysJob?.cancel()
        }
        uiState.upcomingStays.value = CampaignLoadingStarted.INSTANCE
        upcomingStaysJob = request(
            {
                val response = apiService.queryUpcomingStays(getGuestId(guestProfileStore))
                response.body()?.data
            },
            { data ->
                val stays = data?.upcomingStays
                    ?.map { stay ->
                        UpcomingStay.prepare(stay)
                        stay
                    }
                    ?.filter { !it.noShowIndicator }
                if (!stays.isNullOrEmpty()) {
                    val unities = UpcomingStayUnity.fromStays(stays)
                    LockHelper.getInstance().syncStays(unities, 0)
                    // Stays whose digital key lock status has reached the ready level
                    val lockStays = unities.filter { unity ->
                        unity.items.any { stay ->
                            (stay.lockStatus.value?.code ?: 0) >= LockState.Ready().code
                        }
                    }
                    val missingConfig = lockStays.filter { it.dkUiConfig == null }
                    if (missingConfig.isNotEmpty()) {
                        // Uses postValue because this runs on the dispatcher from xp3.c(). The
                        // value matches the fully configured case.
                        viewModelScope.launch(xp3.c()) {
                            uiState.digitalKeyStays.postValue(Success(lockStays))
                        }
                    } else if (lockStays.isEmpty()) {
                        uiState.digitalKeyStays.value = ResultState.Empty.INSTANCE
                    } else {
                        uiState.digitalKeyStays.value = Success(lockStays)
                    }
                    uiState.upcomingStays.value = Success(unities)
                    val savedIds = getSavedStayIds()
                    val flags = uiState.highlightedStays.value
                    for (unity in unities) {
                        // A stay is highlighted when it is not saved yet and has an eligible room QR code or an upgrade
                        val highlighted = unity.items.any { stay ->
                            savedIds.none { it == stay.confNumber } &&
                                (stay.isCheckIn &&
                                    stay.hotel?.extended?.hotelExtension?.roomQRState?.eligible == true ||
                                    stay.upgradedStay)
                        }
                        // Only adds flags for stays that have no entry yet, so an existing true or
                        // false is never overwritten. If the map is null, nothing is flagged.
                        if (highlighted && flags?.get(unity.confNumber) == null && flags != null) {
                            flags[unity.confNumber] = true
                        }
                    }
                    // Reassigns the same map so observers are notified of the in-place changes.
                    uiState.highlightedStays.value = flags
                } else {
                    uiState.upcomingStays.value = FailDataNone()
                }
                // Clears the job reference so getUpcomingStayJob() returns null once the load
                // completes.
                upcomingStaysJob = null
            },
            { exception ->
                uiState.upcomingStays.value = FailException(exception)
                // Only the failure path resets the refreshing flag here.
                uiState.isRefreshing.value = false
                upcomingStaysJob = null
            }
        )
    }
}
