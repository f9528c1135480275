/*
 * Registers a user for a marketing campaign after checking its code against two promotion lists
 * held in a shared store, then records the outcome in that store. registerCampaign rejects a code
 * already in the active list or absent from the eligible list, and otherwise calls the
 * registration API from a coroutine. On success, saveCampaign moves the code from the eligible
 * list to the active list. Later checks then see the code as already saved. One shared instance is
 * exposed through the companion object.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.coroutineScope

import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.startup.MarketingActivity

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class CampaignHelper {
    private val preferenceStore: CacheKey = AuthTokenProvider.getStore()
    private val apiService: GraphQlQueries = GraphQlQueries.getInstance()
    var marketingActivity: MarketingActivity? = null

    /**
     * Null input changes nothing; a null code is stored as an empty string. Example: eligible
     * ["A","B"] and active [] become eligible ["B"] and active ["A"].
     */
    fun saveCampaign(marketingActivity: MarketingActivity?) {
        if (marketingActivity != null) {
            preferenceStore.setActivePromotions(
                preferenceStore.getActivePromotions() + (marketingActivity.data?.code ?: "")
            )
            this.marketingActivity = marketingActivity
            preferenceStore.setEligiblePromotions(
                preferenceStore.getEligiblePromotions() - (marketingActivity.data?.code ?: "")
            )
        }
    }

    /**
     * Shows the duplication dialog, the same one used when a code is already in the active list.
     */
    fun showChatConnectingDialog(activity: CoreBaseActivity) {
        activity.showCampaignDuplicationDialog()
    }

    /**
     * Shows the failure dialog for any error response other than 66001 and for any
     * non-cancellation exception.
     */
    fun showLoadingDialog(activity: CoreBaseActivity) {
        activity.showCampaignFailureDialog()
    }

    fun showCampaignIneligibleDialog(activity: CoreBaseActivity) {
        activity.showCampaignIneligibleDialog()
    }

    /**
     * Calls onShowLoading first, and every path calls onDismissLoading exactly once: the early
     * returns call it directly, and the coroutine calls it in its finally block.
     */
    public fun registerCampaign(
        activity: CoreBaseActivity,
        item: MarketingActivity,
        onShowLoading: () -> Unit,
        onDismissLoading: () -> Unit,
        onClickResult: () -> Unit
    ) {
        onShowLoading()
        // A code already in the active list is rejected without a network call.
        if (isCodeSaved(item.data?.code ?: "")) {
            activity.showCampaignDuplicationDialog()
            onDismissLoading()
            return
        }
        // Registration goes ahead only when the code is in the eligible list, so an empty eligible
        // list always leads to the ineligible dialog.
        if (isCodeExcluded(item.data?.code ?: "").not()) {
            activity.showCampaignIneligibleDialog()
            onDismissLoading()
            return
        }
        // Tied to the activity's lifecycle, so the request is cancelled when that lifecycle is
        // destroyed.
        activity.lifecycle.coroutineScope.launch {
            try {
                try {
                    val apiResponse =
                        apiService.createCampaignRegistration(
                            preferenceStore.getGuestId(),
                            item.data?.code ?: ""
                        )
                    val requestResult =
                        apiResponse.body()?.data?.createGuestPromoRegistration?.data
                    if (requestResult == null) {
                        // Error 66001 is handled the same way as an already saved code
                        if (apiResponse.body()?.data?.createGuestPromoRegistration?.error?.code == 66001) {
                            showChatConnectingDialog(activity)
                        } else {
                            showLoadingDialog(activity)
                        }
                    } else {
                        saveCampaign(item)
                        onClickResult()
                    }
                } catch (e: Exception) {
                    // Rethrowing keeps coroutine cancellation working, and the outer finally still
                    // dismisses loading.
                    if (e is CancellationException) throw e
                    showLoadingDialog(activity)
                }
            } finally {
                onDismissLoading()
            }
        }
    }

    /**
     * A null or empty code is never reported as saved.
     */
    fun isCodeSaved(code: String?): Boolean {
        if (code.isNullOrEmpty()) {
            return false
        }
        val activePromotions = preferenceStore.getActivePromotions()
        if (activePromotions.isEmpty()) {
            return false
        }
        return activePromotions.any { it == code }
    }

    fun isCodeExcluded(code: String?): Boolean {
        val eligiblePromotions = preferenceStore.getEligiblePromotions()
        if (eligiblePromotions.isEmpty()) {
            return false
        }
        return eligiblePromotions.any { it == code }
    }

    public companion object {
        const val TAG = "CampaignHelper"
        /**
         * Created once, under a lock, on first access.
         */
        val instance: CampaignHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CampaignHelper() }
    }
}
