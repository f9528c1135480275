/*
 * Runs the payment-reservation query as a coroutine body and routes the outcome to the injected
 * callbacks. beforeQuery runs first. The submitter's apiManager then fetches the reservation. A
 * response with GraphQL errors goes to onErrors, and any other response sends its data to onData.
 * Exceptions from the call or from those callbacks go to onError.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.core.bean.stay.PaymentReservationQueryData
import cn.syvizo.android.hhonors.core.bean.stay.PaymentReservationQueryInput
import kotlinx.coroutines.CoroutineScope

class QueryPaymentReservationRoutine(
    private val beforeQuery: suspend () -> Unit,
    private val submitter: ReservationPaymentSubmitter,
    private val input: PaymentReservationQueryInput,
    private val onError: suspend (Exception) -> Unit,
    private val onDone: suspend () -> Unit,
    private val onErrors: suspend (List<GraphQLErrors>?) -> Unit,
    private val onData: suspend (PaymentReservationQueryData?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(block: CoroutineScope) {
        // This call sits outside the try, so if it throws, onDone is skipped.
        beforeQuery()
        
        try {
            try {
                val result = submitter.apiManager.getPaymentReservation(input)
                // A null body makes both onErrors and onData receive null.
                val checked = result.body() as GraphQLResData<*>?
                
                if (RequestHelper.hasGraphQLErrors(result)) {
                    onErrors(checked?.errors)
                } else {
                    onData(checked?.data as PaymentReservationQueryData?)
                }
            } catch (e: Exception) {
                onError(e)
            }
        } finally {
            // This runs in a finally block, so onDone is called after success, after handled
            // errors, and even when onError itself throws.
            onDone()
        }
        
    }
}
