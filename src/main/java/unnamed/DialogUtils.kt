package unnamed

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

/** Button callbacks for dialogs whose buttons close them. */
object DialogUtils {
    /** Closes the dialog whichever button was pressed. */
    @JvmStatic
    fun dismissDialog(dialog: MaterialDialog, action: DialogAction) {
        dialog.dismiss()
    }

    @JvmStatic
    fun dismiss(dialog: MaterialDialog, action: DialogAction) = dismissDialog(dialog, action)

    @JvmStatic
    fun handleAction(dialog: MaterialDialog, action: DialogAction) = dismissDialog(dialog, action)

    @JvmStatic
    fun onButtonClick(dialog: MaterialDialog, action: DialogAction) = dismissDialog(dialog, action)
}

fun MaterialDialog.dismissDialog(action: DialogAction) = DialogUtils.dismissDialog(this, action)
fun MaterialDialog.dismissAction(action: DialogAction) = DialogUtils.dismissDialog(this, action)
