package cn.syvizo.android.hhonors.account.setting

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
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
 * The legacy account guide (§7 job 26): a destination of the legacy host's account graph, opened by the link of the
 * legacy account FAQ's closing-account answer; the FAQ is reached through the host's NavController.
 */
@RunWith(AppTestRunner::class)
class AccountManagementGuideScreenFragmentTest {

    @Before
    fun setUp() = server()

    @Test
    fun theGuidePagesThroughItsSevenStepsWithOneDotEach() {
        val main = legacyHome().get()
        // Nothing built opens the FAQ (the legacy settings list is left out of the build), so the account graph starts there.
        main.openAccountScreen<AccountManagementFaqScreenFragment>(R.id.accountManagementFaqScreen)
        val faq = main.current()!!.requireView().findViewById<View>(R.id.faqView6)
        faq.performClick()
        val answer = faq.findViewById<TextView>(R.id.answerView)
        val text = answer.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(answer)
        assertTrue(waitUntil { main.current() is AccountManagementGuideScreenFragment })
        assertTrue(awaitText(main.getString(R.string.amg_s1_0)))
        val view = main.current()!!.requireView()
        val pager = view.findViewById<ViewPager2>(R.id.viewpager2)
        assertEquals(7, view.findViewById<LinearLayout>(R.id.indicatorContainer).childCount)
        pager.currentItem = 6
        assertTrue(awaitText(main.getString(R.string.amg_s7_0)))
        assertEquals(7, view.findViewById<LinearLayout>(R.id.indicatorContainer).childCount)
    }
}
