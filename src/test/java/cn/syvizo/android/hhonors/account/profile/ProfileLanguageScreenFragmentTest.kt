package cn.syvizo.android.hhonors.account.profile

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.legacySettings
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The legacy language setting (§7 job 26): a destination of the legacy host's account graph, opened by the legacy
 * settings list's language entry, with the seeded member signed in.
 */
@RunWith(AppTestRunner::class)
class ProfileLanguageScreenFragmentTest {

    @Before
    fun setUp() = server()

    @Test
    fun aChosenLanguageIsSavedAsThePreference() {
        // The account tab's settings list has the language entry.
        val main = legacySettings()
        clickView(R.id.languageSettingView)
        assertTrue(awaitText("英语"))
        clickText("英语")
        assertNotNull(awaitRequest("updateGuestPersonalizations"))
        assertTrue(awaitText(main.getString(R.string.account_profile_language_change_success_title)))
        val personalizations = entries("guests", "guestId", "1001")[0].getAsJsonObject("preferences").getAsJsonObject("personalizations")
        assertEquals("EN", personalizations.get("preferredLanguage").asString)
    }
}
