package cn.syvizo.android.hhonors.core.dk

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.data
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.core.R
import com.google.gson.JsonParser
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The key flow from the stays tab (job 1 of §6): the stay's key tile asks for the digital key's terms (job 2), and
 * agreeing requests the key for that stay (job 3).
 */
@RunWith(AppTestRunner::class)
class DkAgreementDialogFragmentTest {
    @Before
    fun setUp() = server()

    @Test
    fun agreeingToTheTermsRequestsTheStaysKey() {
        Dk.openTerms()
        clickView(R.id.agreeButton)
        val request = awaitStarted("DkRequestScreenActivity")
        assertNotNull(request)
        assertEquals(Dk.CONF, request!!.getStringExtra(DkRequestScreenActivity.CONF_NUMBER_KEY))
        launch(request)
        val variables = json(awaitRequest("createDkey")!!).getAsJsonObject("variables")
        assertEquals(Dk.STAY_ID, variables["stayId"].asLong)
        assertEquals("601", variables.getAsJsonObject("dkey")["lsn"].asString)
    }

    @Test
    fun withTwoKeyStaysTheTappedStaysKeyIsRequested() {
        // A second stay at the key hotel, three days from now.
        data.getAsJsonArray("stays").add(JsonParser.parseString(
            """{"stayId": 5401, "confNumber": "3000081", "gnrNumber": 7401, "guestId": "1001", "ctyhocn": "SHARVHI",
               "arrivalDate": "${LocalDate.now().plusDays(3)}", "departureDate": "${LocalDate.now().plusDays(5)}", "roomTypeCode": "K1",
               "ratePlanCode": "RACK", "numAdults": 1, "numChildren": 0, "checkin": {"checkinCompleted": false, "roomAssigned": null}, "dKeys": [], "ota": false}"""))
        Dk.openTerms("3000081")
        clickView(R.id.agreeButton)
        val request = awaitStarted("DkRequestScreenActivity")!!
        assertEquals("3000081", request.getStringExtra(DkRequestScreenActivity.CONF_NUMBER_KEY))
        assertEquals(5401L, request.getLongExtra(DkRequestScreenActivity.STAY_ID_KEY, 0))
    }

    @Test
    fun disagreeingClosesTheTermsWithoutARequest() {
        Dk.openTerms()
        clickView(R.id.disagreeButton)
        assertNull(awaitStarted("DkRequestScreenActivity", seconds = 2))
        assertNull(view(R.id.agreeButton))
    }
}
