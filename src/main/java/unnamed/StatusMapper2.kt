package unnamed

import io.opentelemetry.api.trace.StatusCode

/**
 * Maps each StatusResult case to an OtelStatus; an error keeps its description together with
 * StatusCode.ERROR.
 */
internal fun StatusResult.toOtelStatus(): OtelStatus = when (this) {
    is StatusResult.UnsetResult -> OtelStatuses.UNSET
    is StatusResult.OkResult -> OtelStatuses.OK
    is StatusResult.ErrorResult -> OtelStatus.create(
        StatusCode.ERROR,
        description
    )
}
