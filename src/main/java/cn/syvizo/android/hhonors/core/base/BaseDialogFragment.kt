/*
 * Base dialog fragment with a coroutine scope that is cancelled in onDestroy. On every start, it
 * stretches its window to match the parent over a transparent background. The show helpers default
 * the tag to the simple class name so showIfAbsent can find an existing instance. All of the
 * helpers go through show, which does nothing once the manager has saved its state. fullScreen
 * lets outside touches reach the windows behind and consumes the back key.
 */
package cn.syvizo.android.hhonors.core.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import unnamed.CoroutineScopeFactory
import unnamed.Logger2

abstract class BaseDialogFragment : AppCompatDialogFragment(), CoroutineScope, Logger2 {
    companion object {
        @JvmStatic
        fun handleKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
            // Returning true for the back key marks the key event as consumed, so it never
            // dismisses the dialog.
            return isBackKey(di, keyCode, event)
        }

        private fun isBackKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    private val scope = CoroutineScopeFactory.create()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext


    protected var fullScreen: Boolean = false

    protected fun enableFullScreen() {
        fullScreen = true
    }

    // 为 true 时可通过返回键或点击外部区域关闭
    private var cancelable = true

    protected fun updateCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
        // DialogFragment applies its own flag to the dialog when it attaches it, after onCreateDialog.
        isCancelable = cancelable
    }

    protected open fun onReady() {}
    fun showDefault(manager: FragmentManager?) {
        if (manager != null) {
            show(manager, javaClass.simpleName)
        }
    }

    fun showIfAbsent(manager: FragmentManager?) {
        // The check only finds instances shown under the default tag. Instances shown with a
        // custom tag need showIfAbsentWithTag.
        if (manager != null && manager.findFragmentByTag(javaClass.simpleName) == null) {
            show(manager, javaClass.simpleName)
        }
    }

    fun showIfAbsentWithTag(manager: FragmentManager?, tag: String) {
        if (manager != null && manager.findFragmentByTag(tag) == null) {
            show(manager, tag)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Calling show after the state is saved would commit a transaction that the manager
        // rejects, so the call is dropped silently.
        if (manager.isStateSaved) { // if state is saved do not show the dialog
            return
        }
        super.show(manager, tag)
    }

    override fun debug(message: Any?) {}

    override fun verbose(message: Any?) {}

    override fun error2(message: Any?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Cancelable also covers touches outside the window. For example, updateCancelable(false)
        // keeps both the back key and outside taps from cancelling the dialog.
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // The window is resized on each onStart, so the full-parent size is reapplied whenever
            // the fragment restarts.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        if (fullScreen) {
            dialog?.let { dialog1 ->
                dialog1.setOnKeyListener { di, keyCode, event ->
                    handleKey(
                        di, keyCode, event
                    )
                }
                // 窗口外的触摸事件交给后面的窗口处理
                dialog1.window?.attributes?.apply {
                    flags = flags or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    flags = flags and WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH.inv()
                    // The flags only take effect when the attributes are assigned back to the
                    // window.
                    dialog1.window?.attributes = this
                }
            }
        }
    }
}
