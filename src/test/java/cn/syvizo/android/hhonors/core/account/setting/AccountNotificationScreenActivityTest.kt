package cn.syvizo.android.hhonors.core.account.setting

import android.widget.CompoundButton
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.removeEntries
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** Notification preferences (job 17 of §7): the server's categories, and the in-room dining reminder switch. */
@RunWith(AppTestRunner::class)
class AccountNotificationScreenActivityTest {

    @Before
    fun setUp() {
        server()
        signIn(host())
    }

    private fun open() {
        AccountNotificationScreenActivity.launcher.start(host())
        launch(awaitStarted("AccountNotificationScreenActivity")!!)
    }

    private fun irdSwitch() = view(R.id.switchbuttonIrd) as CompoundButton

    private fun turnIrdRemindersOn() {
        assertTrue(awaitText("In-room dining"))
        if (irdSwitch().isChecked) { irdSwitch().performClick(); idle() }
        irdSwitch().performClick()
        idle()
    }

    @Test
    fun showsTheServersCategoriesAndSavesTheIrdReminder() {
        open()
        assertNotNull(awaitRequest("getNotificationPreferences"))
        assertTrue(awaitText("Stay updates"))
        assertTrue(shows("Reminders to order in-room dining"))
        turnIrdRemindersOn()
        val prefs = { entries("guests", "guestId", "1001")[0].getAsJsonObject("pushPreferences") }
        assertTrue(waitUntil { prefs()?.get("IRD_REMINDERS")?.asBoolean == true })
    }

    @Test
    fun aFailedSaveOfTheIrdReminderShowsAnError() {
        StubServer.failures["setNotificationPreference"] = 500
        open()
        turnIrdRemindersOn()
        assertTrue(awaitText(RuntimeEnvironment.getApplication().getString(R.string.error_unknown)))
    }

    @Test
    fun aFailedSaveOfTheIrdReminderPutsTheSwitchBack() {
        StubServer.failures["setNotificationPreference"] = 500
        open()
        assertTrue(awaitText("In-room dining"))
        val before = irdSwitch().isChecked
        irdSwitch().performClick()
        assertTrue(awaitText(RuntimeEnvironment.getApplication().getString(R.string.error_unknown)))
        assertEquals(before, irdSwitch().isChecked)
    }

    @Test
    fun aCategoryTheServerDoesNotListShowsNoSwitch() {
        removeEntries("pushNotificationCategories", "id", "STAY_REMINDERS")
        open()
        assertTrue(awaitText("In-room dining"))
        assertNull(view(R.id.switchButtonApp))
        assertNotNull(view(R.id.switchbuttonIrd))
    }
}
