/*
 * Suspend block that tokenizes a card and builds the reservation input. It then either submits the
 * input directly or creates a guest payment method whose callbacks store the payment data and
 * submit the reservation. Failures clear the loading flag and raise an error.
 */
package cn.syvizo.android.hhonors.core.search.reservation

import cn.syvizo.android.hhonors.core.bean.addons.AddOnsUI
import cn.syvizo.android.hhonors.core.bean.search.ReservationInput
import cn.syvizo.android.hhonors.core.reservation.CreditCardTokenizeException
import cn.syvizo.android.hhonors.core.reservation.CreditCardTokenizeResult
import kotlinx.coroutines.CoroutineScope
import unnamed.CreditCardTokenizer
import unnamed.ErrorKind

class ReservationSubmitCoroutine(
    private val cardDetails: Triple<String, String, String>,
    private val buildInput: (CreditCardTokenizeResult, AddOnsUI?) -> ReservationInput,
    private val model: SearchReservationScreenViewModel,
    private val usePaymentFlow: Boolean,
    private val onTokenizeError: (Int) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The Triple is read in order as card number, expiry month and expiry year.
        val (cardNumber, expirationMonth, expirationYear) = cardDetails
        try {
            val (result, error) = CreditCardTokenizer.tokenizeCard(
                cardNumber,
                expirationMonth,
                expirationYear
            )
            if (result == null) {
                model.loading.value = false
                // Tokenizer-specific errors go to the caller's handler with -1, and any other
                // error shows the general error event.
                if (error is CreditCardTokenizeException) {
                    onTokenizeError(-1)
                } else {
                    model.events.value = ErrorKind.GENERAL
                }
                return
            }

            val input = buildInput(result, model.addOnsUI)
            if (usePaymentFlow) {
                // The expiry year is cut from index 2, so "2027" becomes "27", and a year shorter
                // than two characters throws into the catch below.
                model.mRepo.createGuestPaymentMethod(
                    token = result.token,
                    expireMonth = expirationMonth,
                    expireYear = expirationYear.substring(2),
                    code = result.brandCode,
                    isSuccess = ReservationSubmitCallback(model, input),
                    onData = PaymentMethodsLoader(model)
                )
            } else {
                model.mRepo.submitReservation(input)
            }
        } catch (exception: Exception) {
            // Any exception thrown above, including from the repository calls, resets loading and
            // shows a general error.
            model.loading.value = false
            model.events.value = ErrorKind.GENERAL
        }
    }
}
