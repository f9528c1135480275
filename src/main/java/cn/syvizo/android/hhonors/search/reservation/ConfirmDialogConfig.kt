/*
 * Applied as a function to a dialog builder, this sets the hhonors_success title, the
 * hhonors_offline_book_success_sms message and an hhonors_dialog_confirm positive button. Each
 * text is looked up with the held activity's getString, so the strings are resolved only when the
 * builder is configured.
 */
package cn.syvizo.android.hhonors.search.reservation

import cn.syvizo.android.hhonors.core.base.AccountActivity
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog.DialogBuilder

class ConfirmDialogConfig(private val account: AccountActivity) : (DialogBuilder) -> Unit {

    override fun invoke(dialogBuilder: DialogBuilder) {
        configureDialog(dialogBuilder)
    }

    private fun configureDialog(dialogBuilder: DialogBuilder) {
        dialogBuilder.title(account.getString(R.string.hhonors_success))
        dialogBuilder.content(account.getString(R.string.hhonors_offline_book_success_sms))
        dialogBuilder.positiveText(account.getString(R.string.hhonors_dialog_confirm))
    }
}
