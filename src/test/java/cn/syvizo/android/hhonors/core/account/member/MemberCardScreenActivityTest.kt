package cn.syvizo.android.hhonors.core.account.member

import android.widget.TextView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AccountHelper

/** The member card page: a signed-in member sees their number, tier and points as the server has them. */
@RunWith(AppTestRunner::class)
class MemberCardScreenActivityTest {

    @Before
    fun setUp() = server()

    @Test
    fun cardShowsTheMembersNumberTierAndPoints() {
        val start = host()
        signIn(start)
        val card = launch(MemberCardScreenActivity.createIntent(start)).get()
        fun text(id: Int) = card.findViewById<TextView>(id).text.toString()
        assertTrue(waitUntil { text(R.id.memberNumberText) == "900000001" })
        assertEquals(card.getString(R.string.hh_tier_gold), text(R.id.tierText))
        val points = AccountHelper.getInstance().guestLiveData.value!!.guestPointsString
        assertTrue(points != "0")
        assertEquals(points, text(R.id.pointsText))
    }
}
