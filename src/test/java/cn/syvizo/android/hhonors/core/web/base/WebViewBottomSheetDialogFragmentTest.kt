package cn.syvizo.android.hhonors.core.web.base

import android.view.View
import android.webkit.WebView
import androidx.core.os.bundleOf
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.base.LoadingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL

/** The web page in a bottom sheet, a dialog destination of the legacy host's main graph. */
@RunWith(AppTestRunner::class)
class WebViewBottomSheetDialogFragmentTest {

    @Before
    fun setUp() = server()

    @Test
    fun showsThePageInASheetUntilItIsClosed() {
        val main = legacyHome().get()
        val url = StubServer.url() + "static/example-tiers.json"
        main.navController.navigate(R.id.webViewBottomSheet, bundleOf("url" to url, "title" to "Terms"))
        fun sheet() = main.supportFragmentManager.findFragmentById(R.id.navController)!!.childFragmentManager.fragments
            .filterIsInstance<WebViewBottomSheetDialogFragment>().firstOrNull()
        assertTrue(waitUntil { sheet()?.dialog?.isShowing == true })
        val view = sheet()!!.requireView()
        val web = view.findViewById<WebView>(R.id.webView)
        val loading = view.findViewById<LoadingView>(R.id.loadingView)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertFalse("scripts run only when asked for", web.settings.javaScriptEnabled)
        assertTrue(loading.isLoading())
        // What the web engine reports while it fetches the page from the server.
        assertEquals(200, (URL(url).openConnection() as HttpURLConnection).responseCode)
        shadowOf(web).webChromeClient!!.onProgressChanged(web, 100)
        shadowOf(web).webViewClient.onPageFinished(web, url)
        assertFalse(loading.isLoading())
        assertEquals(View.GONE, view.findViewById<View>(R.id.progressBar).visibility)
        view.findViewById<View>(R.id.close).performClick()
        idle()
        assertTrue(waitUntil { sheet() == null && main.getCurrentDestinationId() == R.id.homeScreen })
    }
}
