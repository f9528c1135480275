/*
 * Ends a login attempt on an authorization error by reporting failure, clearing the logging-in
 * flag and detaching the LSN and op-state observers.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.syvizo.lockframework.model.FrameworkOpState

class AuthErrorObserver(
    private val lockHelper: LockHelper,
    private val callback: LockHelper.LockCallback,
    private val owner: LifecycleOwner
): Observer<FrameworkOpState> {
    override fun onChanged(state: FrameworkOpState) {
        // Errors that arrive once the logging-in flag is false are ignored.
        if (state is FrameworkOpState.AuthorizationError && lockHelper.loggingIn) {
            callback.onFailure()
            lockHelper.loggingIn = false
            lockHelper.lsnEvent.removeObservers(owner)
            lockHelper.opStateEvent.removeObserver(this)
            // Only the pending LSN timeout is removed; a scheduled lock status poll stays queued.
            lockHelper.cancelLsnTimeout()
            return
        }
    }
}
