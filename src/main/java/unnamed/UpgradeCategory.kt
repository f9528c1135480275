package unnamed

/** What a member qualifies for the next tier by: nights, stays, or money spent. */
enum class UpgradeCategory {
    NIGHTS,
    STAYS,
    SPEND,
}
