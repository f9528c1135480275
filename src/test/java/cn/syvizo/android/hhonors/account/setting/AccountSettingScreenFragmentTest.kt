package cn.syvizo.android.hhonors.account.setting

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.account.profile.ProfileLanguageScreenFragment
import cn.syvizo.android.hhonors.app.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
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

    private fun openSettings(): MainActivity {
        signIn(host())
        val main = legacyHome().get()
        // The account tab's settings entry opens it.
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.nav_account
        assertTrue(waitUntil { main.settingsEntry() != null })
        main.settingsEntry()!!.performClick()
        assertTrue(waitUntil { (main.current() as? AccountSettingScreenFragment)?.isResumed == true })
        return main
    }

    private fun MainActivity.row(id: Int): View = current()!!.requireView().findViewById(id)

    private fun View.views(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).views() } } ?: emptyList())

    private fun MainActivity.settingsEntry(): TextView? =
        current()?.view?.views()?.filterIsInstance<TextView>()?.firstOrNull { it.isShown && it.text.toString() == getString(R.string.hh_go_to_settings) }

    @Test
    fun theLanguageEntryOpensTheLanguageList() {
        val main = openSettings()
        assertTrue(waitUntil { main.row(R.id.logOutButton).isShown })
        main.row(R.id.languageSettingView).performClick()
        assertTrue(waitUntil { (main.current() as? ProfileLanguageScreenFragment)?.isResumed == true })
    }

    @Test
    fun logOutSignsOutAndTellsTheServer() {
        val main = openSettings()
        assertTrue(waitUntil { main.row(R.id.logOutButton).isShown })
        main.row(R.id.logOutButton).performClick()
        assertNotNull(awaitRequest("app-middleware/api/guests/1001/logout"))
        assertTrue(waitUntil { !AccountHelper.getInstance().isLoggedIn })
        assertTrue(waitUntil { main.current() !is AccountSettingScreenFragment })
    }
}
