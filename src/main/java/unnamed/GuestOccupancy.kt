/*
 * Holds adult and child guest counts, where an override of -1 means unset, and derives effective
 * counts from them.
 */
package unnamed

class GuestOccupancy() {

    companion object {
        const val MAX_ADULTS = 4
        const val MAX_CHILDREN = 4
    }

    var adults: Int = 1
    var children: Int = 1
    var flexible: Boolean = true
    var adultsOverride: Int = -1
    var childrenOverride: Int = -1

    val effectiveAdults: Int
        get() = when {
            adultsOverride != -1 -> adultsOverride
            adults > 0 -> adults
            else -> MAX_ADULTS
        }
    val effectiveChildren: Int
        get() = when {
            childrenOverride != -1 -> childrenOverride
            // Without an override, the child count drops by one: 3 gives 2, while 0 or less falls
            // back to MAX_CHILDREN.
            children > 0 -> children - 1
            else -> MAX_CHILDREN
        }

    /**
     * Values below 4 pass through, and 4 or more become 0.
     */
    fun wrapAdults(adultNumber: Int) = when {
        adultNumber < MAX_ADULTS -> adultNumber
        else -> 0
    }

    /**
     * Steps up with wrap-around: 3 gives 4, and 4 gives 0.
     */
    fun nextChildCount(childNumber: Int) = when {
        childNumber < MAX_CHILDREN -> childNumber + 1
        else -> 0
    }

}
