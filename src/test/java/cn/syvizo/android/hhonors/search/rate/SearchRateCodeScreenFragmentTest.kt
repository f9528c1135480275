package cn.syvizo.android.hhonors.search.rate

import androidx.lifecycle.ViewModelProvider
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.typeView
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import cn.syvizo.android.hhonors.home.HomeScreenFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AppLocalStorage

/** The legacy host's rate-code page, a destination of its home graph: the codes entered there reach the search. */
@RunWith(AppTestRunner::class)
class SearchRateCodeScreenFragmentTest {

    @Before
    fun setUp() = server()

    /** The app's settings outlive a test; the codes saved here are cleared for the tests that follow. */
    @After
    fun clearCodes() = listOf("string_promotion_code", "string_group_code", "string_corporate_code").forEach { AppLocalStorage.getInstance().setString(it, "") }

    private fun openPage(): MainActivity {
        val main = legacyHome().get()
        main.navController.navigate(R.id.searchRateCodeScreen)
        check(waitUntil { (main.current() as? SearchRateCodeScreenFragment)?.isResumed == true })
        return main
    }

    private fun MainActivity.search() = ViewModelProvider(this, viewModelFactory)[SearchDialogViewModel::class.java].currentParameters()

    @Test
    fun enteredCodesReachTheSearch() {
        val main = openPage()
        typeView(R.id.promotion, "spring24")
        typeView(R.id.group, "grp1")
        clickView(R.id.doneButton)
        assertTrue("the page closes", waitUntil { main.current() is HomeScreenFragment })
        assertEquals("spring24", main.search().promotionCode)
        assertEquals("grp1", main.search().groupCode)
        assertEquals("SPRING24", AppLocalStorage.getInstance().getString("string_promotion_code", ""))
    }

    @Test
    fun aPromotionCodeWithACorporateCodeIsRefused() {
        val main = openPage()
        val before = main.search()
        typeView(R.id.promotion, "spring24")
        typeView(R.id.corporate, "12345")
        clickView(R.id.doneButton)
        assertTrue(awaitText(main.getString(R.string.rate_code_conflict_title)))
        assertTrue(main.current() is SearchRateCodeScreenFragment)
        assertEquals(before, main.search())
    }
}
