package cn.syvizo.android.hhonors.core.account.setting

import android.provider.Settings
import android.widget.CompoundButton
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.lastStarted
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AuthTokenProvider
import unnamed.CacheStore

/** App permissions (job 18 of §7): the switches follow the grants, and a tap leads to the app's system settings. */
@RunWith(AppTestRunner::class)
class AccountPermissionScreenActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = server()

    private fun open() {
        AccountPermissionScreenActivity.launcher.start(host())
        launch(awaitStarted("AccountPermissionScreenActivity")!!)
    }

    @Test
    fun switchesShowTheGrantsAndLeadToTheSystemSettings() {
        shadowOf(app).grantPermissions("android.permission.CAMERA")
        open()
        assertTrue((view(R.id.switchbuttonCamera) as CompoundButton).isChecked)
        clickView(R.id.switchbuttonLocation)
        val sent = lastStarted()!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, sent.action)
        assertEquals("package:" + app.packageName, sent.dataString)
    }

    @Test
    fun recommendationSwitchIsKept() {
        open()
        val recommend = view(R.id.switchbuttonRecommend) as CompoundButton
        val before = recommend.isChecked
        clickView(R.id.switchbuttonRecommend)
        assertEquals(!before, CacheStore.isRecommendHotelEnabled(AuthTokenProvider.getDefault()))
    }
}
