package cn.syvizo.android.hhonors.core.worker

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.core.search.result.SearchCityStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The city list that the search's find-nearby and the main screen's sync work keep for the search results. */
@RunWith(AppTestRunner::class)
class CityInfoWorkerTest {

    @Before
    fun setUp() {
        server()
        Workers.fresh()
    }

    @Test
    fun storesTheServersCitiesWithTheirNamesAndCoordinates() {
        assertEquals(WorkInfo.State.SUCCEEDED, Workers.run(OneTimeWorkRequest.Builder(CityInfoWorker::class.java).build())?.state)
        assertNotNull(request("CitiesQuery"))
        val cities = SearchCityStore.cities().sortedBy { it.namePinyin }
        assertEquals(listOf("北京", "杭州", "上海"), cities.map { it.nameCn })
        assertEquals(listOf("Beijing", "Hangzhou", "Shanghai"), cities.map { it.nameEn })
        assertEquals(31.2304, SearchCityStore.findCity("上海")!!.lat!!, 0.0)
        assertEquals("浙江", SearchCityStore.findCity("杭州")!!.province)
    }
}
