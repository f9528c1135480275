/*
 * Binds the recently viewed hotels row of the home list. An empty hotel list hides the row.
 * Otherwise a new nested adapter is filled with mapped hotel payloads, and tapping a hotel opens
 * its detail page and records a tracking event. The companion builds the typed payload this holder
 * consumes.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.layoutconfig.HomeLayoutHotel

class RecentlyViewedHotelViewHolder(
    parent: ViewGroup
) : ItemViewHolder<
        HotelListAdapter,
    RecentlyViewedBinding,
    RecentlyViewedHotelViewHolder.HotelListData
        >(parent, R.layout.item_home_list_recent_viewed_hotel) {

    val parentView = parent

    override fun bind(adapter: HotelListAdapter, position: Int, data: HotelListData?) = binding.run {
            // Null data returns without touching any view, so the visibility set by a previous
            // bind stays as it was.
            val hotels = data?.hotels ?: return@run
            if (hotels.isEmpty()) {
                root.visibility = View.GONE
                headerView.visibility = View.GONE
                recyclerView.visibility = View.GONE
            } else {
                root.visibility = View.VISIBLE
                headerView.visibility = View.VISIBLE
                recyclerView.visibility = View.VISIBLE

                // A fresh adapter is built on every bind, so the nested list is rebuilt each time
                // the holder is re-bound.
                val hotelAdapter = HotelSectionAdapter { hotel ->
                    openHotelDetail(adapter, hotel)
                }
                hotelAdapter.setItems(hotels.map { HotelPayloadMapper.toPayload(it) })
                recyclerView.adapter = hotelAdapter
            }
    }

    class HotelListData (
        var hotels: List<HomeLayoutHotel> = listOf()
    )

    companion object {
        fun create(hotels: List<HomeLayoutHotel>): TypedPayload {
            return TypedPayload(
                // payload type of the recently viewed hotels item
                4,
                HotelListData().apply {
                    this.hotels = hotels
                }
            )
        }

        private fun openHotelDetail(
            adapter: HotelListAdapter,
            hotel: HomeLayoutHotel
        ) {
            // A missing hotel id is passed as an empty string to both the detail page and the
            // tracker.
            adapter.activity.openSearchHotelDetail(hotel.hotelId ?: "", null)
            AppContainer.getInstance().launchHomeTracker.trackRecentHotelView(hotel.hotelId ?: "")
        }
    }
}
