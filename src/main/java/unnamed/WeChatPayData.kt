/*
 * Carries the WeChat Pay order fields, all as strings, as a PaymentOrderRequest.
 */
package unnamed

data class WeChatPayData(
    val partnerId: String,
    val prepayId: String,
    val nonceStr: String,
    val timeStamp: String,
    val sign: String
) : PaymentOrderRequest
