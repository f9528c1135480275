package cn.syvizo.android.hhonors.core.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.model.BannerItem
import com.bumptech.glide.Glide

/**
 * The banner list: each banner shows its image, and a tap hands it to [viewModel]. The list is the
 * one given at creation; it is not reloaded.
 */
class BannerAdapter(
    private val activity: Activity,
    private val viewModel: HomeHorizontalBannerScreenViewModel,
    private val banners: List<BannerItem>
) : RecyclerView.Adapter<BannerAdapter.BannerHolder>() {

    override fun getItemCount(): Int = banners.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder =
        BannerHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_horizontal_banner, parent, false))

    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        val banner = banners[position]
        banner.imageUrl?.let { Glide.with(activity).load(it).into(holder.image) }
        holder.itemView.setOnClickListener { viewModel.onItemClicked(banner) }
    }

    class BannerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: AppCompatImageView = view.findViewById(R.id.image)
    }
}
