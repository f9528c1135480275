/*
 * Runs an export action on each element of a list and folds the results into one ExportResult. A
 * thrown exception is logged as a warning and counts as a failure, and the loop keeps going to the
 * end either way. The result is Success only if every call returned Success, so an empty list
 * gives Success.
 */
package unnamed

@Suppress("TooGenericExceptionCaught")
internal inline fun <T> exportAll(
    elements: List<T>,
    sdkErrorHandler: SdkErrorHandler,
    action: (T) -> ExportResult,
): ExportResult {
    var anyError = false
    for (element in elements) {
        try {
            val result = action(element)
            // Once anyError is true it stays true: Success, Failure, Success gives Failure.
            if (!anyError && result == ExportResult.Success) {
                anyError = false
            } else {
                anyError = true
            }
        } catch (ex: Throwable) {
            // catch Throwable so that any Error doesn't escape
            sdkErrorHandler.log(ex, "Export operation failed", Severity.WARNING)
            anyError = true
        }
    }

    return if (anyError) {
        ExportResult.Failure
    } else {
        ExportResult.Success
    }
}

internal suspend inline fun <T> exportAllSuspending(
    elements: List<T>,
    sdkErrorHandler: SdkErrorHandler,
    action: suspend (T) -> ExportResult,
): ExportResult {
    var success = true
    for (element in elements) {
        try {
            val r = action(element)
            // Same folding as exportAll.
            success = success && r == ExportResult.Success
        } catch (ex: Throwable) {
            sdkErrorHandler.log(ex, "Export operation failed", Severity.WARNING)
            success = false
        }
    }

    return if (success) {
        ExportResult.Success
    } else {
        ExportResult.Failure
    }
}
