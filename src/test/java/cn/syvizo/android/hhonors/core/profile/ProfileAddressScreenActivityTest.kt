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

/** Addresses (job 12 of §7): the member's saved addresses, each on its card, from the profile's address row. */
@RunWith(AppTestRunner::class)
class ProfileAddressScreenActivityTest {

    @Before
    fun setUp() = server()

    @Test
    fun addressRowShowsTheMembersAddressOnItsCard() {
        val host = host()
        signIn(host)
        ProfileScreenActivity.start(host)
        launch(awaitStarted("ProfileScreenActivity")!!)
        clickView(R.id.addressItemView)
        launch(awaitStarted("ProfileAddressScreenActivity")!!)
        assertTrue(awaitText("88 Century Avenue"))
        assertTrue("country, region and city", shows("中国 上海 Shanghai"))
        assertTrue(shows("200120"))
    }
}
