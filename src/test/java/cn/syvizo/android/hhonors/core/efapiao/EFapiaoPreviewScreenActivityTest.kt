package cn.syvizo.android.hhonors.core.efapiao

import android.app.Activity
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.data
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.efapiao.EFapiaoPreviewConfirmData
import cn.syvizo.android.hhonors.core.stay.Stays
import com.google.gson.JsonParser
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The invoice preview and issuing it (job 3 of §8), for a past stay whose preview the guest asked for. */
@RunWith(AppTestRunner::class)
class EFapiaoPreviewScreenActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @Before
    fun setUp() {
        server()
        data.getAsJsonArray("stays").add(JsonParser.parseString(
            """{"stayId": 5301, "confNumber": "3000071", "gnrNumber": 7301, "guestId": "1001", "ctyhocn": "SHARVHI",
               "arrivalDate": "${LocalDate.now().minusDays(6)}", "departureDate": "${LocalDate.now().minusDays(4)}", "roomTypeCode": "K1",
               "ratePlanCode": "RACK", "numAdults": 1, "numChildren": 0, "checkin": {"checkinCompleted": true}, "dKeys": [], "ota": false}"""))
        data.add("invoicePreviews", JsonParser.parseString(
            """[{"confNumber": "3000071", "customer": {"name": "Example Trading Co., Ltd.", "taxNumber": "91310000MA1FL00001"}, "phoneNumber": "13800000000"}]"""))
    }

    /** Opens the preview of past stay 3000071 as the past stays list does, with the preview it fetched. */
    private fun openPreview(): Activity {
        val host = host()
        signIn(host)
        val stay = Stays.past("3000071").single()
        EFapiaoPreviewScreenActivity.launch(host, Stays.launcher(host), stay, Stays.previews(stay))
        return launch(awaitStarted("EFapiaoPreviewScreenActivity")!!).get()
    }

    @Test
    fun issuingThePreviewedInvoiceRecordsTheRequestAndReturnsIt() {
        val preview = openPreview()
        assertTrue(awaitText(text(R.string.e_fapiao_form_create)))
        clickComposeText(text(R.string.e_fapiao_form_create))
        assertEquals("3000071", json(awaitRequest("confirmPreviewAndIssueInvoice")!!).getAsJsonObject("variables").getAsJsonObject("input").get("confNumber").asString)
        assertTrue(waitUntil { preview.isFinishing })
        val result = shadowOf(preview).resultIntent.getParcelableExtra(EFapiaoPreviewScreenActivity.RESULT_KEY_INVOICE_SUCCESS, EFapiaoPreviewConfirmData::class.java)!!
        assertEquals("13800000000", result.phoneNumber)
        val issued = entries("invoiceRequests", "confNumber", "3000071").single()
        assertEquals(result.id, issued.get("id").asString)
        assertEquals("Example Trading Co., Ltd.", issued.getAsJsonObject("customer").get("name").asString)
    }

    @Test
    fun anInvoiceAlreadyAskedForIsNotIssuedTwice() {
        val preview = openPreview()
        data.getAsJsonArray("invoiceRequests").add(JsonParser.parseString("""{"id": "77", "guestId": "1001", "confNumber": "3000071", "status": "APPLIED"}"""))
        assertTrue(awaitText(text(R.string.e_fapiao_form_create)))
        clickComposeText(text(R.string.e_fapiao_form_create))
        assertTrue(awaitText(text(R.string.e_fapiao_folio_applied)))
        assertEquals(1, entries("invoiceRequests", "confNumber", "3000071").size)
        clickText(text(R.string.hh_OK))
        assertTrue(waitUntil { preview.isFinishing })
    }
}
