/*
 * Groups room codes under one room type code, with a mutable expanded flag that starts false.
 */
package unnamed

class RoomTypeSelection(
    val items: List<RoomCodeBase>,
    val roomTypeCode: String,
    var expanded: Boolean = false
)
