package cn.syvizo.android.hhonors.core.search.hotel.dining

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.lastStarted
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.core.bean.hoteldetail.Restaurant
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment

/** The restaurant page (job 14 of §4): name, description, opening hours, copying the e-mail, calling. */
@RunWith(AppTestRunner::class)
class SearchHotelDiningScreenActivityTest {
    private val restaurant = Gson().fromJson(
        """{"name":"River Cafe","description":"All-day dining by the river","contactDetails":[
             {"information":"dining@riverside.example","type":"Email"},{"information":"+86-21-5000-0002","type":"Phone"}],
           "hoursOfOperation":{"monday":[{"open":"06:30","close":"22:00"}]}}""", Restaurant::class.java)

    private fun open() = Robolectric.buildActivity(android.app.Activity::class.java).setup().get().let { host ->
        SearchHotelDiningScreenActivity.start(host, restaurant)
        launch(lastStarted()!!).get()
    }

    @Test
    fun showsTheRestaurantAndCopiesItsEmail() {
        open()
        assertTrue(awaitText("River Cafe"))
        assertTrue(shows("All-day dining by the river"))
        assertTrue(shows("06:30"))
        clickTag("copyButton")
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("dining@riverside.example", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun callsTheRestaurantsPhone() {
        open()
        assertTrue(awaitText("River Cafe"))
        clickTag("callButton")
        val call = lastStarted()!!
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:+86-21-5000-0002", call.data.toString())
    }
}
