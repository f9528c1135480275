package cn.syvizo.android.hhonors.core.search.hotel.info

import androidx.appcompat.app.AppCompatActivity
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import cn.syvizo.android.hhonors.AppTestRunner

/** The room-type info sheet (job 19 of §4): the room's name and description, and choosing the room. */
@RunWith(AppTestRunner::class)
class SearchHotelRoomInfoBottomSheetDialogFragmentTest {

    @Test
    fun showsTheRoomAndReportsItWhenSelected() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val room = Gson().fromJson("""{"roomTypeCode":"K1","roomTypeName":"King Room","roomTypeDesc":"One king bed, 40 sqm"}""", HotelRoomType::class.java)
        val hotel = Gson().fromJson("""{"ctyhocn":"SHARVHI","name":"Riverside Grand Shanghai"}""", HotelDetail::class.java)
        var chosen: String? = null
        val sheet = SearchHotelRoomInfoBottomSheetDialogFragment.newInstance("SHARVHI", room, hotel).apply { onRoomTypeSelected = { chosen = it } }
        sheet.show(host.supportFragmentManager, SearchHotelRoomInfoBottomSheetDialogFragment.TAG)
        assertTrue(awaitText("King Room"))
        assertTrue(shows("One king bed, 40 sqm"))
        clickView(R.id.selectButton)
        assertEquals("K1", chosen)
        assertTrue(waitUntil { !sheet.isAdded })
    }
}
