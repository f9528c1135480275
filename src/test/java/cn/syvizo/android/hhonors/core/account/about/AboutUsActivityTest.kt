package cn.syvizo.android.hhonors.core.account.about

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** About us (job 19 of §7): the version, the entries' names, and the privacy statement, terms, FAQ, licence and upgrade entries. */
@RunWith(AppTestRunner::class)
class AboutUsActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server()
        signIn(host()) // the upgrade entry shows to members only
        AboutUsActivity.start(host())
        launch(awaitStarted("AboutUsActivity")!!)
    }

    @Test
    fun showsTheVersionAndOpensEachEntry() {
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        @Suppress("DEPRECATION")
        assertTrue(shows(app.getString(R.string.account_version, info.versionName + " (" + info.versionCode + ")")))
        listOf(R.string.arguments_title_global_privacy_statement, R.string.arguments_title_terms,
            R.string.arguments_title_site_usage_agreement, R.string.hh_faq).forEach { assertTrue(shows(app.getString(it))) }
        clickView(R.id.privacyText)
        assertEquals("https://digital.hotel-app.example/static/terms/privacy/",
            awaitStarted("WebViewScreenActivity")!!.getStringExtra(WebViewScreenActivity.EXTRA_URL))
        clickView(R.id.termsText)
        assertEquals(app.getString(R.string.arguments_url_terms), awaitStarted("WebViewScreenActivity")!!.getStringExtra(WebViewScreenActivity.EXTRA_URL))
        clickView(R.id.faqText)
        assertNotNull(awaitStarted("AccountManagementFaqActivity"))
        clickView(R.id.businessLicenseText)
        assertNotNull(awaitStarted("BusinessLicenseActivity"))
        clickView(R.id.upgradeItem)
        assertNotNull(awaitStarted("UpgradePageActivity"))
    }
}
