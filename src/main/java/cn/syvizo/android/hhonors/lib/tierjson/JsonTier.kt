/*
 * Tier record holding a benefit list, thresholds, a level code and a name, all defaulting to null.
 */
package cn.syvizo.android.hhonors.lib.tierjson

import androidx.annotation.Keep

@Keep
data class JsonTier(
    val benefits: List<JsonTierBenefit>? = null,
    val thresholds: JsonTierThresholds? = null,
    val tierLevel: String? = null,
    val tierName: String? = null
)
