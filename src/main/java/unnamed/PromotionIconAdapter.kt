package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.bean.hoteldetail.Promotion
import com.bumptech.glide.Glide

/**
 * The row of promotion icons on a search result: one small image per promotion, loaded from its
 * icon asset. A tap on any icon calls [onClick].
 */
class PromotionIconAdapter(
    private val context: Context,
    private val onClick: () -> Unit,
) : RecyclerView.Adapter<PromotionIconAdapter.IconHolder>() {

    private val items = mutableListOf<Promotion>()

    /** Shows [promotions] in place of the current icons. */
    fun setItems(promotions: List<Promotion>) {
        items.clear()
        items.addAll(promotions)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconHolder {
        val size = context.dpToPx(ICON_SIZE_DP).toInt()
        val image = ImageView(context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size).apply {
                marginStart = context.dpToPx(ICON_GAP_DP).toInt()
            }
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return IconHolder(image)
    }

    override fun onBindViewHolder(holder: IconHolder, position: Int) {
        Glide.with(holder.image)
            .load(items[position].promotionConfig?.icon?.assetUrl)
            .into(holder.image)
        holder.image.setClickListener { onClick() }
    }

    class IconHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    private companion object {
        const val ICON_SIZE_DP = 20f
        const val ICON_GAP_DP = 4f
    }
}
