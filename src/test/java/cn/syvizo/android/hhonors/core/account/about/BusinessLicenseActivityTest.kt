package cn.syvizo.android.hhonors.core.account.about

import android.widget.ImageView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The business licence (job 20 of §7), from About us: its image view, shown. */
@RunWith(AppTestRunner::class)
class BusinessLicenseActivityTest {

    @Before
    fun setUp() = server()

    @Test
    fun aboutUsOpensTheLicenceImage() {
        AboutUsActivity.start(host())
        launch(awaitStarted("AboutUsActivity")!!)
        clickView(R.id.businessLicenseText)
        val licence = launch(awaitStarted("BusinessLicenseActivity")!!).get()
        assertTrue(view(R.id.licenseImage) is ImageView)
        clickView(R.id.backButton)
        assertTrue(licence.isFinishing)
    }
}
