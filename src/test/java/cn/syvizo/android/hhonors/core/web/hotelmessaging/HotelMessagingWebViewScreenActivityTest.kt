package cn.syvizo.android.hhonors.core.web.hotelmessaging

import android.app.Activity
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.linkIntent
import cn.syvizo.android.hhonors.TestScreens.openMain
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.PrefsHolder
import unnamed.setGlobalCorePlusToken

/** Hotel messaging (job 4 of §9), opened by the app's hotel-messaging link for a member's stay. */
@RunWith(AppTestRunner::class)
class HotelMessagingWebViewScreenActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = server()

    @After
    fun tearDown() = StubServer.failures.clear()

    /** Signs the member in on the main screen, then follows the hotel-messaging link while the app runs. */
    private fun open(failing: String? = null): Activity {
        val main = openMain().get()
        signIn(main)
        failing?.let { StubServer.failures[it] = 500 }
        // No token kept from an earlier chat: the screen asks for its own.
        PrefsHolder.prefs.setGlobalCorePlusToken(null)
        launch(linkIntent("appscheme://android.app.example/?type=hotelMessaging&stayId=5001&ctyhocn=SHARVHI"))
        launch(awaitStarted("cn.syvizo.android.hhonors.core.main.MainActivity")!!)
        return launch(awaitStarted("HotelMessagingWebViewScreenActivity")!!).get()
    }

    /** The wso2AuthToken cookie that the chat's host gets, as JSON. */
    private fun tokenCookie() = CookieManager.getInstance().getCookie("https://chat.hotel-messaging.example")
        ?.substringAfter("wso2AuthToken=", "")?.takeIf { it.startsWith("{") }
        ?.let { JsonParser.parseString(it.substring(0, it.lastIndexOf('}') + 1)).asJsonObject }

    @Test
    fun theChatOpensWithTheMembersTokenCookie() {
        val chat = open()
        val web = chat.findViewById<WebView>(R.id.webView)
        assertTrue(waitUntil { shadowOf(web).lastLoadedUrl != null })
        assertTrue(shows(app.getString(R.string.contact_hotel_popup_hotel_messaging)))
        val url = Uri.parse(shadowOf(web).lastLoadedUrl)
        assertEquals("chat.hotel-messaging.example", url.host)
        assertEquals("5001", url.getQueryParameter("stayId"))
        assertEquals("SHARVHI", url.getQueryParameter("ctyhocn"))
        assertNotNull(awaitRequest("createScopedToken"))
        val cookie = tokenCookie()!!
        assertEquals("900000001", cookie.get("username").asString)
        assertTrue(cookie.get("accessToken").asString.isNotEmpty())
    }

    @Test
    fun thePageAskingForATokenGetsAFreshCookie() {
        val chat = open()
        val web = chat.findViewById<WebView>(R.id.webView)
        assertTrue(waitUntil { tokenCookie() != null })
        val first = tokenCookie()!!.get("accessToken").asString
        // What the page's script does: window.EmsgJsApi.getToken().
        (shadowOf(web).getJavascriptInterface("EmsgJsApi") as HotelMessagingWebViewScreenActivity.EmsgJsBridge).getToken()
        assertNotNull(awaitRequest("triggerRefreshEMSGToken"))
        assertTrue(waitUntil { requests().count { it.query["type"] == "createScopedToken" } == 2 })
        assertTrue("the cookie holds the new token", waitUntil { tokenCookie()?.get("accessToken")?.asString != first })
    }

    @Test
    fun theLoadedChatPageStaysAndTheScriptRunsOnIt() {
        val chat = open()
        val web = chat.findViewById<WebView>(R.id.webView)
        assertTrue(waitUntil { shadowOf(web).lastLoadedUrl != null })
        val page = shadowOf(web).lastLoadedUrl
        shadowOf(web).webViewClient.onPageFinished(web, page)
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("EmsgJsApi"))
    }

    // ---- error paths ----

    @Test
    fun aFailedTokenCallClosesTheChatWithTheErrorResult() {
        val chat = open(failing = "createScopedToken")
        assertTrue(waitUntil { chat.isFinishing })
        assertEquals(HotelMessagingWebViewScreenActivity.RESULT_ERROR, shadowOf(chat).resultCode)
        assertNull("the chat page is not loaded", shadowOf(chat.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
