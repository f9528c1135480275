package cn.syvizo.android.hhonors.core.dk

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
import com.syvizo.lockframework.model.DeviceStatus
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.LockHelper

/** Unlocking a lock (job 6 of §6): a lock that is not in range does not open, so the screen shows why. */
@RunWith(AppTestRunner::class)
class DkDeviceUnlockScreenActivityTest {
    @Before
    fun setUp() = server()

    @Test
    fun aLockThatDoesNotOpenShowsTheUnlockError() {
        Dk.grantBle()
        val host = host()
        Dk.loadStays(host)
        LockHelper.getInstance().lsnEvent.value = "601"
        // Room 1208's lock, as the lock search hands a lock it found on to the unlock screen.
        val lock = TRDigitalKeyLock(TRDeviceWrapper(Dk.roomLock("1208")), DeviceStatus.InRange)
        DkDeviceUnlockScreenActivity.start(host, Dk.CONF, Dk.STAY_ID, DkDeviceUnlockScreenActivity.FROM_HOME_PAGE, lock)
        val screen = launch(awaitStarted("DkDeviceUnlockScreenActivity")!!).get()
        assertTrue("the unlock fails", waitUntil { view(R.id.errorLayout) != null })
        val message = (view(R.id.errorMessageText) as TextView).text.toString()
        assertTrue(message, message.isNotEmpty())
        assertFalse(screen.isFinishing)
    }
}
