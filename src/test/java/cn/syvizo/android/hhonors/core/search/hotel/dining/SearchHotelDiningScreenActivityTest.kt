package cn.syvizo.android.hhonors.core.search.hotel.dining

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.lastStarted
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.nodes
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment

/** The restaurant page (job 14 of §4), opened from the hotel page's dining tab: name, description, opening hours, copying the e-mail, calling. */
@RunWith(AppTestRunner::class)
class SearchHotelDiningScreenActivityTest {
    @Before
    fun setUp() = server()

    private fun open() {
        launch(SearchHotelDetailScreenActivity.createIntent(RuntimeEnvironment.getApplication(), "SHARVHI"))
        assertTrue(awaitText("Dining"))
        clickComposeText("Dining")
        assertTrue(awaitText("River Cafe"))
        clickComposeText("River Cafe")
        launch(awaitStarted("SearchHotelDiningScreenActivity")!!)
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

    /** The restaurant's picture starts at the top of the page, above its card, not under it. */
    @Test
    fun showsThePictureAboveTheCard() {
        open()
        assertTrue(awaitText("River Cafe"))
        val picture = nodes().last { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("image") == true }
        val name = nodes().last { it.config.getOrNull(SemanticsProperties.TestTag) == "name" }
        val density = RuntimeEnvironment.getApplication().resources.displayMetrics.density
        assertTrue(picture.boundsInRoot.top + 100 * density < name.boundsInRoot.top)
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
