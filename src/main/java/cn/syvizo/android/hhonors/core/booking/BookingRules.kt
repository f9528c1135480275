package cn.syvizo.android.hhonors.core.booking

import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo

/** A rate paid in points only, or first in points with money. */
fun isPointsRate(roomRate: HotelRoomRate?): Boolean = roomRate != null && (roomRate.isOnlyPoints() || roomRate.isPointFirstPamRate())

/** All the adults and children of the rooms. */
fun totalGuestCount(rooms: List<GuestRoomInfo>): Int = rooms.sumOf { it.adultNum + it.childNum }
