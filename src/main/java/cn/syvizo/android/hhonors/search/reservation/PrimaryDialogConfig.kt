/*
 * A single stateless instance that sets a dialog builder's title, content and confirm text from
 * hhonors_reservation_amend_failed_title, hhonors_reservation_amend_failed_msg_primary and
 * hhonors_dialog_confirm resource IDs, and colours the positive button hhonors_black_4a4242.
 */
package cn.syvizo.android.hhonors.search.reservation

import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog.DialogBuilder

object PrimaryDialogConfig : (DialogBuilder) -> Unit {

    override fun invoke(dialogBuilder: DialogBuilder) {
        configureDialog(dialogBuilder)
    }

    private fun configureDialog(dialogBuilder: DialogBuilder) {
        dialogBuilder.title(R.string.hhonors_reservation_amend_failed_title)
        dialogBuilder.content(R.string.hhonors_reservation_amend_failed_msg_primary)
        dialogBuilder.positiveText(R.string.hhonors_dialog_confirm)
        dialogBuilder.positiveColorRes(R.color.hhonors_black_4a4242)
    }
}
