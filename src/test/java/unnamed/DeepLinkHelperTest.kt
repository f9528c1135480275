package unnamed

import android.content.Intent
import android.net.Uri
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.openMain
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.startedIntents
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.main.MainActivity
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The rules of the app's links (§12): their two forms, how they are built, and what an unknown or incomplete one does. */
@RunWith(AppTestRunner::class)
class DeepLinkHelperTest {

    @Before
    fun setUp() = server()

    private val links = DeepLinkHelper.instance

    @Test
    fun linksAreBuiltInBothFormsAndNoOther() {
        assertEquals("appscheme://android.app.example/?type=campaignLP&campaignLPCode=DOUBLE",
            links.buildDeepLinkUrl(DeepLinkHelper.SCHEME_PREFIX, listOf("type" to "campaignLP", "campaignLPCode" to "DOUBLE")))
        assertEquals("type=hotelMessaging&stayId=5001&ctyhocn=SHARVHI",
            links.buildDeepLinkUrl("type=hotelMessaging", listOf("stayId" to "5001", "ctyhocn" to "SHARVHI")))
        assertEquals("UNSUPPORTED_URL", links.buildDeepLinkUrl("https://www.example.com/", listOf("type" to "home")))
    }

    @Test
    fun aPagesTypeLinkIsRoutedAndFallsBackToItsKeyword() {
        val main = openMain().get() as MainActivity
        val params = links.dispatchDeepLink("type=searchByHotelCtyhocn&keyword=PEKCBES", main)
        assertEquals("PEKCBES", params["keyword"])
        assertEquals("PEKCBES", awaitStarted("SearchHotelDetailScreenActivity")!!.getStringExtra(SearchHotelDetailScreenActivity.KEY_CTYHOCN))
    }

    @Test
    fun unknownIncompleteOrForeignLinksLeaveTheScreenAsItIs() {
        val main = openMain().get() as MainActivity
        val before = startedIntents().size
        links.dispatchDeepLink("appscheme://android.app.example/?type=noSuchPage", main)
        links.dispatchDeepLink("appscheme://android.app.example/?type=searchByHotelCtyhocn", main)
        links.dispatchDeepLink("appscheme://android.app.example/?type=campaign&campaignRegisterCode=NOSUCH", main)
        assertTrue(links.dispatchDeepLink("https://www.example.com/?type=account", main).isEmpty())
        idle()
        assertEquals(before, startedIntents().size)
        assertEquals(R.id.nav_home, main.mBinding.navigationView.selectedItemId)
        assertTrue(!main.isFinishing)
    }

    @Test
    fun aHotelMessagingLinkWhoseStayIdIsNoNumberOpensNothing() {
        val main = openMain().get() as MainActivity
        val before = startedIntents().size
        links.dispatchDeepLink("type=hotelMessaging&stayId=abc&ctyhocn=SHARVHI", main)
        idle()
        assertEquals(before, startedIntents().size)
        assertTrue(!main.isFinishing)
    }

    @Test
    fun linksOfAnotherHostAreNotTakenByTheApp() {
        val app = RuntimeEnvironment.getApplication()
        val other = Intent(Intent.ACTION_VIEW, Uri.parse("appscheme://other.example/?type=home")).setPackage(app.packageName)
        assertNull(app.packageManager.resolveActivity(other, 0))
    }

    @Test
    fun finishLinkClosesTheScreenItIsFollowedOn() {
        val main = openMain().get() as MainActivity
        links.dispatchDeepLink("type=finish", main)
        assertTrue(main.isFinishing)
    }
}
