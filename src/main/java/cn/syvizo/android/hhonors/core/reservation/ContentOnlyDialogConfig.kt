/*
 * Sets a dialog builder to show only a message and an OK button. The dialog ignores outside
 * touches and dismisses itself automatically.
 */
package cn.syvizo.android.hhonors.core.reservation

import cn.syvizo.android.hhonors.core.R

import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog

object ContentOnlyDialogConfig : (CoreMaterialDialog.DialogBuilder) -> Unit {
    fun configure(builder: CoreMaterialDialog.DialogBuilder) {
        builder.content(R.string.content_only_dialog_message)
        builder.canceledOnTouchOutside(false)
        builder.autoDismiss(true)
        builder.positiveText(R.string.dialog_ok)
    }

    /**
     * Lets the object stand in for a builder lambda by forwarding to configure with the same
     * builder.
     */
    override fun invoke(builder: CoreMaterialDialog.DialogBuilder) {
        configure(builder)
    }
}
