package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.model.Tier

/**
 * The spend tips of the tier meter, shown while [expand] is true and closed by clearing it: the
 * spend made this year ([hasAchieved]), the spend still needed ([neededToAchieve]) and the total
 * that [tier] asks for ([shouldAchieved]). [isUp] tells whether the spend moves the member up to
 * the tier or keeps it; [tierNameLabel] is the tier's display name.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
@Composable
fun MeterProgress(
    expand: MutableState<Boolean>,
    tier: Tier,
    tierNameLabel: String,
    isUp: Boolean,
    hasAchieved: Int,
    neededToAchieve: Int,
    shouldAchieved: Int,
) {
    val goal = if (isUp) "可升级至" else "即可保持"
    CommonAccountTipsDialog(
        show = expand,
        isLoading = false,
        title = "消费进度",
        imageRes = R.drawable.account_meter_tier_circle_info,
        content = "您本年度已累积消费${NumberFormatter.format(hasAchieved)}美元，" +
            "还需消费${NumberFormatter.format(neededToAchieve)}美元$goal$tierNameLabel" +
            "（共需${NumberFormatter.format(shouldAchieved)}美元）。"
    )
}
