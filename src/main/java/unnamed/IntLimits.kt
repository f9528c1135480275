/*
 * Two shared integer bounds: a small one and Int's maximum.
 */
package unnamed

object IntLimits {
    const val SMALL_LIMIT = 128
    const val MAX_LIMIT = Int.MAX_VALUE
}
