package cn.syvizo.android.hhonors.login

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.modules.android.main.login.LoginTouchIdAlertScreenFragmentArgs
import cn.syvizo.android.hhonors.R
import app.modules.android.main.login.TouchIdAlertScreenFragmentDirections
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.touchid.TouchIdAlertScreenFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginTouchIdAlertScreenFragment : TouchIdAlertScreenFragment() {

    override fun onDismissed() {
        popBack()
    }

    override fun onFailedFinish(type: Int) {
        // Runs on Main because every branch navigates or shows a dialog.
        lifecycleScope.launch(Dispatchers.Main) {
            // Every type except 2 resets the status first. Type 2 reads resultPair without a
            // reset.
            if (type != 2) {
                viewModel.resetStatus()
            }
            // Types 1 and 3 pop this screen and then show a dialog. Type 2 navigates to the
            // result, and any other type just pops back.
            when(type) {
                1 -> {
                    findNavController().popBackStack()
                    showTouchIdDialog()
                }
                2 -> {
                    val finishStatus = viewModel.resultPair()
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

    suspend fun showFallbackDialog(): CoreMaterialDialog = withContext(Dispatchers.Main) {
        hostActivity.showDialog(
            hostActivity
        ) {
            title(hostActivity.getString(R.string.touch_id_error_title))
            content(hostActivity.getString(R.string.touch_id_error_message))
            positiveText(hostActivity.getString(R.string.common_confirm))
        }
    }

    suspend fun showTouchIdDialog(): CoreMaterialDialog = withContext(Dispatchers.Main) {
        hostActivity.showDialog(
            hostActivity
        ) {
            title(hostActivity.getString(R.string.touch_id_error_title))
            content(hostActivity.getString(R.string.touch_id_error_message))
            positiveText(hostActivity.getString(R.string.common_confirm))
        }
    }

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
        // Cancel finishes the screen, whereas dismiss only pops back.
        finish()
    }

    override fun onAuthenticated() {
        viewModel.handleAuthenticated()
    }
}
