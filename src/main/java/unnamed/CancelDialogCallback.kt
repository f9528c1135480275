package unnamed

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

/** A dialog button callback that only closes the dialog, whichever button was pressed. */
class CancelDialogCallback(@Suppress("UNUSED_PARAMETER") unused: Int = 0) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        DialogUtils.dismissDialog(dialog, which)
    }
}
