package cn.syvizo.android.hhonors.search.location

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.typeView
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import cn.syvizo.android.hhonors.core.model.SearchParameters
import cn.syvizo.android.hhonors.search.result.SearchResultsScreenFragment
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The legacy host's destination picker, opened by the results page's place button: a hotel suggested for what is typed becomes the search's place. */
@RunWith(AppTestRunner::class)
class SearchLocationScreenFragmentTest {

    @Before
    fun setUp() = server()

    @Test
    fun aSuggestedHotelBecomesTheSearch() {
        val controller = legacyHome()
        val main = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("appscheme://android.app.example/?type=searchByCity&city=Shanghai")))
        check(waitUntil { (main.current() as? SearchResultsScreenFragment)?.isResumed == true })
        clickView(R.id.searchButton)
        check(waitUntil { (main.current() as? SearchLocationScreenFragment)?.isResumed == true })
        typeView(R.id.searchText, "Hang")
        val list = main.current()!!.requireView().findViewById<RecyclerView>(R.id.recentList)
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) as TextView }.firstOrNull { it.text == name }
        assertTrue("the hotel is suggested", waitUntil { row("West Lake Garden Inn Hangzhou") != null })
        row("West Lake Garden Inn Hangzhou")!!.performClick()
        assertTrue("the picker closes", waitUntil { main.current() !is SearchLocationScreenFragment })
        val search = ViewModelProvider(main, main.viewModelFactory)[SearchDialogViewModel::class.java].currentParameters()
        assertEquals(SearchParameters.SearchType.HOTEL, search.type)
        assertEquals("HGHWLGI", search.hotelId)
    }
}
