/*
 * Sets up a dialog builder for the unknown-error message with an OK button, setting no title,
 * unlike the campaign dialogs.
 */
package cn.syvizo.android.hhonors.app

import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog.DialogBuilder

object UnknownErrorDialog: ((DialogBuilder)->Unit) {
    fun configure(builder: DialogBuilder) {
        with(builder) {
            content(R.string.error_unknown)
            positiveText(R.string.hh_OK)
            autoDismiss(true)
            // Turns off cancel-on-touch-outside, which the campaign dialogs leave as the builder
            // has it.
            canceledOnTouchOutside(false)
        }
    }

    override fun invoke(p1: DialogBuilder) {
        configure(p1)
    }
}
