package cn.syvizo.android.hhonors.core.dk

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanSettings
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import com.brivono.fs.trframework.DKPassiveScanReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The lock SDK's background scan receiver: a lock that the system's scan hears reaches the lock search. */
@RunWith(AppTestRunner::class)
class DkPassiveScanReceiverTest {
    @Before
    fun setUp() = server()

    @Test
    fun aLockHeardByTheBackgroundScanIsListed() {
        val app = RuntimeEnvironment.getApplication()
        val lock = Dk.roomLock("1208")
        val stay = Dk.keyStay(host())
        DkKeyFlowHelper.routeSingleStay(stay, Dk.main, Dk.CONF, Dk.STAY_ID, false, false)
        val search = launch(awaitStarted("DkDeviceSearchScreenActivity")!!).get()
        val adapter = BluetoothAdapter.getDefaultAdapter()
        assertTrue(waitUntil { shadowOf(adapter.bluetoothLeScanner).scanCallbacks.isNotEmpty() })
        val radio = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(radio).setName(lock.serialNumber)
        // The system's broadcast of a background scan's results, to the receiver that the manifest names.
        val results = Intent(app, DKPassiveScanReceiver::class.java)
            .putExtra(BluetoothLeScanner.EXTRA_CALLBACK_TYPE, ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .putParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, arrayListOf(lock.advertisement(radio, -60)))
        assertEquals(DKPassiveScanReceiver::class.java.name, app.packageManager.queryBroadcastReceivers(results, 0).single().activityInfo.name)
        DKPassiveScanReceiver().onReceive(app, results)
        val list = search.findViewById<RecyclerView>(R.id.deviceRv)
        assertTrue("the lock is listed", waitUntil { list.findViewHolderForAdapterPosition(0) != null })
    }
}
