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

/** The room-type info sheets (job 19 of §4): the room's name and description, choosing the room; the offered upgrade room's sheet. */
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

    @Test
    fun theUpgradeRoomSheetShowsTheOfferedRoomAndClosesFromItsButtonOrWithoutAHotel() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val room = Gson().fromJson("""{"roomTypeName":"River View Suite","roomTypeDesc":"Suite with a river view, 80 sqm"}""", HotelRoomType::class.java)
        val sheet = SearchHotelRoomInfoCurBottomSheetDialogFragment.newInstance("SHARVHI", room, null)
        sheet.show(host.supportFragmentManager, SearchHotelRoomInfoCurBottomSheetDialogFragment.TAG)
        assertTrue(awaitText("River View Suite"))
        assertTrue(shows("Suite with a river view, 80 sqm"))
        clickView(R.id.closeButton)
        assertTrue(waitUntil { !sheet.isAdded })
        // Without the hotel's code the sheet closes at once.
        val empty = SearchHotelRoomInfoCurBottomSheetDialogFragment.newInstance("", room, null)
        empty.show(host.supportFragmentManager, SearchHotelRoomInfoCurBottomSheetDialogFragment.TAG)
        assertTrue(waitUntil { !empty.isAdded })
    }
}
