package cn.syvizo.android.hhonors.home

import androidx.lifecycle.lifecycleScope
import cn.syvizo.android.hhonors.core.touchid.TouchIdAlertScreenFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ValidateTouchIdAlertScreenFragment : TouchIdAlertScreenFragment() {

    override fun onAuthenticated() {
        popBack()
    }

    override fun onUserCancel() {
        onCancel()
    }

    override fun onFailedFinish(errorCode: Int) {
        // Runs on the main dispatcher so the state reset and the error UI happen on the UI thread.
        // It is cancelled if the lifecycle ends first.
        lifecycleScope.launch(Dispatchers.Main) {
            screenViewModel.resetState()
            navigator.showTouchIdError(errorCode)
        }
    }

    override fun onDismissed() {
        // A failure while finishing goes to handleError instead of escaping the dismiss callback.
        try {
            navigator.finish()
        } catch (e: Exception) {
            handleError(e)
        }
    }
}
