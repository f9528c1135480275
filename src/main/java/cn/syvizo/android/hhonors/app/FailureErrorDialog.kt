/*
 * Sets up a dialog builder to show the campaign-failure message under the tips title, with a
 * single OK button.
 */
package cn.syvizo.android.hhonors.app

import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog.DialogBuilder

object FailureErrorDialog: ((DialogBuilder)->Unit) {
    fun configure(builder: DialogBuilder) {
        with(builder) {
            title(R.string.hh_tips)
            content(R.string.error_campaign_failure)
            positiveText(R.string.hh_OK)
            autoDismiss(true)
        }
    }

    /**
     * Forwards to configure, so calling the object and calling configure give the same dialog.
     */
    override fun invoke(p1: DialogBuilder) {
        configure(p1)
    }
}
