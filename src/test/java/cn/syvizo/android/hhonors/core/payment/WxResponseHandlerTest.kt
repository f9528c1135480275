package cn.syvizo.android.hhonors.core.payment

import android.content.ContextWrapper
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.core.pay.PaymentError
import cn.syvizo.android.hhonors.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import unnamed.WeChatHelper
import unnamed.WeChatPayData
import java.lang.reflect.Proxy

/** WeChat's answer to a payment, as it comes back to the app's pay entry, reaching the payment that waits for it (job 29 of §4). */
@RunWith(AppTestRunner::class)
class WxResponseHandlerTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = server()

    /** WeChat sends its answer [errCode] as WeChat does: through the SDK's channel, from its own package, to the app's pay entry. */
    private fun weChatAnswers(errCode: Int): WXPayEntryActivity {
        val answer = Bundle().also { PayResp().apply { this.errCode = errCode; prepayId = "wx_prepay_1" }.toBundle(it) }
        answer.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        val weChat = object : ContextWrapper(app) { override fun getPackageName() = "com.tencent.mm" }
        MMessageActV2.send(weChat, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            bundle = answer
        })
        return launch(awaitStarted("WXPayEntryActivity")!!).get() as WXPayEntryActivity
    }

    /** Paid, cancelled and failed answers reach the waiting payment as pending (its order is then looked up), cancelled and failed. */
    @Test
    fun weChatsPaidCancelledAndFailedAnswersReachTheWaitingPayment() {
        val registered = WeChatHelper.getInstance().wxApi
        val sent = mutableListOf<BaseReq>()
        // WeChat is installed here: the registered API hands it the pay request and reads its answers.
        WeChatHelper.getInstance().wxApi = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
            when (method.name) {
                "isWXAppInstalled" -> true
                "getWXAppSupportAPI" -> Build.PAY_SUPPORTED_SDK_INT
                "sendReq" -> sent.add(args[0] as BaseReq)
                else -> method.invoke(registered, *(args ?: emptyArray()))
            }
        } as IWXAPI
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val payments = PaymentManager(host, host)
        for ((errCode, expected) in listOf(
            BaseResp.ErrCode.ERR_OK to "pending",
            BaseResp.ErrCode.ERR_USER_CANCEL to PaymentError.WECHAT_USER_CANCELED.name,
            BaseResp.ErrCode.ERR_COMM to PaymentError.WECHAT_FAILED.name,
        )) {
            val outcomes = mutableListOf<String>()
            payments.startPayment(WeChatPayData("1900000109", "wx_prepay_1", "nonce", "1700000000", "sign"), object : PaymentCallback {
                override fun onSuccess(result: String?) { outcomes += "success" }
                override fun onPending() { outcomes += "pending" }
                override fun onCancel() { outcomes += "cancel" }
                override fun onFailure(error: PaymentError) { outcomes += error.name }
            })
            assertEquals("wx_prepay_1", (sent.last() as PayReq).prepayId)
            val entry = weChatAnswers(errCode)
            assertEquals(listOf(expected), outcomes)
            assertTrue("the pay entry closes", entry.isFinishing)
        }
    }
}
