/*
 * Exposes overlay operations by forwarding each call to an OverlayBackend obtained from a Context.
 * Every operation is marked as requiring version 8, matching VERSION. observe is the one method
 * that does more than forward: it turns backend listener callbacks into an event stream.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.core.util.Consumer
import java.util.concurrent.Executor

@ApiGroup(ApiGroup.LibraryGroupType.LIBRARY_GROUP_PREFIX)
class OverlayManager @ConstructorAccess constructor(
    private val backend: OverlayBackend,
) {
    companion object {
        const val VERSION: Int = 8

        /**
         * Returns an [OverlayManager] backed by the [OverlayBackend] of the given [context].
         */
        @JvmStatic
        fun from(context: Context): OverlayManager {
            val backend = OverlayBackend.getInstance(context)
            return OverlayManager(backend)
        }
    }

    @RequiresVersion(version = 8)
    fun clear() {
        backend.removeAllOverlays()
    }

    @RequiresVersion(version = 8)
    fun observe(overlayTag: String): EventStream<OverlayState> {
        // Each OverlayState the backend reports for this tag is pushed into the stream. The block
        // given to suspendUntilClosed removes that same consumer instance.
        return callbackStream {
            val consumer = Consumer<OverlayState> { push(it) }
            // Updates are delivered directly on the calling thread.
            backend.addOverlayListener(overlayTag, Executor { it.run() }, consumer)
            suspendUntilClosed {
                backend.removeOverlayListener(consumer)
            }
        }
    }

    @RequiresVersion(version = 8)
    fun registerCalculator(calculator: OverlayCalculatorParams.() -> OverlayAttributeSet) {
        // The calculator lambda is handed to the backend as is; this class never calls it.
        backend.setAttributesCalculator(calculator)
    }

    @RequiresVersion(version = 8)
    fun buildOptions(options: Bundle, overlayCreateParams: OverlayCreationParams): Bundle {
        return backend.applyCreateParams(options, overlayCreateParams)
    }

    @RequiresVersion(version = 8)
    fun updateOverlay(overlayTag: String, overlayAttributes: OverlayAttributeSet) {
        backend.updateAttributes(overlayTag, overlayAttributes)
    }
}
