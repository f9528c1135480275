package unnamed

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the activity's window for the soft keyboard: whenever the visible part of the window
 * shrinks or grows, the listener hears the keyboard's height (0 when it is closed), the screen
 * height and whether the keyboard is open.
 */
class KeyboardHeightProvider(private val activity: Activity) {

    interface Listener {
        fun onKeyboardHeightChanged(keyboardHeight: Int, screenHeight: Int, isOpen: Boolean)
    }

    private var listener: Listener? = null
    private var lastHeight = -1
    private val rootView: View get() = activity.window.decorView

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { measure() }

    /** Starts reporting to [listener]; the provider stops by itself when the window goes away. */
    fun attach(listener: Listener) {
        this.listener = listener
        val observer = rootView.viewTreeObserver
        observer.removeOnGlobalLayoutListener(layoutListener)
        observer.addOnGlobalLayoutListener(layoutListener)
        rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                detach()
            }
        })
    }

    fun start(listener: Listener) = attach(listener)

    fun detach() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        listener = null
    }

    private fun measure() {
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        val screenHeight = activity.resources.displayMetrics.heightPixels
        val navigationBar = activity.getNavigationBarHeight()
        // What the window loses at the bottom, beyond the navigation bar, is the keyboard.
        val height = (screenHeight - visible.bottom - navigationBar).coerceAtLeast(0)
        if (height != lastHeight) {
            lastHeight = height
            listener?.onKeyboardHeightChanged(height, screenHeight, height > 0)
        }
    }
}
