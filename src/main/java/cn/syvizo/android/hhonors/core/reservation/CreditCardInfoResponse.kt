/*
 * Optional brand and funding source of a card in a response.
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.annotation.Keep

@Keep
data class CreditCardInfoResponse(
    val brand: String?,
    val fundingSource: String?
)
