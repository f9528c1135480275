package cn.syvizo.android.hhonors.core.reservation

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.detail.ReturnToStaysArg

class BackPressCallback(private val provider: BackPressCallbackProvider, enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        val fragment = provider.fragment

        // A ReturnToStaysArg pops back to return_destination, keeping it on the stack, then
        // refreshes the host.
        if (fragment.callGetDetailArg() is ReturnToStaysArg) {
            fragment.findNavController()
                    .popBackStack(R.id.return_destination, false)
            fragment.callGetHost().refresh(true, false, false)
        } else {
            // Any other argument pops only the top entry.
            fragment.findNavController().popBackStack()
        }
    }
}
