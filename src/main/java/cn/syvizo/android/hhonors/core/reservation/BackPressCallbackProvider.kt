/*
 * Builds an enabled BackPressCallback that reads its fragment through this provider on each back
 * press.
 */
package cn.syvizo.android.hhonors.core.reservation

class BackPressCallbackProvider(val fragment: ReservationDetailsScreenFragment) : () -> BackPressCallback {
    override fun invoke(): BackPressCallback {
        return BackPressCallback(this, true)
    }
}
