package cn.syvizo.android.hhonors.core.stay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.bean.weather.WeatherNowData
import com.adobe.marketing.mobile.Identity
import kotlinx.coroutines.launch
import unnamed.AccountHelper
import unnamed.CampaignLoadingStarted
import unnamed.FailDataNone
import unnamed.FailException
import unnamed.GuestHelper
import unnamed.GuestProfileStore
import unnamed.PrefsHolder
import unnamed.RequestHelper
import unnamed.Success
import unnamed.getGuestId
import unnamed.ju7
import unnamed.xp3

class StaysScreenViewModel : BaseScreenViewModel() {

    private val uiState = StayScreenState()

    fun openStayLink(stay: UpcomingStay, baseLink: String?) {
        // A request already in flight makes repeat calls return here, so only one encryption
        // request runs at a time.
        if (uiState.encryptedIrdLink.value == CampaignLoadingStarted) return
        if (baseLink.isNullOrEmpty()) {
            uiState.encryptedIrdLink.value = FailException(NullPointerException())
            return
        }
        val confNumber = stay.confNumber
        val hhonorsNumber = (GuestHelper.getGuest(AccountHelper) as Guest?)?.hhonors?.hhonorsNumber
        // Both the confirmation number and the Honors number must be non-empty; null or empty
        // fails without any request.
        if (confNumber?.isNotEmpty() != true || hhonorsNumber?.isNotEmpty() != true) {
            uiState.encryptedIrdLink.value = FailException(NullPointerException())
            return
        }
        // Loading is set before launching, so any call arriving meanwhile stops at the check
        // above.
        uiState.encryptedIrdLink.value = CampaignLoadingStarted
        RequestHelper.launchInViewModel(
            this,
            request = {
                this@StaysScreenViewModel.scope.encryptData(
                    "{\"confNumber\":\"$confNumber\",\"hhonorsNumber\":\"$hhonorsNumber\"}"
                )
            },
            success = { result ->
                if (RequestHelper.hasGraphQLErrors(result)) {
                    uiState.encryptedIrdLink.value = FailException(NullPointerException())
                } else {
                    // Missing hotel code, confirmation number or encrypted data become empty
                    // strings rather than a failure.
                    val params = hashMapOf(
                        "ctyhocn" to (stay.hotel?.ctyhocn ?: ""),
                        "confNumber" to (stay.confNumber ?: ""),
                        "transactionId" to (result.body()?.data?.encryptData?.data ?: ""),
                        "cid" to "OH,MB,InRoomDining,MultiBR,AndroidApp,StayCard,SingleLink"
                    )
                    val url = RequestHelper.buildUrl(baseLink, params)
                    if (url.isNullOrEmpty()) {
                        uiState.encryptedIrdLink.value = FailException(NullPointerException())
                    } else {
                        // Adobe appends its visitor info to the link before it is published
                        Identity.appendVisitorInfoForURL(url) { website ->
                            viewModelScope.launch(xp3.e()) {
                                // The visitor-info callback publishes through viewModelScope, so
                                // the link is dropped if the view model is cleared before the
                                // callback returns.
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

    val sessionFlow: GuestProfileStore = PrefsHolder.getInstance()

    private val weatherLiveData = MutableLiveData<Map<String, WeatherNowData>>()

    val weatherNowByHotel: Map<String, WeatherNowData>

    fun loadGuestProfile(profileKey: String) {
        // Same single-flight guard as the link request: a running load ignores new calls.
        if (uiState.myWayAndTierJsonCheck.value == CampaignLoadingStarted) return
        uiState.myWayAndTierJsonCheck.value = CampaignLoadingStarted
        RequestHelper.launchInViewModel(
            this,
            request = {
                val guestId = getGuestId(this@StaysScreenViewModel.ioDispatcher)
                this@StaysScreenViewModel.scope.queryGuestBenefitPreferences(guestId).body()?.data
            },
            success = { profile ->
                if (profile?.guest==null) {
                    // There is no return here: the let below is skipped for a null guest, so
                    // exactly one state is published.
                    uiState.myWayAndTierJsonCheck.value = FailException(NullPointerException())
                }
                profile?.guest?.let { guest ->
                    val value = uiState.myWayAndTierJsonCheck
                    // The caller's key travels with the guest, so observers get back the key they
                    // passed in.
                    val pair: Pair<Guest, String> = Pair(guest, profileKey)
                    value.value = Success(pair)
                }
            },
            error = { throwable ->
                uiState.myWayAndTierJsonCheck.value = FailException(throwable)
            }
        )
    }

    var hotelJob: ju7? = null

    private var upcomingStaysJob: ju7? = null

    fun loadPastStays() {
        val account = AccountHelper.getInstance()
        
        // When logged out nothing is requested and the previous state is kept.
        if (!account.isLoggedIn() || uiState.pastStaysResult.value is CampaignLoadingStarted) return
        uiState.pastStaysResult.value = CampaignLoadingStarted
        RequestHelper.launchInViewModel(
            this,
            request = {
                val guestId = getGuestId(this@StaysScreenViewModel.ioDispatcher)
                this@StaysScreenViewModel.scope.getPastStays(guestId).body()?.data
            },
            success = { stays ->
                // No-show stays are left out; the rest are grouped by confirmation number
                val pastStays = stays?.guestStays?.filter { !it.noShowIndicator }.orEmpty()
                if (pastStays.isNotEmpty()) {
                    // Stays with a null confirmation number are grouped together under the
                    // empty-string key.
                    uiState.pastStaysResult.value = Success(pastStays.groupBy { it.confNumber.orEmpty() })
                } else {
                    // An empty or missing list, including one where every stay was a no-show, is
                    // reported as no data rather than an error.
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

    companion object {
        /**
         * Held in the companion, so the flag is shared by every instance of this view model.
         */
        private var pendingForceRefresh = false

        fun setForceRefresh(forceRefresh: Boolean) {
            this.pendingForceRefresh = forceRefresh
        }

        fun isForceRefresh(): Boolean = pendingForceRefresh

        fun StaysScreenViewModel.consumeForceRefresh() {
            if (pendingForceRefresh) {
                // The flag is cleared before loading, so one setForceRefresh(true) triggers at
                // most one forced reload.
                pendingForceRefresh = false
                loadUpcomingStays(isForce = true)
            }
        }
    }
}
