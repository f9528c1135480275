/*
 * Handles the system back press on the reservation details screen. The provider's fragment is read
 * on each press, so its current detail argument picks the navigation path.
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.reservation.StayReservationDetailItem as ReturnToStaysArg

class BackPressCallback(private val provider: BackPressCallbackProvider, enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        val fragment = provider.fragment

        // A ReturnToStaysArg pops back to the stays screen, keeping it on the stack, then
        // refreshes the host.
        if (fragment.callGetDetailArg() is ReturnToStaysArg) {
            fragment.findNavController()
                    .popBackStack(R.id.staysScreen, false)
            fragment.callGetHost().enqueueSyncWork(true, false, false)
        } else {
            // Any other argument, including null, pops only the top destination and does no host
            // sync.
            fragment.findNavController().popBackStack()
        }
    }
}
