/*
 * Wraps an optional error code returned with a card response.
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.annotation.Keep

@Keep
data class CreditCardErrorExtensionResponse(
    val code: String?
)
