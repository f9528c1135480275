package cn.syvizo.android.hhonors.core.dk.faq

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The key's FAQ (job 12 of §6): the questions come from the server; a tap shows the answer. */
@RunWith(AppTestRunner::class)
class DkFaqListScreenActivityTest {
    @Before
    fun setUp() = server()

    @Test
    fun theFaqListsTheServersQuestionsAndATapShowsTheAnswer() {
        val host = host()
        signIn(host)
        with(DkFaqListScreenActivity.LAUNCHER) { host.start() }
        launch(awaitStarted("DkFaqListScreenActivity")!!)
        assertNotNull(awaitRequest("dKeyFAQ"))
        assertTrue(awaitText("What is a digital key?"))
        assertTrue(awaitText("Can I share my key?"))
        // The last question's button.
        clickView(R.id.button)
        launch(awaitStarted("DkFaqListDetailsScreenActivity")!!)
        assertTrue(awaitText("Yes, with a guest on the same stay."))
    }
}
