/*
 * Maps Touch ID prompt outcomes to actions: success pops back, user cancel goes to onCancel,
 * failure resets the session and reports the error code to the host activity, and dismissal
 * finishes the host activity.
 */
package cn.syvizo.android.hhonors.home

import android.util.Log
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
        // The session is reset before the host hears the error code, both on the main dispatcher
        // in the fragment's lifecycle scope.
        lifecycleScope.launch(Dispatchers.Main) {
            screenViewModel.resetTigerSession()
            requireHostActivity().onTouchIdError(errorCode)
        }
    }

    override fun onDismissed() {
        // A failure while finishing is logged instead of escaping the dismiss callback.
        try {
            requireHostActivity().finish()
        } catch (e: Exception) {
            Log.w("TouchId", "finish failed", e)
        }
    }
}
