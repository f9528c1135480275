/*
 * Holds four optional tier threshold numbers, each nullable and null by default.
 */
package cn.syvizo.android.hhonors.lib.tierjson

import androidx.annotation.Keep

@Keep
data class JsonTierThresholds(
    val moneySpend: Int? = null,
    val nights: Int? = null,
    val points: Int? = null,
    val stays: Int? = null
)
