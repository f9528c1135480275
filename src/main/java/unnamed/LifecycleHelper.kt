package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Keeps the signed-in member's account fresh for a screen: each time the screen comes back to
 * the foreground after having been stopped, the guest's profile and points are reloaded.
 */
class LifecycleHelper : DefaultLifecycleObserver {
    private var stopped = false

    fun bind(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        stopped = true
    }

    override fun onStart(owner: LifecycleOwner) {
        if (stopped && AccountHelper.getInstance().isLoggedIn) {
            AccountHelper.getInstance().refreshGuestInfo()
        }
        stopped = false
    }
}
