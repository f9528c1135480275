package cn.syvizo.android.hhonors.core.web

import android.content.Intent
import android.webkit.WebView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.lastStarted
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The older chat screen, started with its launch helper: it loads the chat page and hands the page's links to other apps. */
@RunWith(AppTestRunner::class)
class ChatWebViewScreenActivityTest {

    @Before
    fun setUp() = server()

    @Test
    fun loadsTheChatPageAndOpensItsLinksOutside() {
        val app = RuntimeEnvironment.getApplication()
        ChatWebViewScreenActivity.launch(host())
        val chat = launch(awaitStarted("cn.syvizo.android.hhonors.core.web.ChatWebViewScreenActivity")!!).get()
        assertTrue(shows(app.getString(R.string.arguments_title_chat)))
        val web = chat.findViewById<WebView>(R.id.webView)
        assertEquals(app.getString(R.string.arguments_url_chat), shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        val link = StubServer.url() + "static/example-tiers.json"
        @Suppress("DEPRECATION")
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
        assertEquals(Intent.ACTION_VIEW, lastStarted()!!.action)
        assertEquals(link, lastStarted()!!.dataString)
    }
}
