package unnamed

/**
 * State class for managing room type information
 */
class RoomTypeState(roomTypeCode: String) : RoomTypeItem(roomTypeCode) {

    var isSelected: Boolean = false

    var isEnabled: Boolean = false

    var selectedRate: String? = null

    var isVisible: Boolean = true

    /**
     * Both counts start at 0 rather than null, though null is still allowed.
     */
    var roomInventory: Int? = 0

    var allowedRoomCount: Int? = 0
}
