package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class SuccessObserver(
    private val callback: LockHelper.LockCallback,
    private val lockHelper: LockHelper,
    private val owner: LifecycleOwner
): Observer<String?> {
    override fun onChanged(event: String?) {
        // Null or empty events are ignored. The first non-empty one reports success, detaches both
        // observers and removes the pending LSN timeout; a scheduled lock status poll stays queued.
        if (event.isNullOrEmpty().not()) {
            callback.onSuccess(event!!)
            lockHelper.loggingIn = false
            lockHelper.lsnEvent.removeObserver(this)
            lockHelper.opStateEvent.removeObservers(owner)
            lockHelper.cancelLsnTimeout()
            return
        }
    }
}
