package cn.syvizo.android.hhonors.search.hotel

import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.graphql.search.ShopAvailQuery
import com.google.gson.Gson

/** The rooms and rates that the hotel page loads, as the booking form reads them from the chosen rooms. */

private val gson = Gson()

fun ShopAvailQuery.RoomType.toHotelRoomType(): HotelRoomType =
    gson.fromJson(gson.toJson(this), HotelRoomType::class.java).also { it.numBeds = numberOfBeds() }

fun ShopAvailQuery.RoomRate.toHotelRoomRate(): HotelRoomRate = gson.fromJson(gson.toJson(this), HotelRoomRate::class.java)

/** The room takes [rate]; with [needSync] its price, taxes and points follow the rate too. */
fun GuestRoomInfo.updateRoomRate(rate: ShopAvailQuery.RoomRate, needSync: Boolean) {
    if (needSync) setRoomRateAndPam(rate.toHotelRoomRate()) else roomRate = rate.toHotelRoomRate()
}
