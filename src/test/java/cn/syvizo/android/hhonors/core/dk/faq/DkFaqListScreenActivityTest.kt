package cn.syvizo.android.hhonors.core.dk.faq

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.data
import cn.syvizo.android.hhonors.TestScreens.lastStarted
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.dk.Dk
import android.content.Intent
import com.google.gson.JsonParser
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.ApplicationScope

/** The key's FAQ (job 12 of §6): the questions come from the server; a tap shows the answer; the hotline for other help. */
@RunWith(AppTestRunner::class)
class DkFaqListScreenActivityTest {
    @Before
    fun setUp() = server()

    /** A stay whose key is not ready yet: its key tile on the stays tab opens the how-to page, whose link opens the FAQ. */
    private fun openFaq() {
        Dk.howToPage()
        clickView(R.id.faqLink)
        launch(awaitStarted("DkFaqListScreenActivity")!!)
    }

    @Test
    fun theFaqListsTheServersQuestionsAndATapShowsTheAnswer() {
        openFaq()
        assertNotNull(awaitRequest("dKeyFAQ"))
        assertTrue(awaitText("What is a digital key?"))
        assertTrue(awaitText("Can I share my key?"))
        // The last question's button.
        clickView(R.id.button)
        launch(awaitStarted("DkFaqListDetailsScreenActivity")!!)
        assertTrue(awaitText("Yes, with a guest on the same stay."))
    }

    @Test
    fun theOtherHelpAnswerOffersTheHotline() {
        // The question for any other help ("需要其他帮助"), last in the list.
        data.getAsJsonArray("dKeyFAQ").add(JsonParser.parseString("""{"id": "3", "order": 3, "question": "需要其他帮助？", "answer": "Call us."}"""))
        openFaq()
        assertTrue(awaitText("需要其他帮助？"))
        clickView(R.id.button)
        launch(awaitStarted("DkFaqListDetailsScreenActivity")!!)
        clickView(R.id.telephone)
        assertEquals(Intent.ACTION_DIAL, lastStarted()?.action)
        assertEquals("tel", lastStarted()?.data?.scheme)
    }

    @Test
    fun closingAnAnswerLeavesNothingOfItWaiting() {
        openFaq()
        assertTrue(awaitText("Can I share my key?"))
        clickView(R.id.button)
        val app = ApplicationScope.coroutineContext[Job]!!
        val before = app.children.toSet()
        val answer = launch(awaitStarted("DkFaqListDetailsScreenActivity")!!)
        clickView(R.id.close)
        answer.pause().stop().destroy()
        assertTrue("the closed answer's hotline button still waits for clicks", waitUntil(5) { (app.children.toSet() - before).isEmpty() })
    }
}
