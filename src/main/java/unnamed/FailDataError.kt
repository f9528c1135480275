package unnamed

data class FailDataError<T>(
    val errorMessage: String? = null,
    val value: T? = null
) : Resource<T>(value), FailData2 {
    var tag: Any? = null

    /**
     * errorText mirrors errorMessage. tag is declared outside the constructor, so it is left out
     * of equals and hashCode.
     */
    val errorText: String?
        get() = errorMessage
}
