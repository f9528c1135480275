package unnamed

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.pa.PointsActivityViewModel
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItem
import com.bumptech.glide.Glide

class PointsActivityViewHolder(val mBinding: PointsActivityItemBinding) : RecyclerView.ViewHolder(mBinding.root) {

    companion object {

        const val viewType = 1
    }

    fun bind(vm: PointsActivityViewModel, item: GuestPointActivityItem) {
        mBinding.apply {
            this.vm = vm
            this.item = item
            val hotelCache = vm.getHotelCache(item.ctyhocn)
            // The hotel group shows only when a cached hotel exists and its isOutOfScopeHotel is
            // not true. A null flag also shows it.
            hotelGroup.isVisible = hotelCache != null && hotelCache.isOutOfScopeHotel != true
            loadThumbnail(vm.getHotelCache(item.ctyhocn)?.thumbImage)
        }
    }

    fun loadThumbnail(url: String?) {
        // Glide replaces any earlier request on this view, so a recycled holder shows the
        // placeholder rather than the previous item's image.
        Glide.with(mBinding.hotelImage)
            .load(resolveUrl(mBinding.hotelImage.context, url))
            .placeholder(R.drawable.bg_hotel)
            .into(mBinding.hotelImage)
    }
}
