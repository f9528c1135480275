package cn.syvizo.android.hhonors.core.web.chat

import android.content.pm.PackageManager
import android.webkit.WebView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.openMain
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

/** The customer-service chat (job 3 of §9), opened from the main screen's support tab item. */
@RunWith(AppTestRunner::class)
class ChatWebViewScreenActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = server()

    @Test
    fun supportItemOpensTheChatPage() {
        // A device with a web view, which the in-app chat needs.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true)
        openMain()
        clickView(R.id.nav_support)
        val chat = launch(awaitStarted("cn.syvizo.android.hhonors.core.web.chat.ChatWebViewScreenActivity")!!).get()
        assertTrue(shows(app.getString(R.string.arguments_title_chat)))
        val web = chat.findViewById<WebView>(R.id.webView)
        assertEquals(app.getString(R.string.arguments_url_chat), shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
    }
}
