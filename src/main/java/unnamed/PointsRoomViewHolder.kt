package unnamed

import cn.syvizo.android.hhonors.core.extension.orFalse
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.pa.PointsActivityViewModel
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItemWrapper
import com.bumptech.glide.Glide

class PointsRoomViewHolder(private val mBinding: PointsItemBindingBase) : RecyclerView.ViewHolder(
    mBinding.root
) {
    /**
     * Set by bind; updatePage reads it, so no page callback may run before the first bind.
     */
    private lateinit var mWrapper: GuestPointActivityItemWrapper

    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Kept in step with the pager before the update, for readers reaching this holder
            // through setHolder.
            currentPage = position
            updatePage(position)
        }
    }

    var currentPage = 0
        private set

    companion object {
        const val INDICATOR_LIMIT = 2
    }

    fun bind(vm: PointsActivityViewModel, wrapper: GuestPointActivityItemWrapper) {
        mWrapper = wrapper
        mBinding.setVm(vm)

        mBinding.setHolder(this)
        mBinding.setWrapper(wrapper)

        // the group is hidden for hotels that are out of scope
        mBinding.hotelGroup.isVisible =
            !vm.getHotelCache(wrapper.ctyhocn)?.isOutOfScopeHotel.orFalse()

        // load thumbnail
        vm.getHotelCache(wrapper.ctyhocn)?.thumbImage.let {
            // A plain let runs even for a null cache or image, so the previous hotel's picture is
            // always replaced.
            loadThumbnail(it)
        }

        mBinding.roomPager.adapter =
            StringListAdapter(
                wrapper.rooms.mapIndexed { index, room ->
                    if (room.roomTypeName.isNullOrBlank()) {
                        // Unnamed rooms get a 1-based label: index 0 passes 1.
                        mBinding.root.context.getString(
                            R.string.hh_t_rn,
                            index + 1
                        )
                    } else {
                        room.roomTypeName
                    }
                }
            )

        mBinding.roomPager.registerOnPageChangeCallback(pageListener)
        // Each bind starts on the first room, whatever page a recycled view last showed.
        mBinding.roomPager.currentItem = 0

        mBinding.nextButton.throttleClicks {
            scrollPage(true)
        }

        mBinding.prevButton.throttleClicks {
            scrollPage(false)
        }
    }

    private fun loadThumbnail(url: String?) {
        Glide.with(mBinding.hotelImage)
            .load(mBinding.hotelImage.context.imageUrl(url))
            .placeholder(R.drawable.bg_hotel).into(mBinding.hotelImage)
    }

    fun updatePage(position: Int) {
        // position must index mWrapper.rooms; out-of-range values throw.
        mBinding.pointsText.text = SensitiveDataMasker.getMemberNumberLabel(
            mBinding.root.context,
            mWrapper.rooms[position].totalPoints
        )

        when (position) {
            0 -> {
                mBinding.prevButton.setImageResource(
                    R.drawable.ic_vec_start_inactive
                )
                mBinding.nextButton.setImageResource(
                    R.drawable.ic_vec_end_active
                )
            }
            // With a single room, position 0 matches the first branch before this one.
            mWrapper.rooms.size - 1 -> {
                mBinding.prevButton.setImageResource(
                    R.drawable.ic_vec_start_active
                )
                mBinding.nextButton.setImageResource(
                    R.drawable.ic_vec_end_inactive
                )
            }
            else -> {
                mBinding.prevButton.setImageResource(
                    R.drawable.ic_vec_start_active
                )
                mBinding.nextButton.setImageResource(
                    R.drawable.ic_vec_end_active
                )
            }
        }
    }

    fun scrollPage(forward: Boolean) {
        if (forward) {
            // ViewPager2 clamps the target to the adapter range, so pressing at either end leaves
            // the page unchanged.
            mBinding.roomPager.setCurrentItem(mBinding.roomPager.getCurrentItem() + 1, true) // 选中页设置为当前位置 +1
        } else {
            mBinding.roomPager.setCurrentItem(mBinding.roomPager.getCurrentItem() - 1, true) // 选中页设置为当前位置 -1
        }
    }
}
