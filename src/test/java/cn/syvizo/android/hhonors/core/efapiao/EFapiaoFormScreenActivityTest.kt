package cn.syvizo.android.hhonors.core.efapiao

import android.app.Activity
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.data
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.typeDescribed
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.stay.Stays
import com.google.gson.JsonParser
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment

/** The invoice form (job 2 of §8); the past stays list test covers the entry to it. */
@RunWith(AppTestRunner::class)
class EFapiaoFormScreenActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server()
        // A checked-out stay with no invoice asked for yet.
        data.getAsJsonArray("stays").add(JsonParser.parseString(
            """{"stayId": 5301, "confNumber": "3000071", "gnrNumber": 7301, "guestId": "1001", "ctyhocn": "SHARVHI",
               "arrivalDate": "${LocalDate.now().minusDays(6)}", "departureDate": "${LocalDate.now().minusDays(4)}", "roomTypeCode": "K1",
               "ratePlanCode": "RACK", "numAdults": 1, "numChildren": 0, "checkin": {"checkinCompleted": true}, "dKeys": [], "ota": false}"""))
    }

    /** Opens the form for past stay 3000071 as the past stays list does when no preview waits for it. */
    private fun openForm(): Activity {
        val host = host()
        signIn(host)
        val stay = Stays.past("3000071").single()
        EFapiaoFormScreenActivity.start(host, Stays.launcher(host), stay, listOf(5301L))
        return launch(awaitStarted("EFapiaoFormScreenActivity")!!).get()
    }

    @Test
    fun formLooksUpTheTitleAndAsksForAPreviewOfTheInvoiceFilledIn() {
        openForm()
        assertTrue(awaitText(app.getString(R.string.e_fapiao_form_title)))
        typeDescribed("customerNameInput", "Example")
        assertEquals("Example", json(awaitRequest("invoiceCustomer")!!).getAsJsonObject("variables").let { it.getAsJsonObject("input")?.get("name") ?: it.get("name") }.asString)
        typeDescribed("customerNameInput", "Example Trading Co., Ltd.")
        typeDescribed("customerTaxNumberInput", "91310000MA1FL00001")
        typeDescribed("receiveEmailInput", "guest@example.com")
        clickTag("confirmButton")
        val input = json(awaitRequest("requestInvoicePreview")!!).getAsJsonObject("variables").getAsJsonObject("input")
        assertEquals("3000071", input.get("confNumber").asString)
        assertEquals("Example Trading Co., Ltd.", input.getAsJsonObject("customer").get("name").asString)
        assertEquals("91310000MA1FL00001", input.getAsJsonObject("customer").get("taxNumber").asString)
        assertEquals("guest@example.com", input.get("emailAddress").asString)
        assertNotNull("the preview follows", awaitStarted("EFapiaoPreviewScreenActivity"))
    }

    @Test
    fun formWithoutATitleMarksTheFieldAndSendsNothing() {
        openForm()
        assertTrue(awaitText(app.getString(R.string.e_fapiao_form_title)))
        typeDescribed("receiveEmailInput", "guest@example.com")
        clickTag("confirmButton")
        assertTrue(awaitText("请正确填写必要信息"))
        waitUntil(2) { false }
        assertNull(request("requestInvoicePreview"))
    }

    @Test
    fun formWithAMalformedEmailMarksItAndSendsNothing() {
        openForm()
        assertTrue(awaitText(app.getString(R.string.e_fapiao_form_title)))
        typeDescribed("customerNameInput", "Example Trading Co., Ltd.")
        typeDescribed("customerTaxNumberInput", "91310000MA1FL00001")
        typeDescribed("receiveEmailInput", "guest.example.com")
        assertTrue(awaitText("请正确填写必要信息"))
        clickTag("confirmButton")
        waitUntil(2) { false }
        assertNull(request("requestInvoicePreview"))
    }
}
