package unnamed

import androidx.annotation.FloatRange
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Immutable
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.jvm.JvmOverloads

/**
 * An event describing the state of a predictive back gesture.
 *
 * @param touchX The x location of the touch event.
 * @param touchY The y location of the touch event.
 * @param progress Value between 0-1 indicating the current progress.
 * @param swipeEdge The edge the touch started from.
 * @param frameTimeMillis The frame time of the received event.
 */
@Immutable
class NavigationEvent
/**
 * JvmOverloads gives Java callers shorter constructors. Every parameter has a default, so a
 * no-argument constructor also exists.
 */
@JvmOverloads
constructor(
    val swipeEdge: Int = EDGE_RIGHT,
    @FloatRange(from = 0.0, to = 1.0) val progress: Float = 0f,
    @FloatRange(from = 0.0) val touchX: Float = 0f,
    @FloatRange(from = 0.0) val touchY: Float = 0f,
    val frameTimeMillis: Long = 0
) {
    // Allowed values for swipeEdge. The constructor defaults to EDGE_RIGHT.
    companion object {
        /** Indicates that the touch event originated from neither left nor right edge. */
        const val EDGE_NONE = 0

        /** Indicates that the touch event originated from the left edge. */
        const val EDGE_LEFT = 1

        /** Indicates that the touch event originated from the right edge. */
        const val EDGE_RIGHT = 2
    }

    // Source retention means the marker is dropped at compile time and never reaches bytecode.
    @Retention(AnnotationRetention.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Target(
        AnnotationTarget.CLASS,
        AnnotationTarget.PROPERTY,
        AnnotationTarget.FIELD,
        AnnotationTarget.LOCAL_VARIABLE,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.CONSTRUCTOR,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER,
        AnnotationTarget.TYPE
    )
    annotation class LibraryApiMarker

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match rather than an `is` check, so an instance of a subclass never
        // equals a NavigationEvent.
        if (other == null || other::class.java != NavigationEvent::class.java) {
            return false
        }
        other as NavigationEvent
        return touchX == other.touchX &&
            touchY == other.touchY &&
            progress == other.progress &&
            swipeEdge == other.swipeEdge &&
            frameTimeMillis == other.frameTimeMillis
    }

    // Folds the same five fields that equals compares, in a fixed order, using multiplier 31.
    override fun hashCode(): Int {
        var result = touchX.hashCode()
        result = 31 * result + touchY.hashCode()
        result = 31 * result + progress.hashCode()
        result = 31 * result + swipeEdge.hashCode()
        result = 31 * result + frameTimeMillis.hashCode()

        return result
    }

    // Lists touchX first, matching the field order of equals and hashCode rather than constructor
    // order.
    override fun toString(): String {
        return "NavigationEvent(" +
            "touchX=$touchX, " +
            "touchY=$touchY, " +
            "progress=$progress, " +
            "swipeEdge=$swipeEdge, " +
            "frameTimeMillis=$frameTimeMillis" +
            ")"
    }
}
