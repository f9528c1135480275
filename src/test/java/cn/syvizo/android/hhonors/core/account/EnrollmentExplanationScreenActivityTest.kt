package cn.syvizo.android.hhonors.core.account

import android.app.Activity
import android.graphics.Rect
import android.view.View
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The enrolment explanation (job 6 of §2): the decision or the market text, closed by its button. */
@RunWith(AppTestRunner::class)
class EnrollmentExplanationScreenActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    private fun open(type: Int): Activity {
        EnrollmentExplanationScreenActivity.start(host(), type)
        return launch(awaitStarted("EnrollmentExplanationScreenActivity")!!).get()
    }

    @Test
    fun eachTypeShowsItsExplanationAndConfirmCloses() {
        val decision = open(EnrollmentExplanationScreenActivity.TYPE_DECISION)
        assertTrue(shows(text(R.string.enrollment_decision_content)))
        // The text and its button lie one after the other, not over each other.
        val content = Rect().also { decision.findViewById<View>(R.id.contentText).getHitRect(it) }
        val confirm = Rect().also { decision.findViewById<View>(R.id.confirmButton).getHitRect(it) }
        assertFalse("$content $confirm", content.isEmpty || confirm.isEmpty || Rect.intersects(content, confirm))
        clickView(R.id.confirmButton)
        assertTrue(decision.isFinishing)

        val market = open(EnrollmentExplanationScreenActivity.TYPE_MARKET)
        assertTrue(shows(text(R.string.enrollment_market_content)))
        clickView(R.id.confirmButton)
        assertTrue(market.isFinishing)
    }
}
