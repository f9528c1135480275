package unnamed

/**
 * A brand's place in the brand filter: its sort order, its icon and disabled icon, and its
 * display name. Compared by value, so brand codes of one brand share one tuple.
 */
data class BrandSortTuple<A, B, C, D>(
    val order: A,
    val iconRes: B,
    val disabledIconRes: C,
    val name: D,
)
