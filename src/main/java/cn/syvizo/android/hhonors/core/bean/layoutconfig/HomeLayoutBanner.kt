/*
 * Holds one commercial banner's image, deeplink and campaign tracking code, as built by
 * HomeLayoutChildren.banners.
 */
package cn.syvizo.android.hhonors.core.bean.layoutconfig

import androidx.annotation.Keep

@Keep
data class HomeLayoutBanner(
    val deeplink: String? = null,
    val imageUrl: String? = null,
    val campaignInternalTrackingCode: String? = null,
)
