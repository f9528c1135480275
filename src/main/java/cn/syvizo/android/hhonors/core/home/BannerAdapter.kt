package cn.syvizo.android.hhonors.core.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.R
import com.bumptech.glide.RequestManager

/**
 * A list of banners: each shows its image and its title (none when [title] gives none), and a tap
 * hands the item to [onClick]. The list is the one given at creation; it is not reloaded. Images
 * load through [glide], bound to the screen that shows the list.
 */
class BannerAdapter<T>(
    private val glide: RequestManager,
    private val items: List<T>,
    private val imageUrl: (T) -> String?,
    private val title: (T) -> String? = { null },
    private val onClick: (T) -> Unit
) : RecyclerView.Adapter<BannerAdapter.BannerHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder =
        BannerHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_horizontal_banner, parent, false))

    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        val item = items[position]
        holder.title.text = title(item)
        val url = imageUrl(item)
        if (url != null) {
            glide.load(url).into(holder.image)
        } else {
            glide.clear(holder.image)
            holder.image.setImageDrawable(null)
        }
        holder.itemView.setOnClickListener { onClick(item) }
    }

    class BannerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: AppCompatImageView = view.findViewById(R.id.image)
        val title: AppCompatTextView = view.findViewById(R.id.title)
    }
}
