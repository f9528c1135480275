/*
 * Registers as a one-shot attach listener that unregisters itself and then runs its action once
 * the view attaches.
 */
package unnamed

import android.view.View

class AttachRunnable(
    private val view: View,
    private val action: () -> Unit
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        action.invoke()
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
