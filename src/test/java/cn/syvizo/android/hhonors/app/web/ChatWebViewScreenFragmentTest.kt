package cn.syvizo.android.hhonors.app.web

import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The legacy host's chat page, a destination of its main graph: the page sits above the soft keyboard while it is open. */
@RunWith(AppTestRunner::class)
class ChatWebViewScreenFragmentTest {

    @Before
    fun setUp() = server()

    @Test
    fun showsTheChatAndKeepsItAboveTheKeyboard() {
        val main = legacyHome().get()
        val url = StubServer.url() + "static/example-tiers.json"
        main.navController.navigate(R.id.chatWebViewScreen, bundleOf("title" to "Chat with us", "url" to url))
        assertTrue(waitUntil { (main.current() as? ChatWebViewScreenFragment)?.isResumed == true })
        val page = main.current() as ChatWebViewScreenFragment
        val web = page.requireView().findViewById<WebView>(R.id.webView)
        assertTrue(shows("Chat with us"))
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        fun margin() = (web.layoutParams as ConstraintLayout.LayoutParams).bottomMargin
        // What the keyboard watcher reports when the keyboard opens and closes.
        page.onKeyboardHeightChanged(800, 2000, true)
        assertEquals(with(page) { main.bottomOffset() }, margin())
        page.onKeyboardHeightChanged(0, 2000, false)
        assertEquals(0, margin())
    }
}
