/*
 * Sends a verification code for a chosen VerificationItem by mapping its type to a delivery method
 * and wiring SendTotpCoroutine's callbacks to the view model helpers. Loading is posted true
 * first, GraphQL errors and exceptions post a general error event, and a returned result is judged
 * by VerifyTotpResultCoroutine, which calls onSendSuccess on success.
 */
package cn.syvizo.android.hhonors.core.search.reservation

import cn.syvizo.android.hhonors.core.bean.profile.Guest2FADeliveryMethod
import cn.syvizo.android.hhonors.core.twofa.VerificationItem

import unnamed.VerificationType

public suspend fun SendVerificationCodeCoroutine(
    item: VerificationItem,
    model: SearchReservationScreenViewModel,
    onSendSuccess: () -> Unit,
) {
    val openPropertyID = item.id
    // The when covers both types without an else: EMAIL maps to EMAIL and MOBILE maps to SMS.
    val deliveryMethod = when (item.type) {
        VerificationType.EMAIL -> Guest2FADeliveryMethod.EMAIL
        VerificationType.MOBILE -> Guest2FADeliveryMethod.SMS
    }
    // onFinally does nothing. Each outcome callback clears loading itself, and onSendSuccess runs
    // only for the success codes.
    SendTotpCoroutine(
        model = model,
        openPropertyID = openPropertyID,
        deliveryMethod = deliveryMethod,
        onResult = {
            VerifyTotpResultCoroutine(
                model = model,
                onSuccess = onSendSuccess,
                result = it,
            )
        },
        onError = {
            ErrorListPostCoroutine(
                model = model,
                errorList = it,
            )
        },
        showLoading = {
            ShowLoadingCoroutine(model = model)
        },
        onException = {
            ExceptionPostCoroutine(
                model = model,
                exception = it
            )
        },
        onFinally = {}
    )
}
