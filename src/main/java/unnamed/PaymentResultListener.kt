package unnamed

import cn.syvizo.android.hhonors.core.pay.PaymentError

/** Hears how a WeChat or Alipay payment ended. */
interface PaymentResultListener {
    /** The payment is pending or was left: its order's status has to be asked for. */
    fun onComplete()

    /** The payment app reported the payment made, with its raw result. */
    fun onResult(result: String)

    fun onError(paymentError: PaymentError)
}
