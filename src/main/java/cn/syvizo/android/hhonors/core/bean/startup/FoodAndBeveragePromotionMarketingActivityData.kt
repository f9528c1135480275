/*
 * Wraps a nullable list of promotion marketing activities as a Parcelable, where a null list and
 * an empty list stay distinct.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FoodAndBeveragePromotionMarketingActivityData(
    val marketingActivities: ArrayList<FoodAndBeveragePromotionMarketingActivity>? = null
) : Parcelable
