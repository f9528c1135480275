package cn.syvizo.android.hhonors.core.worker

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.entries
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
import unnamed.RealmUtils
import java.time.LocalDate

/** The signed-in member's past stays, kept for the legacy stays screens (job 15 of §11). */
@RunWith(AppTestRunner::class)
class PastStaysWorkerTest {

    @Before
    fun setUp() {
        server()
        Workers.fresh()
    }

    @Test
    fun keepsTheMembersCheckedOutStays() {
        signIn(host())
        AppLocalStorage.getInstance().remove("json_past_stays")
        assertEquals(WorkInfo.State.SUCCEEDED, Workers.run(OneTimeWorkRequestBuilder<PastStaysWorker>().build())?.state)
        assertNotNull(request("PastStays"))
        // The member's stays that have ended; the upcoming and the cancelled ones are not past.
        val ended = entries("stays", "guestId", "1001").filter { it.get("departureDate").asString < LocalDate.now().toString() && it.get("stayStatus") == null }
        assertEquals(ended.map { it.get("confNumber").asString }, RealmUtils.pastStays().map { it.confNumber })
    }
}
