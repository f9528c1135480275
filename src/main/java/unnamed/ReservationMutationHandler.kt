/*
 * Turns the result of a create-reservation mutation into a UI action. A result without an error
 * opens the confirmation through ConfirmReservationLambda. An error clears the loading flag and
 * posts one CreateReservationEvent, chosen by matching the error against ErrorMatchers. A null
 * mutation or a null createReservation does nothing and leaves loading as it was.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.search.CreateReservationMutationData
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel
import kotlinx.coroutines.withContext

class ReservationMutationHandler(
    private val model: SearchReservationScreenViewModel,
    private val postAuthEnabled: Boolean,
) {
    suspend operator fun invoke(mutationData: CreateReservationMutationData?) {
        val createReservation = mutationData?.createReservation ?: return

        if (createReservation.error == null) {
            // Confirmation runs in the context returned by ServiceHolder.getLoggerService(), and
            // the early return keeps the error path from also running.
            withContext(ServiceHolder.getLoggerService()) {
                ConfirmReservationLambda(model, mutationData, postAuthEnabled).invoke()
            }
            return
        }

        // Loading is cleared before matching, so the loading state ends whichever event follows.
        model.loading.postValue(false)
        val error = createReservation.error

        // Matchers are tried top to bottom and the first hit wins, so an error that fits several,
        // say a credit-card message that also carries code 517, becomes INVALID_CREDIT_CARD;
        // reordering changes the event shown. No match gives UNKNOWN.
        val event = when {
            error != null && ErrorMatchers.isCreditCardMessage(error) ->
                CreateReservationEvent.INVALID_CREDIT_CARD
            error != null && ErrorMatchers.isInvalidExpirationDate(error) ->
                CreateReservationEvent.CARD_EXPIRED
            error != null && ErrorMatchers.isInvalidCorporateClientNumber(error) ->
                CreateReservationEvent.INVALID_CLIENT
            error != null && ErrorMatchers.isDepositRequirementMismatch(error) ->
                CreateReservationEvent.INVALID_MULTI_ROOM_RATE_AP
            error != null && ErrorMatchers.isInvalidEmailAddress(error) ->
                CreateReservationEvent.INVALID_EMAIL
            error != null && ErrorMatchers.isRatePlanUnavailable(error) ->
                CreateReservationEvent.RATE_PLAN_UNAVAILABLE
            error != null && ErrorMatchers.isTotpInvalidated(error) ->
                CreateReservationEvent.TOTP_NEED_HELP
            error != null && ErrorMatchers.hasNotificationCode517(error) ->
                CreateReservationEvent.ERROR_D48
            error != null && ErrorMatchers.isInvalidOfferRequest(error) ->
                CreateReservationEvent.ERROR_CUR
            error != null && ErrorMatchers.hasNotificationCode509(error) ->
                CreateReservationEvent.ERROR_GO_HILTON_INVALID_DATE
            error != null && ErrorMatchers.hasNotificationCode506(error) ->
                CreateReservationEvent.ERROR_GO_HILTON_MAX_DATES
            error != null && ErrorMatchers.hasNotificationCode507(error) ->
                CreateReservationEvent.ERROR_GO_HILTON_OVER_USED
            // Codes 508 and 413 both map to the over-nights event.
            error != null && ErrorMatchers.hasNotificationCode508OrCode413(error) ->
                CreateReservationEvent.ERROR_GO_HILTON_OVER_NIGHTS
            error != null && ErrorMatchers.hasNotificationCode504(error) ->
                CreateReservationEvent.ERROR_GO_HILTON_INVALID_HHONORS
            else ->
                CreateReservationEvent.UNKNOWN
        }
        model.events.postValue(event)
    }
}
