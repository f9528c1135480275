/*
 * A failed Resource that carries the Throwable and an optional value, which it exposes as data.
 */
package unnamed

data class FailException<out T>(
    val error: Throwable,
    private val value: T? = null
) : Resource<T>(), FailData {
    override val data: T? get() = value


    /**
     * The value is ignored here: two failures are equal when the error class, the message and the
     * top stack frame all match.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is FailException<*>) return false
        val otherError = other.error
        return error::class.java == otherError::class.java &&
                error.message == otherError.message &&
                error.stackTrace.firstOrNull() == otherError.stackTrace.firstOrNull()
    }

    /**
     * Hashes the same three fields as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        return arrayOf(
            error::class,
            error.message,
            error.stackTrace.firstOrNull()
        ).contentHashCode()
    }
}
