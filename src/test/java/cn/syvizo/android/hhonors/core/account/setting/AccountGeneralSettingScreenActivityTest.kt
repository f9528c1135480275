package cn.syvizo.android.hhonors.core.account.setting

import android.content.Intent
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.lastStarted
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** General settings (job 16 of §7): notifications, customer login, Touch ID and permissions. */
@RunWith(AppTestRunner::class)
class AccountGeneralSettingScreenActivityTest {

    @Before
    fun setUp() {
        server()
        AccountGeneralSettingScreenActivity.launcher.start(host())
        launch(awaitStarted("AccountGeneralSettingScreenActivity")!!)
    }

    @Test
    fun eachRowOpensItsSetting() {
        clickView(R.id.rlGeneNotification)
        assertNotNull(awaitStarted("AccountNotificationScreenActivity"))
        clickView(R.id.rlGeneTouchId)
        assertNotNull(awaitStarted("AccountTouchIdScreenActivity"))
        clickView(R.id.rlGenePermission)
        assertNotNull(awaitStarted("AccountPermissionScreenActivity"))
    }

    @Test
    fun customerLoginOpensTheWebsiteInTheBrowser() {
        clickView(R.id.rlGeneAgreement)
        val sent = lastStarted()!!
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.arguments_url_customer_login), sent.dataString)
    }
}
