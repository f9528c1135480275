package unnamed

import androidx.lifecycle.MutableLiveData
import com.syvizo.lockframework.exception.DigitalKeyError
import com.syvizo.lockframework.model.DKDevice

/**
 * Where a stay's digital key stands. [code] orders the steps of getting a key (a key is usable
 * from Ready on); failures carry their error code, e.g. 51 for a request the hotel rejected and
 * 52 for polling that gave up.
 */
sealed class LockStatus(val code: Int) {
    fun code(): Int = code

    /** How much the status matters when one of several stays is shown: later steps first. */
    val priority: Int get() = code

    class Undefined(code: Int = 0) : LockStatus(code)
    class Idle : LockStatus(0)
    class NotSupported(code: Int = 0) : LockStatus(code)
    /** A key the server does not yet let the stay have, which [NotReady] stands for. */
    class NotRequested : NotReady(1)
    /** A key that can be asked for; [CreateKey] is one the server says the stay may have. */
    open class Requesting(code: Int = 3) : LockStatus(code) {
        /** 1 while the request for a key is being sent, 0 before. */
        val requestState = MutableLiveData(0)

        fun isRequesting(): Boolean = requestState.value == 1
    }
    /** A key asked for and not yet made; [Polling] is one whose status the app keeps asking for. */
    open class Pending(code: Int = 4) : LockStatus(code)
    class CreateKey : Requesting(5) {
        /** Where creating the key stands: 41 in flight, 42 created, -41 failed, 43 rejected. */
        val createState = MutableLiveData(0)
    }
    class Creating : LockStatus(6)
    class Polling(var count: Int, code: Int = 7) : Pending(code) {
        val state: Int get() = code
    }
    open class NotReady(code: Int = 8) : LockStatus(code)
    class Provisioned : LockStatus(9)
    open class Ready(code: Int = 10) : LockStatus(code) {
        /** Where the last unlock with this key stands: 0 none, 61 starting, 62 unlocking, 63 unlocked, 64 failed. */
        val dkeyState = MutableLiveData(0)

        /** The last unlock error and the device it came from, if any. */
        var error: DigitalKeyError? = null
        var device: DKDevice? = null
    }
    class Active : LockStatus(11)
    class Unlocking : LockStatus(12)
    class Shared : LockStatus(14)
    /** A ready key being used on a device, whose unlock [state] is the key state. */
    class DeviceLock : Ready(15) {
        val state: MutableLiveData<Int> get() = dkeyState
    }

    open class Error(code: Int) : LockStatus(code)
    class Rejected(val attempt: Int, code: Int = 51) : Error(code)
    class Unavailable : Error(50)
    class LsnMismatch : Error(53)
    class DuplicateBind : Error(56)
    class DuplicationBinding : Error(57)
}

typealias LockState = LockStatus
