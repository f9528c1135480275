package cn.syvizo.android.hhonors.account.setting

import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.openAccountScreen
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The legacy account guide (§7 job 26): a destination of the legacy host's account graph, opened by the legacy
 * settings list; here it is reached through the host's NavController.
 */
@RunWith(AppTestRunner::class)
class AccountManagementGuideScreenFragmentTest {

    @Before
    fun setUp() = server()

    @Test
    fun theGuidePagesThroughItsSevenStepsWithOneDotEach() {
        val main = legacyHome().get()
        // Nothing built opens it (the legacy settings list is left out of the build), so the account graph starts here.
        main.openAccountScreen<AccountManagementGuideScreenFragment>(R.id.accountManagementGuideScreen)
        assertTrue(awaitText(main.getString(R.string.amg_s1_0)))
        val view = main.current()!!.requireView()
        val pager = view.findViewById<ViewPager2>(R.id.viewpager2)
        assertEquals(7, view.findViewById<LinearLayout>(R.id.indicatorContainer).childCount)
        pager.currentItem = 6
        assertTrue(awaitText(main.getString(R.string.amg_s7_0)))
        assertEquals(7, view.findViewById<LinearLayout>(R.id.indicatorContainer).childCount)
    }
}
