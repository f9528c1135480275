/*
 * Holds a named view cap with start and end times kept as strings.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Keep guards it against shrinking; Parcelize makes it passable through Bundles.
 */
@Keep
@Parcelize
data class MarketingActivityCViewCapTimeCourse(
    var viewCap: Int? = null,
    val endTime: String? = null,
    val startTime: String? = null,
    val name: String? = null
) : Parcelable
