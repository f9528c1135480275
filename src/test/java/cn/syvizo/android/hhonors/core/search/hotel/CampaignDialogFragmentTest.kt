package cn.syvizo.android.hhonors.core.search.hotel

import androidx.appcompat.app.AppCompatActivity
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import cn.syvizo.android.hhonors.AppTestRunner
import stubserver.StubServer

/** The hotel campaign dialog (job 21 of §4): the campaign's picture, closed only by its close icon. */
@RunWith(AppTestRunner::class)
class CampaignDialogFragmentTest {

    @Before
    fun setUp() = server()

    @Test
    fun staysUpOnBackAndClosesFromItsIcon() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = CampaignDialogFragment.newInstance(StubServer.url() + "img/campaign.png")
        dialog.show(host.supportFragmentManager, CampaignDialogFragment.TAG)
        idle()
        assertTrue(waitUntil { dialog.dialog?.isShowing == true })
        dialog.dialog!!.onBackPressed()
        idle()
        assertTrue("back does not close it", dialog.dialog?.isShowing == true)
        clickTag("CampaignDialogCloseIcon")
        assertTrue(waitUntil { !dialog.isAdded })
    }
}
