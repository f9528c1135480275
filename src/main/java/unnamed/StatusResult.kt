/*
 * Ties each status code to a subclass: OK and UNSET are private singletons without description,
 * while ERROR results are created freely and carry an optional description.
 */
package unnamed

/**
 * A status code with an optional description.
 */
@ExperimentalApi
sealed class StatusResult(
    val statusCode: StatusCode2,
    val description: String?
) {
    @Final
    internal class OkResult private constructor(): StatusResult(StatusCode2.OK, null) {
        companion object {
            val instance = OkResult()
        }
    }

    @Final
    internal class ErrorResult(description: String?) : StatusResult(StatusCode2.ERROR, description)

    @Final
    internal class UnsetResult private constructor(): StatusResult(StatusCode2.UNSET, null) {
        companion object {
            val instance = UnsetResult()
        }
    }
}
