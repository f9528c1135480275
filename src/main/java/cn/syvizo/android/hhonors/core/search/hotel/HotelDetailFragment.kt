package cn.syvizo.android.hhonors.core.search.hotel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The mini hotel detail sheet shown over a search screen: the hotel's name and, tapped, its full
 * detail page; below it the room types found for the search.
 */
class HotelDetailFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val hotel = BundleCompat.getParcelable(args, ARG_HOTEL, HotelDetail::class.java)
        val roomTypes = BundleCompat.getParcelableArrayList(args, ARG_ROOM_TYPES, HotelRoomType::class.java).orEmpty()
        val padding = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                text = hotel?.name.orEmpty()
                textSize = 18f
                setOnClickListener {
                    val ctyhocn = hotel?.ctyhocn
                    if (!ctyhocn.isNullOrEmpty()) {
                        SearchHotelDetailScreenActivity.start(requireActivity(), ctyhocn)
                        dismissAllowingStateLoss()
                    }
                }
            })
            roomTypes.forEach { roomType ->
                addView(TextView(context).apply {
                    text = roomType.roomTypeName.orEmpty()
                    setPadding(0, padding / 2, 0, 0)
                })
            }
        }
    }

    companion object {
        private const val ARG_HOTEL = "hotelDetail"
        private const val ARG_ROOM_TYPES = "roomTypes"

        fun newInstance(hotelDetail: HotelDetail, roomTypes: List<HotelRoomType>): HotelDetailFragment =
            HotelDetailFragment().apply {
                arguments = bundleOf(ARG_HOTEL to hotelDetail, ARG_ROOM_TYPES to ArrayList(roomTypes))
            }
    }
}
