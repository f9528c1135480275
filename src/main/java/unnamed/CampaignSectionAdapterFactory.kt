package unnamed

import android.view.ViewGroup
import cn.syvizo.android.hhonors.core.home.campaign.lp.SectionDelegate

/**
 * The sections of a campaign landing page, one row per collection category. [sectionType] (the
 * campaign type: Theme, Destination or Hotel) decides how each section lays out its items, and a
 * tap on an item hands the item's link to [onItemClick].
 */
class CampaignSectionAdapterFactory(
    val sectionType: String,
    val onItemClick: (String) -> Unit,
) : CampaignSectionAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*, *, *> = SectionDelegate(parent)
}
