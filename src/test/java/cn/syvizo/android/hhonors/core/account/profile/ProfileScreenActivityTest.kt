package cn.syvizo.android.hhonors.core.account.profile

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
import cn.syvizo.android.hhonors.core.profile.MobileScreenActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The profile hub (job 8 of §7): the member's preferred entries, and a row for each of them. */
@RunWith(AppTestRunner::class)
class ProfileScreenActivityTest {

    @Before
    fun setUp() {
        server()
        val host = host()
        signIn(host)
        ProfileScreenActivity.start(host)
        launch(awaitStarted("ProfileScreenActivity")!!)
    }

    @Test
    fun hubShowsTheMembersPreferredEntries() {
        assertTrue(awaitText("88 Century Avenue"))
        assertTrue(shows("简体中文"))
        assertFalse("the full mobile number is not shown", shows("13800001234"))
    }

    @Test
    fun eachRowOpensItsScreen() {
        clickView(R.id.phoneItemView)
        assertFalse("the phones open to edit, not to choose",
            awaitStarted("MobileScreenActivity")!!.getBooleanExtra(MobileScreenActivity.EXTRA_CHOSEN_MOBILE_KEY, true))
        clickView(R.id.emailItemView)
        assertNotNull(awaitStarted("EmailScreenActivity"))
        clickView(R.id.addressItemView)
        assertNotNull(awaitStarted("ProfileAddressScreenActivity"))
        clickView(R.id.languageItemView)
        assertNotNull(awaitStarted("ProfileLanguageScreenActivity"))
        clickView(R.id.twoFaItemView)
        assertNotNull(awaitStarted("TwoFaStatusScreenActivity"))
    }
}
