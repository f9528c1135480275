/*
 * Dialog button callback whose click handler is empty, for buttons needing no action.
 */
package cn.syvizo.android.hhonors.app

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

object DismissClickListener : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {}
}
