package cn.syvizo.android.hhonors.core.worker

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AppLocalStorage
import unnamed.getActivePromotions
import unnamed.getEligiblePromotions
import unnamed.setActivePromotions
import unnamed.setEligiblePromotions

/** The signed-in member's promotions, fetched after sign-in through the Apollo query (job 8 of §11). */
@RunWith(AppTestRunner::class)
class GuestPromotionWorkerTest {

    @Before
    fun setUp() {
        server()
        Workers.fresh()
    }

    @Test
    fun storesTheMembersPromotions() {
        signIn(host())
        AppLocalStorage.getInstance().apply { setActivePromotions(emptyList()); setEligiblePromotions(emptyList()) }
        assertEquals(WorkInfo.State.SUCCEEDED, Workers.run(OneTimeWorkRequestBuilder<GuestPromotionWorker>().build())?.state)
        assertNotNull(request("GuestPromotion"))
        assertEquals(listOf("SPRING"), AppLocalStorage.getInstance().getActivePromotions())
        assertEquals(listOf("DOUBLE"), AppLocalStorage.getInstance().getEligiblePromotions())
    }
}
