package cn.syvizo.android.hhonors.core.worker

import androidx.work.WorkInfo
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer
import unnamed.AppLocalStorage
import unnamed.setFilterByBrandDcpOrderList

/** The brands' display order that the splash fetches for the search filter (job 16 of §11). */
@RunWith(AppTestRunner::class)
class SortByBrandWorkerTest {

    @Before
    fun setUp() {
        server()
        Workers.fresh()
        AppLocalStorage.getInstance().setFilterByBrandDcpOrderList("")
    }

    @Test
    fun cachesTheBrandsInTheirOrder() {
        SortByBrandWorker.enqueueWork()
        assertEquals(WorkInfo.State.SUCCEEDED, Workers.awaitTag(SortByBrandWorker.WORK_NAME))
        assertNotNull(request("brandDisplayOrder"))
        assertEquals(listOf("HI", "ES", "GI"), SortByBrandWorker.getCachedBrands()!!.map { it.code })
    }

    @Test
    fun aFailedFetchFailsTheWork() {
        StubServer.failures["brandDisplayOrder"] = 500
        SortByBrandWorker.enqueueWork()
        assertEquals(WorkInfo.State.FAILED, Workers.awaitTag(SortByBrandWorker.WORK_NAME))
        assertEquals(null, SortByBrandWorker.getCachedBrands())
    }
}
