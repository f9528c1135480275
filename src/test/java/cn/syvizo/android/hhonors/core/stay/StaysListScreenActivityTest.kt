package cn.syvizo.android.hhonors.core.stay

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.data
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.removeEntries
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.pa.PointsDetailBottomSheetFragment
import com.google.gson.JsonParser
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import unnamed.StaysMode

/** The past and cancelled stays (job 12 of §5), the points of a past stay (job 16 of §5) and the invoice of a past stay (job 1 of §8). */
@RunWith(AppTestRunner::class)
class StaysListScreenActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = server()

    /** Signs the member in and opens the list as the stays tab's "all stays" does ([beforeList] runs just before). */
    private fun openList(beforeList: () -> Unit = {}): Activity {
        val host = host()
        signIn(host)
        beforeList()
        StaysListScreenActivity.start(host)
        return launch(awaitStarted("StaysListScreenActivity")!!).get()
    }

    private fun addPastStay(stayId: Int, confNumber: String, ctyhocn: String) = data.getAsJsonArray("stays").add(JsonParser.parseString(
        """{"stayId": $stayId, "confNumber": "$confNumber", "gnrNumber": ${stayId + 2000}, "guestId": "1001", "ctyhocn": "$ctyhocn",
           "arrivalDate": "${LocalDate.now().minusDays(12)}", "departureDate": "${LocalDate.now().minusDays(10)}", "roomTypeCode": "K1",
           "ratePlanCode": "RACK", "numAdults": 1, "numChildren": 0, "checkin": {"checkinCompleted": true}, "dKeys": [], "ota": false}"""))

    @Test
    fun pastTabListsEachCheckedOutStay() {
        addPastStay(5201, "3000061", "HGHWLGI")
        openList()
        assertNotNull(awaitRequest("pastStays"))
        assertTrue(awaitText(app.getString(R.string.stays_order_info_past, "3000011")))
        assertTrue(awaitText(app.getString(R.string.stays_order_info_past, "3000061")))
        assertTrue(shows("West Lake Garden Inn Hangzhou"))
        assertFalse("an upcoming stay is not past", shows(app.getString(R.string.stays_order_info_past, "3000021")))
    }

    @Test
    fun pointsOfAPastStayOpenTheirDetail() {
        val list = openList() as FragmentActivity
        assertTrue(awaitText(app.getString(R.string.stays_order_info_past, "3000011")))
        clickTag("pointsButton")
        assertTrue(waitUntil { list.supportFragmentManager.fragments.any { f -> f.isAdded && f.childFragmentManager.fragments.any { it is PointsDetailBottomSheetFragment } } })
    }

    // ---- §8 job 1: the invoice of a past stay ----

    /** A checked-out stay with no invoice asked for yet. */
    private fun addUninvoicedStay() = addPastStay(5301, "3000071", "SHARVHI")

    @Test
    fun invoiceOfAPastStayWithoutOneOpensTheForm() {
        addUninvoicedStay()
        openList()
        assertTrue(awaitText(app.getString(R.string.e_fapiao_past_stay_fapiao)))
        clickComposeText(app.getString(R.string.e_fapiao_past_stay_fapiao))
        assertEquals(listOf(5301L), json(awaitRequest("previewInvoiceAndFiloExists")!!).getAsJsonObject("variables").getAsJsonArray("stayIds").map { it.asLong })
        assertNotNull(awaitStarted("EFapiaoFormScreenActivity"))
    }

    @Test
    fun invoiceOfAPastStayWithAPreviewWaitingOpensThePreview() {
        addUninvoicedStay()
        data.add("invoicePreviews", JsonParser.parseString("""[{"confNumber": "3000071", "customer": {"name": "Example Trading Co., Ltd.", "taxNumber": "91310000MA1FL00001"}}]"""))
        openList()
        assertTrue(awaitText(app.getString(R.string.e_fapiao_past_stay_fapiao)))
        clickComposeText(app.getString(R.string.e_fapiao_past_stay_fapiao))
        assertNotNull(awaitStarted("EFapiaoPreviewScreenActivity"))
    }

    @Test
    fun issuedInvoiceOfAPastStayOpensTheInvoices() {
        openList()
        assertTrue(awaitText(app.getString(R.string.e_fapiao_past_stay_fapiao_view)))
        clickComposeText(app.getString(R.string.e_fapiao_past_stay_fapiao_view))
        assertEquals("41", json(awaitRequest("invoices")!!).getAsJsonObject("variables").get("requestId").asString)
        assertNotNull(awaitStarted("EFapiaoInvoiceScreenActivity"))
    }

    /** An invoice asked for but not issued yet says so instead of opening the invoices. */
    @Test
    fun invoiceOfAPastStayNotIssuedYetSaysSo() {
        removeEntries("invoices", "requestId", "41")
        openList()
        assertTrue(awaitText(app.getString(R.string.e_fapiao_past_stay_fapiao_view)))
        clickComposeText(app.getString(R.string.e_fapiao_past_stay_fapiao_view))
        assertNotNull(awaitRequest("invoices"))
        assertTrue(awaitText(app.getString(R.string.e_fapiao_history_not_ready)))
        assertNull(awaitStarted("EFapiaoInvoiceScreenActivity", 2))
    }

    // ---- the cancelled tab ----

    @Test
    fun cancelledTabListsTheCancelledStayByItsCancellationNumber() {
        openList()
        clickText(app.getString(R.string.stays_cancelled))
        assertNotNull(awaitRequest("cancelledStays"))
        assertTrue(awaitText(app.getString(R.string.stays_order_info_cancelled, "CXL701")))
        assertTrue(shows("West Lake Garden Inn Hangzhou"))
    }

    @Test
    fun noPastStaysSaysSo() {
        removeEntries("stays", "confNumber", "3000011")
        val past = (openList() as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<StaysListScreenFragment>().first { it.mode == StaysMode.PAST }
        assertNotNull(awaitRequest("pastStays"))
        assertTrue("the empty list gives way to the message", waitUntil { !past.mBinding.staysList.isShown })
        assertTrue(shows(app.getString(R.string.stays_no_past)))
    }

    @Test
    fun pastStaysThatCannotBeFetchedShowTheNetworkError() {
        // The phone loses its connection once the member is signed in.
        openList { StubServer.stop() }
        assertTrue(awaitText(app.getString(R.string.hh_stay_net_error_tips)))
        assertFalse(shows(app.getString(R.string.stays_order_info_past, "3000011")))
    }
}
