/*
 * Applied to a dialog builder, this sets the hhonors_dialog_default_title title, the
 * hhonors_reservation_offline_tip_cancel_msg content and an hhonors_dialog_confirm positive
 * button. All three are resolved to strings through the held activity when the builder is passed
 * in.
 */
package cn.syvizo.android.hhonors.search.reservation

import cn.syvizo.android.hhonors.core.base.AccountActivity
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog.DialogBuilder

class TitledDialogConfig(private val account: AccountActivity) : (DialogBuilder) -> Unit {
    override fun invoke(dialogBuilder: DialogBuilder) {
        configureDialog(dialogBuilder)
    }

    private fun configureDialog(dialogBuilder: DialogBuilder) {
        dialogBuilder.title((account.getString(R.string.hhonors_dialog_default_title)))
        dialogBuilder.content((account.getString(R.string.hhonors_reservation_offline_tip_cancel_msg)))
        dialogBuilder.positiveText((account.getString(R.string.hhonors_dialog_confirm)))
    }
}
