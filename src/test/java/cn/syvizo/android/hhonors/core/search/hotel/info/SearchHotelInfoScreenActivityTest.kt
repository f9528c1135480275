package cn.syvizo.android.hhonors.core.search.hotel.info

import android.app.Activity
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.lastStarted
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The hotel info page (job 10 of §4): description, opening year, transport and amenities, and the way back to the rooms. */
@RunWith(AppTestRunner::class)
class SearchHotelInfoScreenActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(hotel: HotelDetail?) = Robolectric.buildActivity(Activity::class.java).setup().get().let { host ->
        SearchHotelInfoScreenActivity.start(host, hotel, showBottom = true)
        launch(lastStarted()!!).get()
    }

    @Test
    fun showsTheHotelsDescriptionTransportAndAmenities() {
        val hotel = Gson().fromJson(
            """{"ctyhocn":"SHARVHI","name":"Riverside Grand Shanghai","yearBuilt":2012,
               "facilityOverview":{"shortDesc":"A riverside hotel with views of the skyline."},
               "airports":[{"name":"Pudong Airport","directions":"40 minutes by car"}],
               "amenities":[{"id":"freeWifi","name":"Free WiFi"},{"id":"indoorPool","name":"Indoor pool"}]}""", HotelDetail::class.java)
        val page = open(hotel)
        assertTrue(awaitText("A riverside hotel with views of the skyline."))
        assertTrue(shows(app.getString(R.string.shis_t1_0, "2012")))
        assertTrue(shows("Pudong Airport"))
        assertTrue(waitUntil { shows("Free WiFi") })
        clickView(R.id.backToRoomTypeList)
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }

    @Test
    fun withoutAHotelThePageCloses() {
        val page = open(null)
        assertTrue(waitUntil { page.isFinishing })
    }
}
