package cn.syvizo.android.hhonors.app

import androidx.activity.ComponentActivity
import cn.syvizo.android.hhonors.R
import com.huawei.agconnect.AGConnectInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import unnamed.AppLifecycleState
import unnamed.WeChatConfig

/** Process start (job 1 of §1): what HHonorsApp, the manifest's application, sets up before the first screen. */
@RunWith(AppTestRunner::class)
class HHonorsAppTest {

    @Test
    fun processStartSetsUpWeChatAndHuaweiPush() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is HHonorsApp)
        assertEquals(app.getString(R.string.WECHAT_APP_ID), WeChatConfig.appId)
        // the Huawei id and secret are handed on without their first three characters
        assertEquals(app.getString(R.string.HUAWEI_PUSH_ID).drop(3), AGConnectInstance.getInstance().clientId)
        assertEquals(app.getString(R.string.HUAWEI_PUSH_SE).drop(3), AGConnectInstance.getInstance().clientSecret)
    }

    @Test
    fun aScreenPausedAndResumedWithoutStoppingCountsAsResumed() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val resumed = AppLifecycleState.resumedCount
        // a translucent screen opening and closing on top pauses and resumes it without a stop
        screen.pause().resume()
        assertEquals(resumed, AppLifecycleState.resumedCount)
    }
}
