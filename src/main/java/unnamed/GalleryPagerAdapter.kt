package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.search.custom.GalleryImageItem
import com.bumptech.glide.Glide

/** The full-screen gallery's pages: one photo a page, fitted to the screen and loaded for [fragment]. */
class GalleryPagerAdapter(
    private val fragment: Fragment,
    private val items: List<GalleryImageItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Glide.with(fragment).load(items[position].url).into(holder.itemView as ImageView)
    }
}
