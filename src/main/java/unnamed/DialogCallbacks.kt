package unnamed

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

/** Button callbacks of the app's material dialogs that only close the dialog. */
object DialogCallbacks {

    @JvmStatic
    fun dismiss(dialog: MaterialDialog, action: DialogAction) {
        dialog.dismiss()
    }
}

/** A positive button that closes its dialog. */
fun onDialogPositive(dialog: MaterialDialog, which: DialogAction) = DialogCallbacks.dismiss(dialog, which)
