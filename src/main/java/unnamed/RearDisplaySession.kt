package unnamed

import androidx.window.extensions.area.WindowAreaComponent

/**
 * Rear display session that is ended when closed.
 */
@ExperimentalApi
class RearDisplaySession internal constructor(
    private val windowAreaComponent: WindowAreaComponent
) : ClosableSession {
    /**
     * Closing ends the rear display session on the window area component.
     */
    override fun close() = windowAreaComponent.endRearDisplaySession()
}
