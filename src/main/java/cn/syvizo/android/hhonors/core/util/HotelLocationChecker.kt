package cn.syvizo.android.hhonors.core.util

import cn.syvizo.android.hhonors.core.graphql.home.BannersQuery

/** Orders the splash banners: the lower the number, the earlier the banner is chosen. */
object HotelLocationChecker {
    /** A banner for this platform's own channel comes before one of a shared channel. */
    fun bannerPriority(banner: BannersQuery.Banner): Int =
        ChannelConfig.supportedChannels().indexOf(banner.channel()?.lowercase()?.trim()).let { if (it < 0) Int.MAX_VALUE else it }
}
