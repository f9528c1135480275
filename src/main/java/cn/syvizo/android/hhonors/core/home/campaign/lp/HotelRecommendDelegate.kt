/*
 * Binds one campaign landing collection as a tappable image. create wraps the collection in a
 * typed payload. bind loads the collection's url into the image view and sends taps on the root
 * view to the adapter's onClick with the collection's link. When data is null, bind leaves the
 * views as they are.
 */
package cn.syvizo.android.hhonors.core.home.campaign.lp

import android.view.View
import android.view.ViewGroup
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.campaign.CampaignLandingCollection
import unnamed.CampaignLandingAdapter
import unnamed.ItemCampaignLandingPageRecommendHotelItem2Binding
import unnamed.ImageLoader
import unnamed.ItemViewHolder
import unnamed.TypedPayload
import unnamed.setClickListener

class HotelRecommendDelegate(parent: ViewGroup) :
    ItemViewHolder<CampaignLandingAdapter, ItemCampaignLandingPageRecommendHotelItem2Binding, HotelRecommendDelegate.Item>(parent, R.layout.item_campaign_landing_page_recommend_hotel_item_2) {

    companion object {
        // View type 2 marks a single recommended hotel item
        fun create(collection: CampaignLandingCollection) = TypedPayload(2, Item(collection))
    }

    private fun openLink(adapter: CampaignLandingAdapter, collection: CampaignLandingCollection, view: View) {
        // A missing link is passed as an empty string instead of being skipped, so the adapter
        // receives every tap.
        adapter.onClick(collection.link ?: "")
    }

    override fun bind(adapter: CampaignLandingAdapter, position: Int, data: Item?) {
        binding.run {
            data?.collection?.let { collection ->
                ImageLoader.load(context, collection.url ?: "", image)
                root.setClickListener {
                    openLink(adapter, collection, it)
                }
            }
        }
    }

    /**
     * Holds the collection that bind reads its url and link from.
     */
    class Item(
        val collection: CampaignLandingCollection
    )
}
