package unnamed

/**
 * A hotel's operating status as the API sends it in the hotel's extended data ("OPEN", "PREOPEN",
 * "INACTIVE"). An inactive hotel is out of the app's scope: its stays and pages show it as closed.
 */
enum class HotelStatus {
    OPEN,
    PREOPEN,
    INACTIVE
}
