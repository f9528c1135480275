/*
 * Pairs a hotel room type with one of its rates as a list entry, passing the room type code on to
 * RoomListItem.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType

open class RoomRateItem(roomType:HotelRoomType, roomRate:HotelRoomRate, roomTypeCode:String):RoomListItem(roomTypeCode) {
  final val roomType:HotelRoomType
  final val roomRate:HotelRoomRate
  
  init {
this.roomType = roomType
    this.roomRate = roomRate
  }
}
