package unnamed

/** The signed order string that Alipay pays. */
data class AlipayPayParams(
    val orderInfo: String,
) : PaymentOrderRequest
