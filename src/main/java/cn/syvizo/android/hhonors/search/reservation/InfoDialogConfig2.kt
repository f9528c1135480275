package cn.syvizo.android.hhonors.search.reservation

import app.shared.android.base.search.AppResourceIds
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog

/**
 * Configures a dialog for guest info.
 */
object InfoDialogConfig2 {

    /**
     * Configures the dialog builder to display guest info.
     *
     * @param builder dialog builder
     */
    fun configure(builder: CoreMaterialDialog.DialogBuilder) {
        builder.apply {
            // Shares the warning title with the notice dialog; only an OK button is set, and it
            // has no click handler.
            title(AppResourceIds.string.m_warning_title)
            content(AppResourceIds.string.m_guest_enrollment_info)
            positiveText(AppResourceIds.string.ok)
            positiveColorRes(AppResourceIds.color.m_minsk_blue)
        }
    }
}
