package unnamed

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.pa.PointsActivityViewModel
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItem
import com.bumptech.glide.Glide

class PointsActivityViewHolder(val mBinding: ItemPaVoucherBinding) : RecyclerView.ViewHolder(mBinding.root) {

    companion object {

        const val viewType = 1
    }

    fun bind(vm: PointsActivityViewModel, item: GuestPointActivityItem) {
        mBinding.apply {
            viewModel = vm
            activityItem = item
            val hotelCache = vm.hotelCache(item.ctyhocn)
            // The hotel image shows only when a cached hotel exists and its isOutOfScopeHotel is
            // not true. A null flag also shows it.
            hotelImage.isVisible = hotelCache != null && hotelCache.isOutOfScopeHotel != true
            loadThumbnail(vm.hotelCache(item.ctyhocn)?.thumbImage)
            // A tap on the stay opens its points detail.
            root.setOnClickListener { vm.onItemClick(item) }
        }
    }

    fun loadThumbnail(url: String?) {
        // Glide replaces any earlier request on this view, so a recycled holder shows the
        // placeholder rather than the previous item's image.
        Glide.with(mBinding.hotelImage)
            .load(url)
            .placeholder(R.drawable.bg_hotel)
            .into(mBinding.hotelImage)
    }
}
