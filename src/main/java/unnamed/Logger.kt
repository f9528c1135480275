package unnamed

/** Debug, error and verbose log lines of one class; the class decides where they go, or drops them. */
interface Logger {
    fun d(message: Any?)
    fun e(message: Any?)
    fun v(message: Any?)
}
