package cn.syvizo.android.hhonors.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.R
import com.bumptech.glide.Glide
import lib.mobile.android.app.core.model.PromotionItem

/**
 * The legacy home's promotions as a list of banners: each shows its list image and title, and a tap
 * hands the promotion to [viewModel]. The list is the one given at creation; it is not reloaded.
 */
class HomeHorizontalBannerAdapter(
    private val fragment: Fragment,
    private val viewModel: HomeHorizontalBannerScreenViewModel,
    private val items: List<PromotionItem>
) : RecyclerView.Adapter<HomeHorizontalBannerAdapter.BannerHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder =
        BannerHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_horizontal_banner, parent, false))

    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        item.listImageUrl?.let { Glide.with(fragment).load(it).into(holder.image) }
        holder.itemView.setOnClickListener { viewModel.onItemClick(item) }
    }

    class BannerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: AppCompatImageView = view.findViewById(R.id.image)
        val title: AppCompatTextView = view.findViewById(R.id.title)
    }
}
