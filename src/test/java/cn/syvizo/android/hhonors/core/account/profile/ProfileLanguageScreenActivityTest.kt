package cn.syvizo.android.hhonors.core.account.profile

import android.app.Activity
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** Language (job 13 of §7): the languages to choose from, and the chosen one saved as the member's preference. */
@RunWith(AppTestRunner::class)
class ProfileLanguageScreenActivityTest {

    @Before
    fun setUp() = server()

    /** Opens the languages from the profile's language row, chooses English and saves; gives the language screen. */
    private fun saveEnglish(): Activity {
        val host = host()
        signIn(host)
        ProfileScreenActivity.start(host)
        launch(awaitStarted("ProfileScreenActivity")!!)
        clickView(R.id.languageItemView)
        val screen = launch(awaitStarted("ProfileLanguageScreenActivity")!!).get()
        assertTrue(awaitText("繁体中文"))
        clickText("英语")
        clickView(R.id.saveButton)
        return screen
    }

    @Test
    fun aChosenLanguageIsSavedAsThePreference() {
        saveEnglish()
        assertNotNull(awaitRequest("updateGuestPersonalizations"))
        assertTrue(awaitText(RuntimeEnvironment.getApplication().getString(R.string.account_profile_language_change_success_title)))
        val personalizations = entries("guests", "guestId", "1001")[0].getAsJsonObject("preferences").getAsJsonObject("personalizations")
        assertEquals("EN", personalizations.get("preferredLanguage").asString)
    }

    /** A save that never reaches the server shows the failure and leaves the screen open to try again. */
    @Test
    fun aSaveThatFailsShowsTheFailureAndTheScreenStays() {
        StubServer.failures["updateGuestPersonalizations"] = 0
        val screen = saveEnglish()
        assertTrue(awaitText(RuntimeEnvironment.getApplication().getString(R.string.account_profile_language_change_fail_title)))
        clickText(RuntimeEnvironment.getApplication().getString(R.string.hh_OK))
        assertFalse(screen.isFinishing)
    }
}
