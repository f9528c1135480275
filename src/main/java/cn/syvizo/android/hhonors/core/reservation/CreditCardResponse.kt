/*
 * Card response holding an optional token, card details and error extensions.
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.annotation.Keep

@Keep
data class CreditCardResponse(
    val token: String?,
    val card: CreditCardInfoResponse?,
    val extensions: CreditCardErrorExtensionResponse?
)
