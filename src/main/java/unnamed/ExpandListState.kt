/*
 * Holds a list of Boolean flags, one per entry of the list.
 */
package unnamed

data class ExpandListState(
    val expands: List<Boolean>
)
