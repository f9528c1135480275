package cn.syvizo.android.hhonors.core.model

/** One banner of the banner list: its image, and the link (URL or deep link) that a tap opens. */
data class BannerItem(val imageUrl: String?, val url: String?, val trackingCode: String?)
