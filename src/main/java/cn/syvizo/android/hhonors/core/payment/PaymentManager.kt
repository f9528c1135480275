/*
 * Runs an Alipay or WeChat payment for an order request and turns the outcome into one
 * PaymentCallback call. startPayment stores the caller's callback, records the pay type, sets
 * awaitingResult and hands off to the matching SDK path. Outcomes come back through this object's
 * own PaymentCallback methods, which clear that state and forward. Alipay results come from a
 * coroutine, and WeChat results arrive through the static WxResponseHandler.callback. On resume it
 * delivers an Alipay result held while not resumed, or reports a WeChat payment with no reply as
 * pending; on destroy it detaches.
 */
package cn.syvizo.android.hhonors.core.payment

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import unnamed.AlipayPayParams
import unnamed.AlipayResult
import unnamed.CoroutineBuilders
import unnamed.Delay
import unnamed.Logger2
import unnamed.Payment
import unnamed.PaymentResultListener
import cn.syvizo.android.hhonors.core.pay.PaymentError
import unnamed.PaymentOrderRequest
import unnamed.ServiceHolder
import unnamed.WeChatHelper
import unnamed.WeChatPayData

@StabilityInferred(parameters = 0)
class PaymentManager(
    val lifecycleOwner: LifecycleOwner,
    val activity: FragmentActivity
) : LifecycleObserver, Logger2, PaymentCallback {

    companion object {
        const val PAY_TYPE_ALIPAY = 1
        const val PAY_TYPE_WECHAT = 2
    }

    /**
     * Caller's callback for the current payment; replaced on each startPayment and left set
     * afterwards.
     */
    private var paymentCallback: PaymentCallback? = null

    /**
     * 0 means no payment in progress; each outcome method resets it to 0.
     */
    private var payType: Int = 0

    /**
     * True from startPayment until an outcome is delivered; onResume checks it so that a payment
     * is not reported twice.
     */
    private var awaitingResult = false

    /**
     * Alipay result that arrived while the owner was below RESUMED; onResume delivers it and then
     * clears it.
     */
    private var pendingResult: AlipayResult? = null

    private val wechatHelper by lazy { WeChatHelper.getInstance() }

    val wxApi by lazy { wechatHelper.wxApi }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // Clears the static reference only if it still points here, so a newer manager's
        // registration is kept.
        if (WxResponseHandler.callback === this) {
            WxResponseHandler.callback = null
        }
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        CoroutineBuilders.launch(lifecycleOwner.lifecycleScope, ServiceHolder.loggerService) {
            when (payType) {
                PAY_TYPE_ALIPAY -> {
                    if (awaitingResult) {
                        // awaitingResult is cleared before handling, so the held result is
                        // delivered once.
                        pendingResult?.let {
                            awaitingResult = false
                            handleAlipayResult(it)
                            pendingResult = null
                        }
                    }
                }
                PAY_TYPE_WECHAT -> {
                    // Gives a WeChat reply arriving at the moment of return time to reach onResp
                    // first. If it does, awaitingResult is already false and nothing more happens;
                    // the state is checked again because the owner may have paused during the
                    // delay.
                    Delay.delay(300)
                    // 返回后仍未收到微信回调，按待确认处理
                    if (awaitingResult &&
                        lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        awaitingResult = false
                        paymentCallback?.onPending()
                    }
                }
            }

        }
    }

    /**
     * Each outcome method resets state before forwarding, so later resumes report nothing more for
     * this payment.
     */
    override fun onCancel() {
        payType = 0
        awaitingResult = false
        paymentCallback?.onCancel()
    }

    override fun onFailure(error: PaymentError) {
        payType = 0
        awaitingResult = false
        paymentCallback?.onFailure(error)
    }

    override fun onPending() {
        payType = 0
        awaitingResult = false
        paymentCallback?.onPending()
    }

    override fun onSuccess(result: String?) {
        payType = 0
        awaitingResult = false
        paymentCallback?.onSuccess(result)
    }

    /**
     * Request types other than AlipayPayParams and WeChatPayData only store the callback; no
     * payment starts and no outcome is reported.
     */
    fun startPayment(data: PaymentOrderRequest, paymentCallback: PaymentCallback?) {
        this.paymentCallback = paymentCallback
        if (data is AlipayPayParams) {
            payType = PAY_TYPE_ALIPAY
            awaitingResult = true
            payWithAlipay(data)
        } else if (data is WeChatPayData) {
            payType = PAY_TYPE_WECHAT
            awaitingResult = true
            payWithWeChat(data)
        }
    }

    /**
     * Starts the payment and reports its outcome to the listener: a payment made as its result, a
     * pending or abandoned one as complete, so the order's status is asked for.
     */
    fun submitResult(data: PaymentOrderRequest, listener: PaymentResultListener) {
        startPayment(data, object : PaymentCallback {
            // A null result is passed on as an empty string.
            override fun onSuccess(result: String?) = listener.onResult(result ?: "")
            override fun onPending() = listener.onComplete()
            override fun onCancel() = listener.onComplete()
            override fun onFailure(error: PaymentError) = listener.onError(error)
        })
    }

    private fun payWithAlipay(params: AlipayPayParams) {
        // Drops any result still held from an earlier payment.
        pendingResult = null
        // The result is handled at once only if the owner is resumed when Payment.pay returns;
        // otherwise it is held for onResume.
        CoroutineBuilders.launch(lifecycleOwner.lifecycleScope, ServiceHolder.tertiaryService) {
            val result = Payment.pay(activity, params.orderInfo)
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                handleAlipayResult(result)
            } else {
                pendingResult = result
            }
        }
    }

    private fun payWithWeChat(data: WeChatPayData) {
        // Both checks fail fast with the same install-or-update error before any request is sent.
        if (!wxApi.isWXAppInstalled) {
            onFailure(PaymentError.WECHAT_INSTALL_OR_UPDATE)
            return
        }
        if (wxApi.wxAppSupportAPI < 570425345) {
            onFailure(PaymentError.WECHAT_INSTALL_OR_UPDATE)
            return
        }
        // Registered before the request so the handler can route the reply here.
        WxResponseHandler.callback = this
        // A false return from the helper is reported as a failure at once.
        if (!wechatHelper.pay(data.partnerId, data.prepayId, data.nonceStr, data.timeStamp, data.sign)) {
            onFailure(PaymentError.WECHAT_FAILED)
        }
    }

    private fun handleAlipayResult(result: AlipayResult) {
        // Only "9000" succeeds, and "6004" and "8000" are pending. "6001" is the user-cancel
        // failure, and every other value, listed or not, is ALIPAY_FAILED.
        when (result.resultStatus) {
            "4000" -> {
                onFailure(PaymentError.ALIPAY_FAILED)
            }
            "5000" -> {
                onFailure(PaymentError.ALIPAY_FAILED)
            }
            "6001" -> {
                onFailure(PaymentError.ALIPAY_USER_CANCELED)
            }
            "6002" -> {
                onFailure(PaymentError.ALIPAY_FAILED)
            }
            "6004", "8000" -> {
                onPending()
            }
            "9000" -> {
                onSuccess(result.result)
            }
            else -> {
                onFailure(PaymentError.ALIPAY_FAILED)
            }
        }
    }
}
