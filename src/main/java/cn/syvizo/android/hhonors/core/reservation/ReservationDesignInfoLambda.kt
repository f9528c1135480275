/*
 * Implements a semantics block as an object: applying it to a semantics receiver sets that
 * receiver's design info provider to the held measurer.
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.constraintlayout.compose.designInfoProvider

class ReservationDesignInfoLambda(
    private val measurer: androidx.constraintlayout.compose.Measurer2,
) : (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {
    override fun invoke(design: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        design.designInfoProvider = measurer
    }
}
