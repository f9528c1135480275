package unnamed

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

/** Button callbacks of the app's material dialogs that only close the dialog. */
object DialogCallbacks {

    /** A button that closes its dialog, as a callback. */
    @JvmField
    val dismiss = MaterialDialog.SingleButtonCallback { dialog, action -> dismiss(dialog, action) }

    @JvmStatic
    fun dismiss(dialog: MaterialDialog, action: DialogAction) {
        dialog.dismiss()
    }
}

/** A positive button that closes its dialog. */
fun onDialogPositive(dialog: MaterialDialog, which: DialogAction) = DialogCallbacks.dismiss(dialog, which)
