/*
 * Handles the touch ID alert for login. It answers the base screen's callbacks by popping back,
 * showing an error alert or navigating to the cloud destination. Failures run in a main-thread
 * coroutine that may first reset the captcha session through screenViewModel and then branches on
 * the failure type. A successful scan hands a new CaptchaSession to the view model.
 */
package cn.syvizo.android.hhonors.login

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.modules.android.main.login.LoginTouchIdAlertScreenFragmentArgs
import cn.syvizo.android.hhonors.R
import app.modules.android.main.login.TouchIdAlertScreenFragmentDirections
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.touchid.TouchIdAlertScreenFragment
import unnamed.CaptchaSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginTouchIdAlertScreenFragment : TouchIdAlertScreenFragment() {

    /**
     * Evaluated through requireHostActivity on every access instead of being stored.
     */
    private val hostActivity get() = requireHostActivity()

    /**
     * A dismissal pops back in the same way as an unrecognised failure type.
     */
    override fun onDismissed() {
        popBack()
    }

    override fun onFailedFinish(type: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Every type except 2 resets the captcha state first. Type 2 reads resultPair without
            // a reset.
            if (type != 2) {
                screenViewModel.resetTigerSession()
            }
            // Types 1 and 3 pop this screen and then show an alert. Type 2 navigates with the view
            // model's result pair. Any other type only pops back.
            when(type) {
                1 -> {
                    findNavController().popBackStack()
                    // This alert and the one from showFallbackDialog use the same title, message
                    // and confirm text.
                    showTouchIdDialog()
                }
                2 -> {
                    val finishStatus = screenViewModel.resultPair()
                    navigateToResult(finishStatus)
                }
                3 -> {
                    findNavController().popBackStack()
                    showFallbackDialog()
                }
                else -> {
                    popBack()
                }
            }
        }
    }

    suspend fun showFallbackDialog(): CoreMaterialDialog? = withContext(Dispatchers.Main) {
        hostActivity.showAlert(
            hostActivity
        ) {
            title(hostActivity.getString(R.string.touch_id_error_title))
            content(hostActivity.getString(R.string.touch_id_error_message))
            positiveText(hostActivity.getString(R.string.common_confirm))
        }
    }

    suspend fun showTouchIdDialog(): CoreMaterialDialog? = withContext(Dispatchers.Main) {
        hostActivity.showAlert(
            hostActivity
        ) {
            title(hostActivity.getString(R.string.touch_id_error_title))
            content(hostActivity.getString(R.string.touch_id_error_message))
            positiveText(hostActivity.getString(R.string.common_confirm))
        }
    }

    /**
     * Each half of the pair falls back on its own. For example, a pair of (null, "x") navigates
     * with args.firstValue and "x", and a null pair uses both argument values.
     */
    suspend fun navigateToResult(finishStatus: Pair<String?, String?>?) = withContext(Dispatchers.Main) {
        val args = LoginTouchIdAlertScreenFragmentArgs.fromBundle(requireArguments())
        findNavController().navigate(
            TouchIdAlertScreenFragmentDirections.actionCloudFragment(
                finishStatus?.first ?: args.firstValue,
                finishStatus?.second ?: args.secondValue
            )
        )
    }

    override fun onUserCancel() {
        // A cancelled scan leaves the alert as a dismissal does, unless a failure already ends it (the
        // third rejected scan cancels the prompt after reporting its failure).
        onCancel()
    }

    override fun onAuthenticated() {
        // A new CaptchaSession is built from the current activity on each successful
        // authentication.
        screenViewModel.handleAuthenticated(CaptchaSession(requireActivity()))
    }
}
