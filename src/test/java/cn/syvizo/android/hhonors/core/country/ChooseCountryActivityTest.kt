package cn.syvizo.android.hhonors.core.country

import android.app.Activity
import android.graphics.Rect
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.typeView
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.model.Country
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The country picker of the enrolment form (job 8 of §2): filter by name, pick one, get it back. */
@RunWith(AppTestRunner::class)
class ChooseCountryActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun filteredCountryIsPickedAndReturned() {
        val picker: Activity = launch(ChooseCountryActivity.createIntent(app)).get()
        assertTrue("Greater China comes first", waitUntil { shows("中国大陆") && shows("中国香港") })
        typeView(R.id.searchEdit, "澳")
        assertTrue(waitUntil { shows("澳大利亚") && !shows("中国大陆") })
        assertTrue(shows("中国澳门"))
        clickText("澳大利亚")
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val country = shadowOf(picker).resultIntent.getParcelableExtra(ChooseCountryActivity.EXTRA_COUNTRY, Country::class.java)!!
        assertEquals("AU", country.code)
        assertEquals("61", country.prefix)
    }

    @Test
    fun clearingTheFilterShowsEveryCountryAgainAndBackReturnsNothing() {
        val picker: Activity = launch(ChooseCountryActivity.createIntent(app)).get()
        typeView(R.id.searchEdit, "无此国家")
        assertTrue(waitUntil { !shows("中国大陆") })
        clickView(R.id.clearImage)
        assertTrue(waitUntil { shows("中国大陆") })
        clickView(R.id.backButton)
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).resultCode)
        assertFalse(shadowOf(picker).resultIntent?.hasExtra(ChooseCountryActivity.EXTRA_COUNTRY) == true)
    }

    @Test
    fun searchFieldLiesClearOfTheList() {
        launch(ChooseCountryActivity.createIntent(app)).get()
        assertTrue(waitUntil { shows("中国大陆") })
        val search = Rect().also { view(R.id.searchEdit)!!.getHitRect(it) }
        val list = Rect().also { view(R.id.countryList)!!.getHitRect(it) }
        assertFalse("$search $list", search.isEmpty || list.isEmpty || Rect.intersects(search, list))
    }
}
