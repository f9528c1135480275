package cn.syvizo.android.hhonors.core.dk.view

import android.Manifest
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.texts
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.dk.Dk
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LockHelper

/** The key's mini bar on the main screen (job 17 of §6) and the key flow's permission check behind it (job 1). */
@RunWith(AppTestRunner::class)
class DkMiniBarLayoutTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = server()

    /** The seeded key stay's room key, on this phone (LSN 601) and provisioned; the member signed in, on the stays tab. */
    private fun miniBarOnStaysTab(): View {
        entries("stays", "stayId", "5001").first().getAsJsonArray("dKeys").add(JsonParser.parseString(
            """{"dkeyId": 9000, "lsn": 601, "permType": "primary", "dkeyStatus": "provisioned", "accessCategories": ["ROOM"]}"""))
        val main = Dk.openMain(host())
        LockHelper.getInstance().lsnEvent.value = "601"
        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.nav_stays
        val bar = main.findViewById<View>(R.id.stayMiniBar)
        // The bar lists its stays from the stays list, which can come after the bar is shown.
        val pager = bar.findViewById<ViewPager2>(R.id.pager)
        assertTrue("the mini bar shows: ${texts()}", waitUntil { bar.isShown && (pager.adapter?.itemCount ?: 0) > 0 })
        return bar
    }

    @Test
    fun theMiniBarShowsTheReadyKeyAndATapOpensTheLockSearch() {
        val bar = miniBarOnStaysTab()
        // The permissions are granted once the bar shows; a tap then goes straight to the lock search.
        Dk.grantBle()
        bar.performClick()
        assertNotNull(awaitStarted("DkDeviceSearchScreenActivity"))
    }

    @Test
    fun withoutBluetoothAndLocationPermissionsATapAsksForThemFirst() {
        miniBarOnStaysTab().performClick()
        idle()
        assertTrue(awaitText(app.getString(R.string.hh_permission_request_dialog_dk_content)))
        clickText(app.getString(R.string.hh_permission_request_dialog_ok))
        val asked = shadowOf(Dk.main).lastRequestedPermission?.requestedPermissions?.toList().orEmpty()
        assertTrue(asked.toString(), Manifest.permission.ACCESS_FINE_LOCATION in asked)
        assertNull(awaitStarted("DkDeviceSearchScreenActivity", seconds = 2))
    }
}
