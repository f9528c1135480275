/*
 * Shows one hotel room type in a dialog: its name, HTML description, optional promotion text, an
 * image pager with page dots, and select and close buttons. newInstance packs the hotel code, room
 * type and hotel detail into the arguments, and onViewCreated reads them back, fills the views and
 * attaches listeners. The caller sets onRoomTypeSelected, which gets the room type's code when
 * Select is pressed. After layout, the content's measured height sets the scroll view's height.
 * Each time the view is built, the hotel detail's code is sent to the hotel tracker.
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
import unnamed.ContextUtils
import unnamed.FragmentHotelRoomInfoBottomSheetDialogBinding
import unnamed.HtmlFormatter
import unnamed.RequestOptionsHelper
import unnamed.setClickListener
import unnamed.throttleClicks

class SearchHotelRoomInfoBottomSheetDialogFragment : BaseDialogFragment() {

    lateinit var mBinding: FragmentHotelRoomInfoBottomSheetDialogBinding
    lateinit var ctyhocn: String
    /**
     * Assigned in onViewCreated before any click listener is attached, so onSelectClick can only
     * run once it is set.
     */
    lateinit var roomType: HotelRoomType
    var onRoomTypeSelected: ((String) -> Unit)? = null

    /**
     * Holds one dot per pager page, in page order, so a page position indexes its dot directly.
     */
    val dotViews = ArrayList<ImageView>()

    // Caps the scrollable area at 350dp; shorter content wraps its height.
    private fun adjustSheetHeight() {
        val measuredHeight = mBinding.contentLayout.measuredHeight
        // For example, at a density of 3 the cap is 1050px: 800px of content wraps, while 1200px
        // of content is held to 1050px.
        val maxPx = ContextUtils.dpToPx(requireActivity(), 350f).toInt()

        val params = mBinding.scrollView.layoutParams
        params.height = if (measuredHeight <= maxPx) ViewGroup.LayoutParams.WRAP_CONTENT else maxPx
        mBinding.scrollView.layoutParams = params
        mBinding.scrollView.requestLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_hotel_room_info_bottom_sheet_dialog,
            container,
            false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing or null string becomes empty, which makes the check below dismiss the dialog.
        ctyhocn = arguments?.getString(ARG_CTYHOCN, "") ?: ""
        roomType =
            arguments?.getParcelable<HotelRoomType>(ARG_ROOM_TYPE) ?: return
        // Used only for the tracking call at the end.
        val hotelDetail: HotelDetail? = arguments?.getParcelable(ARG_HOTEL_DETAIL)
        if (ctyhocn.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }

        val roomTypeDesc = (roomType.roomTypeDesc).orEmpty()

        mBinding.roomNameText.text = roomType.roomTypeName
        mBinding.roomDescText.text = Html.fromHtml(roomTypeDesc, Html.FROM_HTML_MODE_LEGACY)

        if (roomType.hotelPromotion != null) {
            val featuredExperience = roomType.hotelPromotion?.featuredExperience
            // Null experience text becomes an empty string before formatting.
            val promoDesc = HtmlFormatter.fromHtmlFormatted(featuredExperience.orEmpty(), true)
            mBinding.promotionLayout.visibility = View.VISIBLE
            mBinding.promotionText.text = promoDesc
        } else {
            mBinding.promotionLayout.visibility = View.GONE
            mBinding.promotionText.text = ""
        }

        // take(5) runs before null URLs are dropped, so 7 entries with two null URLs among the
        // first five give 3 images.
        var carousels = roomType.carousel?.take(5)?.mapNotNull { it.url }
        if (carousels.isNullOrEmpty()) {
            // One empty entry keeps a single page in the pager, and with size 1 the dot block
            // below is skipped.
            carousels = listOf("")
        }

        mBinding.imagePager.adapter = RequestOptionsHelper(carousels) {}

        // Clears dots from any earlier view so indices again match page positions.
        dotViews.clear()
        mBinding.indicatorLayout.removeAllViews()

        // Page indicator dots are only shown for more than one image
        if (carousels.size > 1) {
            carousels.forEachIndexed { index, _ ->
                val imageView = ImageView(requireContext())
                imageView.setBackgroundResource(R.drawable.selector_hotel_detail_cover_dot)
                // The first dot starts selected to match currentItem being set to 0 below.
                imageView.isSelected = index == 0
                // Dots are 4dp square with a 2dp margin on each side.
                val sizePx = ContextUtils.dpToPx(requireContext(), 4f).toInt()
                imageView.setPadding(sizePx, 0, sizePx, 0)

                val params = LinearLayoutCompat.LayoutParams(sizePx, sizePx)
                params.setMargins(sizePx / 2, 0, sizePx / 2, 0)
                mBinding.indicatorLayout.addView(imageView, params)
                dotViews.add(imageView)
            }

            mBinding.imagePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    dotViews.forEachIndexed { index, imageView ->
                        imageView.isSelected = index == position
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }

        mBinding.imagePager.currentItem = 0

        mBinding.selectButton.setClickListener { onSelectClick(it) }

        mBinding.closeButton.throttleClicks(lifecycleScope) { onCloseClick(it) }

        // Posting defers the height check until the content has been laid out, so measuredHeight
        // is set.
        mBinding.contentLayout.post {
            adjustSheetHeight()
        }

        // Uses the hotel detail's code, which is empty when no detail was passed, not the ctyhocn
        // argument.
        AppContainer.getInstance().hotelTracker.trackRoomInfo(hotelDetail?.ctyhocn.orEmpty())
    }

    private fun onSelectClick(v: View) {
        // A null room type code is passed on as an empty string.
        onRoomTypeSelected?.invoke(roomType.roomTypeCode.orEmpty())
        dismissAllowingStateLoss()
    }

    private fun onCloseClick(v: View) {
        dismissAllowingStateLoss()
    }

    companion object {

        const val TAG = "SearchHotelRoomInfoBottomSheetDialogFragment"
        const val ARG_CTYHOCN = "KEY_CTYHOCN"
        const val ARG_ROOM_TYPE = "KEY_ROOM_TYPE"
        const val ARG_HOTEL_DETAIL = "KEY_HOTEL_DETAIL"

        /**
         * A null roomType passes through, and the dialog then stops early in onViewCreated.
         */
        fun newInstance(
            ctyhocn: String,
            roomType: HotelRoomType?,
            hotelDetail: HotelDetail?
        ): SearchHotelRoomInfoBottomSheetDialogFragment {
            val fragment = SearchHotelRoomInfoBottomSheetDialogFragment()
            val bundle = Bundle()
            bundle.putString(ARG_CTYHOCN, ctyhocn)
            bundle.putParcelable(ARG_ROOM_TYPE, roomType)
            bundle.putParcelable(ARG_HOTEL_DETAIL, hotelDetail)
            fragment.arguments = bundle
            return fragment
        }
    }
}
