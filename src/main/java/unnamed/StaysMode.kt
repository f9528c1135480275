package unnamed

/** Which stays a stays list shows: past ones, cancelled ones, or the error state of either. */
enum class StaysMode {
    PAST,
    CANCELLED,
    ERROR,
}

/** The kind of stays a stays list holds: the same as [StaysMode]. */
typealias StayListType = StaysMode
