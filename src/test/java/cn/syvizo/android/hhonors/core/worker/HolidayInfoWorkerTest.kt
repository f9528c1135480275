package cn.syvizo.android.hhonors.core.worker

import androidx.work.WorkInfo
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.data
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer
import unnamed.AppLocalStorage
import unnamed.getHolidays
import unnamed.setHolidays

/** The holidays that the splash fetches for the date picker (job 10 of §11). */
@RunWith(AppTestRunner::class)
class HolidayInfoWorkerTest {

    @Before
    fun setUp() {
        server()
        Workers.fresh()
        AppLocalStorage.getInstance().setHolidays(null)
    }

    @Test
    fun storesTheServersHolidays() {
        HolidayInfoWorker.enqueue()
        assertEquals(WorkInfo.State.SUCCEEDED, Workers.awaitTag(HolidayInfoWorker.TAG))
        assertNotNull(request("holidays"))
        val seeded = data.getAsJsonArray("holidays").map { it.asJsonObject.get("date").asString }
        assertEquals(seeded, AppLocalStorage.getInstance().getHolidays()!!.holidays!!.map { it.date })
    }

    @Test
    fun aFailedFetchStillSucceedsAndStoresNothing() {
        StubServer.failures["holidays"] = 500
        HolidayInfoWorker.enqueue()
        assertEquals(WorkInfo.State.SUCCEEDED, Workers.awaitTag(HolidayInfoWorker.TAG))
        assertNotNull(request("holidays"))
        assertEquals(null, AppLocalStorage.getInstance().getHolidays()?.holidays)
    }
}
