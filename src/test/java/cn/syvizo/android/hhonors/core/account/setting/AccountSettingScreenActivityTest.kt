package cn.syvizo.android.hhonors.core.account.setting

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The settings list (job 15 of §7): profile, general settings, about us and the privacy lists. */
@RunWith(AppTestRunner::class)
class AccountSettingScreenActivityTest {

    @Before
    fun setUp() {
        server()
        val host = host()
        signIn(host)
        AccountSettingScreenActivity.start(host)
        launch(awaitStarted("AccountSettingScreenActivity")!!)
    }

    @Test
    fun listShowsEachEntryAndOpensItsScreen() {
        assertTrue(awaitText(AccountSettingScreenActivity.ACCOUNT_PROFILE_ITEM.first))
        listOf(AccountSettingScreenActivity.GENERAL_SETTING_ITEM, AccountSettingScreenActivity.ABOUT_US_ITEM,
            AccountSettingScreenActivity.LOG_OUT_ITEM).forEach { assertTrue(it.first, shows(it.first)) }
        clickComposeText(AccountSettingScreenActivity.ACCOUNT_PROFILE_ITEM.first)
        assertNotNull(awaitStarted("ProfileScreenActivity"))
        clickComposeText(AccountSettingScreenActivity.GENERAL_SETTING_ITEM.first)
        assertNotNull(awaitStarted("AccountGeneralSettingScreenActivity"))
        clickComposeText(AccountSettingScreenActivity.ABOUT_US_ITEM.first)
        assertNotNull(awaitStarted("AboutUsActivity"))
    }

    @Test
    fun privacyListOpensTheChinaPrivacyTerms() {
        assertTrue(awaitText(AccountSettingScreenActivity.PRIVACY_ITEM.first))
        clickComposeText(AccountSettingScreenActivity.PRIVACY_ITEM.first)
        val page = awaitStarted("WebViewScreenActivity")!!
        assertEquals("https://terms.example/static/terms/privacy/#china", page.getStringExtra(WebViewScreenActivity.EXTRA_URL))
    }
}
