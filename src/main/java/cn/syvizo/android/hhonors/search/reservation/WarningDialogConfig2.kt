package cn.syvizo.android.hhonors.search.reservation

import app.shared.android.base.search.AppResourceIds
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog

/**
 * Configures a dialog for a reservation warning.
 */
object WarningDialogConfig2 {

    /**
     * Configures the dialog builder to display the reservation warning.
     *
     * @param builder dialog builder
     */
    fun configure(builder: CoreMaterialDialog.DialogBuilder) {
        builder.apply {
            // Reuses the cancellation confirmation title with the check-in notice content; only an
            // OK button is set, with no click handler.
            title(AppResourceIds.string.m_reservation_cancelation_confirmation_title)
            content(AppResourceIds.string.m_reservation_checkin_n_days_prior)
            positiveText(AppResourceIds.string.ok)
            positiveColorRes(AppResourceIds.color.m_minsk_blue)
        }
    }
}
