package cn.syvizo.android.hhonors.push

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.openMain
import cn.syvizo.android.hhonors.TestScreens.server
import com.alipay.pushsdk.data.PushOsType
import com.alipay.pushsdk.thirdparty.ThirdPartyUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog

/** The OPPO channel of push (job 6 of §10): on an OPPO phone the app's push start registers it with the manifest's key. */
@RunWith(AppTestRunner::class)
class OppoPushChannelTest {
    @Test
    fun onAnOppoPhoneTheAppsStartRegistersTheOppoChannel() {
        ShadowBuild.setManufacturer("OPPO")
        server()
        openMain()
        assertTrue(ShadowLog.getLogsForTag("mOPPO:PushManager").any { it.msg == "OPPO Push start to register, appKey: PLACEHOLDER_OPPO_KEY" })
        assertEquals(PushOsType.OPPO, ThirdPartyUtil.getPlatform(RuntimeEnvironment.getApplication()))
    }
}
