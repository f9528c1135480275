/*
 * Loads guest data, activity summaries, benefit tiers and feature toggles into the observable
 * fields of uiState. Most loaders first set their field to CampaignLoadingStarted and return early
 * if that marker is already there, so repeat calls during a request do nothing. The marker is then
 * replaced by Success or a failure value. refreshAccount waits for the home screen's member zone,
 * loads tiers, and fetches toggles when they are not yet initialized before publishing benefits.
 * signInAndRefresh uses the loadingInProgress flag as its guard instead of a state field.
 */
package cn.syvizo.android.hhonors.core.account

import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelCache
import cn.syvizo.android.hhonors.core.bean.profile.GuestActivitiesSummary
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.home.HomeScreenViewModel
import cn.syvizo.android.hhonors.lib.tierjson.HHonorsBenefits
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import unnamed.AccountScreenState
import unnamed.CampaignLoadingStarted
import unnamed.FailDataError
import unnamed.FailException
import unnamed.GraphQlQueries
import cn.syvizo.android.hhonors.core.graphql.type.GuestActivityType
import unnamed.loadTiers
import unnamed.Logger2
import unnamed.AuthTokenProvider
import unnamed.PrefsHolder
import unnamed.RequestHelper
import unnamed.Resource
import unnamed.RewardChoice
import unnamed.Success
import unnamed.getGuestId
import unnamed.isDkShareTipsEnabled
import unnamed.isFeatureToggleInitialized
import unnamed.setCp5306Enabled
import unnamed.setFeatureToggleInitialized
import unnamed.setSuppressHonorsMeterEnabled
import unnamed.shouldReloadBenefits

class AccountScreenViewModel : BaseScreenViewModel(), Logger2 {
    val uiState = AccountScreenState()

    /**
     * A null code returns null without touching the store.
     */
    private fun getCachedHotel(ctyhocn: String?): HotelCache? {
        return ctyhocn?.let { AuthTokenProvider.hotelCacheStore().getHotel(it) }
    }
    /**
     * Only signInAndRefresh checks this flag. setLoadingInProgress can clear it from outside,
     * which lets a second request start while one is still pending.
     */
    private var loadingInProgress = false

    fun hasHonorsBenefits(): Boolean {
        return mainDispatcher.isFeatureToggleInitialized()
    }

    /**
     * A Success holding null benefits still counts as pending, because its data is null. A loaded
     * state also stays pending while a reload is flagged.
     */
    fun isBenefitsPending(): Boolean {
        val reloadRequired = mainDispatcher.shouldReloadBenefits()
        val benefitsLoaded = uiState.accountOnlineConfigurationCheck.value?.data != null
        return reloadRequired || !benefitsLoaded
    }

    fun signInAndRefresh(
        reward: RewardChoice,
        onSuccess: () -> Unit,
        onLoading: () -> Unit,
        onError: () -> Unit
    ) {
        // A call made while a request is pending returns without invoking any callback.
        if (loadingInProgress) return
        loadingInProgress = true
        onLoading()

        val accountId = ioDispatcher.getGuestId()

        // Both the result and error callbacks clear loadingInProgress, so the guard is released
        // however the request ends.
        RequestHelper.requestInViewModel(
            this,
            {
                GraphQlQueries.getInstance()
                    .updateEarningPreferences(accountId, reward)
                    .body()?.data?.updateGuestAccountEarningPreferences?.data?.firstMilestone
            },
            { milestone ->
                loadingInProgress = false
                // A successful response with a null or empty milestone is still reported through
                // onError. Only a non-empty value is saved before onSuccess.
                if (!milestone.isNullOrEmpty()) {
                    AuthTokenProvider.guestProfileStore().setEarningsMilestone(milestone)
                    onSuccess()
                } else {
                    onError()
                }
            },
            { loadingInProgress = false; onError() }
        )
    }

    fun isLoadingInProgress(): Boolean {
        return loadingInProgress
    }

    fun setLoadingInProgress(inProgress: Boolean) {
        loadingInProgress = inProgress
    }

    /**
     * Sends one async request per past stay whose ctyhocn has no cached hotel, and awaits them all
     * before returning. Each response is saved to the hotel cache store. A repeated code in the
     * input would be requested twice.
     */
    suspend fun enrichActivities(activities: List<GuestActivitiesSummary>) {
        // Past stays whose hotel details are not cached yet
        val pendingCodes = activities
            .filter { it.guestActivityType == GuestActivityType.PAST && it.ctyhocn != null && getCachedHotel(it.ctyhocn) == null }
            .mapNotNull { it.ctyhocn }

        pendingCodes
            .map { code ->
                viewModelScope.async {
                    RequestHelper.requestInScope(
                        this,
                        { scope.getHotelDetail2(code, mainDispatcher.isDkShareTipsEnabled()).body()?.data },
                        { AuthTokenProvider.hotelCacheStore().saveHotel(HotelCache.fromDetail(it?.hotel)) }
                    )
                }
            }
            .map { it.await() }
    }

    suspend fun loadActivities() {
        // A load already in progress makes this call return at once instead of starting a second
        // request.
        if (uiState.pointsCheck.value == CampaignLoadingStarted) return
        // If neither callback assigns it, pointsCheck ends up set to null.
        var result: Resource<List<GuestActivitiesSummary>>? = null
        uiState.pointsCheck.value = CampaignLoadingStarted

        // withContext returns only after the request started in its scope has completed
        withContext(viewModelScope.coroutineContext) {
            RequestHelper.requestInScope(
                this,
                { scope.getGuestActivitySummary(ioDispatcher.getGuestId()).body()?.data },
                { data ->
                    val list = data?.guestActivitySummaryOptions?.guestActivitiesSummary
                    if (list != null) {
                        result = Success(list)
                        // Runs as a child of the withContext scope. distinctBy keeps one entry per
                        // ctyhocn, so three activities at the same hotel trigger at most one
                        // detail request.
                        this@withContext.async { enrichActivities(list.distinctBy { it.ctyhocn }) }
                    }
                    // Missing data or a missing list becomes an empty Success, so the screen shows
                    // no activities rather than an error.
                    if (result == null) {
                        result = Success(emptyList())
                    }
                },
                { result = FailException(it) }
            )
        }

        uiState.pointsCheck.value = result
    }

    /**
     * Runs next immediately when a member zone is already held. Otherwise it fetches the zone
     * first and runs next from its callback.
     */
    fun whenHomeReady(next: () -> Unit) {
        val zone = HomeScreenViewModel.memberUiZoneState.value
        if (zone != null) {
            next()
        } else {
            HomeScreenViewModel.fetchMemberZone(viewModelScope) { next() }
        }
    }

    fun loadGuestData() {
        if (uiState.myWayCheck.value == CampaignLoadingStarted) return
        uiState.myWayCheck.value = CampaignLoadingStarted

        // A null guest in the response is still wrapped in Success.
        RequestHelper.requestInViewModel(
            this,
            { scope.getGuestInfo(ioDispatcher.getGuestId()).body()?.data },
            { uiState.myWayCheck.value = Success(it?.guest) as Resource<Guest> },
            { uiState.myWayCheck.value = FailException(it) }
        )
    }

    fun refreshAccount() {
        // Only Success, even Success(null), or the loading marker blocks a refresh. A failure or
        // unset state allows a retry.
        val loadedOrLoading = when (uiState.accountOnlineConfigurationCheck.value) {
            is Success<*> -> true
            is CampaignLoadingStarted -> true
            else -> false
        }

        if (loadedOrLoading) return

        uiState.accountOnlineConfigurationCheck.value = CampaignLoadingStarted

        // A tier failure still goes through updateBenefits, with null benefits, so toggles can
        // still be handled.
        whenHomeReady(next = {
            loadTiers({ updateBenefits(it) }, { updateBenefits(null) })
        })
    }

    private fun updateBenefits(res: HHonorsBenefits?) {
        val toggleReady = mainDispatcher.isFeatureToggleInitialized()

        // Once toggles are initialized, benefits are published without any network call.
        if (toggleReady) {
            uiState.accountOnlineConfigurationCheck.value = Success(res) as Resource<HHonorsBenefits>
            return
        }

        RequestHelper.requestInViewModel(
            this,
            { scope.fetchFeatureToggles().body() },
            { body ->
                val toggles = body?.data?.featureToggles
                // An empty or missing toggle list leaves the flag false, so the next
                // updateBenefits fetches the toggles again.
                val hasToggles = !toggles.isNullOrEmpty()
                mainDispatcher.setFeatureToggleInitialized(hasToggles)

                // Only the two named toggles are copied into settings. Any other names are
                // ignored.
                toggles?.forEach {
                    val name = it.name
                    if (name == "CP-5306") {
                        mainDispatcher.setCp5306Enabled(it.enabled)
                    } else if (name == "suppressHonorsMeter") {
                        mainDispatcher.setSuppressHonorsMeterEnabled(it.enabled)
                    }
                }

                // Without toggles the result is FailDataError even if tiers loaded. refreshAccount
                // treats that as not loaded and will run again.
                uiState.accountOnlineConfigurationCheck.value = if (hasToggles) Success(res) as Resource<HHonorsBenefits> else FailDataError()
            },
            { uiState.accountOnlineConfigurationCheck.value = FailException(it) }
        )
    }
}
