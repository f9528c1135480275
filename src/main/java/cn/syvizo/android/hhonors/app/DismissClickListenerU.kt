/*
 * Dialog button callback that does nothing on click, for buttons without their own action.
 */
package cn.syvizo.android.hhonors.app

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

object DismissClickListenerU : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {}
}
