package unnamed

import io.embrace.android.embracesdk.Embrace

/**
 * Sets up app monitoring at start: a member who is still signed in from an earlier run is
 * identified to the monitoring SDK by their Honors number, as a fresh sign-in does.
 */
object MonitoringInit {
    fun init() {
        val accountHelper = AccountHelper.getInstance()
        if (accountHelper.isLoggedIn) {
            Embrace.setUserIdentifier(accountHelper.storedValue)
        }
    }
}
