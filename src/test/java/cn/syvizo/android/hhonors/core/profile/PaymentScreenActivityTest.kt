package cn.syvizo.android.hhonors.core.profile

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.profile.ProfileScreenActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Payment cards (job 11 of §7): the member's saved cards, from the profile's payment row. */
@RunWith(AppTestRunner::class)
class PaymentScreenActivityTest {

    @Before
    fun setUp() = server()

    @Test
    fun paymentRowListsTheMembersCards() {
        val host = host()
        signIn(host)
        ProfileScreenActivity.start(host)
        launch(awaitStarted("ProfileScreenActivity")!!)
        clickView(R.id.cdtItemView)
        launch(awaitStarted("PaymentScreenActivity")!!)
        assertTrue(awaitText("4111111111111111"))
        assertTrue(shows("08/30"))
    }
}
