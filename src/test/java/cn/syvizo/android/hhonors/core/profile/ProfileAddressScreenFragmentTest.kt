package cn.syvizo.android.hhonors.core.profile

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.legacySettings
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.views
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.account.profile.ProfileScreenFragment
import com.google.gson.JsonParser
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The addresses page of the legacy host's account graph, opened by the legacy profile's address row. */
@RunWith(AppTestRunner::class)
class ProfileAddressScreenFragmentTest {

    @Before
    fun setUp() = server()

    private fun addresses() = entries("guests", "guestId", "1001")[0].getAsJsonObject("personalinfo").getAsJsonArray("addresses").map { it.asJsonObject }

    /** Gives the member a second address, not preferred, and opens its card's menu on the addresses page. */
    private fun openSecondCardMenu(): android.app.Activity {
        entries("guests", "guestId", "1001")[0].getAsJsonObject("personalinfo").getAsJsonArray("addresses").add(JsonParser.parseString(
            """{"addressId": 15, "addressType": "home", "addressLine1": "5 Wangfujing Street", "city": "Beijing", "state": "BJ", "postalCode": "100006", "country": "CN", "preferred": false}"""))
        val main = legacySettings()
        clickView(R.id.personalInfoSettingView)
        assertTrue(waitUntil { (main.current() as? ProfileScreenFragment)?.isResumed == true })
        clickView(R.id.addressItem)
        assertTrue(waitUntil { (main.current() as? ProfileAddressScreenFragment)?.isResumed == true })
        assertTrue(awaitText("88 Century Avenue"))
        assertTrue(awaitText("5 Wangfujing Street"))
        views().filter { it.id == R.id.moreButton }[1].performClick()
        idle()
        return main
    }

    @Test
    fun aSecondAddressIsDeletedFromItsCardMenu() {
        val main = openSecondCardMenu()
        // Its delete entry asks first, and the member confirms.
        clickView(R.id.deleteButton)
        clickText(main.getString(R.string.app_dialog_exit))
        assertNotNull(awaitRequest("deleteGuestAddress"))
        assertTrue(waitUntil { addresses().map { it.get("addressId").asInt } == listOf(13) })
        assertTrue(waitUntil { !views().any { (it as? android.widget.TextView)?.text?.toString() == "5 Wangfujing Street" } })
    }

    @Test
    fun aSecondAddressIsMadePreferredFromItsCardMenu() {
        val main = openSecondCardMenu()
        // Its first entry asks first, and the member confirms.
        clickView(R.id.editButton)
        clickText(main.getString(R.string.app_dialog_ok))
        assertNotNull(awaitRequest("updateGuestAddress"))
        assertTrue(waitUntil { addresses().filter { it.get("preferred").asBoolean }.map { it.get("addressId").asInt } == listOf(15) })
    }
}
