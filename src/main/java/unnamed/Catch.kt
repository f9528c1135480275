/*
 * Annotated data class holding a CatchDestination and an optional list of Int levels.
 */
package unnamed

@DataModel
data class Catch(val to: CatchDestination, val levels: List<Int>?)
