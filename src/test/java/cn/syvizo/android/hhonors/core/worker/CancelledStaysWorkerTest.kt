package cn.syvizo.android.hhonors.core.worker

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AppLocalStorage
import unnamed.RealmUtils

/** The signed-in member's cancelled stays, kept for the legacy stays screens (job 2 of §11). */
@RunWith(AppTestRunner::class)
class CancelledStaysWorkerTest {

    @Before
    fun setUp() {
        server()
        Workers.fresh()
    }

    @Test
    fun keepsTheMembersCancelledStays() {
        signIn(host())
        AppLocalStorage.getInstance().remove("json_cancelled_stays")
        assertEquals(WorkInfo.State.SUCCEEDED, Workers.run(OneTimeWorkRequestBuilder<CancelledStaysWorker>().build())?.state)
        assertEquals(1001L, json(request("CancelledStays")!!).getAsJsonObject("variables").get("guestId").asLong)
        assertEquals(listOf("3000031"), RealmUtils.cancelledStays().map { it.confNumber })
    }
}
