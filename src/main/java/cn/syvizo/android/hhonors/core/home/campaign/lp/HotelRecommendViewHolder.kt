package cn.syvizo.android.hhonors.core.home.campaign.lp

import android.view.View
import android.view.ViewGroup
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.campaign.CampaignLandingCollection
import unnamed.CampaignLandingPageAdapter
import unnamed.ImageLoader
import unnamed.ItemCampaignLandingPageRecommendHotelItemBinding
import unnamed.ItemViewHolder
import unnamed.TypedPayload
import unnamed.setClickListener

/**
 * Binds one recommended-hotel card on the campaign landing page: it loads the collection's image
 * and sends a tap on the card to the adapter's link handler. createItem wraps a collection in a
 * payload tagged 1 for the adapter.
 */
internal class HotelRecommendViewHolder(group: ViewGroup, layoutId: Int = R.layout.item_campaign_landing_page_recommend_hotel_item) :
    ItemViewHolder<CampaignLandingPageAdapter, ItemCampaignLandingPageRecommendHotelItemBinding, HotelRecommendViewHolder.HotelRecommendItem>(group, layoutId) {

    class HotelRecommendItem(val collection: CampaignLandingCollection)

    override fun bind(adapter: CampaignLandingPageAdapter, position: Int, data: HotelRecommendItem?) {
        /**
         * A null item leaves the views as they were bound before.
         */
        data?.run {
            val item = collection
            // A missing url is handed to the image loader as an empty string rather than null.
            binding.image.let { iv ->
                ImageLoader.loadImage(context, item.url ?: "", iv)
            }
            binding.root.setClickListener { view -> openLink(adapter, item, view) }
        }
    }

    companion object {
        /**
         * Private here, and forwards the collection's link to the adapter, or an empty string when
         * it has none.
         */
        private fun openLink(dl: CampaignLandingPageAdapter, item: CampaignLandingCollection, view: View) {
            dl.onLinkClick(item.link ?: "")
        }

        fun createItem(collection: CampaignLandingCollection) = TypedPayload(1, HotelRecommendItem(collection))
    }
}
