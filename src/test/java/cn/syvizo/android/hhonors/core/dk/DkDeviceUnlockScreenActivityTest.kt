package cn.syvizo.android.hhonors.core.dk

import android.view.View
import android.widget.TextView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import com.syvizo.lockframework.core.adapter.trframework.TRDigitalKeyLock
import com.syvizo.lockframework.core.adapter.trframework.wrapper.TRDeviceWrapper
import com.syvizo.lockframework.core.util.Comparator
import com.syvizo.lockframework.model.DeviceStatus
import androidx.recyclerview.widget.RecyclerView
import lockdevice.StandInLock
import unnamed.LockStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.LockHelper
import unnamed.GlobalStore
import com.brivono.fs.trframework.TRDevice
import cn.syvizo.android.hhonors.TestScreens.data
import cn.syvizo.android.hhonors.TestScreens.entries
import com.google.gson.JsonParser
import org.json.JSONObject
import stubserver.StubServer

/** Unlocking a lock (job 6 of §6): a lock that is not in range does not open, so the screen shows why. */
@RunWith(AppTestRunner::class)
class DkDeviceUnlockScreenActivityTest {
    @Before
    fun setUp() = server()

    /**
     * A stay whose key the phone holds: its key tile on the stays tab opens the lock search, [locks] come in range and
     * the one whose row reads [room] is tapped; [meanwhile] runs before the unlock screen starts.
     */
    private fun unlock(vararg locks: StandInLock, room: String = "1208", meanwhile: () -> Unit = {}) {
        val stay = Dk.keyStay(host())
        assertTrue(stay.lockStatus.value is LockStatus.Ready)
        Dk.tapKeyTile()
        val search = launch(awaitStarted("DkDeviceSearchScreenActivity")!!).get()
        val list = search.findViewById<RecyclerView>(R.id.deviceRv)
        fun rows(): List<View> = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .filter { it.findViewById<TextView>(R.id.deviceNameText) != null }
        // The locks keep advertising, as real ones do: the key framework may restart its scan (forgetting what it saw) meanwhile.
        assertTrue("the locks are listed", waitUntil {
            locks.forEachIndexed { i, lock -> Dk.inRange(lock, "00:11:22:33:44:5$i") }
            rows().size == locks.size
        })
        val row = rows().first { it.findViewById<TextView>(R.id.deviceNameText).text.contains(room) }
        row.performClick()
        meanwhile()
        launch(awaitStarted("DkDeviceUnlockScreenActivity")!!)
    }

    @Test
    fun theKeyOpensItsLockNearby() {
        val lock = Dk.roomLock("1208")
        unlock(lock)
        assertTrue(waitUntil { view(R.id.successIcon) != null })
        assertEquals(1, lock.opened)
    }

    @Test
    fun theTappedLockOpensThoughTheStaysAreLookedAtAgainMeanwhile() {
        val lock = Dk.roomLock("1208")
        // The stays tab hands the stays to the key helper again a second after they show.
        unlock(lock) { LockHelper.getInstance().refreshStays(GlobalStore.staysViewModel.uiState.upcomingStaysResult.value!!.data!!, 0) }
        assertTrue(waitUntil { lock.opened == 1 })
        assertTrue(waitUntil { view(R.id.successIcon) != null })
    }

    @Test
    fun withTwoLocksInRangeTheTappedOneOpens() {
        // The phone (LSN 601) holds the key to room 1210 as well, for a second stay at the hotel.
        data.getAsJsonArray("stays").add(entries("stays", "stayId", "5001").first().deepCopy().apply {
            addProperty("stayId", 5011); addProperty("confNumber", "3000022")
            add("checkin", JsonParser.parseString("""{"roomAssigned": "1210"}"""))
            add("dKeys", JsonParser.parseString("""[{"dkeyId": 701, "lsn": 601, "permType": "primary", "dkeyStatus": "provisioned"}]"""))
        })
        val room1208 = Dk.roomLock("1208")
        val room1210 = Dk.roomLock("1210")
        unlock(room1208, room1210, room = "1210")
        assertTrue(waitUntil { view(R.id.successIcon) != null })
        assertEquals(1, room1210.opened)
        assertEquals(0, room1208.opened)
    }

    @Test
    fun locksInRangeWithAndWithoutAKeyEndDateAreSortedForTheList() {
        // Room 1210's key has no end date, room 1208's has one: the lock search sorts the locks in range by it.
        fun lock(room: String, end: Long?) = TRDigitalKeyLock(TRDeviceWrapper(TRDevice.fromJson(JSONObject(mapOf("serialNumber" to room,
            "deviceName" to room, "ownerName" to "Guest", "permissionId" to 1L) + (end?.let { mapOf("accessEndDate" to it) } ?: emptyMap())))!!),
            DeviceStatus.InRange)
        val sorted = listOf(lock("1210", null), lock("1208", 1_900_000_000_000L)).sortedWith(Comparator.DKDeviceAccessEndDateComparator())
        assertEquals(listOf("1210", "1208"), sorted.map { it.deviceSerialNumber })
    }

    @Test
    fun aLockThatRefusesTheKeyShowsTheUnlockError() {
        // Room 1208's lock, set up with another room's key.
        val lock = StandInLock(1208, 4660, StubServer.lockKey(1210).credential)
        unlock(lock)
        assertTrue(waitUntil { view(R.id.errorLayout) != null })
        assertEquals(0, lock.opened)
        assertTrue((view(R.id.errorMessageText) as TextView).text.isNotEmpty())
    }

    @Test
    fun aLockThatDoesNotOpenShowsTheUnlockError() {
        Dk.grantBle()
        val host = host()
        Dk.loadStays(host)
        LockHelper.getInstance().lsnEvent.value = "601"
        // Room 1208's lock, as the lock search hands a lock it found on to the unlock screen.
        val device = TRDevice.fromJson(JSONObject(mapOf("serialNumber" to "1208", "deviceName" to "1208", "deviceDescription" to "Room 1208",
            "ownerName" to "Guest", "permissionId" to 1L, "permissionName" to "guest", "permissionDescription" to "Room", "accessCategory" to "guest")))
        val lock = TRDigitalKeyLock(TRDeviceWrapper(device!!), DeviceStatus.InRange)
        DkDeviceUnlockScreenActivity.start(host, Dk.CONF, Dk.STAY_ID, DkDeviceUnlockScreenActivity.FROM_HOME_PAGE, lock)
        val screen = launch(awaitStarted("DkDeviceUnlockScreenActivity")!!).get()
        assertTrue("the unlock fails", waitUntil { view(R.id.errorLayout) != null })
        val message = (view(R.id.errorMessageText) as TextView).text.toString()
        assertTrue(message, message.isNotEmpty())
        assertFalse(screen.isFinishing)
    }
}
