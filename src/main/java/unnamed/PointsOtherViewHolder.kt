package unnamed

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.account.pa.PointsActivityViewModel
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItem

/**
 * A points activity that is no stay (a purchase, transfer or bonus, or a row without a
 * confirmation number): the row shows its title, points and date, and no hotel picture.
 */
class PointsOtherViewHolder(val mBinding: ItemPaVoucherBinding) : RecyclerView.ViewHolder(mBinding.root) {

    fun bind(vm: PointsActivityViewModel, item: GuestPointActivityItem) {
        mBinding.viewModel = vm
        mBinding.activityItem = item
        mBinding.hotelImage.isVisible = false
        mBinding.executePendingBindings()
    }
}
