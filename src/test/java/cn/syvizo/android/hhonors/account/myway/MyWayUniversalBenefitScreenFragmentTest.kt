package cn.syvizo.android.hhonors.account.myway

import android.view.View
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.openAccountScreen
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The legacy universal MyWay benefits (§7 job 26): a destination of the legacy host's account graph, opened by the
 * legacy MyWay screen; here it is reached through the host's NavController.
 */
@RunWith(AppTestRunner::class)
class MyWayUniversalBenefitScreenFragmentTest {

    @Before
    fun setUp() = server()

    @Test
    fun listsTheUniversalBenefitsAndBackLeaves() {
        val main = legacyHome().get()
        // The legacy MyWay screen opens it from its help action, which no view of that screen offers, so the account graph starts here.
        main.openAccountScreen<MyWayUniversalBenefitScreenFragment>(R.id.myWayUniversalBenefitScreen)
        assertTrue(awaitText(main.getString(R.string.myway_ub_ch)))
        assertTrue(awaitText(main.getString(R.string.myway_ub_lr)))
        main.current()!!.requireView().findViewById<View>(R.id.backButton).performClick()
        assertTrue(waitUntil { main.getCurrentDestinationId() == R.id.homeScreen })
    }
}
