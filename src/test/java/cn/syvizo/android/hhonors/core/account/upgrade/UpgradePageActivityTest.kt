package cn.syvizo.android.hhonors.core.account.upgrade

import android.content.Intent
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment

/** The app version page (job 16 of §1), opened as the About page opens it. */
@RunWith(AppTestRunner::class)
class UpgradePageActivityTest {

    @Test
    fun showsTheInstalledVersionAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        val page = launch(Intent(app, UpgradePageActivity::class.java)).get()
        val versionName = app.packageManager.getPackageInfo(app.packageName, 0).versionName.toString()
        assertTrue(shows(app.getString(R.string.account_version, versionName)))
        clickView(R.id.closeButton)
        assertTrue(waitUntil { page.isFinishing })
    }
}
