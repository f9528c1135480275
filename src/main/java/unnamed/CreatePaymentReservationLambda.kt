/*
 * Wraps one payment reservation request in caller-supplied callbacks: onStart, then the request
 * through the submitter's API manager, then onSuccess with the response data, or onError with any
 * Exception, then onFinished.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.search.CreatePaymentReservationMutationData
import cn.syvizo.android.hhonors.core.bean.search.PaymentReservationInput

// 声明一个 suspend 函数，它接受四个返回 Unit 的 lambda 作为参数
suspend fun createPaymentReservationLambda(
    reservationSubmitter: ReservationPaymentSubmitter,
    input: PaymentReservationInput,
    onStart: suspend () -> Unit,
    onError: suspend (Exception) -> Unit,
    onFinished: suspend () -> Unit,
    onSuccess: suspend (CreatePaymentReservationMutationData?) -> Unit
) {
    // 开始
    onStart()
    // onStart runs outside this try, so an exception it throws skips both onError and onFinished.
    try {
        // 发起请求
        val response = reservationSubmitter.apiManager.createPaymentReservation2(input)
        // 没有 GraphQL 错误时同步条款
        if (!RequestHelper.hasGraphQLErrors(response)) {
            PiplTermsManager.syncTermsIfChanged(input.termResponses)
        }
        // onSuccess gets null if the body or its data is missing, and it still runs after GraphQL
        // errors.
        val responseBody = response.body()
        val createPaymentReservationQueryData = responseBody?.data
        // 成功回调
        onSuccess(createPaymentReservationQueryData)
    } catch (e: Exception) {
        // 错误回调
        onError(e)
    } finally {
        // 完成
        onFinished()
    }
}
