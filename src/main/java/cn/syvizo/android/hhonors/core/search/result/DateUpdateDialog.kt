/*
 * Hosts a Compose date-update prompt in a plain dialog that cannot be dismissed by the back key or
 * by an outside touch, so the user must act through its buttons. create builds the dialog and
 * stores the two optional callbacks, and the Compose content forwards its select-date and confirm
 * actions to them.
 */
package cn.syvizo.android.hhonors.core.search.result

import android.app.Dialog
import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

import cn.syvizo.android.hhonors.core.base.BaseDialogFragment

import unnamed.DateUpdateContent

class DateUpdateDialog : BaseDialogFragment() {

    /**
     * Set only through create; when a callback is left null, the matching button does nothing.
     */
    private var onSelectDateClick: (() -> Unit)? = null
    private var onConfirmClick: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        val composeView = ComposeView(requireContext())
        composeView.setContent { renderDialogContent() }
        dialog.setContentView(composeView)
        // Together with the next line, this keeps the dialog open until one of the content's
        // actions closes it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    @Composable
    private fun renderDialogContent() {
        DateUpdateContent(
            { dispatchSelectDate() },
            { dispatchConfirm() }
        )
    }

    private fun dispatchSelectDate() {
        onSelectDateClick?.invoke()
    }

    private fun dispatchConfirm() {
        onConfirmClick?.invoke()
    }

    companion object {
        fun create(
            onSelectDateClick: (() -> Unit)? = null,
            onConfirmClick: (() -> Unit)? = null
        ): DateUpdateDialog {
            val dialog = DateUpdateDialog()
            dialog.onSelectDateClick = onSelectDateClick
            dialog.onConfirmClick = onConfirmClick
            return dialog
        }
    }
}
