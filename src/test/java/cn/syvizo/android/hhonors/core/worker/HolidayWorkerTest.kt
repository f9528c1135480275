package cn.syvizo.android.hhonors.core.worker

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.data
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The holidays that the main screen's sync work fetches through the Apollo query (job 11 of §11). */
@RunWith(AppTestRunner::class)
class HolidayWorkerTest {

    @Before
    fun setUp() {
        server()
        Workers.fresh()
    }

    @Test
    fun savesTheServersHolidays() {
        assertEquals(WorkInfo.State.SUCCEEDED, Workers.run(OneTimeWorkRequestBuilder<HolidayWorker>().build())?.state)
        assertNotNull(request("Holiday"))
        val seeded = data.getAsJsonArray("holidays").map { it.asJsonObject.get("date").asString }
        assertEquals(seeded, HolidayStorage.holidays().map { it.date })
    }
}
