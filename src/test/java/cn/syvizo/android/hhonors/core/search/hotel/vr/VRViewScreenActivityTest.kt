package cn.syvizo.android.hhonors.core.search.hotel.vr

import android.webkit.WebView
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.lastStarted
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** The hotel VR page (job 13 of §4): the hotel's VR link in a web view, opened as the seasonal landing page opens it. */
@RunWith(AppTestRunner::class)
class VRViewScreenActivityTest {

    @Test
    fun loadsTheVrLinkAndClosesOnBack() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        VRViewScreenActivity.startWithVrLink(host, "https://www.720yun.com/t/example")
        val page = launch(lastStarted()!!).get()
        val web = view(R.id.webView) as? WebView ?: page.findViewById(R.id.webView)
        assertEquals("https://www.720yun.com/t/example", shadowOf(web).lastLoadedUrl)
        clickView(R.id.backButton)
        idle()
        assertTrue(waitUntil { page.isFinishing })
    }
}
