/*
 * A failure Resource holding an optional message and value; data and errorText mirror them.
 */
package unnamed

data class FailDataError<T>(
    val errorMessage: String? = null,
    val value: T? = null
) : Resource<T>(), FailData {
    override val data: T? get() = value

    var tag: Any? = null

    val errorText: String?
        get() = errorMessage
}
