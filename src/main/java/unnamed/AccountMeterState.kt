package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.account.util.TierUtil
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.profile.HhonorsSummary
import cn.syvizo.android.hhonors.core.model.Tier

/**
 * What the account page's tier meter shows for the signed-in guest: the tier, the qualifying
 * nights, stays and spend of the summary, and which tier the meter currently looks at (the guest's
 * own tier first, then the next two). [hideMeter] is true when the meter is switched off.
 */
class AccountMeterState(
    guest: Guest?,
    val summary: HhonorsSummary?,
    hideMeter: Boolean,
) {
    /** The guest's tier. */
    val tier: LiveData<Tier> = MutableLiveData(Tier.determineTier(guest))

    /** The guest's point balance. */
    val currentPoints: LiveData<Long> = MutableLiveData(summary?.totalPoints ?: 0L)

    /** True when the meter is left out of the page. */
    val hideMeter: LiveData<Boolean> = MutableLiveData(hideMeter)

    /** True when the page needs the tall gap under its bottom items (while the meter is expanded). */
    val extendedBottomSpace = MutableLiveData(false)

    /** Qualifying nights this year. */
    val nights: Int = summary?.qualifiedNights ?: 0

    /** Qualifying stays this year. */
    val stays: Int = summary?.qualifiedStays ?: 0

    /** Qualifying spend this year, in whole units. */
    val spend: Int = summary?.qualifiedSpend?.toInt() ?: 0

    /** The summary's maintenance counts as sent (null when the summary has none). */
    val qualifyingNights: Int? = summary?.qualifiedNightsMaint
    val qualifyingStays: Int? = summary?.qualifiedStaysMaint
    val basePoints: Int? = summary?.qualifiedSpendMaint?.toInt()
    val maintainNights: Int? = summary?.qualifiedNightsMaint
    val maintainStays: Int? = summary?.qualifiedStaysMaint

    /** Nights and stays still needed to move up a tier. */
    val upgradeNights: Int = summary?.qualifiedNightsNext ?: 0
    val upgradeStays: Int = summary?.qualifiedStaysNext ?: 0

    /** Spend already made, as the meter's ring and requirement rows count it. */
    val consumed: Int get() = spend
    val moneySpent: Int get() = spend

    /** Counts passed to the tier-progress messages. */
    val points: Int? = summary?.qualifiedStaysMaint
    val nextTierPoints: Int? = summary?.qualifiedNightsMaint
    val stayCount: Int get() = upgradeNights

    private val currentTier: Tier = Tier.determineTier(guest)
    private val nextTiers: Pair<Tier?, Tier?> = TierUtil.instance.getNextTierPair(currentTier)

    /** The three tiers the meter can show: the guest's own, then the next two. */
    val firstState: MutableState<Tier?> = mutableStateOf(currentTier)
    val secondState: MutableState<Tier?> = mutableStateOf(nextTiers.first)
    val thirdState: MutableState<Tier?> = mutableStateOf(nextTiers.second)

    /** The tier the meter currently shows. */
    val selectedTier: MutableState<Tier> = mutableStateOf(currentTier)

    /** Makes the meter show [tier]; a missing tier leaves the selection as it is. */
    fun isStayTier(tier: Tier?) {
        if (tier != null) selectedTier.value = tier
    }
}
