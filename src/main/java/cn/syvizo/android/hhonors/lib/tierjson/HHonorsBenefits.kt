/*
 * Looks up per-tier benefit data in a parsed list of JsonTier entries by their tierLevel code,
 * ignoring case. tierBenefits maps each Tier to one of these lookups, and the threshold helpers
 * read nights, stays or money spend from its result. Any miss yields an empty JsonTier, so the
 * thresholds then come out as 0. A miss can be a null tiers list, no matching entry, or a Tier
 * with no lookup.
 */
package cn.syvizo.android.hhonors.lib.tierjson

import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.model.Tier

@Keep
data class HHonorsBenefits(val tiers: List<JsonTier>? = null) {
    fun blueBenefits(): JsonTier {
        // find returns the first matching entry, so any later entry with the same tierLevel is
        // ignored.
        return tiers?.find { "b".equals(it.tierLevel, true) } ?: JsonTier()
    }

    fun diamondBenefits(): JsonTier {
        return tiers?.find { "d".equals(it.tierLevel, true) } ?: JsonTier()
    }

    fun diamondReserveBenefits(): JsonTier {
        return tiers?.find { "p".equals(it.tierLevel, true) } ?: JsonTier()
    }

    fun goldBenefits(): JsonTier {
        return tiers?.find { "g".equals(it.tierLevel, true) } ?: JsonTier()
    }

    fun moneySpendThresholds(tier: Tier): Int {
        return this.tierBenefits(tier).thresholds?.moneySpend ?: 0
    }

    fun nightsThresholds(tier: Tier): Int {
        return this.tierBenefits(tier).thresholds?.nights ?: 0
    }

    fun silverBenefits(): JsonTier {
        return tiers?.find { "s".equals(it.tierLevel, true) } ?: JsonTier()
    }

    fun staysThresholds(tier: Tier): Int {
        return this.tierBenefits(tier).thresholds?.stays ?: 0
    }

    fun tierBenefits(tier: Tier): JsonTier {
        return when (tier) {
            Tier.BLUE -> blueBenefits()
            Tier.DIAMOND, Tier.LIFETIME_DIAMOND, Tier.L -> diamondBenefits()
            Tier.DIAMOND_RESERVE, Tier.LIFETIME_DIAMOND_RESERVE -> diamondReserveBenefits()
            Tier.GOLD -> goldBenefits()
            Tier.SILVER -> silverBenefits()
            Tier.UNKNOWN, Tier.HONORS_SOCIETY -> JsonTier()
        }
    }
}
