/*
 * Removes a stored global-layout listener from the view's tree observer when the owning Compose
 * disposable effect is disposed.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

class ImeTopListenerHandle(
    private val view: View,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {
    override fun dispose() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
