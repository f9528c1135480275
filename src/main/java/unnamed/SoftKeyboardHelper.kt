/*
 * Detects the soft keyboard opening or closing from large jumps in a view's bottom edge, and shows
 * or hides it through a lazily fetched InputMethodManager. listenForKeyboard attaches a layout
 * listener that passes each change to handleLayoutChange. That method compares the move with a
 * third of the activity's screen height. installKeyboardCallbacks wraps two lambdas in a listener
 * for this.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class SoftKeyboardHelper(private val context: Context) {
    /**
     * Looked up on the first show or hide and then reused. Both methods are synchronized, so the
     * lookup runs under the instance lock.
     */
    private var inputMethodManager: InputMethodManager? = null

    @Synchronized
    fun hideKeyboard(view: EditText?) {
        if (inputMethodManager == null) {
            inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        }
        if (view != null && inputMethodManager != null) {
            inputMethodManager!!.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun listenForKeyboard(
        parentLayout: View?,
        softKeyboardListener: SoftKeyboardListener?
    ) {
        // If the listener or view is missing, or the context is not an Activity, nothing is
        // attached. Each call adds another listener, and none are ever removed.
        if (softKeyboardListener == null || parentLayout == null) {
            return
        }

        val activity = parentLayout.context as? Activity ?: return

        parentLayout.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            handleLayoutChange(activity, softKeyboardListener, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
    }

    @Synchronized
    fun showKeyboard(view: EditText?) {
        if (inputMethodManager == null) {
            inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        }
        inputMethodManager?.showSoftInput(view, 0)
    }

    interface SoftKeyboardListener {
        fun onKeyboardShown(softKeyboardHeight: Int)
        fun onKeyboardHidden(softKeyboardHeight: Int)
    }

    companion object {
        const val TAG = "SoftKeyboard"

        private fun handleLayoutChange(
            activity: Activity,
            softKeyboardListener: SoftKeyboardListener,
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            val decorHeight = activity.screenHeight
            // With a screenHeight of 2400 the threshold is 800. A bottom dropping from 2400 to
            // 1500 counts as shown, and rising back counts as hidden. A move of exactly 800 counts
            // as neither. Zero bottoms, as on a first layout, are ignored.
            val isKeyboardShown = oldBottom != 0 && bottom != 0 && oldBottom - bottom > decorHeight / 3
            val isKeyboardHidden = oldBottom != 0 && bottom != 0 && bottom - oldBottom > decorHeight / 3
            when {
                // The height is always passed as 0.
                isKeyboardShown -> softKeyboardListener.onKeyboardShown(0)
                isKeyboardHidden -> softKeyboardListener.onKeyboardHidden(0)
            }
        }

        private fun doNothingShow() { }

        private fun doNothingHide() { }

        fun View.installKeyboardCallbacks(
            onShow: () -> Unit = ::doNothingShow,
            onHide: () -> Unit = ::doNothingHide,
        ) {
            // Each call builds a new helper. The default callbacks do nothing.
            val keyboardHelper = SoftKeyboardHelper(context)
            val softKeyboardListener = ShowHideListener(onShow, onHide)
            keyboardHelper.listenForKeyboard(this, softKeyboardListener)
        }

        private class ShowHideListener(
            private val onShown: () -> Unit,
            private val onHide: () -> Unit,
        ) : SoftKeyboardListener {
            override fun onKeyboardShown(softKeyboardHeight: Int) = onShown()
            override fun onKeyboardHidden(softKeyboardHeight: Int) = onHide()
        }
    }
}
