package cn.syvizo.android.hhonors.core.twofa

import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.os.bundleOf
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL

/** The 2FA web page of the legacy host (job 16 of §2), a destination of its main graph. */
@RunWith(AppTestRunner::class)
class TwoFaWebViewScreenFragmentTest {
    private val url get() = StubServer.url() + "static/example-tiers.json"

    @Before
    fun setUp() = server()

    private fun open(main: MainActivity): View {
        main.navController.navigate(R.id.twoFaWebViewScreen, bundleOf("url" to url))
        assertTrue(waitUntil { (main.current() as? TwoFaWebViewScreenFragment)?.isResumed == true })
        return main.current()!!.requireView()
    }

    @Test
    fun showsThePageUnderTheHostsLoadingUntilItLoads() {
        val main = legacyHome().get()
        val page = open(main)
        val web = page.findViewById<WebView>(R.id.webView)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertTrue(shows("Two-step verification"))
        assertNotNull("the failure icon shows until the set-up succeeds", page.findViewById<ImageView>(R.id.statusIcon).drawable)
        // What the web engine reports while it fetches the page from the server.
        val client = shadowOf(web).webViewClient
        client.onPageStarted(web, url, null)
        idle()
        assertTrue(main.findViewById<View>(R.id.blocker).isShown)
        assertEquals(200, (URL(url).openConnection() as HttpURLConnection).responseCode)
        client.onPageFinished(web, url)
        idle()
        assertFalse(main.findViewById<View>(R.id.blocker).isShown)
    }

    @Test
    fun closingAsksFirstThenLeavesThePageAndDropsItsCookies() {
        val main = legacyHome().get()
        val page = open(main)
        CookieManager.getInstance().setCookie(url, "session=1")
        page.findViewById<View>(R.id.imageView).performClick()
        assertTrue(awaitText(main.getString(R.string.personal_information_exit_modal_title)))
        clickText(main.getString(R.string.core_yes_label))
        assertTrue(waitUntil { main.getCurrentDestinationId() == R.id.homeScreen })
        assertNull(CookieManager.getInstance().getCookie(url))
    }
}
