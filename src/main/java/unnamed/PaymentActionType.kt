package unnamed

/** What a wallet payment does with the money: hold it (pre-authorisation) or take it. */
enum class PaymentActionType(val code: String) {
    PRE_AUTH("preAuth"),
    DIGITAL_PAY("digitalPay"),
}
