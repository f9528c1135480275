package com.alipay.pushsdk

import android.content.Intent
import android.net.Uri
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.push.PushMsgService
import com.alipay.pushsdk.data.MPPushMsg
import com.alipay.pushsdk.thirdparty.MPaaSNcActivity
import com.alipay.pushsdk.thirdparty.vivo.PushMessageReceiver
import com.alipay.pushsdk.thirdparty.xiaomi.XiaoMiMsgReceiver
import com.alipay.pushsdk.ui.UserActionActivity
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.NotificationMessage

/** The vendor channels of push (jobs 5, 7 and 8 of §10): their receivers hand tokens and taps on to the app. */
@RunWith(AppTestRunner::class)
class VendorPushTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theXiaomiTokenReachesTheAppsPushService() {
        val register = MiPushCommandMessage("register", listOf("mi-token"), 0L, null)
        XiaoMiMsgReceiver().onReceive(app, Intent().putExtra("key_command", register))
        val start = shadowOf(app).nextStartedService
        assertEquals("${app.packageName}.push.action.REGISTRATION_ID", start.action)
        assertEquals("mi-token", start.getStringExtra("push_thirdpartytoken"))
        assertEquals(PushMsgService::class.java.name, app.packageManager.resolveService(start, 0)!!.serviceInfo.name)
    }

    @Test
    fun aTappedVivoNotificationOpensItsLinkThroughTheVendorPage() {
        val link = "appscheme://android.app.example/?type=stayCard"
        val customize = JSONObject().put("k", "m-1").put("bData", JSONObject().put("url", link).toString()).toString()
        val message = NotificationMessage().apply {
            skipType = 3
            skipContent = MPaaSNcActivity::class.java.name
            params = mapOf("customize" to customize)
        }
        PushMessageReceiver().onReceive(app, Intent().putExtra("key_message", message))
        val open = shadowOf(app).nextStartedActivity
        assertEquals(MPaaSNcActivity::class.java.name, app.packageManager.resolveActivity(open, 0)?.activityInfo?.name)
        assertEquals(customize, open.getStringExtra("vivo_push_msg_key"))
        // The page hands the message to the app's push service as a tap, which opens its link.
        launch(open)
        val start = shadowOf(app).nextStartedService
        assertEquals(PushMsgService::class.java.name, app.packageManager.resolveService(start, 0)!!.serviceInfo.name)
        Robolectric.buildService(PushMsgService::class.java, start).create().startCommand(0, 1)
        assertEquals(Uri.parse(link), awaitStarted("DeepLinkActivity")!!.data)
    }

    @Test
    fun aTappedNotificationOpensItsLink() {
        val msg = MPPushMsg.create("""{"title":"Your stay","url":"appscheme://android.app.example/?type=home"}""", "m-2")
        val tap = Intent(app, UserActionActivity::class.java).setAction("mpaas.push.action.MESSAGE_CLICKED").putExtra("mp_push_msg", msg)
        Robolectric.buildActivity(UserActionActivity::class.java, tap).setup()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(Uri.parse("appscheme://android.app.example/?type=home"), open.data)
    }
}
