package cn.syvizo.android.hhonors.core.account.member

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.openMain
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.core.R
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import unnamed.AccountScreenLoggedInView
import unnamed.AppLocalStorage

/** The member card (job 2 of §7), from the account tab's "my card" entry. */
@RunWith(AppTestRunner::class)
class MemberCardScreenFragmentTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server()
        AppLocalStorage.getInstance().preferences.edit().clear().commit()
    }

    @Test
    fun cardShowsTheMembersNameNumberTierAndEnrolmentDate() {
        val main = openMain().get()
        signIn(main)
        clickView(R.id.nav_account)
        assertTrue(awaitText(AccountScreenLoggedInView.memberCardItem.first))
        clickTag("MyCard")
        assertTrue(awaitText("2019-03-15"))
        assertEquals("900000001", (view(R.id.accountText) as TextView).text.toString())
        assertTrue(shows(app.getString(R.string.account_card_name_text, "Wang", "Lei")))
        assertEquals(app.getString(R.string.hh_tier_gold), (view(R.id.memberText) as TextView).text.toString())
    }
}
