package cn.syvizo.android.hhonors.account.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.legacySettings
import cn.syvizo.android.hhonors.TestScreens.request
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
 * The legacy profile (§7 job 26): a destination of the legacy host's account graph, opened by the legacy settings
 * list's personal-information entry, with the seeded member signed in.
 */
@RunWith(AppTestRunner::class)
class ProfileScreenFragmentTest {

    @Before
    fun setUp() = server()

    private fun openProfile(): MainActivity {
        // The account tab's settings list has the personal-information entry.
        val main = legacySettings()
        clickView(R.id.personalInfoSettingView)
        assertTrue(waitUntil { (main.current() as? ProfileScreenFragment)?.isResumed == true })
        return main
    }

    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
        else listOfNotNull((this as? TextView)?.text?.toString())

    private fun MainActivity.row(id: Int): List<String> = current()!!.requireView().findViewById<View>(id).texts()

    @Test
    fun showsThePreferredEmailAndTheAddressCountry() {
        val main = openProfile()
        val email = AccountHelper.currentGuest()!!.personalinfo!!.emails!!.first { it.preferred }.emailDisplay(true)
        assertTrue(waitUntil { main.row(R.id.emailItem).contains(email) })
        // The preferred address is in CN, which the app's country list names.
        assertTrue(main.row(R.id.countryItem).contains("China"))
    }

    @Test
    fun logoutSignsOutAndTellsTheServer() {
        val main = openProfile()
        main.current()!!.requireView().findViewById<View>(R.id.logoutButton).performClick()
        assertNotNull(awaitRequest("app-middleware/api/guests/1001/logout"))
        assertNotNull(request("hMSLogoutMutation"))
        assertTrue(waitUntil { !AccountHelper.getInstance().isLoggedIn })
        assertTrue(waitUntil { main.current() !is ProfileScreenFragment })
    }
}
