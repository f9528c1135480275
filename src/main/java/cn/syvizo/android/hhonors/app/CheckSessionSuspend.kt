/*
 * Suspending step that logs the account out through the activity's account settings view model.
 */
package cn.syvizo.android.hhonors.app

class CheckSessionSuspend(private val activity: MainActivity) {
    suspend fun run() {
        activity.accountSettingViewModel.logOut(true)
    }
}
