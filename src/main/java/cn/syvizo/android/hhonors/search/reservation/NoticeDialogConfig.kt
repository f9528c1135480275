package cn.syvizo.android.hhonors.search.reservation

import app.shared.android.base.search.AppResourceIds
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog

/**
 * Configures a dialog for notice.
 */
object NoticeDialogConfig {

    /**
     * Configures the dialog builder to display notice.
     *
     * @param builder dialog builder
     */
    fun configure(builder: CoreMaterialDialog.DialogBuilder) {
        // Sets only an OK button and no click handler, so this notice offers the user no choice to
        // act on.
        builder.apply {
            title(AppResourceIds.string.m_warning_title)
            content(AppResourceIds.string.m_check_in_times)
            positiveText(AppResourceIds.string.ok)
            positiveColorRes(AppResourceIds.color.m_minsk_blue)
        }
    }
}
