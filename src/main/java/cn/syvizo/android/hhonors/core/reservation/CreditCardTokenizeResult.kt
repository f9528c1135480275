/*
 * Tokenize outcome with a non-null token and brand code.
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.annotation.Keep

@Keep
data class CreditCardTokenizeResult(
    val token: String,
    val brandCode: String
)
