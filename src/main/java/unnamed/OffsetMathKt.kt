package unnamed

import android.util.Log
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

private const val EPSILON = 0.0001f
private const val DISTANCE_EPSILON = 0.000001f
val ZERO: Long = VectorPacker.pack(0f, 0f)
val FLOAT_PI: Float = 3.1415927f
val TAU: Float = 6.2831855f

/**
 * Gives the angle of the offset (x, y) with respect to the positive x-axis, within the range
 * `[0, tau)`, in radians.
 */
fun angleOf(x: Float, y: Float): Float = (atan2(y, x) + TAU) % TAU

/**
 * The message factory runs only when DEBUG is true, which it never is here, so no string is built.
 */
fun debugLog(tag: String, messageFactory: () -> String) {
    if (DEBUG) {
        Log.d(tag, messageFactory())
    }
}

/**
 * Creates a unit offset from an angle measured in radians from the positive X axis.
 */
fun fromAngle(angleRadians: Float): Long {
    // This is computed in double and narrowed to float. For example, 0 gives (1, 0) and pi/2 gives
    // roughly (0, 1).
    val angle = angleRadians.toDouble()
    return VectorPacker.pack(cos(angle).toFloat(), sin(angle).toFloat())
}

/**
 * The fraction is not clamped: 0 gives start, 1 gives stop, and lerp(2, 6, 0.25) = 3.
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float = (1f - fraction) * start + fraction * stop

/**
 * Kotlin's % keeps the sign of num, hence the extra + mod. For example, -1 mod 360 gives -1, then
 * 359, then 359. The result is in [0, mod) for a positive mod.
 */
fun positiveModulo(num: Float, mod: Float): Float {
    return (num % mod + mod) % mod
}

/**
 * Returns the point at [radius] from [center] in the direction [angleRadians].
 *
 * @param radius distance from [center]
 * @param angleRadians orientation of the offset in radians
 * @param center where to start the radius vector
 *
 * @see fromAngle
 */
fun offsetFromPolar(radius: Float, angleRadians: Float, center: Long = ZERO): Long =
    PackedOffset.plus(PackedOffset.times(fromAngle(angleRadians), radius), center)

private const val DEBUG = false

/**
 * This rotates 90 degrees counterclockwise: (x, y) becomes (-y, x), so (1, 0) becomes (0, 1).
 */
fun Long.perpendicular(): Long = VectorPacker.pack(-PackedOffset.getY(this), PackedOffset.getX(this))

/**
 * A zero-length vector is logged and gives 0L instead of dividing by zero.
 */
fun normalize(x: Float, y: Float): Long {
    val length = distance(x, y)
    return if (length > 0) {
        VectorPacker.pack(
            x / length,
            y / length
        )
    } else {
        ErrorUtils.log("Required distance greater than zero")
        0L
    }
}

fun distance(x: Float, y: Float): Float {
    return sqrt(x * x + y * y)
}

fun distanceSquared(x: Float, y: Float): Float {
    return x * x + y * y
}

/**
 * Ternary search on [v0] .. [v1] for the x-value at which [f] is lowest, to within [tolerance].
 *
 * This assumes that [f] has a single minimum in the range.
 *
 * @param v0 Initial lower bound of the range.
 * @param v1 Initial upper bound of the range.
 * @param tolerance determines how precise the search will be. Default is 0.001.
 * @param f the function being searched.
 */
fun findPeak(v0: Float, v1: Float, tolerance: Float = 0.001f, f: FloatTransform): Float {
    // Each pass drops a third of the range on the side holding the larger value. For example, 0..3
    // probes 1 and 2. The midpoint is returned once the width is at most the tolerance.
    var low = v0
    var high = v1
    while (high - low > tolerance) {
        val midLow = (2 * low + high) / 3
        val midHigh = (low + 2 * high) / 3

        if (f.transformFloat(midLow) < f.transformFloat(midHigh)) {
            high = midHigh
        } else {
            low = midLow
        }
    }
    return (low + high) / 2
}

fun square(x: Float): Float {
    return x * x
}
