/*
 * Mutable size limits that start at 128 for every field except maxWidth, which starts at
 * Int.MAX_VALUE.
 */
package unnamed

internal class SizeConstraints : SizeLimits {
    override var width: Int = 128
    override var maxWidth: Int = Int.MAX_VALUE
    override var minWidth: Int = 128
    override var height: Int = 128
    override var maxHeight: Int = 128
    override var minHeight: Int = 128
}
