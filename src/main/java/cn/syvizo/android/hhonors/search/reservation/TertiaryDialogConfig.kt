/*
 * A single stateless instance that sets a dialog builder's title and content from
 * hhonors_reservation_cancel_failed_title and hhonors_reservation_cancel_failed_msg_tertiary, the
 * positive button from hhonors_dialog_confirm, and that button's colour from hhonors_black_4a4242.
 * IDs are passed unresolved.
 */
package cn.syvizo.android.hhonors.search.reservation

import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog.DialogBuilder

object TertiaryDialogConfig : (DialogBuilder) -> Unit {

    override fun invoke(dialogBuilder: DialogBuilder) {
        configureDialog(dialogBuilder)
    }

    private fun configureDialog(dialogBuilder: DialogBuilder) {
        dialogBuilder.title(R.string.hhonors_reservation_cancel_failed_title)
        dialogBuilder.content(R.string.hhonors_reservation_cancel_failed_msg_tertiary)
        dialogBuilder.positiveText(R.string.hhonors_dialog_confirm)
        dialogBuilder.positiveColorRes(R.color.hhonors_black_4a4242)
    }
}
