/*
 * Member extension that fills a dialog builder with the network-error text and an OK button,
 * auto-dismissing and not cancelled by outside touches.
 */
package cn.syvizo.android.hhonors.app

import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog.DialogBuilder

object NetworkErrorDialogConfig {

    fun DialogBuilder.configure() {
        content(R.string.error_network)
        positiveText(R.string.hh_OK)
        autoDismiss(true)
        canceledOnTouchOutside(false)


    }
}
