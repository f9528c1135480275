package cn.syvizo.android.hhonors.core.dk

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.data
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.lastStarted
import cn.syvizo.android.hhonors.TestScreens.typeView
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.GlobalStore
import unnamed.LockHelper

/**
 * The nearby lock search (job 5 of §6), opened by a ready key's tile: it finds no lock in range; with Bluetooth off it
 * asks for it first (job 1); the QA team's sheet (job 16); the theme info sheet (job 11).
 */
@RunWith(AppTestRunner::class)
class DkDeviceSearchScreenActivityTest {
    @Before
    fun setUp() = server()

    @After
    fun tearDown() {
        LockHelper.getInstance().paused = false
        LockHelper.getInstance().devices.value = ArrayList()
    }

    /** The phone holds the key to room 1208 of the member's key stay; its key tile on the stays tab opens the lock search. */
    private fun search(): Activity {
        Dk.keyStay(host())
        Dk.tapKeyTile()
        return launch(awaitStarted("DkDeviceSearchScreenActivity")!!).get()
    }

    @Test
    fun aSearchThatFindsNoLockShowsTheNoDevicesPanel() {
        val screen = search()
        // The scan runs, and room 1208's lock is not in range.
        val scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner)
        assertTrue("the scan started", waitUntil { scanner.scanCallbacks.isNotEmpty() })
        assertTrue(waitUntil { view(R.id.nonDevicesLayout) != null })
        assertNull("no device list", view(R.id.devicesLayout))
        val stay = GlobalStore.staysViewModel.uiState.upcomingStaysResult.value!!.data!!.first { it.confNumber == Dk.CONF }.items.first()
        assertEquals(emptyList<Any>(), stay.dkDevices.value)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun withBluetoothOffTheSearchAsksForItAndOpensItsSettings() {
        Dk.keyStay(host())
        val bluetooth = shadowOf(BluetoothAdapter.getDefaultAdapter())
        bluetooth.setEnabled(false)
        Dk.tapKeyTile()
        val controller = launch(awaitStarted("DkDeviceSearchScreenActivity")!!)
        val screen = controller.get() as FragmentActivity
        val ask = { screen.supportFragmentManager.findFragmentByTag("DkBlueToothRequestDialogFragment") }
        assertNotNull(ask())
        clickView(R.id.openSettingsButton)
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, lastStarted()?.action)
        // The member turns Bluetooth on in the settings and comes back.
        bluetooth.setEnabled(true)
        controller.pause().resume()
        idle()
        assertTrue(waitUntil { ask() == null })
    }

    @Test
    fun bluetoothTurnedOffWhileTheSearchIsAwayIsAskedForOnReturn() {
        Dk.keyStay(host())
        Dk.tapKeyTile()
        val controller = launch(awaitStarted("DkDeviceSearchScreenActivity")!!)
        val screen = controller.get() as FragmentActivity
        // The member leaves the search and turns Bluetooth off.
        controller.pause().stop()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        screen.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        idle()
        controller.restart().resume()
        idle()
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("DkBlueToothRequestDialogFragment"))
    }

    @Test
    fun theQaSheetOpensTheUnlockWithTheErrorCodeItIsGiven() {
        // A debug build, where the QA team's tools are on.
        RuntimeEnvironment.getApplication().applicationInfo.flags =
            RuntimeEnvironment.getApplication().applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val screen = search()
        // Three taps on the title list the demo locks; a long press on one opens the sheet.
        repeat(3) { screen.findViewById<View>(R.id.title).performClick() }
        assertTrue(waitUntil { view(R.id.devicesLayout) != null })
        val list = screen.findViewById<RecyclerView>(R.id.deviceRv)
        assertTrue(waitUntil { list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        typeView(R.id.unlockErrorCode, "17")
        clickView(R.id.confirmBtn)
        val unlock = awaitStarted("DkDeviceUnlockScreenActivity")!!
        assertTrue(unlock.getBooleanExtra(DkDeviceUnlockScreenActivity.EXTRA_MOCK_DEBUG, false))
        assertFalse(unlock.getBooleanExtra(DkDeviceUnlockScreenActivity.EXTRA_MOCK_IS_SUCCESS, true))
        assertEquals("17", unlock.getStringExtra(DkDeviceUnlockScreenActivity.EXTRA_MOCK_ERROR_CODE))
    }

    @Test
    fun tappingTheThemeDescriptionShowsTheStaysThemeInfo() {
        Dk.keyStay(host())
        // The stays tab has loaded the stay's key look (the hotel has none of its own: the server's default).
        val unity = GlobalStore.staysViewModel.uiState.upcomingStaysResult.value!!.data!!.first { it.confNumber == Dk.CONF }
        assertTrue(waitUntil { unity.dkUiConfig != null })
        Dk.tapKeyTile()
        val screen = launch(awaitStarted("DkDeviceSearchScreenActivity")!!).get() as FragmentActivity
        // The description shows once the theme's background has loaded.
        assertTrue(waitUntil { view(R.id.themeDescriptionText) != null })
        clickView(R.id.themeDescriptionText)
        val sheet = screen.supportFragmentManager.findFragmentByTag(DkThemeInfoBottomSheetDialogFragment.TAG) as DkThemeInfoBottomSheetDialogFragment
        assertEquals(data.getAsJsonObject("dkUiConfig").get("description").asString, sheet.mBinding.descriptionText.text.toString())
    }
}
