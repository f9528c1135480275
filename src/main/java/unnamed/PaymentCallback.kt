/*
 * Bridges payment results into the reservation screen. Completion and any result both start an
 * order status query for this order, carrying the retry flag. An error clears loading and posts a
 * matching result event instead. Each callback defers its work with launchWhenResumed on the
 * payment manager's lifecycle owner, so nothing runs until that owner is resumed.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import cn.syvizo.android.hhonors.core.pay.PaymentError
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel

class PaymentCallback(
    private val viewModel: SearchReservationScreenViewModel,
    private val submitter: ReservationPaymentSubmitter,
    private val orderId: String,
    private val retry: Boolean,
) : PaymentResultListener {
    override fun onComplete() {
        viewModel.paymentManager.lifecycleOwner.lifecycleScope.launchWhenResumed {
            submitter.startOrderStatusQuery(orderId, retry)
        }
    }

    /**
     * The result string is not read; the outcome is taken from the order status query, the same as
     * in onComplete.
     */
    override fun onResult(result: String) {
        viewModel.paymentManager.lifecycleOwner.lifecycleScope.launchWhenResumed {
            submitter.startOrderStatusQuery(orderId, retry)
        }
    }

    override fun onError(paymentError: PaymentError) {
        viewModel.paymentManager.lifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.loading.value = false
            // Each listed PaymentError maps to the ReservationResultType with the same name.
            viewModel.events.postValue(
                when (paymentError) {
                    PaymentError.WECHAT_INSTALL_OR_UPDATE -> ReservationResultType.WECHAT_INSTALL_OR_UPDATE
                    PaymentError.WECHAT_USER_CANCELED -> ReservationResultType.WECHAT_USER_CANCELED
                    PaymentError.WECHAT_FAILED -> ReservationResultType.WECHAT_FAILED
                    PaymentError.ALIPAY_USER_CANCELED -> ReservationResultType.ALIPAY_USER_CANCELED
                    PaymentError.ALIPAY_FAILED -> ReservationResultType.ALIPAY_FAILED
                },
            )
        }
    }
}
