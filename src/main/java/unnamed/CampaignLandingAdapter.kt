package unnamed

import android.view.ViewGroup
import cn.syvizo.android.hhonors.core.home.campaign.lp.DestinationRecommendViewHolder
import cn.syvizo.android.hhonors.core.home.campaign.lp.HotelRecommendDelegate
import cn.syvizo.android.hhonors.core.home.campaign.lp.HotelRecommendViewHolder

/**
 * The items of one campaign landing-page section: hotel rows (type 1), hotel cards (type 2) and
 * destinations (type 3). A tap on any item hands the item's link to [onClick].
 */
class CampaignLandingAdapter(val onClick: (String) -> Unit) : CampaignSectionAdapter() {

    fun onLinkClick(link: String) = onClick(link)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*, *, *> = when (viewType) {
        2 -> HotelRecommendDelegate(parent)
        3 -> DestinationRecommendViewHolder(parent)
        else -> HotelRecommendViewHolder(parent)
    }
}

typealias CampaignLandingPageAdapter = CampaignLandingAdapter
