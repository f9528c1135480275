package cn.syvizo.android.hhonors.core.account.about.faq

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.about.AboutUsActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Account FAQ (job 21 of §7): its questions, each answer opening under its question, one at a time. */
@RunWith(AppTestRunner::class)
class AccountManagementFaqActivityTest {

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Before
    fun setUp() {
        server()
        AboutUsActivity.start(host())
        launch(awaitStarted("AboutUsActivity")!!)
        clickView(R.id.faqText)
        launch(awaitStarted("AccountManagementFaqActivity")!!)
    }

    @Test
    fun aTappedQuestionShowsItsAnswerAndClosesTheOpenOne() {
        assertTrue(awaitText(text(R.string.amfaq_s2_1)))
        assertTrue(shows(text(R.string.amfaq_s7_1)))
        assertFalse("answers start closed", shows(text(R.string.amfaq_s3_2)))
        clickText(text(R.string.amfaq_s3_1))
        assertTrue(shows(text(R.string.amfaq_s3_2)))
        clickText(text(R.string.amfaq_s7_1))
        assertTrue(shows(text(R.string.amfaq_s7_2)))
        assertFalse(shows(text(R.string.amfaq_s3_2)))
    }
}
