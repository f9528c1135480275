/*
 * Builds one recommendation section of a campaign landing page. create wraps a list of collections
 * in a view type 1 payload. bind picks a layout from the outer adapter's sectionType, sets the
 * title and the inner RecyclerView's padding in dp units, and installs a new
 * CampaignLandingAdapter with one item per collection. Taps on inner items come back through that
 * adapter's callback and reach the outer adapter's onItemClick.
 */
package cn.syvizo.android.hhonors.core.home.campaign.lp

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.campaign.CampaignLandingCollection
import unnamed.CampaignLandingAdapter
import unnamed.CampaignSectionAdapterFactory
import unnamed.CampaignSectionBinding
import unnamed.ItemViewHolder
import unnamed.TypedPayload
import unnamed.dpToPx
import unnamed.screenWidth

class SectionDelegate(parent: ViewGroup) :
    ItemViewHolder<CampaignSectionAdapterFactory, CampaignSectionBinding, SectionDelegate.Item>(parent, R.layout.item_campaign_landing_page_recommend) {

    companion object {
        // View type 1 marks a whole recommendation section
        fun create(collections: List<CampaignLandingCollection>) = TypedPayload(1, Item(collections))
    }

    /**
     * One helper per holder, so rebinding attaches it to the same RecyclerView each time, which
     * SnapHelper ignores.
     */
    val snapHelper = LinearSnapHelper()

    /**
     * All three click handlers forward the tapped value unchanged to onItemClick.
     */
    private fun onThemeClick(adapter: CampaignSectionAdapterFactory, data: String) {
        adapter.onItemClick(data)
    }

    private fun onHotelClick(adapter: CampaignSectionAdapterFactory, data: String) {
        adapter.onItemClick(data)
    }

    private fun onDestinationClick(adapter: CampaignSectionAdapterFactory, data: String) {
        adapter.onItemClick(data)
    }

    override fun bind(
        adapter: CampaignSectionAdapterFactory,
        position: Int,
        data: Item?,
    ) {
        binding.run {
            data?.collections?.let { collections ->
                val collection = collections.first()
                // One dp in pixels; every padding below is a multiple of this unit, truncated to a
                // whole pixel.
                val padding = binding.root.context.dpToPx(1.0f)
                // Any other sectionType binds nothing here, leaving the title, layout and adapter
                // from this holder's previous bind on screen.
                when (adapter.sectionType) {
                    "Theme" -> {
                        title.text = collection.category
                        recyclerView.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
                        // Side padding centers a 308dp wide item on screen
                        recyclerView.setPadding(((binding.root.context.screenWidth - padding * 308) / 2).toInt(), (padding * 14).toInt(), ((binding.root.context.screenWidth - padding * 308) / 2).toInt(), 0)
                        // Turning off clipping lets items draw into the side padding, so
                        // neighbouring cards show beside the centred one.
                        recyclerView.clipToPadding = false
                        snapHelper.attachToRecyclerView(recyclerView)
                        // Each bind builds a new adapter and replaces the previous one rather than
                        // updating it.
                        val itemAdapter = CampaignLandingAdapter {
                            onThemeClick(adapter, it)
                        }.apply {
                            submitList(collections.map {
                                HotelRecommendViewHolder.createItem(it)
                            })
                        }
                        recyclerView.adapter = itemAdapter
                        // Lists of two or more open at index 1; a single item stays at index 0.
                        if (collections.size > 1) recyclerView.scrollToPosition(1)
                    }

                    "Destination" -> {
                        // Unlike the other two types, the Destination title comes from a string
                        // resource, not from a collection's category.
                        title.text = binding.root.context.getString(R.string.hh_campaign_landing_page_destination)
                        // Two columns, with 10 units of side padding and 12 units on top.
                        recyclerView.layoutManager = GridLayoutManager(binding.root.context, 2)
                        recyclerView.setPadding((padding * 10).toInt(), (padding * 12).toInt(), (padding * 10).toInt(), 0)
                        recyclerView.clipToPadding = false
                        val itemAdapter = CampaignLandingAdapter {
                            onDestinationClick(adapter, it)
                        }.apply {
                            submitList(collections.map {
                                DestinationRecommendViewHolder.createItem(it)
                            })
                        }
                        recyclerView.adapter = itemAdapter
                    }

                    "Hotel" -> {
                        title.text = collection.category
                        recyclerView.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
                        // With a unit of 3.0 this gives 60 on each side and 42 on top.
                        recyclerView.setPadding((padding * 20).toInt(), (padding * 14).toInt(), (padding * 20).toInt(), 0)
                        recyclerView.clipToPadding = false
                        val itemAdapter = CampaignLandingAdapter {
                            onHotelClick(adapter, it)
                        }.apply {
                            submitList(collections.map {
                                // Hotel rows use HotelRecommendDelegate payloads (view type 2),
                                // while the other two types build their items through other
                                // holders' createItem.
                                HotelRecommendDelegate.create(it)
                            })
                        }
                        recyclerView.adapter = itemAdapter
                    }
                }
            }
        }
    }

    /**
     * Holds the collections for the whole section; the first one supplies the title.
     */
    class Item(
        val collections: List<CampaignLandingCollection>
    )
}
