package cn.syvizo.android.hhonors.account.member

import android.view.View
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.openAccountScreen
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.util.PointsFormatter
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AccountHelper

/**
 * The legacy member card (§7 job 26): a destination of the legacy host's account graph; here it is reached through
 * the host's NavController. It shows the signed-in member's number and points, and its close button leaves it.
 */
@RunWith(AppTestRunner::class)
class MemberCardScreenFragmentTest {

    @Before
    fun setUp() = server()

    @Test
    fun showsTheMembersNumberAndPointsAndCloseLeaves() {
        signIn(host())
        val main = legacyHome().get()
        // Nothing built opens it, so the account graph starts here.
        main.openAccountScreen<MemberCardScreenFragment>(R.id.memberCardScreen)
        val hhonors = AccountHelper.currentGuest()!!.hhonors!!
        assertTrue(awaitText(hhonors.hhonorsNumber!!))
        assertTrue(awaitText(PointsFormatter.format(hhonors.summary!!.totalPoints!!)))
        main.current()!!.requireView().findViewById<View>(R.id.closeButton).performClick()
        assertTrue(waitUntil { main.getCurrentDestinationId() == R.id.homeScreen })
    }
}
