/*
 * Exception handler that, when not logged in, starts an HMS login request with the auth code and
 * hands the stays to StayListUpdater on success.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity

class HmsLoginCallback(
    private val loggedIn: Boolean,
    private val authCode: String,
    private val lockHelper: LockHelper,
    private val stays: List<UpcomingStayUnity>
): suspend(Exception) -> Unit {
    override suspend fun invoke(e: Exception) {
        // When already logged in, the exception is dropped.
        if (!loggedIn) {
            RequestHelper.requestInScope(
                ApplicationScope.Dispatcher,
                HmsLoginFetcher(authCode),
                StayListUpdater(lockHelper, stays),
                ErrorCallback()
            )
        }
    }
}
