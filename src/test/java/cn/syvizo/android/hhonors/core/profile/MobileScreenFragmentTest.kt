package cn.syvizo.android.hhonors.core.profile

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.legacySettings
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.typeView
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.account.profile.ProfileScreenFragment
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The mobiles page of the legacy host's account graph, opened by the legacy profile's phone row. */
@RunWith(AppTestRunner::class)
class MobileScreenFragmentTest {

    @Before
    fun setUp() = server()

    private fun phones() = entries("guests", "guestId", "1001")[0].getAsJsonObject("personalinfo").getAsJsonArray("phones")

    @Test
    fun aMobileIsDeletedAfterConfirming() {
        entries("guests", "guestId", "1001")[0].add("linkedAccounts", JsonArray())
        phones().add(JsonParser.parseString("""{"phoneId": 17, "phoneCountry": "86", "phoneNumber": "13900005678", "phoneType": "mobile", "preferred": false, "validated": false}"""))
        val main = legacySettings()
        clickView(R.id.personalInfoSettingView)
        assertTrue(waitUntil { (main.current() as? ProfileScreenFragment)?.isResumed == true })
        clickView(R.id.phoneItem)
        assertTrue(waitUntil { (main.current() as? MobileScreenFragment)?.isResumed == true })
        assertTrue(awaitText("5678"))
        clickView(R.id.saveButton)
        assertTrue(awaitText("Delete this item?"))
        clickText("OK")
        assertTrue("the server asks for the code", waitUntil { view(R.id.codeInput) != null })
        clickView(R.id.resendButton)
        assertNotNull("a code is sent to the member", awaitRequest("createGuest2FATotp"))
        typeView(R.id.codeInput, "123456")
        clickView(R.id.submitButton)
        assertTrue(waitUntil { phones().size() == 1 })
    }
}
