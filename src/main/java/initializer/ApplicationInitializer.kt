package initializer

import android.app.Application
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AccountHelper

/**
 * Start-up work shared by the app's screens, run once per process by the first screen that asks:
 * a member signed in from an earlier run gets their guest profile refreshed.
 */
object ApplicationInitializer {
    private val done = AtomicBoolean(false)

    fun init(app: Application) {
        if (!done.compareAndSet(false, true)) return
        val accountHelper = AccountHelper.getInstance()
        if (accountHelper.isLoggedIn) {
            accountHelper.refreshGuestInfo()
        }
    }
}
