package unnamed

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.latesthotel.CampaignHotel
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity

/**
 * The home row of newly opened hotels: its title, a link to the campaign's page, and the hotels,
 * each opening its detail page when tapped.
 */
object NewHotelsItem {

    class Data(
        val title: String,
        val entryTitle: String,
        val entryDeeplink: String,
        val hotels: List<CampaignHotel>,
    )

    fun create(title: String, entryTitle: String, entryDeeplink: String, hotels: List<CampaignHotel>): TypedPayload =
        TypedPayload(HomeAdapter.TYPE_NEW_HOTELS, Data(title, entryTitle, entryDeeplink, hotels))

    class ViewHolder(parent: ViewGroup) :
        ItemViewHolder<HomeAdapter, ViewBinding, Data>(parent, R.layout.item_home_list_latest_hotel) {

        private val titleView: TextView = itemView.findViewById(R.id.title)
        private val checkMore: TextView = itemView.findViewById(R.id.checkMore)
        private val list: RecyclerView = itemView.findViewById(R.id.recyclerView1)

        override fun bind(adapter: HomeAdapter, position: Int, data: Data?) {
            titleView.text = data?.title.orEmpty()
            checkMore.text = data?.entryTitle.orEmpty()
            checkMore.setOnClickListener {
                val link = data?.entryDeeplink.orEmpty()
                if (link.isNotEmpty()) {
                    DeepLinkHelper.instance.dispatchDeepLink(link, adapter.activity)
                }
            }
            val hotels = data?.hotels.orEmpty()
            list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount(): Int = hotels.size

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                        layoutParams = RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT
                        )
                    }) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
                    val hotel = hotels[index]
                    (holder.itemView as TextView).apply {
                        text = hotel.name.orEmpty()
                        setOnClickListener {
                            SearchHotelDetailScreenActivity.start(adapter.activity, hotel.ctyhocn.orEmpty())
                        }
                    }
                }
            }
            if (list.layoutManager == null) {
                list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(itemView.context, LinearLayout.VERTICAL, false)
            }
        }
    }
}
