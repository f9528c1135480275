package cn.syvizo.android.hhonors.account.setting

import android.view.View
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.legacySettings
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.app.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AccountHelper

/**
 * The legacy settings list (§7 job 26): a destination of the legacy host's account graph, opened by the legacy
 * account tab's settings entry, with the seeded member signed in.
 */
@RunWith(AppTestRunner::class)
class AccountSettingScreenFragmentTest {

    @Before
    fun setUp() = server()

    private fun MainActivity.row(id: Int): View = current()!!.requireView().findViewById(id)

    @Test
    fun logOutSignsOutAndTellsTheServer() {
        val main = legacySettings()
        assertTrue(waitUntil { main.row(R.id.logOutButton).isShown })
        main.row(R.id.logOutButton).performClick()
        assertNotNull(awaitRequest("app-middleware/api/guests/1001/logout"))
        assertTrue(waitUntil { !AccountHelper.getInstance().isLoggedIn })
        assertTrue(waitUntil { main.current() !is AccountSettingScreenFragment })
    }
}
