/*
 * Binds one guest point-activity item into a card with a paged carousel of room names. bind stores
 * the wrapper, wires the binding and view model, loads the hotel thumbnail, fills the carousel and
 * hooks page changes and chevron clicks. Each page change records currentPage and calls
 * updatePage, which shows that room's points label and swaps the chevron icons for the first, last
 * or middle position. bind must run before any page callback, because updatePage reads the
 * lateinit wrapper.
 */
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
     * Set on every bind and read by updatePage, so it matches the room list the current carousel
     * adapter was built from.
     */
    private lateinit var mWrapper: GuestPointActivityItemWrapper

    /**
     * Created once per holder, so the same callback object can be unregistered and re-registered
     * across rebinds.
     */
    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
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
        mBinding.setAccountViewModel(vm)

        mBinding.setRoomsHolder(this)
        mBinding.setHolder(wrapper)

        // the group is hidden for hotels that are out of scope
        mBinding.paGroup.isVisible =
            !vm.hotelCache(wrapper.ctyhocn)?.isOutOfScopeHotel.orFalse()

        // load thumbnail
        vm.hotelCache(wrapper.ctyhocn)?.thumbImage.let {
            loadThumbnail(it)
        }

        // Rooms without a type name get a numbered fallback title counted from 1; for example, a
        // blank second room uses hh_t_rn with 2.
        mBinding.multiRoomsCarousel.adapter =
            StringListAdapter(
                wrapper.rooms.mapIndexed { index, room ->
                    if (room.roomTypeName.isNullOrBlank()) {
                        mBinding.root.context.getString(
                            R.string.hh_t_rn,
                            index + 1
                        )
                    } else {
                        room.roomTypeName
                    }
                }
            )

        // Removing before adding keeps exactly one registration of pageListener when a recycled
        // holder is bound again.
        mBinding.multiRoomsCarousel.unregisterOnPageChangeCallback(pageListener)
        mBinding.multiRoomsCarousel.registerOnPageChangeCallback(pageListener)
        mBinding.multiRoomsCarousel.currentItem = 0

        mBinding.multiRoomsChevronEnd.throttleClicks {
            scrollPage(true)
        }

        mBinding.multiRoomsChevronStart.throttleClicks {
            scrollPage(false)
        }
    }

    private fun loadThumbnail(url: String?) {
        Glide.with(mBinding.bg)
            .load(url)
            .placeholder(R.drawable.bg_hotel).into(mBinding.bg)
    }

    fun updatePage(position: Int) {
        mBinding.pointsTitleText.text = SensitiveDataMasker.getMemberNumberLabel(
            mBinding.root.context,
            mWrapper.rooms[position].totalPoints
        )

        when (position) {
            0 -> {
                mBinding.multiRoomsChevronStart.setImageResource(
                    R.drawable.ic_vec_start_inactive
                )
                mBinding.multiRoomsChevronEnd.setImageResource(
                    R.drawable.ic_vec_end_active
                )
            }
            // For three rooms, position 2 lands here with the start chevron active and the end
            // chevron inactive, while position 1 takes the else branch.
            mWrapper.rooms.size - 1 -> {
                mBinding.multiRoomsChevronStart.setImageResource(
                    R.drawable.ic_vec_start_active
                )
                mBinding.multiRoomsChevronEnd.setImageResource(
                    R.drawable.ic_vec_end_inactive
                )
            }
            else -> {
                mBinding.multiRoomsChevronStart.setImageResource(
                    R.drawable.ic_vec_start_active
                )
                mBinding.multiRoomsChevronEnd.setImageResource(
                    R.drawable.ic_vec_end_active
                )
            }
        }
    }

    /**
     * ViewPager2 clamps the target to the adapter range, so pressing a chevron at either end
     * leaves the page unchanged.
     */
    fun scrollPage(forward: Boolean) {
        if (forward) {
            mBinding.multiRoomsCarousel.setCurrentItem(mBinding.multiRoomsCarousel.currentItem + 1, true) // 选中页设置为当前位置 +1
        } else {
            mBinding.multiRoomsCarousel.setCurrentItem(mBinding.multiRoomsCarousel.currentItem - 1, true) // 选中页设置为当前位置 -1
        }
    }
}
