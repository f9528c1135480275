/*
 * Turns a card number and expiry into a payment token through a GraphQL call, returning a pair
 * with exactly one side set: the token result or an exception. A failure of the call itself comes
 * back as the caught exception. A response without a usable token becomes
 * CreditCardTokenizeException when the error body names an expired or invalid card, and a bare
 * Exception otherwise.
 */
package unnamed

import cn.syvizo.android.hhonors.core.reservation.CreditCardTokenizeException
import cn.syvizo.android.hhonors.core.reservation.CreditCardTokenizeResult

object CreditCardTokenizer {

    @JvmStatic
    suspend fun tokenizeCard(
        cardNumber: String,
        expiredMonth: String,
        expiredYear: String
    ): Pair<CreditCardTokenizeResult?, Exception?> {
        // Perform API call
        val response = try {
            GraphQlQueries.instance.tokenizeCreditCard(
                cardNumber = cardNumber,
                expirationMonth = expiredMonth,
                expirationYear = expiredYear,
            )
        } catch (e: Exception) {
            return Pair(null, e)
        }

        // Parse response body
        return try {
            val tokenResponse = response.body()?.token
            // An absent error body becomes an empty string, which matches neither marker below.
            val errorText = response.errorBody()?.string().orEmpty()

            // Both markers map to the same card-rejected outcome, and matching ignores case, so
            // "expired_card" counts too.
            val isExpiredCard =
                errorText.contains("EXPIRED_CARD", ignoreCase = true) ||
                        errorText.contains("INVALID_CARD_NUMBER", ignoreCase = true)

            // A success status with a null or empty token still falls through to the error
            // branches.
            if (response.isSuccessful && !tokenResponse.isNullOrEmpty()) {
                // The brand falls back to an empty string when the resolver returns null.
                Pair(
                    CreditCardTokenizeResult(
                        tokenResponse,
                        CardBrandResolver.instance.resolveBrand(cardNumber) ?: ""
                    ),
                    null
                )
            } else if (isExpiredCard) {
                Pair(null, CreditCardTokenizeException())
            } else {
                Pair(null, Exception())
            }
        } catch (e: Exception) {
            Pair(null, e)
        }
    }
}
