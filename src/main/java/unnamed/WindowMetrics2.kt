/*
 * Holds a window's bounds and its display density. The bounds are exposed as a Rect, and the width
 * and height are also given divided by the density. Bounds are stored in a RectHolder, and the
 * secondary constructor wraps a plain Rect in one. Equality and the hash code both depend on the
 * holder and the density together.
 */
package unnamed

import android.graphics.Rect

class WindowMetrics2(
    private val _bounds: RectHolder,
    public val density: Float
) {
    /**
     * Window bounds as a [Rect].
     */
    public val bounds: Rect
        get() {
            return this._bounds.toRect()
        }

    /**
     * bounds.height() / density.
     */
    public val scaledHeight: Float
        get() {
            // This is float division, so a density of zero gives Infinity, or NaN for zero height,
            // instead of throwing. For example, a height of 1920 at density 2.0 gives 960.0.
            return bounds.height().toFloat() / density
        }

    /**
     * bounds.width() / density.
     */
    public val scaledWidth: Float
        get() {
            return bounds.width().toFloat() / density
        }

    /**
     * Constructs a WindowMetrics instance.
     * @param bounds window bounds.
     * @param density display density.
     */
    @ApiGroup(ApiGroup.Scope.LIBRARY_GROUP)
    public constructor(bounds: Rect, density: Float) : this(RectHolder(bounds), density)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as WindowMetrics2

        return this._bounds == other._bounds && this.density == other.density
    }

    override fun hashCode(): Int {
        var result = _bounds.hashCode()
        // Mixes the same two fields that equals compares, so equal instances always produce equal
        // hashes.
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=${this._bounds}, density=${this.density})"
    }
}
