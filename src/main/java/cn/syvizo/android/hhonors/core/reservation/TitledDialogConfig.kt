/*
 * Applies a dialog setup that adds a title above the message. It also sets an OK button, no close
 * on outside touch, and auto-dismiss.
 */
package cn.syvizo.android.hhonors.core.reservation

import cn.syvizo.android.hhonors.core.R

import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog

object TitledDialogConfig : (CoreMaterialDialog.DialogBuilder) -> Unit {
    fun configure(builder: CoreMaterialDialog.DialogBuilder) {
        builder.title(R.string.titled_dialog_title)
        builder.content(R.string.titled_dialog_message)
        builder.canceledOnTouchOutside(false)
        builder.autoDismiss(true)
        builder.positiveText(R.string.dialog_ok)
    }

    /**
     * Forwards to configure so the object works as a builder lambda wherever one is accepted.
     */
    override fun invoke(builder: CoreMaterialDialog.DialogBuilder) {
        configure(builder)
    }
}
