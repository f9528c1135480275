package unnamed

import io.opentelemetry.api.trace.StatusCode

/**
 * Only errors carry a description. Unset and ok map to shared constants.
 */
internal fun StatusResult.toOtelStatus(): OtelStatus = when (this) {
    StatusResult.UnsetResult -> OtelStatuses.UNSET
    StatusResult.OkResult -> OtelStatuses.OK
    is StatusResult.ErrorResult -> OtelStatus.create(
        StatusCode.ERROR,
        description
    )
}
