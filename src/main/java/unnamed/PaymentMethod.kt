package unnamed

/** How a stay was guaranteed; [code] matches the booking form's payment type numbers. */
enum class PaymentMethod(val code: Int) {
    UNSPECIFIED(-1),
    CREDIT_CARD(0),
    PREAUTH(3),
}
