package unnamed

import cn.syvizo.android.hhonors.core.bean.layoutconfig.HomeLayoutBanner

/** Turns a home banner into a row of the banner carousel. */
object HomeBannerItem {
    fun from(banner: HomeLayoutBanner): TypedPayload =
        TypedPayload(HomeBannerListAdapter.TYPE_COVER_IMAGE, banner)
}
