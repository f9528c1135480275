/*
 * Applied to a dialog builder, this shows a caller-chosen title above the
 * hhonors_property_phone_msg text, with an hhonors_dialog_confirm button coloured
 * hhonors_black_4a4242.
 */
package cn.syvizo.android.hhonors.search.reservation

import cn.syvizo.android.hhonors.core.base.AccountActivity
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog.DialogBuilder

class StringDialogConfig(private val account: AccountActivity, private val title: String) : (DialogBuilder) -> Unit {

    override fun invoke(dialogBuilder: DialogBuilder) {
        configureDialog(dialogBuilder)
    }

    private fun configureDialog(dialogBuilder: DialogBuilder) {
        // The title is used exactly as the caller passed it, with no resource lookup.
        dialogBuilder.title(title)
        // Content and button texts are resolved through the held activity only when the builder is
        // configured.
        dialogBuilder.content(account.getString(R.string.hhonors_property_phone_msg))
        dialogBuilder.positiveText(account.getString(R.string.hhonors_dialog_confirm))
        dialogBuilder.positiveColorRes(R.color.hhonors_black_4a4242)
    }
}
