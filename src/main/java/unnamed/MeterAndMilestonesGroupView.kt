package unnamed

import androidx.compose.runtime.Composable
import cn.syvizo.android.hhonors.core.account.AccountScreenViewModel
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.lib.tierjson.HHonorsBenefits

/**
 * The account page's tier meter and milestones. The caller owns the expanded state:
 * benefitsRequestToken is whether the meter is expanded, and a tap on the expand or fold control
 * reports the wanted state through onBenefitsEligible, which the caller feeds back as the token.
 */
@Suppress("FunctionName")
@Composable
fun MeterAndMilestonesGroupView(
    meterState: AccountMeterState,
    viewModel: AccountScreenViewModel,
    activity: CoreBaseActivity,
    tierBenefits: HHonorsBenefits,
    benefitsRequestToken: Boolean,
    onBenefitsEligible: (Boolean) -> Unit,
) {
    AccountPageLoggedInMeterAndMilestonesView(
        acsState = meterState,
        vm = viewModel,
        mContext = activity,
        h = tierBenefits,
        isExpand = benefitsRequestToken,
        onExpand = onBenefitsEligible,
    )
}
