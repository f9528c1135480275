package unnamed

import cn.syvizo.android.hhonors.core.account.util.TierUtil
import cn.syvizo.android.hhonors.core.model.Tier
import cn.syvizo.android.hhonors.lib.tierjson.HHonorsBenefits

/**
 * Gets the progress pair for one category from the meter's nights, stays and spend and the
 * benefits json, which may be null.
 */
private fun tierPair(
    from: Tier, statusVm: AccountMeterState,
    json: HHonorsBenefits?,
    category: UpgradeCategory
) = TierUtil.instance
    .getProgressThresholds(
        category,
        from,
        statusVm.stays,
        statusVm.nights,
        statusVm.spend,
        json
    )

fun Tier.createTierStatus(
    statusVm: AccountMeterState,
    isUp: Boolean,
    benefits: HHonorsBenefits?
): TierStatus {
    // All three categories share this tier, meter and benefits; each pair gives a current value and
    // a stage total, passed to TierStatus in that order.
    val progressFor = { category: UpgradeCategory -> tierPair(this, statusVm, benefits, category) }
    val (areaCurrentNight, stageTotalNight) = progressFor(
        UpgradeCategory.NIGHTS
    )
    val (areaCurrentStay, stageTotalStay) = progressFor(
        UpgradeCategory.STAYS
    )
    val (areaCurrentSpend, stageTotalSpend) = progressFor(
        UpgradeCategory.SPEND
    )

    return TierStatus(
        this, isUp,
        areaCurrentNight ?: 0, stageTotalNight ?: 0,
        areaCurrentStay ?: 0, stageTotalStay ?: 0,
        areaCurrentSpend ?: 0, stageTotalSpend ?: 0
    )
}
