/*
 * Adapts a window-area presentation to AreaPresentation: the context and the shown view go
 * straight to the presentation, and closing ends the rear display session through the window area
 * component.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.Window

import androidx.window.extensions.area.ExtensionWindowAreaPresentation
import androidx.window.extensions.area.WindowAreaComponent

internal class RearDisplayPresentation(
    private val windowAreaComponent: WindowAreaComponent,
    private val presentation: ExtensionWindowAreaPresentation,
    vendorApiLevel: Int
) : AreaPresentation {
    override val context: Context = presentation.presentationContext
    /**
     * Vendor API level 4 and above read the window from the presentation; lower levels use the
     * compat fallback, chosen once at construction.
     */
    override val window: Window? =
        if (vendorApiLevel >= 4) presentation.window else PresentationWindowCompat.presentationWindowFallback(
            presentation
        )

    override fun setView(view: View) {
        presentation.setPresentationView(view)
    }

    override fun close() {
        windowAreaComponent.endRearDisplayPresentationSession()
    }
}
