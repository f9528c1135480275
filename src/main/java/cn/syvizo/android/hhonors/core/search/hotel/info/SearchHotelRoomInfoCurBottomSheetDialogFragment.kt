/*
 * Shows a room type's details in a dialog: its name, an HTML description, a carousel of up to five
 * pictures with page dots, and a close button. newInstance packs the hotel code, room type and
 * hotel detail into the arguments, and onViewCreated reads them back, fills the views and records
 * a room-price view with the tracking service. The description layout is chosen only after the
 * text has been laid out, through a posted call to updateDescriptionVisibility.
 */
package cn.syvizo.android.hhonors.core.search.hotel.info

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseDialogFragment
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType
import unnamed.AppContainer
import unnamed.FragmentHotelRoomInfoCurBottomSheetDialogBinding
import unnamed.RequestOptionsHelper
import unnamed.throttleClicks
import unnamed.dpToPx

class SearchHotelRoomInfoCurBottomSheetDialogFragment : BaseDialogFragment() {

    companion object {
        const val TAG = "SearchHotelRoomInfoCurBottomSheetDialogFragment"
        const val ARG_CTYHOCN = "KEY_CTYHOCN"
        const val ARG_ROOM_TYPE = "KEY_ROOM_TYPE"
        const val ARG_HOTEL_DETAIL = "KEY_HOTEL_DETAIL"

        /**
         * The room type and hotel detail may be null here. onViewCreated stops early without a
         * room type, and it dismisses the dialog on an empty ctyhocn.
         */
        fun newInstance(
            ctyhocn: String,
            hotelRoomType: HotelRoomType?,
            hotelDetail: HotelDetail?
        ) = SearchHotelRoomInfoCurBottomSheetDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_CTYHOCN, ctyhocn)
                putParcelable(ARG_ROOM_TYPE, hotelRoomType)
                putParcelable(ARG_HOTEL_DETAIL, hotelDetail)
            }
        }
    }

    lateinit var mBinding: FragmentHotelRoomInfoCurBottomSheetDialogBinding
    /**
     * Holds one dot per carousel image in page order, so that the page listener can index it by
     * pager position.
     */
    val dotViews = arrayListOf<ImageView>()
    lateinit var ctyhocn: String
    lateinit var roomType: HotelRoomType

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_hotel_room_info_cur_bottom_sheet_dialog,
            container,
            false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument or a null bundle both end up as an empty string, which triggers the
        // dismissal below.
        ctyhocn = arguments?.getString(ARG_CTYHOCN, "") ?: ""
        val roomType = arguments?.getParcelable<HotelRoomType>(ARG_ROOM_TYPE) ?: return
        this.roomType = roomType
        val hotelDetail = arguments?.getParcelable<HotelDetail>(ARG_HOTEL_DETAIL)

        if (ctyhocn.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }

        val descHtml = roomType.roomTypeDesc ?: ""
        mBinding.roomNameText.text = roomType.roomTypeName
        // The same HTML goes into both text views, and updateDescriptionVisibility later shows
        // only one of them.
        mBinding.scrollableDescText.text = Html.fromHtml(descHtml, Html.FROM_HTML_MODE_LEGACY)
        mBinding.descText.text = Html.fromHtml(descHtml, Html.FROM_HTML_MODE_LEGACY)
        // Posting defers the height check until after layout, because before that descText reports
        // a height of 0.
        mBinding.descText.post {
            updateDescriptionVisibility()
        }

        // 设置 ViewPager 适配器
        val imgList = roomType.carousel?.take(5)?.mapNotNull { it.url }.let { images ->
            if (images.isNullOrEmpty()) listOf("") else images
        }
        // imgList holds at most five carousel URLs, with null URLs skipped. A null or empty result
        // becomes a one-entry list, so the pager still has one page.
        val adapter = RequestOptionsHelper(imgList) {}
        mBinding.imagePager.adapter = adapter

        // 初始化指示点
        dotViews.clear()
        mBinding.dotsLayout.removeAllViews()
        // Dots appear only for two or more pages. For example, three URLs give three dots with the
        // first one selected.
        if (imgList.size > 1) {
            imgList.forEachIndexed { index, _ ->
                val dot = ImageView(requireContext()).apply {
                    setBackgroundResource(R.drawable.selector_hotel_detail_cover_dot)
                    isSelected = index == 0
                    // The 6dp size sets each dot's width, height and horizontal padding. Half of
                    // it is used as the left and right margin.
                    val size = requireContext().dpToPx(6f).toInt()
                    setPadding(size, 0, size, 0)
                    val params = LinearLayoutCompat.LayoutParams(size, size).apply {
                        setMargins(size / 2, 0, size / 2, 0)
                    }
                    mBinding.dotsLayout.addView(this, params)
                }
                dotViews.add(dot)
            }

            // 监听 ViewPager 滑动事件
            mBinding.imagePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                // Exactly one dot stays selected, the one whose index equals the new page
                // position.
                override fun onPageSelected(position: Int) {
                    dotViews.forEachIndexed { index, dot ->
                        dot.isSelected = index == position
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
        mBinding.imagePager.setCurrentItem(0)

        // dismissAllowingStateLoss closes the dialog even if the fragment state has already been
        // saved.
        mBinding.closeButton.throttleClicks(lifecycleScope) {
            dismissAllowingStateLoss()
        }

        // This runs on every view creation, and hotelDetail may be null.
        AppContainer.get().trackingService.trackRoomPriceView(hotelDetail)
    }

    // Descriptions taller than 300dp are shown in the scrollable layout instead of the plain text
    private fun updateDescriptionVisibility() {
        // The height is in pixels and is compared with 300dp converted to pixels. A height equal
        // to the limit keeps the plain text.
        val contentHeight = mBinding.descText.height
        val maxHeight = requireActivity().dpToPx(300f).toInt()
        if (contentHeight > maxHeight) {
            mBinding.scrollableDescLayout.visibility = View.VISIBLE
            mBinding.descText.visibility = View.GONE
        } else {
            mBinding.scrollableDescLayout.visibility = View.GONE
            mBinding.descText.visibility = View.VISIBLE
        }
    }
}
