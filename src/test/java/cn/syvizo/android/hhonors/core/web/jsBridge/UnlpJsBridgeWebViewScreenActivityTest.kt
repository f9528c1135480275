package cn.syvizo.android.hhonors.core.web.jsBridge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.startedIntents
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import cn.syvizo.android.hhonors.lib.search.SearchHotelArguments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.AccountHelper
import unnamed.AppLocalStorage
import unnamed.getAccessToken
import unnamed.JsBridgeInterface

/** The campaign page with its JS bridge (job 5 of §9), opened for a campaign link as the home page's banner opens it. */
@RunWith(AppTestRunner::class)
class UnlpJsBridgeWebViewScreenActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private val link = "type=uclp&campaignCode=SPRING&pageId=P1&htmlTitle=${Uri.encode("Spring Offer")}"

    @Before
    fun setUp() = server()

    /** Opens the campaign page for [link] (signed in first when [member]) and waits until it loads its address. */
    private fun open(member: Boolean): Pair<Activity, WebView> {
        val host = host()
        if (member) signIn(host) else {
            AccountHelper.instance.logOut()
            assertTrue(waitUntil { !AccountHelper.instance.isLoggedIn })
        }
        UnlpJsBridgeWebViewScreenActivity.start(host, link)
        val page = launch(awaitStarted("UnlpJsBridgeWebViewScreenActivity")!!).get()
        val web = page.findViewById<WebView>(R.id.webView)
        assertTrue("the campaign page is loaded", waitUntil { shadowOf(web).lastLoadedUrl != null })
        return page to web
    }

    /** What the page's script does: posts [message] through window.JsWebViewBridge. */
    private fun post(web: WebView, message: String) {
        (shadowOf(web).getJavascriptInterface("JsWebViewBridge") as JsBridgeInterface).postMessage(message)
        idle()
    }

    @Test
    fun aMemberGetsTheCampaignPageWithTheirUclpToken() {
        val (_, web) = open(member = true)
        assertTrue(shows("Spring Offer"))
        val input = json(awaitRequest("createUclpInfo")!!).getAsJsonObject("variables").getAsJsonObject("input")
        assertEquals(link, input.get("deeplink").asString)
        val url = Uri.parse(shadowOf(web).lastLoadedUrl)
        assertEquals("market.campaign.example", url.host)
        assertEquals("/campaign/SPRING/P1", url.path)
        assertFalse(url.getQueryParameter("ct").isNullOrEmpty())
        assertEquals("Android", url.getQueryParameter("channel"))
    }

    @Test
    fun aGuestGetsThePageWithoutATokenAndLogInNowOpensTheLogin() {
        val (_, web) = open(member = false)
        assertNull(request("createUclpInfo"))
        assertNull(Uri.parse(shadowOf(web).lastLoadedUrl).getQueryParameter("ct"))
        post(web, UnlpJsBridgeWebViewScreenActivity.ACTION_LOGIN_NOW)
        assertNotNull(awaitStarted("LoginScreenActivity"))
    }

    @Test
    fun finishAndBookNowCloseThePageAndSharingKeepsIt() {
        val (page, web) = open(member = false)
        post(web, UnlpJsBridgeWebViewScreenActivity.ACTION_SHARING)
        assertFalse(page.isFinishing)
        post(web, UnlpJsBridgeWebViewScreenActivity.ACTION_BOOK_NOW)
        assertTrue(page.isFinishing)
        assertNotNull("book now goes back to the main screen", awaitStarted("cn.syvizo.android.hhonors.core.main.MainActivity"))

        val (again, web2) = open(member = false)
        post(web2, UnlpJsBridgeWebViewScreenActivity.ACTION_FINISH)
        assertTrue(again.isFinishing)
    }

    @Test
    fun aDeepLinkFromThePageIsFollowed() {
        val (_, web) = open(member = false)
        post(web, "appscheme://android.app.example/?type=openExternalBrowser&url=${Uri.encode("https://www.example.com/offer")}")
        assertTrue(awaitText(app.getString(R.string.open_external_browser_title)))
        clickText(app.getString(R.string.hh_OK))
        assertTrue(waitUntil { startedIntents().any { it.action == Intent.ACTION_VIEW && it.data == Uri.parse("https://www.example.com/offer") } })
    }

    @Test
    fun aHotelNameFromThePageOpensTheSearchForIt() {
        val (_, web) = open(member = false)
        post(web, "appscheme://android.app.example/?type=searchByHotelName&hotelName=${Uri.encode("Riverside Grand Shanghai")}")
        assertNotNull(awaitStarted("SearchResultsScreenActivity"))
        assertEquals("Riverside Grand Shanghai", (SearchHelper.getInstance().getArguments() as SearchHotelArguments).hotel)
    }

    @Test
    fun aReloadFromThePageReloadsItAndACampaignReloadAsksForANewToken() {
        val (_, web) = open(member = true)
        post(web, "appscheme://android.app.example/?type=webviewReload")
        assertTrue(waitUntil { shadowOf(web).reloadInvocations == 1 })
        val reload = "appscheme://android.app.example/?type=webviewReload&campaignCode=SPRING&pageId=P1"
        post(web, reload)
        assertTrue(waitUntil { requests().count { it.query["type"] == "createUclpInfo" } == 2 })
        val input = json(requests().last { it.query["type"] == "createUclpInfo" }).getAsJsonObject("variables").getAsJsonObject("input")
        assertEquals(reload, input.get("deeplink").asString)
    }

    /** The page asks a member whose token expired for their link again: the app signs in again and the new request carries the new token. */
    @Test
    fun aMembersExpiredTokenIsRenewedForTheLinkThePageAsksFor() {
        val (_, web) = open(member = true)
        val expired = AppLocalStorage.getInstance().getAccessToken()
        StubServer.backend.logout(expired)
        post(web, UnlpJsBridgeWebViewScreenActivity.ACTION_LOGIN_NOW)
        assertTrue(waitUntil { requests().any { it.query["type"] == "createUclpInfo" && it.authorization != "Bearer $expired" } })
        assertTrue(AccountHelper.instance.isLoggedIn)
        assertEquals("Bearer " + AppLocalStorage.getInstance().getAccessToken(), requests().last { it.query["type"] == "createUclpInfo" }.authorization)
    }

    // ---- error paths ----

    @Test
    fun aFailedUclpCallStillOpensThePageWithoutAToken() {
        StubServer.failures["createUclpInfo"] = 500
        try {
            val (_, web) = open(member = true)
            assertNotNull(request("createUclpInfo"))
            val url = Uri.parse(shadowOf(web).lastLoadedUrl)
            assertEquals("/campaign/SPRING/P1", url.path)
            assertNull(url.getQueryParameter("ct"))
        } finally {
            StubServer.failures.remove("createUclpInfo")
        }
    }

    @Test
    fun anUnreachablePageShowsTheErrorAndCloses() {
        val (page, web) = open(member = false)
        val address = shadowOf(web).lastLoadedUrl
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(address)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }
        shadowOf(web).webViewClient.onReceivedError(web, request, error)
        assertTrue(awaitText(app.getString(R.string.error_unknown)))
        clickText(app.getString(R.string.hh_confirm))
        assertTrue(waitUntil { page.isFinishing })
    }
}
