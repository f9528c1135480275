package cn.syvizo.android.hhonors.search.reservation

import androidx.lifecycle.lifecycleScope
import cn.syvizo.android.hhonors.core.base.AccountActivity
import app.shared.android.base.search.AppResourceIds
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import kotlinx.coroutines.launch

/**
 * Dialog to confirm whether to cancel the current reservation or not.
 * If the answer is yes, it clears the payment types and cancels the reservation
 * in the screen's lifecycle scope.
 */
class ConfirmCancelDialogConfig(private val screen: AccountActivity) {

    fun configure(builder: CoreMaterialDialog.DialogBuilder) {
        builder.apply {
            // Title.
            title(AppResourceIds.string.m_reservation_cancelation_confirmation_title)
            // Content.
            content(AppResourceIds.string.m_reservation_cancelation_confirmation_message)
            // Positive button.
            positiveText(AppResourceIds.string.cancel_unparen)
            onPositive { _, _ ->
                screen.clearPaymentTypes()
                // clearPaymentTypes runs at once on click; the flag and the cancellation run
                // later, inside the screen's lifecycle coroutine.
                screen.lifecycleScope.launch {
                    // Set before cancelReservation so the flag is already true while that call
                    // runs.
                    screen.isCancelling = true
                    screen.cancelReservation()
                }
            }
            // Negative button.
            negativeText(AppResourceIds.string.no)
            // Colors.
            positiveColorRes(AppResourceIds.color.m_minsk_blue)
            // Both buttons use the same color resource, so neither choice is visually emphasised.
            negativeColorRes(AppResourceIds.color.m_minsk_blue)
        }
    }
}
