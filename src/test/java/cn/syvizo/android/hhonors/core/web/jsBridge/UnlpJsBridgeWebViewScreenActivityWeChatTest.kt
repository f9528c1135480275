package cn.syvizo.android.hhonors.core.web.jsBridge

import android.content.pm.PackageInfo
import android.net.Uri
import android.webkit.WebView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.TestScreens.weChatRequests
import cn.syvizo.android.hhonors.core.R
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.JsBridgeInterface

/** The campaign page's bridge sending the member on to a WeChat mini program (job 25 of §12). */
@RunWith(AppTestRunner::class)
class UnlpJsBridgeWebViewScreenActivityWeChatTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = server()

    @Test
    fun aMiniProgramLinkFromThePageOpensTheMiniProgramInWeChat() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val sent = weChatRequests()
        val host = host()
        UnlpJsBridgeWebViewScreenActivity.start(host, "type=uclp&campaignCode=SPRING&pageId=P1")
        val web = launch(awaitStarted("UnlpJsBridgeWebViewScreenActivity")!!).get().findViewById<WebView>(R.id.webView)
        assertTrue("the campaign page is loaded", waitUntil { shadowOf(web).lastLoadedUrl != null })
        // What the page's script does: posts the link through window.JsWebViewBridge.
        (shadowOf(web).getJavascriptInterface("JsWebViewBridge") as JsBridgeInterface)
            .postMessage("appscheme://android.app.example/?type=jump3rd&target=mp&originalId=gh_0001&path=${Uri.encode("pages/index?id=7")}")
        idle()
        val launch = sent.single() as WXLaunchMiniProgram.Req
        assertEquals("gh_0001", launch.userName)
        assertEquals("pages/index?id=7", launch.path)
    }
}
