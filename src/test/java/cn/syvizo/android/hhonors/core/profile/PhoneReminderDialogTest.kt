package cn.syvizo.android.hhonors.core.profile

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.openMain
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import unnamed.AppLocalStorage

/** The phone reminder (job 24 of §7): the account tab asks a member without a mainland mobile number to update it. */
@RunWith(AppTestRunner::class)
class PhoneReminderDialogTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server()
        AppLocalStorage.getInstance().preferences.edit().clear().commit()
    }

    private fun accountTabWithPhone(number: String) {
        entries("guests", "guestId", "1001")[0].getAsJsonObject("personalinfo").getAsJsonArray("phones")[0].asJsonObject.addProperty("phoneNumber", number)
        signIn(openMain().get())
        clickView(R.id.nav_account)
    }

    @Test
    fun memberWithAnOverseasNumberIsAskedToUpdateItAndUpdateOpensThePhones() {
        accountTabWithPhone("2125550100")
        assertTrue(awaitText(app.getString(R.string.reminder_update_valued_phone)))
        clickText(app.getString(R.string.reminder_update_confirm_text))
        assertNotNull(awaitStarted("MobileScreenActivity"))
    }

    @Test
    fun memberWithAMainlandMobileNumberIsNotAsked() {
        accountTabWithPhone("13800001234")
        assertFalse(waitUntil(5) { shows(app.getString(R.string.reminder_update_valued_phone)) })
    }
}
