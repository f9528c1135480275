/*
 * Turns a finished guest-payment-method GraphQL response into a single pass/fail result for a
 * suspend callback.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestPaymentMethodData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class CreateGuestPaymentMethodCallback(
    private val onResult: suspend (Boolean) -> Unit,
    private val response: Response<GraphQLResData<CreateGuestPaymentMethodData>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(block: CoroutineScope) {
        // The result is the negation of RequestHelper.hasGraphQLErrors, so the callback gets true
        // exactly when that check finds no errors.
        onResult(!RequestHelper.hasGraphQLErrors(response))
    }
}
