/*
 * Applies one fixed CoreMaterialDialog builder setup, usable as a function value: message text, an
 * OK button, no close on outside touch, and auto-dismiss.
 */
package cn.syvizo.android.hhonors.core.reservation

import cn.syvizo.android.hhonors.core.R

import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog

object ContentDialogConfig : (CoreMaterialDialog.DialogBuilder) -> Unit {
    fun configure(builder: CoreMaterialDialog.DialogBuilder) {
        builder.content(R.string.content_dialog_message)
        builder.positiveText(R.string.dialog_ok)
        builder.canceledOnTouchOutside(false)
        builder.autoDismiss(true)
    }

    /**
     * Delegates to configure so the object can be passed wherever a builder lambda is expected.
     */
    override fun invoke(builder: CoreMaterialDialog.DialogBuilder) {
        configure(builder)
    }
}
