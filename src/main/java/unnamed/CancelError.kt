package unnamed

/**
 * Why cancelling a reservation (or loading what the cancellation needs) failed; the reservation
 * details screen picks its dialog from it.
 */
enum class CancelError {
    /** The hotel reported error 1416: the reservation can still be cancelled another way. */
    CANCEL_ERROR_1416,

    /** The hotel reported error 416: the reservation cannot be cancelled. */
    CANCEL_ERROR_416,

    /** Any other cancellation failure. */
    CANCEL_ERROR_GENERAL,

    /** The hotel's details could not be loaded. */
    FETCH_ERROR_HOTEL_DETAIL,
}
