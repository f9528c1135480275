package cn.syvizo.android.hhonors.login

import android.app.Activity
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The personalised-offer consent that the enrolment asks for (job 5 of §2): confirm or cancel. */
@RunWith(AppTestRunner::class)
class PersonalizedOfferDialogActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun confirmReturnsOkAndCancelReturnsNothing() {
        val confirm: Activity = launch(PersonalizedOfferDialogActivity.createIntent(app)).get()
        assertTrue(shows(app.getString(R.string.enrollment_personalized_offer_content)))
        clickView(R.id.actionButton)
        assertTrue(confirm.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).resultCode)

        val cancel: Activity = launch(PersonalizedOfferDialogActivity.createIntent(app)).get()
        clickView(R.id.titleText)
        assertTrue(cancel.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancel).resultCode)
    }
}
