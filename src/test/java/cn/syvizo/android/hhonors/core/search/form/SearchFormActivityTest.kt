package cn.syvizo.android.hhonors.core.search.form

import android.content.Intent
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.startedIntents
import cn.syvizo.android.hhonors.TestScreens.typeTag
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppLocalStorage
import unnamed.getCorporateCode
import unnamed.getGroupCode
import unnamed.getPromotionCode
import unnamed.setCorporateCode
import unnamed.setGroupCode
import unnamed.setPromotionCode

/**
 * The stand-alone search form (job 6 of §4) and the special-rate codes sheet that it opens (job 5): the
 * destination, the pickers it opens, the search, and the codes kept for the search.
 */
@RunWith(AppTestRunner::class)
class SearchFormActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store = AppLocalStorage.getInstance()

    @Before
    fun setUp() {
        server()
        store.setCorporateCode("")
        store.setPromotionCode("")
        store.setGroupCode("")
        SearchHelper.getInstance().resetCodes()
        SearchHelper.getInstance().setCity("Shanghai")
    }

    private fun open() = launch(Intent(app, SearchFormActivity::class.java)).get().also {
        assertTrue(awaitText(app.getString(R.string.sd_s1_0)))
    }

    @Test
    fun searchOpensTheResultsForTheChosenPlace() {
        open()
        assertTrue("the form shows the destination", shows("Shanghai"))
        clickTag("searchButton")
        assertNotNull(awaitStarted("SearchResultsScreenActivity"))
    }

    @Test
    fun withoutADestinationSearchOpensNoResults() {
        SearchHelper.getInstance().setCity("")
        open()
        clickTag("searchButton")
        assertTrue(startedIntents().none { it.component?.className?.endsWith("SearchResultsScreenActivity") == true })
    }

    @Test
    fun theDestinationRowOpensThePlacePicker() {
        open()
        clickComposeText("Shanghai")
        assertNotNull(awaitStarted("SearchLocationScreenActivity"))
    }

    // ---- job 5: special-rate codes ----

    @Test
    fun aPromotionAndAGroupCodeAreKeptForTheSearch() {
        open()
        clickTag("specialCode")
        typeTag("promotion", "spr24")
        typeTag("group", "grp1")
        clickTag("done")
        assertEquals("SPR24", store.getPromotionCode())
        assertEquals("GRP1", store.getGroupCode())
        assertEquals("GRP1", SearchHelper.getInstance().getArguments().groupCode)
        assertEquals("SPR24", SearchHelper.getInstance().getArguments().promotionCode)
    }

    @Test
    fun aCorporateCodeReplacesThePromotionCode() {
        store.setPromotionCode("SPR24")
        open()
        clickTag("specialCode")
        clickTag("toggle")
        typeTag("corporate", "1234567")
        clickTag("done")
        assertEquals("1234567", store.getCorporateCode())
        assertEquals("", store.getPromotionCode())
        assertEquals("1234567", SearchHelper.getInstance().getArguments().corporateCode)
    }

    @Test
    fun aCorporateCodeOfMoreThanTenDigitsIsNotKept() {
        open()
        clickTag("specialCode")
        clickTag("toggle")
        typeTag("corporate", "12345678901")
        clickTag("done")
        assertEquals("", store.getCorporateCode())
        assertEquals("", SearchHelper.getInstance().getArguments().corporateCode)
    }
}
