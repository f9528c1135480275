/*
 * Measures pointer movement as the angle swept around a fixed center, and inverts that measure to
 * find the path parameter t that reaches a target angle.
 */
package unnamed

import kotlin.math.abs

class CenterAnchor(
        val centerX: Float,
        val centerY: Float,
    ) : Anchor {

    override fun computeOffset(c: PointerInput): Float {
        val currentAngle = angleOf(c.endX() - centerX, c.endY() - centerY)
        val startAngle = angleOf(c.points[0] - centerX, c.points[1] - centerY)
        val delta = currentAngle - startAngle
        val normalized = positiveModulo(delta, TAU)
        // An angle within 1e-4 of a full turn counts as 0, so a tiny negative delta that wraps to
        // just under TAU reads as no rotation rather than nearly a full circle.
        return if (normalized > TAU - 1e-4f) 0f else normalized
    }

    override fun solveProgress(c: PointerInput, d: Float): Float {
        val p0Angle = angleOf(c.points[0] - centerX, c.points[1] - centerY)
        // Searches t in [0, 1] with tolerance 1e-5, scoring each t by how far its swept angle is
        // from d.
        return findPeak(0f, 1f, 1e-5f) { t ->
            distanceToTarget(c, anchor=this, p0Angle, d, t)
        }
    }

    private fun distanceToTarget(c: PointerInput, anchor:CenterAnchor, p0Angle: Float, d: Float, t: Float): Float {
        val pt = c.pointAt(t)
        val perimeter = positiveModulo(
            angleOf(pt.x - anchor.centerX, pt.y - anchor.centerY) - p0Angle,
            TAU
        )
        return abs(perimeter - d)
    }
}
