/*
 * Loads and holds the data behind the home screen. Each instance moves resultState.homeLayout from
 * a loading marker to Success, FailException or FailDataNone. The companion keeps the layout,
 * member-zone and new-hotel data that all instances share, fetching each through
 * RequestHelper.launchInScope with GraphQlQueries. fetchLayout caches a non-empty child list and,
 * when one child has type ANDROID_NEW_HOTELS, goes on to call fetchCtaResources, which writes
 * newHotelsLiveData. loadHomeScreen sets the loading marker before loadLayoutChildren either
 * reuses the cached layout or fetches it.
 */
package cn.syvizo.android.hhonors.core.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.latesthotel.CTAResourcesData
import cn.syvizo.android.hhonors.core.bean.latesthotel.NewHotels
import cn.syvizo.android.hhonors.core.bean.layoutconfig.HomeLayoutBody
import cn.syvizo.android.hhonors.core.bean.layoutconfig.HomeLayoutChildren
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import retrofit2.Response
import unnamed.AccountHelper
import unnamed.AdvertiseState
import unnamed.ApplicationScope
import unnamed.CampaignLoadingStarted
import unnamed.refreshDiscountRates
import unnamed.Empty
import unnamed.FailDataError
import unnamed.FailDataNone
import unnamed.FailException
import unnamed.GraphQlQueries
import unnamed.HomeScreenState
import unnamed.RequestHelper
import unnamed.Resource
import unnamed.Success
import unnamed.UiState

class HomeScreenViewModel : BaseScreenViewModel() {

    /**
     * Owned by this instance, unlike the companion caches below; homeLayout is the value the load
     * methods publish to.
     */
    private val resultState = HomeScreenState()

    fun getResultState() = resultState

    var refreshing = false
    private val countState: MutableStateFlow<UiState> = MutableStateFlow(UiState())

    val countFlow: StateFlow<UiState> = countState.asStateFlow()

    /**
     * Replaces the whole UiState with UiState(y) rather than changing a field of the current one.
     */
    fun setCount(y: Int) {
        countState.update {
            UiState(y)
        }
    }

    fun cancelPendingWork() {
        refreshDiscountRates(this)
    }

    companion object {
        /**
         * Shared by every instance; stays null until a fetch produces a non-null zone, and a later
         * fetch never writes null back except through the reset below.
         */
        val memberUiZoneState: MutableStateFlow<AdvertiseState?> = MutableStateFlow(null)

        /**
         * Passing a null scope skips the request entirely, so cb is then never invoked; with any
         * scope other than ApplicationScope the previous zone stays visible until a new one
         * arrives.
         */
        fun fetchMemberZone(coroutineScope: CoroutineScope? = ApplicationScope, cb: (() -> Unit)? = null) {
            // Reset the zone state when requested from the application scope
            if (coroutineScope is ApplicationScope) {
                memberUiZoneState.value = null
            }
            coroutineScope?.let {
                // cb runs after both success and error, so a caller waiting on it is always
                // released once a request is launched.
                RequestHelper.launchInScope(
                    coroutineScope = it,
                    fetchData = {
                        GraphQlQueries.getInstance().getMemberZone().body()?.data
                    },
                    onSuccess = { memberZoneData ->
                        val newValue = memberZoneData?.CTAResources?.toMemberUIZone()
                        if (newValue != null) {
                            memberUiZoneState.value = newValue
                        }
                        cb?.invoke()
                    },
                    onError = {
                        cb?.invoke()
                    }
                )
            }
        }

        /**
         * Shared across instances and only replaced by a non-empty parsed list, so an empty
         * response keeps any earlier layout.
         */
        var layoutChildren: List<HomeLayoutChildren>? = null

        fun fetchLayout(
            coroutineScope: CoroutineScope? = ApplicationScope,
            cb: ((List<HomeLayoutChildren>?, Exception?) -> Unit)? = null
        ) {
            coroutineScope?.let {
                RequestHelper.launchInScope(
                    coroutineScope = it,
                    fetchData = {
                        GraphQlQueries.getInstance().getHomeLayoutConfig("ANDROID_HOME_PAGE").body()?.data
                    },
                    onSuccess = {
                        val children = HomeLayoutBody.parseChildren(it)
                        if (children.isNotEmpty()) {
                            // The callback gets the list before the new-hotel check, so the screen
                            // can render without waiting for that extra request.
                            layoutChildren = children
                            cb?.invoke(children, null)
                            if (children.isNotEmpty()) {
                                var hasNewHotels = false
                                // The labelled run lets return stop forEach at the first match;
                                // for types [BANNER, ANDROID_NEW_HOTELS, ANDROID_NEW_HOTELS] it
                                // stops at the second child and fetchCtaResources runs once, on
                                // ApplicationScope rather than the caller's scope.
                                run breaking@{
                                    children.forEach {
                                        if (it.type == "ANDROID_NEW_HOTELS") {
                                            hasNewHotels = true
                                            return@breaking
                                        }
                                    }
                                }
                                if (hasNewHotels) {
                                    fetchCtaResources()
                                }
                            }
                        } else {
                            // An empty list with no exception is reported as (null, null), which
                            // loadLayoutChildren turns into FailDataNone.
                            cb?.invoke(null, null)
                        }
                    },
                    onError = {
                        cb?.invoke(null, it)
                    })
            }
        }


        /**
         * Starts as Empty so loadNewHotelsIfNeeded fetches on first use.
         */
        var newHotelsLiveData = MutableLiveData<Resource<NewHotels?>>(Empty)

        fun fetchCtaResources(coroutineScope: CoroutineScope? = ApplicationScope, cb: ((() -> Unit)?) = null) {
            coroutineScope?.let {
                RequestHelper.launchInScope(
                    coroutineScope = it,
                    fetchData = {
                        GraphQlQueries.getInstance().fetchNewHotels()
                    },
                    onSuccess = { response: Response<GraphQLResData<CTAResourcesData>> ->
                        val newHotels = response.body()?.data?.CTAResources?.newHotels
                        newHotelsLiveData.value = Success(newHotels)
                        cb?.invoke()
                    },
                    onError = {
                        newHotelsLiveData.value = FailDataError()
                        cb?.invoke()
                    }
                )
            }
        }

    }

    fun loadHomeScreen() {
        // Set home screen layout as in-progress state
        getResultState().homeLayout.value = CampaignLoadingStarted

        if (AccountHelper.getInstance().isLoggedIn) {
            // The guest-info refresh runs alongside the layout load; its results and errors are
            // ignored here and the layout load does not wait for it.
            AccountHelper.getInstance().fetchGuestInfo(viewModelScope, true, {}, { _: Exception -> })
        }

        // Start load home screen
        loadLayoutChildren()
    }

    fun loadLayoutChildren() {
        // The layout is kept in the companion and only fetched while it is missing
        if (layoutChildren.isNullOrEmpty()) {
            // Non-empty children give Success; otherwise an exception gives FailException and no
            // exception gives FailDataNone.
            fetchLayout(viewModelScope) { children, e ->
                if (!children.isNullOrEmpty()) {
                    resultState.homeLayout.value = Success(children)
                } else {
                    if (null != e) {
                        resultState.homeLayout.value = FailException(e)
                    } else {
                        resultState.homeLayout.value = FailDataNone()
                    }
                }
            }
        } else {
            // The cached list is non-empty on this branch, so the fallback to an empty list is not
            // reached in practice.
            getResultState().homeLayout.value = Success(layoutChildren ?: listOf())
        }
    }


    fun loadNewHotelsIfNeeded() {
        // Only Empty and a failed fetch (FailDataError) trigger a fetch; a Success holding null is
        // not fetched again.
        if (newHotelsLiveData.value is Empty || newHotelsLiveData.value is FailDataError<*>) {
            fetchCtaResources()
        }
    }
}
