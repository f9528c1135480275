package cn.syvizo.android.hhonors.core.worker

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.data
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The legacy home's promotions and top cities, kept for the home page and its banner list. */
@RunWith(AppTestRunner::class)
class HomeContentWorkerTest {

    @Before
    fun setUp() {
        server()
        Workers.fresh()
    }

    @Test
    fun storesTheServersPromotionsAndTopCities() {
        assertEquals(WorkInfo.State.SUCCEEDED, Workers.run(OneTimeWorkRequest.Builder(HomeContentWorker::class.java).build())?.state)
        assertNotNull(request("HomeContent"))
        val realm = Realm.getDefaultInstance()
        assertEquals(data.getAsJsonArray("promotions").map { it.asJsonObject.get("title").asString }, HolidayStorage.promotions(realm).map { it.title })
        assertEquals(data.getAsJsonArray("topCities").map { it.asJsonObject.get("code").asString }, HolidayStorage.topCities(realm).map { it.code })
    }
}
