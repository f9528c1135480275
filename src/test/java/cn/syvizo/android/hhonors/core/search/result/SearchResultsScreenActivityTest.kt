package cn.syvizo.android.hhonors.core.search.result

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.openLink
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.typeTag
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.search.picker.location.SearchLocationScreenActivity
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
import unnamed.AppLocalStorage
import unnamed.CurrencyRates
import unnamed.CurrencyType
import unnamed.setPromotionCode

/**
 * The search results (jobs 7 and 8 of §4): the hotels of the searched place with their availability, a hotel's detail,
 * sort, filter tags, brands, prices with taxes, the currency, a failed search.
 */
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

    /** The currency, the tax setting and the codes outlive a test; they are set back for the tests that follow. */
    @After
    fun tearDown() {
        StubServer.failures.clear()
        CurrencyRates.currencyModeState.value = CurrencyType.LOCAL
        SearchHelper.getInstance().setPreferenceFlag(false)
        SearchHelper.getInstance().resetCodes()
        AppLocalStorage.getInstance().setPromotionCode("")
    }

    private fun open() = launch(SearchResultsScreenActivity.newIntent(app)).get() as SearchResultsScreenActivity

    /** The server's Hangzhou and Beijing hotels moved to Shanghai, so that the searched city has three. */
    private fun threeHotelsInShanghai() = listOf("HGHWLGI", "PEKCBES").forEach { entries("hotels", "ctyhocn", it).single().getAsJsonObject("address").addProperty("city", "Shanghai") }

    @Test
    fun theHotelsOfThePlaceAreListedWithTheirAvailabilityForTheDates() {
        open()
        awaitRequest("searchHotels")!!
        val avail = json(awaitRequest("shopMultiPropAvail")!!).getAsJsonObject("variables")
        assertEquals(arrival.toString(), avail.getAsJsonObject("input").get("arrivalDate").asString)
        assertEquals(arrival.plusDays(2).toString(), avail.getAsJsonObject("input").get("departureDate").asString)
        assertEquals(listOf("SHARVHI"), avail.getAsJsonArray("ctyhocns").map { it.asString })
        awaitRates()
        assertTrue(waitUntil { listed() == listOf("Riverside Grand Shanghai") })
    }

    /** The search as the home's search row starts it: the place picker, the dates, the form, then the results. */
    @Test
    fun aCityPickedInThePlacePickerFromHomeListsItsHotels() {
        launch(SearchLocationScreenActivity.createIntent(app, true))
        assertTrue(awaitText("Hangzhou"))
        clickComposeText("Hangzhou")
        launch(awaitStarted("SearchDatePickerScreenActivity")!!)
        assertTrue(waitUntil { view(R.id.contentLayout) != null && view(R.id.confirmButton) != null })
        clickView(R.id.confirmButton)
        launch(awaitStarted("SearchFormActivity")!!)
        clickTag("searchButton")
        launch(awaitStarted("SearchResultsScreenActivity")!!)
        assertEquals("city-hangzhou", json(awaitRequest("poiGeocode")!!).getAsJsonObject("variables").get("placeId").asString)
        awaitRates()
        assertTrue(waitUntil { listed() == listOf("West Lake Garden Inn Hangzhou") })
    }

    @Test
    fun aSearchAroundAPositionListsTheHotelsNearIt() {
        SearchHelper.getInstance().setLocation(android.location.Location("gps").apply { latitude = 39.92; longitude = 116.40 })
        open()
        awaitRates()
        assertTrue(waitUntil { listed() == listOf("Capital Business Suites Beijing") })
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
        assertTrue(waitUntil { requests().any { r -> r.query["type"] == "poiGeocode" && json(r).getAsJsonObject("variables").get("address")?.takeIf { it.isJsonPrimitive }?.asString == "West Lake" } })
        // The hotels of the codes that the name found are asked for, and only those.
        assertTrue(waitUntil {
            requests().any { r -> r.query["type"] == "searchHotels" &&
                json(r).getAsJsonObject("variables").getAsJsonObject("query").getAsJsonArray("ctyhocns")?.map { it.asString } == listOf("HGHWLGI") }
        })
        assertTrue(waitUntil { listed() == listOf("West Lake Garden Inn Hangzhou") })
    }

    @Test
    fun aNameThatNoHotelHasSaysNoHotelMatches() {
        searchByName("Nowhere Palace")
        assertTrue(awaitText(app.getString(R.string.filter_no_results)))
        assertEquals(null, view(R.id.recyclerView))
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
        threeHotelsInShanghai()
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
        threeHotelsInShanghai()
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
    fun anOpenFilterSheetClosesWhenTheScreenIsRebuilt() {
        val screen = launch(SearchResultsScreenActivity.newIntent(app))
        awaitRates()
        idleFor(1)
        clickView(R.id.filter)
        assertTrue(awaitText("Available only"))
        screen.recreate() // the phone is turned with the sheet open
        assertTrue(waitUntil { !shows("Available only") && listed() == listOf("Riverside Grand Shanghai") })
    }

    @Test
    fun aSearchThatCannotReachTheServerShowsTheErrorLayout() {
        StubServer.failures["searchHotels"] = 0
        open()
        assertTrue(waitUntil { view(R.id.errorLayout) != null && view(R.id.recyclerView) == null })
    }

    // ---- job 8: filter tags, brands, taxes and currency ----

    /** The row of the listed hotel [name]. */
    private fun row(name: String): View = (view(R.id.recyclerView) as RecyclerView).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.hotelName)?.text?.toString() == name }
    }

    /** The price that the row of [name] shows, as a number. */
    private fun price(name: String) = row(name).findViewById<TextView>(R.id.priceText).text.toString().filter { it.isDigit() }.toInt()

    @Test
    fun aFilterTagNarrowsTheListAndATagThatNoHotelHasSaysNoHotelMatches() {
        threeHotelsInShanghai()
        open()
        awaitRates()
        clickComposeText(app.getString(R.string.filter_tag_digital_key))
        assertTrue(waitUntil { listed() == listOf("Riverside Grand Shanghai") })
        clickComposeText(app.getString(R.string.filter_tag_digital_key))
        assertTrue(waitUntil { listed().size == 3 })
        // No seeded hotel has parking.
        clickComposeText(app.getString(R.string.filter_tag_parking))
        assertTrue(awaitText(app.getString(R.string.filter_no_results)))
        clickComposeText(app.getString(R.string.filter_tag_parking))
        assertTrue(waitUntil { listed().size == 3 })
    }

    @Test
    fun aBrandPickedInTheFilterSheetListsOnlyItsHotels() {
        threeHotelsInShanghai()
        open()
        awaitRates()
        idleFor(1)
        clickView(R.id.filter)
        // The brands of the server's display order, each with the number of its hotels found.
        assertTrue(awaitText("HGI (1)"))
        clickText("HGI (1)")
        clickText(app.getString(android.R.string.ok))
        assertTrue(waitUntil { listed() == listOf("West Lake Garden Inn Hangzhou") })
    }

    @Test
    fun pricesWithTaxesPickedInTheFilterSheetShowTheAverageRateAfterTaxes() {
        open()
        awaitRates()
        val hotel = entries("hotels", "ctyhocn", "SHARVHI").single()
        val nightly = price("Riverside Grand Shanghai")
        idleFor(1)
        clickView(R.id.filter)
        clickText(app.getString(R.string.hh_tax_price))
        clickText(app.getString(android.R.string.ok))
        val afterTaxes = nightly * (1 + hotel["taxRate"].asDouble + hotel["serviceChargeRate"].asDouble)
        assertTrue(waitUntil { Math.abs(price("Riverside Grand Shanghai") - afterTaxes) < 1 })
        assertTrue(row("Riverside Grand Shanghai").findViewById<View>(R.id.taxIncludedLabel).isShown)
    }

    @Test
    fun theCurrencyTagShowsThePricesInUsDollars() {
        open()
        awaitRates()
        val yuan = price("Riverside Grand Shanghai")
        clickComposeText(app.getString(R.string.search_filter_currency_local))
        clickView(R.id.currUSD)
        // The server's factors are units of each currency to the US dollar.
        val perDollar = entries("currencies", "currencyCode", "CNY").single()["conversionFactor"].asDouble
        assertTrue(waitUntil {
            row("Riverside Grand Shanghai").findViewById<TextView>(R.id.currencyCode).text.contains("$") &&
                price("Riverside Grand Shanghai") == (yuan / perDollar).toInt()
        })
    }

    @Test
    fun aCodeEnteredFromTheSpecialRateRowPricesTheHotelsWithIt() {
        open()
        awaitRates()
        idleFor(1)
        clickView(R.id.seniorRateLayout)
        typeTag("promotion", "spr24")
        clickTag("done")
        assertTrue(waitUntil { requests().any { it.query["type"] == "shopMultiPropAvail" && "SPR24" in it.body } })
        assertTrue(shows(app.getString(R.string.hh_home_list_search_room_special_rate)))
    }
}
