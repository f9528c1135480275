/*
 * Supplies banner items to a campaign section: it reports one item per banner and registers a
 * single view type, TYPE_COVER_IMAGE, built by the CoverImageHolder constructor.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.layoutconfig.HomeLayoutBanner
import cn.syvizo.android.hhonors.core.main.MainActivity
import kotlin.reflect.KFunction

/**
 * 轮播图的适配器
 */
class HomeBannerListAdapter (
    val mainActivity: MainActivity?,
    val banners: List<HomeLayoutBanner>,
    val onClick: (HomeLayoutBanner, Int, String?) -> Unit
) : CampaignSectionAdapter() {

    companion object {
        const val TYPE_COVER_IMAGE = 1
    }

    override fun registerViewHolders(map: HashMap<Int, KFunction<ItemViewHolder<*, *, *>>>) {
        map[TYPE_COVER_IMAGE] = ::CoverImageHolder
    }

    override fun getItemCount(): Int {
        return banners.size
    }
}
