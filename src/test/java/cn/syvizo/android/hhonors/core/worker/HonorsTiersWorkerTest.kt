package cn.syvizo.android.hhonors.core.worker

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The tier definitions that the main screen's sync work fetches (job 13 of §11). */
@RunWith(AppTestRunner::class)
class HonorsTiersWorkerTest {
    private val tiers get() = RuntimeEnvironment.getApplication().getSharedPreferences("honors_tiers", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        server()
        Workers.fresh()
    }

    @Test
    fun savesTheTiersFile() {
        assertEquals(WorkInfo.State.SUCCEEDED, Workers.run(OneTimeWorkRequestBuilder<HonorsTiersWorker>().build())?.state)
        assertNotNull(request("static/example-tiers.json"))
        assertTrue(tiers.getString("string_honors_tiers", "")!!.contains("Silver"))
    }

    @Test
    fun aServerErrorFailsTheWorkAndSavesNothing() {
        StubServer.failures["static/example-tiers.json"] = 500
        assertEquals(WorkInfo.State.FAILED, Workers.run(OneTimeWorkRequestBuilder<HonorsTiersWorker>().build())?.state)
        assertEquals(null, tiers.getString("string_honors_tiers", null))
    }
}
