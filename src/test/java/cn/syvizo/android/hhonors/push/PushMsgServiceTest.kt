package cn.syvizo.android.hhonors.push

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.noLaunchTerms
import cn.syvizo.android.hhonors.TestScreens.openMain
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.startedIntents
import cn.syvizo.android.hhonors.TestScreens.removeEntries
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity
import cn.syvizo.android.hhonors.core.splash.DeepLinkActivity
import com.alipay.pushsdk.data.MPPushMsg
import com.alipay.pushsdk.data.NotifierInfo
import com.alipay.pushsdk.v2.UtilForProxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.ut.device.UTDevice
import unnamed.BroadcastRegistrar

/**
 * The push SDK's callbacks to the app (jobs 1 and 4 of §10): relayed as app broadcasts; a tapped notification opens its
 * link; the device's token is registered for the guest who signs in.
 */
@RunWith(AppTestRunner::class)
class PushMsgServiceTest {

    @Before
    fun setUp() = server()

    /** The service as the push SDK runs it. */
    private fun service(): PushMsgService = Robolectric.buildService(PushMsgService::class.java).create().get()

    private fun data(url: String) = """{"title":"Your stay","content":"See the hotel","url":"$url"}"""

    private fun message(url: String) = MPPushMsg.create(data(url), "m-1")

    @Test
    fun tappedNotificationOpensTheScreenOfItsLink() {
        noLaunchTerms()
        removeEntries("marketingActivities", "id", "ma-splash-1")
        val link = "appscheme://android.app.example/?type=searchByHotelCtyhocn&ctyhocn=HGHWLGI"
        assertTrue(service().onChannelMessageClick(message(link)))
        val tap = awaitStarted("cn.syvizo.android.hhonors.core.splash.DeepLinkActivity")!!
        assertEquals(Intent.ACTION_VIEW, tap.action)
        launch(tap)
        launch(awaitStarted("cn.syvizo.android.hhonors.core.splash.SplashScreenActivity")!!)
        launch(awaitStarted("cn.syvizo.android.hhonors.core.main.MainActivity")!!)
        val detail = awaitStarted("SearchHotelDetailScreenActivity")!!
        assertEquals("HGHWLGI", detail.getStringExtra(SearchHotelDetailScreenActivity.KEY_CTYHOCN))
        launch(detail)
        assertEquals("HGHWLGI", json(awaitRequest("hotelDetail")!!).getAsJsonObject("variables").get("ctyhocn").asString)
    }

    /** A tapped notification without a link, while the app runs, brings the app back as it was: nothing starts anew. */
    @Test
    fun tappedNotificationWithoutALinkReturnsToTheRunningApp() {
        val main = openMain().get()
        assertTrue(service().onChannelMessageClick(message("")))
        val tap = awaitStarted("cn.syvizo.android.hhonors.core.splash.DeepLinkActivity")!!
        assertNull(tap.data)
        val before = startedIntents().size
        assertTrue(launch(tap).get().isFinishing)
        assertEquals(before, startedIntents().size)
        assertFalse(main.isFinishing)
    }

    @Test
    fun messagesAndTokensReachTheAppsReceivers() {
        val got = mutableListOf<Intent>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { got += intent }
        }
        val app = RuntimeEnvironment.getApplication()
        BroadcastRegistrar.forContext(app).register(receiver)
        try {
            val service = service()
            service.onTokenReceive("token-1")
            assertTrue(service.onMessageReceive(message("appscheme://android.app.example/?type=home")))
            assertTrue(waitUntil { got.size == 2 })
            assertEquals(PushMsgService.TYPE_TOKEN, got[0].getIntExtra(PushMsgService.KEY_PUSH_TYPE, 0))
            assertEquals("token-1", got[0].getStringExtra(PushMsgService.KEY_PUSH_TOKEN))
            assertEquals("token-1", PushMsgService.pushToken)
            assertEquals(PushMsgService.TYPE_MESSAGE, got[1].getIntExtra(PushMsgService.KEY_PUSH_TYPE, 0))
            @Suppress("DEPRECATION")
            assertEquals("Your stay", got[1].getParcelableExtra<MPPushMsg>(PushMsgService.KEY_PUSH_MSG)!!.title)
        } finally {
            BroadcastRegistrar.forContext(app).unregister(receiver)
        }
    }

    // ---- jobs 2 and 4: push starts with the main screen; the subscription follows the guest ----

    @Test
    fun theMainScreenStartsPushAndItsTokenIsRegisteredForTheGuestWhoSignsIn() {
        val main = openMain().get()
        // The push SDK, started by the main screen, hands this install's token to the service that the manifest names.
        val app = RuntimeEnvironment.getApplication()
        val start = shadowOf(app).allStartedServices.single { it.action == "${app.packageName}.push.action.REGISTRATION_ID" }
        assertEquals(PushMsgService::class.java.name, app.packageManager.resolveService(start, 0)!!.serviceInfo.name)
        Robolectric.buildService(PushMsgService::class.java, start).create().startCommand(0, 1)
        signIn(main)
        val input = json(awaitRequest("registerPushNotificationMutation")!!).getAsJsonObject("variables").getAsJsonObject("input")
        assertEquals(UTDevice.getUtdid(app), input.get("deviceToken").asString)
        assertNotNull("the guest's notification preferences are read", awaitRequest("getNotificationPreferences"))
    }

    // ---- job 2: a message that comes while the app runs becomes a notification ----

    @Test
    fun aMessageIsNotifiedAndTheNotificationOpensItsLink() {
        val app = RuntimeEnvironment.getApplication()
        openMain()
        val link = "appscheme://android.app.example/?type=stayCard"
        // The push SDK hands a message that arrived to the service that the manifest names.
        UtilForProxy.notifyProxyMessage(app, NotifierInfo().apply { msgKey = "m-1"; msgData = data(link) }, false)
        val start = shadowOf(app).allStartedServices.last { it.action == "${app.packageName}.push.action.MESSAGE_RECEIVED" }
        assertEquals(PushMsgService::class.java.name, app.packageManager.resolveService(start, 0)!!.serviceInfo.name)
        Robolectric.buildService(PushMsgService::class.java, start).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertTrue(waitUntil { notifications.allNotifications.isNotEmpty() })
        val shown = notifications.allNotifications.last()
        assertEquals("Your stay", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("See the hotel", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(Uri.parse(link), tap.data)
        assertEquals(DeepLinkActivity::class.java.name, app.packageManager.resolveActivity(tap, 0)!!.activityInfo.name)
    }

    /** The main screen made again (a rotation, a language change) starts no second receiver: a message is one notification. */
    @Test
    fun aMessageIsOneNotificationAfterTheMainScreenIsMadeAgain() {
        val main = openMain()
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        for (made in 1..2) {
            main.recreate()
            assertTrue(service().onMessageReceive(message("appscheme://android.app.example/?type=stayCard")))
            assertTrue(waitUntil { notifications.allNotifications.size >= made })
            assertEquals(made, notifications.allNotifications.size)
        }
    }
}
