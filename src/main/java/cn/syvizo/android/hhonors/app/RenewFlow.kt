/*
 * Waits three seconds, then renews the session with stored credentials through two callbacks:
 * success saves the session, tags Embrace with the guest id and refreshes the account, while
 * failure passes the error code to the activity. Without stored credentials it logs out and shows
 * the login screen unless that is already the current destination.
 */
package cn.syvizo.android.hhonors.app

import cn.syvizo.android.hhonors.R
import io.embrace.android.embracesdk.Embrace
import kotlinx.coroutines.delay

class RenewFlow(private val activity: MainActivity) {
    suspend fun run() {
        delay(3000L)
        val arguments = activity.getAccountViewModel().getRenewCredentials()
        if (arguments != null) {
            // 使用已有凭据续期
            activity.getAccountViewModel().renew(
                arguments.first,
                arguments.second,
                { token, username, guestId ->
                    activity.logMessage("Renew Success")
                    activity.getAccountViewModel().saveSession(token, username, guestId)
                    Embrace.getInstance().setUserIdentifier(guestId)
                    activity.refreshAccount(true)
                },
                { code ->
                    activity.logMessage("Renew Failure, code: $code")
                    activity.handleRenewFailure(code)
                }
            )
        } else {
            // 没有凭据，直接登出
            activity.getAccountViewModel().logout()
            if (activity.currentDestinationId() != R.id.loginScreen) {
                activity.showLoginScreen()
            }
        }
    }
}
