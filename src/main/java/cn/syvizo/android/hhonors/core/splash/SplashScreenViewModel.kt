/*
 * Loads what the splash screen needs through three independent flows, each writing to its own slot
 * in SplashState. fetchStartupConfig fetches feature toggles and upgrade notices alongside launch
 * terms, stores the toggles through ioDispatcher, and publishes Success or Failure.
 * requestSplashAd fetches promotion slots, loyalty campaigns and, optionally, a splash ad at the
 * same time, and stores the campaign data. scheduleNavigation refreshes tiers. Each flow checks
 * its own slot for Loading before it starts, and creating the view model enqueues three background
 * workers.
 */
package cn.syvizo.android.hhonors.core.splash

import android.os.Build
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.startup.MarketingActivity
import cn.syvizo.android.hhonors.core.bean.startup.MarketingActivityList
import cn.syvizo.android.hhonors.core.worker.GoHiltonRatesWorker
import cn.syvizo.android.hhonors.core.worker.HolidayInfoWorker
import cn.syvizo.android.hhonors.core.worker.SortByBrandWorker
import com.google.gson.Gson
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.DeviceInfo
import unnamed.Failure
import unnamed.GraphQlQueries
import unnamed.Loading
import unnamed.NoticesAndTerms
import unnamed.SplashState
import unnamed.Success
import unnamed.refreshTiers
import unnamed.setAllCampaignPromotions
import unnamed.setCampaignLayout
import unnamed.setEnableCaptchaAndroid
import unnamed.setEnableHotelListPageCache
import unnamed.setFeatureToggleInitialized
import unnamed.setInAppRatingSuppress
import unnamed.setLoyaltyCampaignData
import unnamed.setSuppressHonorsMeterEnabled
import unnamed.setUpdateValuedPhoneRemind

class SplashScreenViewModel : BaseScreenViewModel() {
    private val splashState = SplashState()
    private val graphQlApi = GraphQlQueries.getInstance()

    fun fetchStartupConfig() {
        val state = splashState.policyVersionAndAlerts.value
        // A call made while a request is still Loading does nothing, but a Failure or Success
        // state allows another run.
        if (state is Loading) return
        splashState.policyVersionAndAlerts.value = Loading
        val featureToggleNames = listOf(
            "suppressHonorsMeter",
            "suppressRatingToggleAndroid",
            "enableHotelListPageCache",
            "enableCaptchaAndroid",
            "Update_PersonalInfo_Phone_Android"
        )
        val sdkVersion = Build.VERSION.SDK_INT.toString()
        // SDK_INT is an integer, so a value of 34 is sent as "34.0".
        val sdkVersionString = if (sdkVersion.contains(".")) sdkVersion else "$sdkVersion.0"
        viewModelScope.launch {
            // Both requests start before either is awaited, so they run at the same time.
            // runCatching turns a thrown error into a Result, so one failed call does not cancel
            // the other call or the launched coroutine.
            val startupDeferred = async {
                runCatching {
                    graphQlApi.getAppStartup2(
                        featureToggleNames,
                        DeviceInfo.getAppVersion(),
                        sdkVersionString
                    )
                }
            }
            val piplDeferred = async {
                runCatching { graphQlApi.fetchOperationTerms("appLaunch") }
            }

            val startupResult = startupDeferred.await()
            val piplResult = piplDeferred.await()

            val startupResponse = startupResult.getOrNull()
            val startupBody = startupResponse?.body()
            val startupData = startupBody?.data

            if (startupResponse == null || !startupResponse.isSuccessful || startupData == null) {
                // Failure uses the thrown exception first, then the first GraphQL error message,
                // and only then the generic text.
                val exception = startupResult.exceptionOrNull()
                    ?: IllegalStateException(
                        startupBody?.errors?.firstOrNull()?.message ?: "getAppStartup failed"
                    )
                splashState.policyVersionAndAlerts.value = Failure(exception)
                return@launch
            }
            // A successful response that has data can still carry GraphQL errors, and any one of
            // them fails the whole startup config.
            if (!startupBody?.errors.isNullOrEmpty()) {
                splashState.policyVersionAndAlerts.value = Failure(
                    IllegalStateException(startupBody?.errors?.firstOrNull()?.message ?: "getAppStartup failed")
                )
                return@launch
            }

            val featureToggles = startupData.featureToggles
            // The initialized flag is true only when at least one toggle came back. Toggle names
            // that don't match any branch below are skipped.
            ioDispatcher.setFeatureToggleInitialized(!featureToggles.isNullOrEmpty())
            featureToggles?.forEach { toggle ->
                when (toggle.name) {
                    "suppressHonorsMeter" -> ioDispatcher.setSuppressHonorsMeterEnabled(toggle.enabled)
                    "suppressRatingToggleAndroid" -> ioDispatcher.setInAppRatingSuppress(toggle.enabled)
                    "enableHotelListPageCache" -> ioDispatcher.setEnableHotelListPageCache(toggle.enabled)
                    "enableCaptchaAndroid" -> ioDispatcher.setEnableCaptchaAndroid(toggle.enabled)
                    "Update_PersonalInfo_Phone_Android" -> ioDispatcher.setUpdateValuedPhoneRemind(toggle.enabled)
                }
            }

            val notices = startupData.upgradeNotices.orEmpty()
            // The terms response counts only if the call did not throw, the HTTP status was
            // successful and there are no GraphQL errors. In every other case piplBody is null.
            val piplBody = piplResult.getOrNull()
                ?.takeIf { it.isSuccessful }
                ?.body()
                ?.takeIf { it.errors.isNullOrEmpty() }
            // Only the first operationTerms entry is read. A usable body with no terms gives an
            // empty value instead of null.
            val terms = piplBody
                ?.data
                ?.operationTerms
                ?.firstOrNull()
                ?.terms
            // Terms stay null when the terms request itself failed
            splashState.policyVersionAndAlerts.value =
                Success(NoticesAndTerms(notices, if (piplBody != null) terms.orEmpty() else null))
        }
    }

    fun requestSplashAd(requestSplashAd: Boolean = true) {
        val adState = splashState.ads.value
        if (adState is Loading) return
        splashState.ads.value = Loading
        viewModelScope.launch {
            // Failures of these calls are not reported. A missing result simply gives null data
            // below.
            val campaignDeferred = async { runCatching { graphQlApi.getPromotionSlots() } }
            val loyaltyDeferred = async { runCatching { graphQlApi.getLoyaltyCampaign() } }
            // When requestSplashAd is false the ad call is skipped and splashResult stays null.
            val splashDeferred = if (requestSplashAd) {
                async { runCatching { graphQlApi.getSplashAd() } }
            } else {
                null
            }

            val campaignResult = campaignDeferred.await()
            val loyaltyResult = loyaltyDeferred.await()
            val splashResult = splashDeferred?.await()

            val campaignList = campaignResult.getOrNull()
                ?.body()
                ?.data
                ?.marketingActivities
            // The layout is saved even when campaignList is null, wrapped as it is.
            ioDispatcher.setCampaignLayout(MarketingActivityList(campaignList))

            val loyaltyList = loyaltyResult.getOrNull()
                ?.body()
                ?.data
                ?.marketingActivities
            // Only activities whose type code is LOYALTY_CAMPAIGN are kept. The JSON copy is
            // written only when at least one is found.
            val loyaltyFiltered = loyaltyList?.filter { activity ->
                activity.activityType?.code == "LOYALTY_CAMPAIGN"
            }
            ioDispatcher.setAllCampaignPromotions(loyaltyFiltered.orEmpty())
            if (!loyaltyFiltered.isNullOrEmpty()) {
                ioDispatcher.setLoyaltyCampaignData(Gson().toJson(loyaltyFiltered))
            }

            val splashAd = splashResult
                ?.getOrNull()
                ?.body()?.data
                ?.marketingActivities
                ?.toList()
                .orEmpty()
                .firstOrNull { activity ->
                    activity.activityType?.code == "SPLASH_AD"
                }
            // The ads slot always ends in Success. An ad that is missing, or that has no data, is
            // published as an empty MarketingActivity.
            splashState.ads.value = if (splashAd?.data != null) {
                Success(splashAd)
            } else {
                Success(MarketingActivity())
            }
        }
    }

    fun getSplashState(): SplashState = splashState

    /**
     * Success is set only from the refreshTiers callback. Until that callback runs, the slot stays
     * Loading and further calls return early.
     */
    fun scheduleNavigation() {
        val tierState = splashState.tierJsonETag.value
        if (tierState is Loading) return
        splashState.tierJsonETag.value = Loading
        refreshTiers {
            splashState.tierJsonETag.value = Success(Unit)
        }
    }

    /**
     * The workers are enqueued each time an instance of this view model is created.
     */
    init {
        HolidayInfoWorker.enqueue()
        SortByBrandWorker.enqueueWork()
        GoHiltonRatesWorker.enqueueWork()
    }
}
