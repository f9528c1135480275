package cn.syvizo.android.hhonors.core.search.hotel.gallery

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.texts
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity
import cn.syvizo.android.hhonors.core.search.hotel.vr.VRViewScreenActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The hotel's gallery (job 11 of §4): from the hotel detail's photo to a category, and a photo in full screen. */
@RunWith(AppTestRunner::class)
class SearchHotelMainGalleryScreenActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = server()

    /** The plain image views (the photos) under [activity]'s window. */
    private fun photos(activity: Activity): List<ImageView> {
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return all(activity.window.decorView).filter { it.javaClass == ImageView::class.java }.map { it as ImageView }
    }

    @Test
    fun aCategoryListsItsPhotosAndAPhotoOpensFullScreen() {
        val detail = launch(SearchHotelDetailScreenActivity.createIntent(app, "SHARVHI")).get()
        assertTrue(awaitText("Riverside Grand Shanghai"))
        photos(detail).single().performClick()
        launch(awaitStarted("SearchHotelMainGalleryScreenActivity")!!)
        // The hotel's one photo is filed under "other" (its category is none of the named ones), after "all".
        assertTrue("the categories: ${texts()}", awaitText(app.getString(R.string.hh_all)))
        clickText(app.getString(R.string.hh_other))
        val started = awaitStarted("SearchHotelTabGalleryScreenActivity")!!
        assertEquals(1, started.getIntExtra(SearchHotelTabGalleryScreenActivity.EXTRA_POSITION, -1))
        val tabs = launch(started).get()
        assertTrue(waitUntil { idle(); photos(tabs).isNotEmpty() })
        photos(tabs).first().performClick()
        assertTrue("the full-screen photo: ${texts()}", awaitText("1 / 1"))
        assertTrue(shows("Exterior"))
    }

    /** A hotel whose detail carries a VR link: its gallery shows the VR card, which opens the hotel's tour. */
    @Test
    fun aHotelWithAVrLinkShowsTheVrCard() {
        entries("hotels", "ctyhocn", "SHARVHI").single().getAsJsonObject("extended").getAsJsonObject("hotelExtension")
            .add("vrLink", JsonParser.parseString("""{"link": "https://vr.example/sharvhi", "hotIconSrc": null, "showHotIcon": false}"""))
        val detail = launch(SearchHotelDetailScreenActivity.createIntent(app, "SHARVHI")).get()
        assertTrue(awaitText("Riverside Grand Shanghai"))
        photos(detail).single().performClick()
        val gallery = launch(awaitStarted("SearchHotelMainGalleryScreenActivity")!!).get()
        assertTrue("the VR card", waitUntil { gallery.findViewById<View>(R.id.vrCard).isShown })
        clickView(R.id.vrCard)
        val tour = awaitStarted("VRViewScreenActivity")!!.getParcelableExtra<HotelDetail>(VRViewScreenActivity.HOTEL_DETAIL_KEY)!!
        assertEquals("https://vr.example/sharvhi", tour.extended?.hotelExtension?.vrLinkString)
    }
}
