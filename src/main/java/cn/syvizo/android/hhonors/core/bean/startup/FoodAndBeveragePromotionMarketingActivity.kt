/*
 * Holds one food-and-beverage promotion marketing activity as a Parcelable value, keeping its
 * start and end dates as raw strings without parsing or checking them.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcelable

import androidx.annotation.Keep

import cn.syvizo.android.hhonors.core.bean.hoteldetail.FoodAndBeveragePromotionData

import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so an instance can be built without arguments and absent fields
 * stay null.
 */
@Keep
@Parcelize
data class FoodAndBeveragePromotionMarketingActivity(
    val id: String? = null,
    val name: String? = null,
    val activityType: MarketingActivityType? = null,
    val data: FoodAndBeveragePromotionData? = null,
    val channel: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val campaignName: String? = null,
    val campaignCode: String? = null,
    val campaignInternalTrackingCode: String? = null,
    val published: Boolean? = null
) : Parcelable
