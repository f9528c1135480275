package unnamed

/** What a payment app needs to pay an order: Alipay's order string or WeChat's pay request. */
interface PaymentOrderRequest
