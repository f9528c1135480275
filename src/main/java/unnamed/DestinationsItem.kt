package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.layoutconfig.HomeLayoutDestination
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity

/**
 * The home row of popular destinations: a tab per destination, and under it the hotels of the
 * selected one; a hotel, tapped, opens its detail page.
 */
object DestinationsItem {

    class Data(val destinations: List<HomeLayoutDestination>)

    fun create(destinations: List<HomeLayoutDestination>): TypedPayload =
        TypedPayload(HomeAdapter.TYPE_DESTINATIONS, Data(destinations))

    class ViewHolder(parent: ViewGroup) :
        ItemViewHolder<HomeAdapter, ViewBinding, Data>(parent, R.layout.item_home_list_hot_destination) {

        private val padding = (16 * context.resources.displayMetrics.density).toInt()
        private val tabs = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        private val hotels = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

        init {
            (itemView as FrameLayout).addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding / 2, padding, padding / 2)
                addView(HorizontalScrollView(context).apply { addView(tabs) })
                addView(hotels)
            })
        }

        override fun bind(adapter: HomeAdapter, position: Int, data: Data?) {
            val destinations = data?.destinations.orEmpty()
            tabs.removeAllViews()
            destinations.forEach { destination ->
                tabs.addView(TextView(context).apply {
                    text = destination.name.orEmpty()
                    setPadding(0, 0, padding, padding / 2)
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (destination.isSelected) R.color.secondaryColor else R.color.hh_black
                        )
                    )
                    setOnClickListener {
                        // Exactly one destination is selected: the one tapped.
                        destinations.forEach { it.isSelected = it === destination }
                        adapter.notifyItemChanged(position)
                    }
                })
            }
            hotels.removeAllViews()
            destinations.firstOrNull { it.isSelected }?.content.orEmpty().forEach { hotel ->
                hotels.addView(TextView(context).apply {
                    text = hotel.hotelName.orEmpty()
                    setPadding(0, padding / 4, 0, padding / 4)
                    setOnClickListener {
                        SearchHotelDetailScreenActivity.start(adapter.activity, hotel.hotelId.orEmpty())
                    }
                })
            }
        }
    }
}
