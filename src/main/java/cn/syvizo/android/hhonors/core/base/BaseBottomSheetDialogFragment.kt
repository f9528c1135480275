/*
 * Base bottom sheet dialog fragment. When the dialog is shown, it finds the Material sheet
 * container, stores its BottomSheetBehavior, forces the sheet to the expanded state and applies
 * the hideable setting chosen by subclasses. Subclasses must set their options before each is
 * read: cancelable is read in onCreateDialog, hideable when the dialog shows, and fullScreen in
 * onStart. A state callback clears the window animations half a second after the sheet expands. In
 * full-screen mode, touches outside the window go to the windows behind and the back key is
 * consumed.
 */
package cn.syvizo.android.hhonors.core.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import cn.syvizo.android.hhonors.core.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.delay
import unnamed.Logger2

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), Logger2 {
    companion object {
        @JvmStatic
        protected fun onDialogShow(
            fragment: BaseBottomSheetDialogFragment,
            dialog: Dialog,
            di: DialogInterface,
        ) {
            setupBottomSheet(fragment, dialog, di)
        }

        @JvmStatic
        protected fun handleKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
            return isBackKey(di, keyCode, event)
        }

        private fun setupBottomSheet(
            fragment: BaseBottomSheetDialogFragment,
            dialog: Dialog,
            di: DialogInterface,
        ) {
            // The show listener passes the dialog built by BottomSheetDialogFragment, so this cast
            // holds. The !! throws if the Material container id is not in the layout.
            val sheetDialog = di as BottomSheetDialog
            val layout: FrameLayout =
                sheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
            val b = BottomSheetBehavior.from<View>(layout)
            fragment.behavior = b
            b.addBottomSheetCallback(BottomSheetStateCallback(fragment, dialog))
            // The state is set before isHideable, so the sheet opens fully expanded whatever the
            // hideable setting.
            fragment.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            fragment.behavior.isHideable = fragment.hideable
            if (!fragment.hideable) {
                // A non-hideable sheet gets the largest possible peek height, so its collapsed
                // position sits as high as the behavior allows.
                fragment.behavior.setPeekHeight(Int.MAX_VALUE)
            }
        }

        private class BottomSheetStateCallback internal constructor(
            private val fragment: BaseBottomSheetDialogFragment,
            private val dialog: Dialog,
        ) : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // 展开后稍等再关闭窗口动画
                    fragment.lifecycleScope.launchWhenResumed {
                        // Only runs while the fragment is resumed. After the delay, the window
                        // animations are set to none, so later window transitions play without
                        // them.
                        delay(500)
                        dialog.window?.setWindowAnimations(0)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

        private fun isBackKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
            // The check only looks at the key code, so both the down and the up event of the back
            // key are reported as handled.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    private lateinit var behavior: BottomSheetBehavior<View>
    private var fullScreen = false
    private var hideable: Boolean = true

    protected fun disableHideable() {
        hideable = false
    }

    protected fun enableFullScreen() {
        fullScreen = true
    }

    // 为 true 时可通过返回键或点击外部区域关闭
    private var cancelable = true

    /**
     * This updates the field that onCreateDialog copies onto the dialog, and also DialogFragment's
     * own flag, which it applies to the dialog itself.
     */
    protected fun updateCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
        isCancelable = cancelable
    }

    override fun debug(message: Any?) {}

    override fun verbose(message: Any?) {}

    override fun error2(message: Any?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CoreBottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        // The sheet setup waits for the show callback because the behavior and the fragment's
        // flags are applied to the dialog that is actually displayed.
        dialog.setOnShowListener { di: DialogInterface ->
            onDialogShow(this, dialog, di)
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        System.gc()
    }

    override fun onStart() {
        super.onStart()
        if (fullScreen) {
            dialog?.let { dialog1 ->
                dialog1.setOnKeyListener { di, keyCode, event ->
                    handleKey(
                        di, keyCode, event
                    )
                }
                // 窗口外的触摸事件交给后面的窗口处理
                dialog1.window?.attributes?.apply {
                    // With NOT_TOUCH_MODAL set, touches outside the window pass to the windows
                    // behind. Clearing WATCH_OUTSIDE_TOUCH stops this window from getting
                    // outside-touch events.
                    flags = flags or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    flags = flags and WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH.inv()
                    // The edited attributes are assigned back because changes to the copy only
                    // take effect once the window receives them.
                    dialog1.window?.attributes = this
                }
            }
        }
    }
}
