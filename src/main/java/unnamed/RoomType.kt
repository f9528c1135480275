package unnamed

/** The room type filter of the hotel detail: every room type, or only those with adjoining rooms. */
enum class RoomType {
    ALL,
    ADJOINING,
}
