/*
 * Receives WeChat SDK callbacks from an intent and routes pay responses to the PaymentCallback
 * held in the static callback field. handleResponseIntent lets the SDK parse the intent with this
 * handler, then closes the hosting activity with no transition animation. Nothing is delivered
 * when no callback is set.
 */
package cn.syvizo.android.hhonors.core.payment

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import cn.syvizo.android.hhonors.core.pay.PaymentError
import unnamed.WeChatHelper

@StabilityInferred(parameters = 1)
class WxResponseHandler : IWXAPIEventHandler {

    companion object {

        /**
         * Static, so it holds whichever PaymentManager last started a WeChat payment until it is
         * replaced or that manager is destroyed.
         */
        @JvmStatic
        var callback: PaymentCallback? = null
    }

    fun handleResponseIntent(intent: Intent, activity: Activity) {
        WeChatHelper.getInstance().wxApi.handleIntent(intent, this)
        // The activity is finished after handleIntent returns, whatever the response was.
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        if (resp == null) {
            return
        }
        // Only pay-type responses are handled; error codes other than the three below produce no
        // callback.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_COMM -> {
                    callback?.onFailure(PaymentError.WECHAT_FAILED)
                }
                BaseResp.ErrCode.ERR_OK -> {
                    // A successful reply is reported as pending, not as success.
                    callback?.onPending()
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    // A user cancel goes out as onFailure with a cancel error, not as onCancel.
                    callback?.onFailure(PaymentError.WECHAT_USER_CANCELED)
                }
            }
        }
    }

}
