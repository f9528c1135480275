package cn.syvizo.android.hhonors.app

import androidx.core.os.bundleOf
import app.core.common.shared.ui.fragment.BaseFragment2
import app.core.common.shared.ui.util.BackgroundImageHelper
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.search.pointsallocate.PointsAllocateScreenFragment

class FragmentReadyAction(
    private val host: BaseFragment2,
    private val activity: MainActivity,
    private val target: BaseFragment2,
    private val ctyhocn: String,
    private val propCode: String,
    private val requestCode: Int
) : () -> Unit {

    override fun invoke() {
        // Read when invoked, before the delayed block, so the later transaction uses this manager.
        val manager = host.parentFragmentManager

        target.runDelayed(onAttachAction = {
            host.view?.let {
                // Skipped when host has no view.
                BackgroundImageHelper.hideKeyboard(host.requireContext(), it)
            }
            val fragment = PointsAllocateScreenFragment()
            val restPoints = activity.getAccountViewModel().getRestPoints()
            fragment.arguments = bundleOf(
                "ctyhocn" to ctyhocn,
                "propCode" to propCode,
                "guestId" to activity.getAccountViewModel().getGuestId(),
                "restPoints" to restPoints
            )
            fragment.setTargetFragment(target, requestCode)
            manager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_left,
                    R.anim.slide_out_left,
                    R.anim.slide_in_right,
                    R.anim.slide_out_right
                )
                .add(target.id, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        })
    }
}
