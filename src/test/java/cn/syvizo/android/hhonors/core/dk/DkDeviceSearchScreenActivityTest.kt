package cn.syvizo.android.hhonors.core.dk

import cn.syvizo.android.hhonors.AppTestRunner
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.LockHelper

/** The nearby lock search (job 5 of §6): the phone's lock SDK finds no lock here. */
@RunWith(AppTestRunner::class)
class DkDeviceSearchScreenActivityTest {
    @Before
    fun setUp() = server()

    @After
    fun tearDown() {
        LockHelper.getInstance().lsnEvent.value = null
    }

    @Test
    fun aSearchThatFindsNoLockShowsTheNoDevicesPanel() {
        val host = host()
        val stay = Dk.loadStays(host).items.first { it.stayId == Dk.STAY_ID }
        Dk.grantBle()
        LockHelper.getInstance().lsnEvent.value = "601"
        DkDeviceSearchScreenActivity.start(host, Dk.CONF, Dk.STAY_ID)
        val screen = launch(awaitStarted("DkDeviceSearchScreenActivity")!!).get()
        assertTrue(waitUntil { view(R.id.nonDevicesLayout) != null })
        assertNull("no device list", view(R.id.devicesLayout))
        assertEquals(emptyList<Any>(), stay.dkDevices.value)
        assertFalse(screen.isFinishing)
    }
}
