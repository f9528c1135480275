package cn.syvizo.android.hhonors.core.account.about

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.openMain
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.startedIntents
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import unnamed.AppLocalStorage

/**
 * The in-app rating prompt (job 13 of §3), as the stays page asks for it after a stay was booked: shown to a signed-in
 * member, once per app version.
 */
@RunWith(AppTestRunner::class)
class FaqInAppRatingDialogFragmentTest {

    @Before
    fun setUp() {
        server()
        // A fresh install each test: the app's settings store (a singleton of this JVM) starts empty.
        AppLocalStorage.getInstance().preferences.edit().clear().commit()
        FaqInAppRatingDialogFragment.resetFlags()
        ratingToggle(suppressed = false)
    }

    /** The start-up feature toggle by which the server holds the rating prompt back. */
    private fun ratingToggle(suppressed: Boolean) =
        entries("featureToggles", "name", "suppressRatingToggleAndroid").single().addProperty("enabled", suppressed)

    private fun FragmentActivity.prompt() = supportFragmentManager.findFragmentByTag(FaqInAppRatingDialogFragment.TAG)

    /** What the stays page does once a booking paid at the hotel is made. */
    private fun FragmentActivity.askAfterBooking() {
        FaqInAppRatingDialogFragment.promptShownStay = true
        FaqInAppRatingDialogFragment.showIfNeeded(this, supportFragmentManager, true)
    }

    private fun signedInMain(): FragmentActivity = (openMain().get() as AppCompatActivity).also { signIn(it) }

    /** A booking paid at the hotel ends on the stays tab (the booking form's MainActivity.startToStay), which asks the member. */
    @Test
    fun bookingPaidAtTheHotelEndsOnTheStaysTabThatAsks() {
        val main = openMain()
        signIn(main.get())
        // What the booking form does once a booking paid at the hotel is made.
        FaqInAppRatingDialogFragment.promptShownStay = true
        MainActivity.startToStay(main.get())
        main.newIntent(awaitStarted("core.main.MainActivity")!!)
        assertTrue(waitUntil { view(R.id.laterButton) != null })
    }

    @Test
    fun memberIsAskedOnceAVersion() {
        val main = signedInMain()
        main.askAfterBooking()
        assertTrue(waitUntil { view(R.id.laterButton) != null })
        clickView(R.id.laterButton)
        assertTrue(waitUntil { main.prompt() == null })
        main.askAfterBooking()
        assertNull("not asked again in the same version", main.prompt())
    }

    /** Rate opens the app's page of the app store and closes the prompt. */
    @Test
    fun rateOpensTheAppsStorePage() {
        val main = signedInMain()
        main.askAfterBooking()
        assertTrue(waitUntil { view(R.id.rateButton) != null })
        clickView(R.id.rateButton)
        val store = startedIntents().lastOrNull { it.action == Intent.ACTION_VIEW }
        assertEquals("https://sj.qq.com/appdetail/cn.syvizo.android.hhonors", store?.dataString)
        assertTrue(waitUntil { main.prompt() == null })
    }

    @Test
    fun chatOpensTheSupportChat() {
        val main = signedInMain()
        main.askAfterBooking()
        assertTrue(waitUntil { view(R.id.chatButton) != null })
        clickView(R.id.chatButton)
        assertNotNull(awaitStarted("ChatWebViewScreenActivity"))
        assertTrue(waitUntil { main.prompt() == null })
    }

    @Test
    fun signedOutVisitorIsNotAsked() {
        val main = openMain().get() as FragmentActivity
        main.askAfterBooking()
        assertNull(main.prompt())
    }

    @Test
    fun serverToggleHoldsThePromptBack() {
        ratingToggle(suppressed = true)
        val main = signedInMain()
        main.askAfterBooking()
        assertNull(main.prompt())
    }
}
