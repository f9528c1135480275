/*
 * Shows the hotel detail fragment for a BaseNewActivity and records it on the activity, unless its
 * search dialog is showing.
 */
package cn.syvizo.android.hhonors.core.base

import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType
import cn.syvizo.android.hhonors.core.search.hotel.HotelDetailFragment

class ShowHotelDetailLambda(
    private val activity: BaseNewActivity,
    private val hotelDetail: HotelDetail,
    private val roomTypes: List<HotelRoomType>
) {
    fun run() {
        // A null search dialog counts as not showing.
        if (activity.searchDialog?.isShowing == true) {
            return
        }

        val detailFragment = HotelDetailFragment.newInstance(hotelDetail, roomTypes)

        activity.hotelDialogFragment = detailFragment

        // showNow commits at once, so the fragment is attached when run returns.
        detailFragment.showNow(
            activity.supportFragmentManager,
            "SearchHotelMiniHotelDetailScreenFragment"
        )
    }
}
