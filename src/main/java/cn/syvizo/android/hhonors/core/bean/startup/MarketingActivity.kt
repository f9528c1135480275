/*
 * Describes one marketing activity: type, tags, payload, channel, campaign codes and dates; every
 * field defaults to null, so partial payloads still construct.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Only name and data are var, so they can be replaced after construction.
 */
@Keep
@Parcelize
data class MarketingActivity(
    val id: String? = null,
    var name: String? = null,
    val activityType: MarketingActivityType? = null,
    val tags: List<MarketingTag>? = null,
    var data: MarketingData? = null,
    val channel: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val campaignName: String? = null,
    val campaignCode: String? = null,
    val campaignInternalTrackingCode: String? = null,
    val published: Boolean? = null
) : Parcelable
