/*
 * Carries the display data of one hotel as nullable strings plus visitorTime, so any subset of
 * fields can be supplied.
 */
package cn.syvizo.android.hhonors.core.bean.layoutconfig

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
data class HomeLayoutHotel(
    val hotelName: String? = null,
    val hotelId: String? = null,
    val hotelCover: String? = null,
    val hotelVideo: String? = null,
    val hotelLocation: String? = null,
    val hotelOpeningTime: String? = null,
    val hotelOpeningTimePrefix: String? = null,
    val hotelPromotion: String? = null,
    val hotelDescription: String? = null,
    val link: String? = null,
    val tag: String? = null,
    val visitorTime: Long = 0,
)
