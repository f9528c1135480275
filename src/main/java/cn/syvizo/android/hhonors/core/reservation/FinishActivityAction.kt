/*
 * Back action that finishes the screen; the context must be a ReservationDetailsScreenActivity, or
 * the cast throws.
 */
package cn.syvizo.android.hhonors.core.reservation

import android.content.Context

class FinishActivityAction(
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        val activity = context as ReservationDetailsScreenActivity
        activity.finish()
    }
}
