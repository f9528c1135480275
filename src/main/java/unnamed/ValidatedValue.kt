/*
 * Holds a value that has passed validation so far. filter returns this same instance while the
 * predicate holds, and otherwise a FailedValidation carrying the message, tag, logger and mode.
 */
package unnamed

internal class ValidatedValue<T>(
    val value: T,
    val tag: String,
    val verificationMode: VerificationMode,
    val logger: DebugLogger
) : Validated<T>() {

    override fun get(): T = value

    override fun filter(message: String, predicate: (T) -> Boolean): Validated<T> =
        if (predicate(value)) this else FailedValidation(value, tag, message, logger, verificationMode)
}
