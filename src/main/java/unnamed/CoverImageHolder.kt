package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.layoutconfig.HomeLayoutBanner
import com.bumptech.glide.Glide

/** One page of the home banner carousel: the banner's image; a tap opens the banner's link. */
class CoverImageHolder(parent: ViewGroup) :
    ItemViewHolder<HomeBannerListAdapter, ItemHomeListCoverImageBinding, HomeLayoutBanner>(parent, R.layout.item_home_list_cover_image) {

    override fun bind(adapter: HomeBannerListAdapter, position: Int, data: HomeLayoutBanner?) {
        val image = itemView.findViewById<ImageView>(R.id.coverImage)
        Glide.with(image).load(data?.imageUrl).into(image)
        image.setOnClickListener {
            if (data != null) {
                adapter.onClick(data, position, data.campaignInternalTrackingCode)
            }
        }
    }
}
