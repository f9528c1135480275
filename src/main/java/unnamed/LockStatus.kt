package unnamed

/**
 * Where a stay's digital key stands. [code] orders the steps of getting a key (a key is usable
 * from Ready on); failures carry their error code, e.g. 51 for a request the hotel rejected and
 * 52 for polling that gave up.
 */
sealed class LockStatus(val code: Int) {
    fun code(): Int = code

    class Undefined(code: Int = 0) : LockStatus(code)
    class Idle : LockStatus(0)
    class NotSupported(code: Int = 0) : LockStatus(code)
    class NotRequested : LockStatus(1)
    class Loading : LockStatus(2)
    class Requesting : LockStatus(3)
    class Pending : LockStatus(4)
    class CreateKey : LockStatus(5)
    class Creating : LockStatus(6)
    class Polling(var count: Int, code: Int = 7) : LockStatus(code)
    class NotReady : LockStatus(8)
    class Provisioned : LockStatus(9)
    class Ready : LockStatus(10)
    class Active : LockStatus(11)
    class Unlocking : LockStatus(12)
    class Success : LockStatus(13)
    class Shared : LockStatus(14)
    class DeviceLock : LockStatus(15)

    open class Error(code: Int) : LockStatus(code)
    class Rejected(val attempt: Int, code: Int = 51) : Error(code)
    class Unavailable : Error(50)
    class LsnMismatch : Error(53)
    class Duplicate : Error(54)
    class Duplicated : Error(55)
    class DuplicateBind : Error(56)
    class DuplicationBinding : Error(57)
}

typealias LockState = LockStatus
