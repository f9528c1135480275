package cn.syvizo.android.hhonors.core.worker

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The brands' MyWay benefit options and the member's choices, fetched before the legacy settings open. */
@RunWith(AppTestRunner::class)
class MyWayBenefitsWorkerTest {

    @Before
    fun setUp() {
        server()
        Workers.fresh()
    }

    @Test
    fun storesTheBrandsOptionsWithTheMembersChoiceSelected() {
        signIn(host())
        assertEquals(WorkInfo.State.SUCCEEDED, Workers.run(OneTimeWorkRequest.Builder(MyWayBenefitsWorker::class.java).build())?.state)
        assertNotNull(request("MyWayBenefits"))
        val options = HolidayStorage.hotelBenefitOptions()
        assertEquals(listOf("HI", "GI", "WW"), options.map { it.brandCode })
        val room = options.first().benefits!!.first().benefits!!
        assertEquals(listOf(12), room.filter { it.selected }.map { it.benefitId })
        assertEquals(listOf("HI" to 12), HolidayStorage.benefitPrefs().map { it.brandCode to it.benefitId })
    }
}
