package cn.syvizo.android.hhonors.core.search.hotel

import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment

/** The hotel detail page (job 9 of §4), opened for a hotel code as the results list opens it. */
@RunWith(AppTestRunner::class)
class SearchHotelDetailScreenActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = server()

    private fun open(ctyhocn: String) = launch(SearchHotelDetailScreenActivity.createIntent(app, ctyhocn)).get()

    @Test
    fun showsTheHotelTheServerDescribes() {
        open("SHARVHI")
        assertEquals("SHARVHI", json(awaitRequest("hotelDetail")!!).getAsJsonObject("variables").get("ctyhocn").asString)
        assertTrue(awaitText("Riverside Grand Shanghai"))
        assertTrue(shows("+86-21-5000-0001"))
    }

    @Test
    fun anUnknownHotelIsReportedAndThePageGoesBack() {
        val page = open("NOSUCH")
        assertTrue(awaitText(app.getString(R.string.search_reservation_submit_error_reservation_tips_title)))
        clickText(app.getString(R.string.search_error_get_detail_fail_ok))
        assertTrue(waitUntil { page.isFinishing })
    }
}
