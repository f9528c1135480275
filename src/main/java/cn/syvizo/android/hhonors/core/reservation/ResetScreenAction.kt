/*
 * Reopens the fragment's cancel dialog after the cancel request throws.
 */
package cn.syvizo.android.hhonors.core.reservation

class ResetScreenAction(private val fragment: ReservationDetailsScreenFragment) {
    operator fun invoke() {
        fragment.callShowCancelDialog()
    }
}
