package unnamed

/**
 * A digital payment channel that a hotel accepts from the Android app: AP (Alipay) or WX (WeChat
 * Pay).
 */
enum class PaymentChannel {
    AP,
    WX
}
