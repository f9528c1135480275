package cn.syvizo.android.hhonors.core.payment

import cn.syvizo.android.hhonors.core.pay.PaymentError

/** The one outcome of a payment that PaymentManager started. */
interface PaymentCallback {
    fun onSuccess(result: String?)
    fun onPending()
    fun onCancel()
    fun onFailure(error: PaymentError)
}
