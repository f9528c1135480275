/*
 * Ends a loading phase: refreshes the account without triggering a value update, clears both
 * loading flags, runs the callback, then dismisses the dialog.
 */
package cn.syvizo.android.hhonors.core.base

import com.afollestad.materialdialogs.MaterialDialog
import unnamed.AccountManager

class LoadingDismissLambda(
    private val activity: BaseNewActivity,
    private val function: () -> Unit,
    private val dialog: MaterialDialog
) {
    suspend fun run() {
        // Suspends until the refresh returns, so the loading flags stay set meanwhile.
        AccountManager.get().refresh(shouldTriggerValueUpdate = false)
        AccountManager.get().loadingState.value = false
        activity.loading = false
        function()
        dialog.dismiss()
    }
}
