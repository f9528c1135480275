/*
 * Shows and hides the soft keyboard through the InputMethodManager system service, or through the
 * window's soft input mode for dialogs. hideKeyboard hides input for the activity's window via its
 * decor view.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import kotlin.jvm.JvmStatic

object KeyboardUtils {
    /**
     * dismiss the keyboard ui
     *
     * @param activity app activity
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val decorView = activity.window.decorView
        hideSoftInput(activity, decorView)
    }

    @JvmStatic
    fun hideSoftInput(context: Context, view: View) {
        // Flags 0 hides the keyboard however it was shown.
        getInputMethodManager(context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showSoftInput(context: Context, editText: EditText) {
        // SHOW_IMPLICIT marks the request as not one the user explicitly asked for.
        getInputMethodManager(context).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun showDialogInput(dialog: Dialog, editText: EditText) {
        // Does nothing to the mode if the dialog has no window; requesting focus puts editText in
        // line for the input.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        editText.requestFocus()
    }

    private fun getInputMethodManager(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
