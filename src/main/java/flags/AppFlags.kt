package flags

/**
 * Process-wide flag set once an enrollment's sign-in dialog has been requested from an intent, so
 * the same enrollment result is not offered twice.
 */
object AppFlags {
    @Volatile
    var flag: Boolean = false
        private set

    fun setFlag(value: Boolean) {
        flag = value
    }
}
