package cn.syvizo.android.hhonors.core.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A list of [items] with one choice, [selectedIndex] checked at first. Picking an item closes the
 * dialog and hands its index to [onSelected]; closing it otherwise chooses nothing.
 */
class SingleChoiceDialog(
    context: Context,
    items: Array<String>,
    selectedIndex: Int,
    onSelected: (Int) -> Unit,
) {
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setSingleChoiceItems(items, selectedIndex) { dialog, which ->
            dialog.dismiss()
            onSelected(which)
        }
        .create()

    val isShowing: Boolean get() = dialog.isShowing

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
