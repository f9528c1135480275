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
import unnamed.StringListStore

/** The rate codes that the splash fetches (job 4 of §11). */
@RunWith(AppTestRunner::class)
class GoHiltonRatesWorkerTest {

    @Before
    fun setUp() {
        server()
        Workers.fresh()
        StringListStore.names = emptyList()
    }

    @Test
    fun keepsTheServersRateCodes() {
        GoHiltonRatesWorker.enqueueWork()
        assertEquals(WorkInfo.State.SUCCEEDED, Workers.awaitTag(GoHiltonRatesWorker.WORK_NAME))
        assertNotNull(request("static/go-example-rates.json"))
        val seeded = data.getAsJsonObject("static").getAsJsonArray("go-example-rates.json").map { it.asString }
        assertEquals(seeded, StringListStore.names)
    }

    @Test
    fun cancellingStopsTheQueuedFetch() {
        GoHiltonRatesWorker.enqueueWork()
        GoHiltonRatesWorker.cancelWork()
        assertEquals(WorkInfo.State.CANCELLED, Workers.awaitUnique(GoHiltonRatesWorker.WORK_NAME))
        assertEquals(emptyList<String>(), StringListStore.names)
    }

    @Test
    fun theDatePickersHolidayFetchLeavesTheRateCodeFetchQueued() {
        GoHiltonRatesWorker.enqueueWork()
        // the date picker queues its holiday fetch on opening
        HolidayInfoWorker.enqueue()
        assertEquals(WorkInfo.State.SUCCEEDED, Workers.awaitUnique(GoHiltonRatesWorker.WORK_NAME))
        assertNotNull(request("static/go-example-rates.json"))
    }
}
