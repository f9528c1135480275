/*
 * Callback for info-window clicks, with or without a hotel detail.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail

interface InfoWindowClickListener {
    fun onInfoWindowClick(ctyhocn: HotelDetail, goFlexibleCalendar: Boolean = false)

    fun onInfoWindowClick()
}
