package cn.syvizo.android.hhonors.core.account.member

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import unnamed.AccountHelper

/** The tier benefits (job 3 of §7): a static tier file that fails to load is explained. */
@RunWith(AppTestRunner::class)
class NewMemberBenefitsScreenActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server()
        AccountHelper.getInstance().logOut()
    }

    private fun open() {
        NewMemberBenefitsScreenActivity.start(host())
        launch(awaitStarted("NewMemberBenefitsScreenActivity")!!)
    }

    @Test
    fun tiersThatFailToLoadAreExplained() {
        StubServer.failures["static/example-tiers.json"] = 500
        open()
        assertTrue(awaitText(app.getString(R.string.error_tier_json)))
    }

    @Test
    fun signedOutVisitorIsOfferedToSignIn() {
        open()
        assertTrue(awaitText(app.getString(R.string.login_lord)))
        clickText(app.getString(R.string.login_lord))
        assertNotNull(awaitStarted("LoginScreenActivity"))
    }

    @Test
    fun signedInMemberSeesTheFiveTierPages() {
        val host = host()
        signIn(host)
        NewMemberBenefitsScreenActivity.start(host)
        launch(awaitStarted("NewMemberBenefitsScreenActivity")!!)
        assertTrue(waitUntil {
            (view(R.id.tierPager) as? ViewPager2)?.let { it.adapter?.itemCount == 5 && (it.getChildAt(0) as ViewGroup).childCount > 0 } == true
        })
    }
}
