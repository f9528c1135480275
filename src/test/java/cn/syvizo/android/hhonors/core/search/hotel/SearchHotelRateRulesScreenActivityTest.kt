package cn.syvizo.android.hhonors.core.search.hotel

import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.lastStarted
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate
import com.google.gson.Gson
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import cn.syvizo.android.hhonors.AppTestRunner

/** The rate rules page (job 16 of §4): each chosen rate's cancellation and guarantee policy, opened as the booking form opens it. */
@RunWith(AppTestRunner::class)
class SearchHotelRateRulesScreenActivityTest {
    private val hotel = Gson().fromJson("""{"ctyhocn":"SHARVHI","name":"Riverside Grand Shanghai"}""", HotelDetail::class.java)

    private fun rate(roomType: String?) = Gson().fromJson(
        """{"ratePlanCode":"RACK",${roomType ?: ""} "amountBeforeTax":1080.0,
           "guarantee":{"cxlPolicyDesc":"Free cancellation until 18:00 on the day of arrival","guarPolicyDesc":"Credit card guarantee"}}""",
        HotelRoomRate::class.java)

    private fun open(rates: List<HotelRoomRate>) =
        Robolectric.buildActivity(android.app.Activity::class.java).setup().get().let { host ->
            SearchHotelRateRulesScreenActivity.start(host, hotel, ArrayList(rates))
            launch(lastStarted()!!).get()
        }

    @Test
    fun showsTheCancellationAndGuaranteePoliciesOfTheRate() {
        val page = open(listOf(rate(""""roomType":{"roomTypeCode":"K1","roomTypeName":"King Room"},""")))
        assertTrue(awaitText("Free cancellation until 18:00 on the day of arrival"))
        assertTrue(shows("Credit card guarantee"))
        // The rate gives no service charge details: its section, heading included, is hidden.
        assertTrue(shows("Cancellation policy"))
        assertFalse(shows("Service charge"))
        clickView(R.id.backButton)
        assertTrue(waitUntil { page.isFinishing })
    }

    @Test
    fun aRateWithoutItsRoomTypeClosesThePage() {
        val page = open(listOf(rate(null)))
        assertTrue(waitUntil { page.isFinishing })
    }
}
