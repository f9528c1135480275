/*
 * Cancels a stay through the API manager and hands the result to one of the screen's UI actions.
 * The request runs on the dispatcher that called invoke. Each UI action is switched to the main
 * dispatcher. ShowErrorAction always runs last, after the success, fallback or error action.
 */
package cn.syvizo.android.hhonors.core.reservation

import cn.syvizo.android.hhonors.core.graphql.stays.CancelStayMutation as CancelResMutation
import cn.syvizo.android.hhonors.core.graphql.type.ReservationResStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CancelReservationCoroutine(
    private val fragment: ReservationDetailsScreenFragment,
    private val reservationId: String,
    private val amount: Double
) {
    suspend operator fun invoke() {
        try {
            val response = fragment.getApiManager().cancelStay(reservationId, amount)
            val data: CancelResMutation.Data? = response.data()
            // Each safe call turns a missing level of the response into a null status, so an empty
            // reply goes to the else branch.
            val status: ReservationResStatus? = data?.deleteReservation()?.data()?.resStatus()

            // CONFIRMED and CANCELLED enqueue the upcoming-stays work. Any other or missing status
            // runs RefreshScreenAction.
            if (status == ReservationResStatus.CONFIRMED || status == ReservationResStatus.CANCELLED) {
                withContext(Dispatchers.Main) {
                    EnqueueUpcomingStaysAction(fragment, reservationId, amount).invoke()
                }
            } else {
                withContext(Dispatchers.Main) {
                    RefreshScreenAction(fragment).invoke()
                }
            }
        } catch (e: Exception) {
            // An exception thrown by the request, or by either main-thread action inside the try,
            // is handled here by reopening the cancel dialog.
            withContext(Dispatchers.Main) {
                ResetScreenAction(fragment).invoke()
            }
        } finally {
            // Runs on the main thread whatever the outcome of the request
            withContext(Dispatchers.Main) {
                // This runs after every branch, so the host's loading indicator is cleared whether
                // cancelling succeeded or failed.
                ShowErrorAction(fragment).invoke()
            }
        }
    }
}
