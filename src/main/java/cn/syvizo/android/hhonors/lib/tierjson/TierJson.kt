/*
 * Pairs an HHonorsBenefits value with a requestTime string, both null by default.
 */
package cn.syvizo.android.hhonors.lib.tierjson

import androidx.annotation.Keep

@Keep
data class TierJson(
    val HHonorsBenefits: HHonorsBenefits? = null,
    val requestTime: String? = null
)
