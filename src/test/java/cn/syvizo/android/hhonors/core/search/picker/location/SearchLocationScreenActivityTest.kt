package cn.syvizo.android.hhonors.core.search.picker.location

import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import cn.syvizo.android.hhonors.lib.search.SearchPoiArguments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The destination picker (job 1 of §4): popular cities, typed suggestions from the server, a typed keyword, a blank one. */
@RunWith(AppTestRunner::class)
class SearchLocationScreenActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = server()

    private fun open(fromHome: Boolean) = launch(SearchLocationScreenActivity.createIntent(app, fromHome)).get() as SearchLocationScreenActivity

    private fun destination() = (SearchHelper.getInstance().getArguments() as SearchPoiArguments).prediction

    @Test
    fun aPopularCityPickedFromHomeBecomesTheDestinationAndOpensTheDatePicker() {
        open(fromHome = true)
        assertNotNull(awaitRequest("getPopularCities"))
        assertTrue(awaitText("Hangzhou"))
        clickComposeText("Hangzhou")
        assertNotNull(awaitStarted("SearchDatePickerScreenActivity"))
        assertEquals("city-hangzhou", destination().placeId)
    }

    @Test
    fun typedTextIsSuggestedByTheServerAndASuggestionClosesThePicker() {
        val screen = open(fromHome = false)
        screen.binding.searchInput.setText("Riverside")
        val sent = awaitRequest("api/v4/poi/autocomplete")!!
        assertEquals("Riverside", sent.query["input"])
        assertTrue(awaitText("Riverside Grand Shanghai"))
        clickComposeText("Riverside Grand Shanghai")
        assertTrue(waitUntil { screen.isFinishing })
        assertEquals("SHARVHI", destination().ctyhocnFromPlaceId)
    }

    @Test
    fun aKeywordSearchedAsTypedIsTheDestination() {
        val screen = open(fromHome = false)
        screen.binding.searchInput.setText("Suzhou")
        screen.binding.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        assertTrue(waitUntil { screen.isFinishing })
        assertEquals("Suzhou", destination().description)
    }

    @Test
    fun anUnreachableSuggestionServiceShowsTheErrorMessage() {
        StubServer.failures["api/v4/poi/autocomplete"] = 0
        try {
            val screen = open(fromHome = false)
            screen.binding.searchInput.setText("Hang")
            assertTrue(awaitText(app.getString(cn.syvizo.android.hhonors.core.R.string.hh_general_error_content_2)))
        } finally {
            StubServer.failures.clear()
        }
    }

    @Test
    fun aBlankKeywordIsNotSearched() {
        val screen = open(fromHome = false)
        val before = destination()
        screen.binding.searchInput.setText("   ")
        screen.binding.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        waitUntil(seconds = 1) { screen.isFinishing }
        assertFalse(screen.isFinishing)
        assertEquals(before, destination())
    }
}
