package cn.syvizo.android.hhonors.core.search.result

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.openLink
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import stubserver.StubServer

/** The search results (jobs 7 and 8 of §4): the hotels of the searched place with their availability, a hotel's detail, sort and filter, a failed search. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone tall enough to list the seeded hotels at once
class SearchResultsScreenActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val arrival = LocalDate.now().plusDays(7)

    @Before
    fun setUp() {
        server()
        SearchHelper.getInstance().setCity("Shanghai")
        SearchHelper.getInstance().setDates(arrival, arrival.plusDays(2))
    }

    @After
    fun tearDown() = StubServer.failures.clear()

    private fun open() = launch(SearchResultsScreenActivity.newIntent(app)).get() as SearchResultsScreenActivity

    @Test
    fun theHotelsOfThePlaceAreListedWithTheirAvailabilityForTheDates() {
        open()
        awaitRequest("searchHotels")!!
        val avail = json(awaitRequest("shopMultiPropAvail")!!).getAsJsonObject("variables")
        assertEquals(arrival.toString(), avail.getAsJsonObject("input").get("arrivalDate").asString)
        assertEquals(arrival.plusDays(2).toString(), avail.getAsJsonObject("input").get("departureDate").asString)
        assertTrue(avail.getAsJsonArray("ctyhocns").map { it.asString }.contains("SHARVHI"))
        assertTrue(awaitText("Riverside Grand Shanghai"))
        awaitRates()
    }

    @Test
    fun aListedHotelOpensItsDetailPage() {
        open()
        assertTrue(awaitText("Riverside Grand Shanghai"))
        clickText("Riverside Grand Shanghai")
        val detail = awaitStarted("SearchHotelDetailScreenActivity")!!
        assertEquals("SHARVHI", detail.getStringExtra("ctyhocn"))
    }

    // ---- job 7: a search by a hotel's name ----

    private fun searchByName(name: String) {
        openLink("appscheme://android.app.example/?type=searchByHotelName&hotelName=${android.net.Uri.encode(name)}")
        launch(awaitStarted("SearchResultsScreenActivity")!!)
    }

    @Test
    fun aHotelNameAloneListsTheHotelsOfThatName() {
        searchByName("West Lake")
        assertEquals("West Lake", json(awaitRequest("poiGeocode")!!).getAsJsonObject("variables").get("address").asString)
        // The hotels of the codes that the name found are asked for, and only those.
        assertTrue(waitUntil {
            requests().any { r -> r.query["type"] == "searchHotels" &&
                json(r).getAsJsonObject("variables").getAsJsonObject("query").getAsJsonArray("ctyhocns")?.map { it.asString } == listOf("HGHWLGI") }
        })
        assertTrue(waitUntil { listed() == listOf("West Lake Garden Inn Hangzhou") })
    }

    @Test
    fun aNameSearchThatCannotReachTheServerShowsTheErrorLayout() {
        StubServer.failures["poiGeocode"] = 0
        searchByName("West Lake")
        assertTrue(waitUntil { view(R.id.errorLayout) != null && view(R.id.recyclerView) == null })
    }

    // ---- job 8: sort ----

    /** The hotel names of the list, top first. */
    private fun listed(): List<String> = (view(R.id.recyclerView) as RecyclerView).let { list ->
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.hotelName)?.text?.toString() }
    }

    @Test
    fun sortingByPriceOrdersTheListByTheRatesForTheDates() {
        open()
        awaitRates()
        sortBy("Price from high to low")
        assertTrue(waitUntil { listed().firstOrNull() == "Capital Business Suites Beijing" })
        sortBy("Price from low to high")
        assertTrue(waitUntil { listed().firstOrNull() == "West Lake Garden Inn Hangzhou" })
    }

    /** Waits for the rows' rates: new availability redraws the list and closes an open filter sheet. */
    private fun awaitRates() = assertTrue(waitUntil { view(R.id.priceText) != null })

    private fun idleFor(seconds: Long) = ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)

    /** Picks [order] in the filter sheet and applies it. */
    private fun sortBy(order: String) {
        idleFor(1) // the filter button takes one tap each half second, as a user's taps come
        clickView(R.id.filter)
        assertTrue(awaitText(order))
        clickText(order)
        clickText(app.getString(android.R.string.ok))
    }

    @Test
    fun aSoldOutHotelComesAfterTheOpenOnesAndTheAvailableOnlyFilterHidesIt() {
        entries("hotels", "ctyhocn", "PEKCBES").single().getAsJsonArray("roomTypes").forEach { it.asJsonObject.addProperty("count", 0) }
        open()
        awaitRates()
        sortBy("Price from high to low")
        assertTrue(waitUntil { listed() == listOf("Riverside Grand Shanghai", "West Lake Garden Inn Hangzhou", "Capital Business Suites Beijing") })
        idleFor(1)
        clickView(R.id.filter)
        clickText("Available only")
        clickText(app.getString(android.R.string.ok))
        assertTrue(waitUntil { listed() == listOf("Riverside Grand Shanghai", "West Lake Garden Inn Hangzhou") })
    }

    @Test
    fun aSearchThatCannotReachTheServerShowsTheErrorLayout() {
        StubServer.failures["searchHotels"] = 0
        open()
        assertTrue(waitUntil { view(R.id.errorLayout) != null && view(R.id.recyclerView) == null })
    }
}
