/*
 * Maps an OpenTelemetry status code to a StatusResult. Both null and UNSET give Unset, and ERROR
 * keeps the description.
 */
package unnamed

import io.opentelemetry.api.trace.StatusCode

fun OtelStatus.toStatus(): StatusResult {
    return when (statusCode) {
        null -> StatusResult.Unset
        StatusCode.UNSET -> StatusResult.Unset
        StatusCode.OK -> StatusResult.Ok
        StatusCode.ERROR -> StatusResult.Error(description)
    }
}
