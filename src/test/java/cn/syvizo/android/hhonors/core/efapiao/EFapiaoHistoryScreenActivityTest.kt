package cn.syvizo.android.hhonors.core.efapiao

import android.app.Activity
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.data
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.texts
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.PdfScreenActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The invoice request history, the issued invoices and their PDF (jobs 4-6 of §8), opened as the account page opens it. */
@RunWith(AppTestRunner::class)
class EFapiaoHistoryScreenActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = server()

    private fun openHistory(): Activity {
        val host = host()
        signIn(host)
        EFapiaoHistoryScreenActivity.start(host)
        return launch(awaitStarted("EFapiaoHistoryScreenActivity")!!).get()
    }

    /** The history lists the requests; one not issued yet only says so, and an issued one opens its invoice and PDF. */
    @Test
    fun historyListsTheRequestsAndOnlyAnIssuedOneOpensItsInvoiceAndPdf() {
        data.getAsJsonArray("invoiceRequests").add(JsonParser.parseString(
            """{"id": "42", "guestId": "1001", "confNumber": "3000012", "ctyhocn": "HGHWLGI", "hotelName": "West Lake Garden Inn Hangzhou", "brandCode": "HI",
               "arrivalDate": "2026-01-02", "departureDate": "2026-01-04", "createdAt": "2026-01-05T10:00:00Z", "status": "APPLIED_OFFLINE", "exchangeAmount": 990}"""))
        openHistory()
        assertNotNull(awaitRequest("invoiceRequests"))
        assertTrue(awaitText("Riverside Grand Shanghai"))
        assertTrue(awaitText("West Lake Garden Inn Hangzhou"))
        clickComposeText("West Lake Garden Inn Hangzhou")
        assertTrue(awaitText(app.getString(R.string.e_fapiao_history_not_ready)))
        assertNull(request("invoices"))
        clickText(app.getString(R.string.hh_OK))
        clickComposeText("Riverside Grand Shanghai")
        assertNotNull(awaitRequest("invoices"))
        launch(awaitStarted("EFapiaoInvoiceScreenActivity")!!)
        assertTrue(awaitText("Example Trading Co., Ltd."))
        clickComposeText("Example Trading Co., Ltd.")
        val pdf = awaitStarted("PdfScreenActivity")!!
        assertEquals(StubServer.url() + "static/invoice-41.pdf", pdf.getStringExtra(PdfScreenActivity.URL_KEY))
    }

    /** An error reply reads as no list: only a failed connection gets the error prompt. */
    @Test
    fun failedHistoryCallShowsNoInvoices() {
        StubServer.failures["invoiceRequests"] = 500
        openHistory()
        assertTrue("${requests()} ${texts()}", awaitText(app.getString(R.string.e_fapiao_history_no_data)))
        assertTrue(!shows("Riverside Grand Shanghai"))
    }
}
