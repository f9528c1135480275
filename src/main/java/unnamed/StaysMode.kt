package unnamed

/** Which stays a stays list shows: past ones, cancelled ones, or the error state of either. */
enum class StaysMode {
    PAST,
    CANCELLED,
    ERROR,
}
