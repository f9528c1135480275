package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.layoutconfig.HomeLayoutHotel
import com.bumptech.glide.Glide
import kotlin.reflect.KFunction

/** A horizontal row of hotel cards (cover and name); a tap on a card reports its hotel to [onClick]. */
class HotelSectionAdapter(val onClick: (HomeLayoutHotel) -> Unit) : CampaignSectionAdapter() {

    companion object {
        const val TYPE_HOTEL = 1
    }

    override fun registerViewHolders(map: HashMap<Int, KFunction<ItemViewHolder<*, *, *>>>) {
        map[TYPE_HOTEL] = ::HotelCardHolder
    }

    /** Replaces the cards. */
    fun setItems(list: List<TypedPayload>) = submitItems(list)

    class HotelCardHolder(parent: ViewGroup) :
        ItemViewHolder<HotelSectionAdapter, ItemHomeListRecentViewedHotelInnerCardBinding, HomeLayoutHotel>(
            parent, R.layout.item_home_list_recent_viewed_hotel_inner_card
        ) {
        override fun bind(adapter: HotelSectionAdapter, position: Int, data: HomeLayoutHotel?) {
            val cover = itemView.findViewById<ImageView>(R.id.recentHotelCover)
            Glide.with(cover).load(data?.hotelCover).into(cover)
            itemView.findViewById<TextView>(R.id.recentHotelName).text = data?.hotelName.orEmpty()
            itemView.setOnClickListener { if (data != null) adapter.onClick(data) }
        }
    }
}
