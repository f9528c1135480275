/*
 * Wraps the end of enrollment as a callable: each run starts an activity-scoped coroutine that
 * looks up the current campaign, finishes enrollment and shows the onboarding dialog with the two
 * stored strings.
 */
package cn.syvizo.android.hhonors.login

import androidx.lifecycle.lifecycleScope
import cn.syvizo.android.hhonors.core.base.AccountActivity
import cn.syvizo.android.hhonors.core.db.CampaignPromotionItem
import kotlinx.coroutines.launch

class EnrollmentCompletionAction(private val activity: AccountActivity, private val fragment: EnrollmentScreenFragment, private val first: String, private val second: String) : () -> Unit {
        override fun invoke() {
            activity.lifecycleScope.launch {
                val campaignPromotionItem = fragment.subscriptionViewModel.currentCampaign()
                // The third flag is true only when a CampaignPromotionItem came back; a null
                // campaign gives false.
                activity.finishEnrollment(true, true, campaignPromotionItem is CampaignPromotionItem)
                activity.showOnBoardDialog(first, second)
            }
        }
    }
