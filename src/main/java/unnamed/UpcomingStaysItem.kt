package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity

/** The home row of the member's upcoming stays: one card per stay, tapped to open it. */
object UpcomingStaysItem {

    class Data(var stays: List<UpcomingStayUnity>?)

    fun create(stays: List<UpcomingStayUnity>?): TypedPayload = TypedPayload(HomeAdapter.TYPE_UPCOMING_STAYS, Data(stays))

    class ViewHolder(parent: ViewGroup) :
        ItemViewHolder<HomeAdapter, ViewBinding, Data>(parent, R.layout.item_home_list_upcoming_stay) {

        private val cards = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            (itemView as FrameLayout).addView(this)
        }

        override fun bind(adapter: HomeAdapter, position: Int, data: Data?) {
            cards.removeAllViews()
            // Each card is the stays page's card for the unity's stays; its click reports the
            // card's index, which the adapter maps back to the stay.
            data?.stays.orEmpty().forEachIndexed { index, unity ->
                val card = UpcomingStayViewHolder(cards)
                card.bind(adapter, index, UpcomingStayViewHolder.UpcomingStayItems(unity.items))
                cards.addView(card.itemView)
            }
        }
    }
}
