/*
 * Runs the payment reservation query through the view model's repository and maps the outcomes to
 * query statuses through reportQueryStatus. A successful response branches on the status ordinal:
 * the first sends a one-time error report and then fetches guest info when logged in or the guest
 * card otherwise, the second does nothing, the third reports canceled and refunded, and a null or
 * other status reports failure.
 */
package cn.syvizo.android.hhonors.search.reservation

import cn.syvizo.android.hhonors.core.error.ErrorCodeParser
import app.shared.android.base.core.query.QueryStatus
import cn.syvizo.android.hhonors.core.graphql.type.PaymentReservationQueryInput

/**
 * Queries the payment reservation and reports its status.
 */
suspend fun SearchReservationScreenViewModel.queryPaymentReservation(
    query: PaymentReservationQueryInput,
    reportError: () -> Unit
) {
    repository.queryPaymentReservation(
        query,
        onSuccess = success@{ data ->
            val paymentReservation = data?.paymentReservation()
            // A response without a paymentReservation reports failure and skips the status branch.
            if (paymentReservation == null) {
                reportQueryStatus(QueryStatus.QUERY_STATUS_FAILED, reportError)
                return@success
            }
            // Branches on the declaration order of ReservationStatus
            when (paymentReservation.status()?.ordinal) {
                0 -> {
                    // The report and guest fetch run only while isErrorReported is false; setting
                    // it afterwards stops later responses from repeating them.
                    if (!isErrorReported) {
                        reportError()
                        isErrorReported = true
                        if (isLoggedIn()) {
                            fetchGuestInfo(paymentReservation.confNum(), null)
                        } else {
                            fetchGuestCard(paymentReservation.confNum())
                        }
                    }
                }
                // The second status ordinal leaves state untouched and reports nothing.
                1 -> {
                }
                2 -> reportQueryStatus(QueryStatus.QUERY_STATUS_CANCELED_AND_REFUNDED, reportError)
                else -> reportQueryStatus(QueryStatus.QUERY_STATUS_FAILED, reportError)
            }
        },
        onError = { errors ->
            // Error code 64001 is not reported as a failure
            if (ErrorCodeParser.getErrorCode(errors) != 64001) {
                reportQueryStatus(QueryStatus.QUERY_STATUS_FAILED, reportError)
            }
        },
        onException = { e ->
            if (!ErrorCodeParser.isIgnorable(e)) {
                // Ignorable exceptions report nothing; otherwise network errors map to the
                // network-disconnect status and all others to failure.
                if (ErrorCodeParser.isNetworkError(e)) {
                    reportQueryStatus(QueryStatus.QUERY_STATUS_NETWORK_DISCONNECT, reportError)
                } else {
                    reportQueryStatus(QueryStatus.QUERY_STATUS_FAILED, reportError)
                }
            }
        }
    )
}
