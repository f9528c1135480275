package cn.syvizo.android.hhonors.core.points

import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate

object RatePlanCodes {
    /** The rate plan whose payment options a room is asked for: its cash plan, of which the points steps are taken. */
    fun ratePlanCodeOf(rate: HotelRoomRate): String = rate.pamCashRatePlanCode
}
