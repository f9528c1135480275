package cn.syvizo.android.hhonors.core.search.hotel.rate

import androidx.appcompat.app.AppCompatActivity
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.texts
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.bean.hoteldetail.DcpHotelPromotions
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The rate popup of a room's rate (job 20 of §4): the rate, its promotion and price, and Book, which hands the rate on. */
@RunWith(AppTestRunner::class)
class SearchHotelSrpRatePopupDialogFragmentTest {

    @Test
    fun showsTheRateAndItsPriceAndBookHandsTheRateOn() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val room = Gson().fromJson("""{"roomTypeCode":"K1","roomTypeName":"King Room"}""", HotelRoomType::class.java)
        val rate = Gson().fromJson(
            """{"ratePlanCode":"RACK","ratePlan":{"ratePlanName":"Best Available Rate","currencyCode":"CNY"},
               "roomType":{"roomTypeCode":"K1","roomTypeName":"King Room"},"amountBeforeTax":1080.0,"amountAfterTax":1252.8}""", HotelRoomRate::class.java)
        val promotions = Gson().fromJson("""{"recommendedSrps":[{"promotionText":"Breakfast for two included"}]}""", DcpHotelPromotions::class.java)
        var booked: HotelRoomRate? = null
        val popup = SearchHotelSrpRatePopupDialogFragment.newInstance(promotions, room, rate).apply { rateSelectedListener = { _, _, r -> booked = r } }
        popup.show(host.supportFragmentManager, SearchHotelSrpRatePopupDialogFragment.TAG)
        idle()
        assertTrue(awaitText("Best Available Rate"))
        assertTrue(shows("Breakfast for two included"))
        assertTrue("the price before taxes: ${texts()}", texts().any { it.replace(",", "").contains("1080") })
        clickTag("bookNow")
        assertEquals("RACK", booked?.ratePlanCode)
        assertTrue(waitUntil { !popup.isAdded })
    }
}
