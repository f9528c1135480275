package cn.syvizo.android.hhonors.app

import androidx.core.os.bundleOf
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.common.AppUtils
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions

/**
 * Opens the points page over [target] once it is ready; the page hands the rooms' points back through
 * the shared search, so [requestCode] goes unused.
 */
class FragmentReadyAction(
    private val host: BaseFragment2,
    private val activity: MainActivity,
    private val target: BaseFragment2,
    private val ctyhocn: String,
    private val propCode: String,
    private val requestCode: Int
) : () -> Unit {

    override fun invoke() {
        target.runDelayed {
            host.view?.let {
                // Skipped when host has no view.
                AppUtils.hideKeyboard(host.requireContext(), it)
            }
            val restPoints = activity.accountSettingViewModel.getRestPoints()
            val arguments = bundleOf(
                "ctyhocn" to ctyhocn,
                "propCode" to propCode,
                "guestId" to activity.accountSettingViewModel.getGuestId(),
                "restPoints" to restPoints
            )
            // The page is a destination of the host's graph; the points confirmed there land in the
            // shared search, which the target reads.
            target.findNavController().navigate(
                R.id.searchPointsAllocateScreen,
                arguments,
                navOptions {
                    anim {
                        enter = R.anim.slide_in_left
                        exit = R.anim.slide_out_left
                        popEnter = R.anim.slide_in_right
                        popExit = R.anim.slide_out_right
                    }
                }
            )
        }
    }
}
