package unnamed

/** Reads what a failed request's error text says about its HTTP status. */
object RetrofitHelper {
    /** True when the error text names an HTTP 406 (Not Acceptable), as "HTTP 406 …" or "406". */
    fun isError406(message: String?): Boolean =
        message != null && Regex("(^|\\D)406(\\D|$)").containsMatchIn(message)
}
