package cn.syvizo.android.hhonors.core.account.about.faq

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.views
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.about.AboutUsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The account guide (job 22 of §7): opened from the FAQ's closing-account answer; seven pages, one dot each, the dots following the page shown. */
@RunWith(AppTestRunner::class)
class AccountManagementGuideActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theGuidePagesThroughItsSevenSteps() {
        server()
        AboutUsActivity.start(host())
        launch(awaitStarted("AboutUsActivity")!!)
        clickView(R.id.faqText)
        launch(awaitStarted("AccountManagementFaqActivity")!!)
        clickText(app.getString(R.string.amfaq_s7_1))
        val answer = views().filterIsInstance<TextView>().last { it.text.toString() == app.getString(R.string.amfaq_s7_2) }
        val text = answer.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(answer)
        launch(awaitStarted("AccountManagementGuideActivity")!!)
        assertTrue(awaitText(app.getString(R.string.amg_s1_0)))
        val pager = view(R.id.viewPager) as ViewPager2
        assertEquals(7, pager.adapter!!.itemCount)
        assertEquals(7, (view(R.id.indicators) as LinearLayout).childCount)
        pager.currentItem = 6
        assertTrue(waitUntil { pager.currentItem == 6 })
        assertTrue(awaitText(app.getString(R.string.amg_s7_0)))
    }
}
