package cn.syvizo.android.hhonors.core.profile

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
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.typeView
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.views
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import android.widget.TextView
import cn.syvizo.android.hhonors.core.account.profile.ProfileScreenActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Addresses (job 12 of §7): the member's saved addresses, each on its card, from the profile's address row; adding, changing and deleting one. */
@RunWith(AppTestRunner::class)
class ProfileAddressScreenActivityTest {

    @Before
    fun setUp() = server()

    private fun addresses() = entries("guests", "guestId", "1001")[0].getAsJsonObject("personalinfo").getAsJsonArray("addresses").map { it.asJsonObject }

    /** Opens the addresses from the profile's address row, once the member's address shows. */
    private fun openAddresses() {
        val host = host()
        signIn(host)
        ProfileScreenActivity.start(host)
        launch(awaitStarted("ProfileScreenActivity")!!)
        clickView(R.id.addressItemView)
        launch(awaitStarted("ProfileAddressScreenActivity")!!)
        assertTrue(awaitText("88 Century Avenue"))
    }

    /** Gives the member a second address, not preferred, and opens the addresses once it shows. */
    private fun secondAddress() {
        entries("guests", "guestId", "1001")[0].getAsJsonObject("personalinfo").getAsJsonArray("addresses").add(JsonParser.parseString(
            """{"addressId": 15, "addressType": "home", "addressLine1": "5 Wangfujing Street", "city": "Beijing", "state": "BJ", "postalCode": "100006", "country": "CN", "preferred": false}"""))
        openAddresses()
        assertTrue(awaitText("5 Wangfujing Street"))
    }

    @Test
    fun addressRowShowsTheMembersAddressOnItsCard() {
        openAddresses()
        assertTrue("country, region and city", shows("中国 上海 Shanghai"))
        assertTrue(shows("200120"))
    }

    @Test
    fun anAddedAddressIsKeptByTheServer() {
        openAddresses()
        clickView(R.id.retryButton)
        assertTrue("a new card opens to edit", waitUntil { views().count { it.id == R.id.addressCard } == 2 })
        typeView(R.id.addressLine1Edit, "1 Nanjing Road")
        clickView(R.id.chooseButton)
        assertNotNull(awaitRequest("createGuestAddress"))
        assertTrue(waitUntil { addresses().size == 2 })
        assertEquals("1 Nanjing Road", addresses()[1].get("addressLine1").asString)
        assertTrue(awaitText("1 Nanjing Road"))
    }

    /** A new address saved without its address line marks the missing field and is not sent. */
    @Test
    fun anAddressWithoutItsAddressLineIsMarkedAndNotSent() {
        openAddresses()
        clickView(R.id.retryButton)
        assertTrue("a new card opens to edit", waitUntil { views().count { it.id == R.id.addressCard } == 2 })
        val error = RuntimeEnvironment.getApplication().getColor(R.color.hh_error)
        clickView(R.id.chooseButton)
        assertTrue("the address line is marked", waitUntil { (view(R.id.addressLine1Edit) as TextView).currentHintTextColor == error })
        assertNull(awaitRequest("createGuestAddress", 2))
    }

    @Test
    fun aSecondAddressIsChangedAndKeptByTheServer() {
        secondAddress()
        clickView(R.id.saveButton)
        assertTrue("its fields open with the saved values", waitUntil { (view(R.id.addressLine1Edit) as TextView).text.toString() == "5 Wangfujing Street" })
        typeView(R.id.addressLine1Edit, "7 Wangfujing Street")
        clickView(R.id.chooseButton)
        assertNotNull(awaitRequest("updateGuestAddress"))
        assertTrue(waitUntil { addresses().last().get("addressLine1").asString == "7 Wangfujing Street" })
        assertTrue("the card shows the change", waitUntil { !shows("5 Wangfujing Street") && shows("7 Wangfujing Street") })
    }

    @Test
    fun aSecondAddressIsDeletedAfterConfirming() {
        secondAddress()
        clickView(R.id.deleteButton)
        assertTrue(awaitText("Delete this item?"))
        clickText("OK")
        assertNotNull(awaitRequest("deleteGuestAddress"))
        assertTrue(waitUntil { addresses().map { it.get("addressId").asInt } == listOf(13) })
        assertTrue(waitUntil { !shows("5 Wangfujing Street") })
    }
}
