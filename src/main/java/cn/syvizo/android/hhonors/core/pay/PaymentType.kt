package cn.syvizo.android.hhonors.core.pay

/** How a booking is paid; [value] is the number the booking form keeps and sorts by. */
enum class PaymentType(val value: Int) {
    UNSPECIFIED(-1),
    CREDIT_CARD(0),
    WECHAT_PAY(1),
    ALI_PAY(2),
    ALI_PAY_PRE_AUTH(3),
    WV_PAY(4);

    /** The same number as [value], under the name the payment code uses. */
    val code: Int get() = value
}

typealias PayType = PaymentType
