/*
 * Reopens the fragment's cancel dialog when a cancel reply has no confirmed or cancelled status.
 */
package cn.syvizo.android.hhonors.core.reservation

class RefreshScreenAction(private val fragment: ReservationDetailsScreenFragment) {
    operator fun invoke() {
        fragment.callShowCancelDialog()
    }
}
