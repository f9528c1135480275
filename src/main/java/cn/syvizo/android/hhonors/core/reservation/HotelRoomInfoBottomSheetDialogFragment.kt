/*
 * A bottom sheet that shows a room type name and its HTML description, both passed in as arguments
 * by newInstance. onCreate makes it non-cancelable and full screen. onCreateView inflates the
 * data-binding layout. onViewCreated fills the two text views and sets the close icon to dismiss
 * the sheet.
 */
package cn.syvizo.android.hhonors.core.reservation

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseBottomSheetDialogFragment
import unnamed.FragmentReservationHotelRoomInfoBottomSheetDialogBinding
import unnamed.setClickListener

class HotelRoomInfoBottomSheetDialogFragment: BaseBottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated; reading it before inflation throws.
     */
    private lateinit var mBinding: FragmentReservationHotelRoomInfoBottomSheetDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateCancelable(false)
        enableFullScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_reservation_hotel_room_info_bottom_sheet_dialog,
            container,
            false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getString with a default returns "" for a missing key or a stored null, and the
        // elvis covers a fragment with no arguments.
        val roomType = arguments?.getString(ARG_ROOM_TYPE, "") ?: ""
        val roomTypeDesc = arguments?.getString(ARG_ROOM_TYPE_DESC, "") ?: ""
        mBinding.roomTypeText.text = roomType
        // The legacy HTML mode renders tags as formatting instead of literal text.
        mBinding.roomTypeDescText.text = Html.fromHtml(roomTypeDesc, Html.FROM_HTML_MODE_LEGACY)
        // dismissAllowingStateLoss does not throw if the click arrives after the state was saved.
        mBinding.closeIcon.setClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        const val TAG = "HotelRoomInfoBottomSheetDialogFragment"
        private const val ARG_ROOM_TYPE = "room_type"
        private const val ARG_ROOM_TYPE_DESC = "room_type_desc"

        /**
         * Null values are stored as given and become empty strings when the view is filled.
         */
        fun newInstance(roomType: String?, roomTypeDesc:String?):HotelRoomInfoBottomSheetDialogFragment{
            return HotelRoomInfoBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ROOM_TYPE, roomType)
                    putString(ARG_ROOM_TYPE_DESC, roomTypeDesc)
                }
            }
        }
    }
}
