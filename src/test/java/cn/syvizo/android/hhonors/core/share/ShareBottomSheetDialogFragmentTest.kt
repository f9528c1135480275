package cn.syvizo.android.hhonors.core.share

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.TestScreens.weChatRequests
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.home.seasonal.SeasonalHotelLandingPageActivity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/** Sharing a page to WeChat (job 10 of §9), from the share sheet of the new-hotels page. */
@RunWith(AppTestRunner::class)
class ShareBottomSheetDialogFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = server()

    @Test
    fun sharingToMomentsSendsThePagesLinkAndTitleToWeChat() {
        val sent = weChatRequests()
        SeasonalHotelLandingPageActivity.start(host(), "NEWHOTELS")
        launch(awaitStarted("SeasonalHotelLandingPageActivity")!!)
        assertTrue(awaitText("Capital Business Suites Beijing"))
        // The share icon takes one tap each half second of the clock (singleClick).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        clickTag("share")
        assertTrue(awaitText(app.getString(R.string.share_to_wechat_timeline)))
        clickText(app.getString(R.string.share_to_wechat_timeline))
        assertTrue(waitUntil { sent.isNotEmpty() })
        val share = sent.single() as SendMessageToWX.Req
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, share.scene)
        assertEquals(StubServer.url() + "static/newhotels.html", (share.message.mediaObject as WXWebpageObject).webpageUrl)
        assertEquals("New hotels", share.message.description)
    }
}
