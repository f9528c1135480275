package cn.syvizo.android.hhonors.account

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.app.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AccountHelper

/**
 * The legacy account tab (§7 job 26): the legacy host's bottom bar opens it; a visitor is asked to sign in or to join, a
 * member sees their name and points once the tiers are loaded, their nights, and the privacy statement from help.
 */
@RunWith(AppTestRunner::class)
class AccountScreenFragmentTest {

    @Before
    fun setUp() = server()

    private fun openAccountTab(): MainActivity {
        val main = legacyHome().get()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.nav_account
        assertTrue(waitUntil { (main.current() as? AccountScreenFragment)?.isResumed == true })
        return main
    }

    private fun View.views(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).views() } } ?: emptyList())

    private fun MainActivity.shown(text: String): TextView? =
        current()?.view?.views()?.filterIsInstance<TextView>()?.firstOrNull { it.isShown && it.text.toString() == text }

    @Test
    fun aVisitorSignsInFromTheTab() {
        val main = openAccountTab()
        assertTrue(waitUntil { main.shown("Sign in") != null })
        main.shown("Sign in")!!.performClick()
        assertTrue(waitUntil { main.getCurrentDestinationId() == R.id.loginScreen })
    }

    @Test
    fun aVisitorJoinsFromTheTab() {
        // A visitor's app: the settings store outlives an earlier test's app in this JVM, with its member signed in.
        AccountHelper.getInstance().logOut()
        val main = openAccountTab()
        assertTrue(waitUntil { main.shown("Join now") != null })
        main.shown("Join now")!!.performClick()
        assertTrue(waitUntil { main.getCurrentDestinationId() == R.id.enrollmentScreen })
    }

    @Test
    fun aMemberSeesTheirNameAndPoints() {
        signIn(host())
        val main = openAccountTab()
        val guest = AccountHelper.currentGuest()!!
        assertTrue(waitUntil { main.shown(guest.displayGuestName) != null })
        assertTrue(main.shown("${guest.guestPointsStringFmt} points") != null)
    }

    @Test
    fun aMemberSeesTheirNights() {
        signIn(host())
        val main = openAccountTab()
        assertTrue(waitUntil { main.shown("Nights") != null })
        main.shown("Nights")!!.performClick()
        assertTrue(main.shown("${AccountHelper.currentGuest()!!.hhonors!!.summary!!.qualifiedNights} nights this year") != null)
    }

    @Test
    fun aMemberReadsThePrivacyStatementFromHelp() {
        signIn(host())
        val main = openAccountTab()
        assertTrue(waitUntil { main.shown("About us") != null })
        main.shown("About us")!!.performClick()
        main.shown("Global Privacy Statement")!!.performClick()
        assertTrue(waitUntil { main.getCurrentDestinationId() == R.id.accountWebViewScreen })
    }
}
