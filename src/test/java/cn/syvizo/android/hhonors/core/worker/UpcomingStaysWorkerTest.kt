package cn.syvizo.android.hhonors.core.worker

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AppLocalStorage

/** The signed-in member's upcoming stays, kept for the legacy stays screens with the past and cancelled ones. */
@RunWith(AppTestRunner::class)
class UpcomingStaysWorkerTest {

    @Before
    fun setUp() {
        server()
        Workers.fresh()
    }

    @Test
    fun keepsTheMembersUpcomingStays() {
        signIn(host())
        AppLocalStorage.getInstance().remove(UpcomingStaysWorker.KEY_UPCOMING_STAYS)
        assertEquals(WorkInfo.State.SUCCEEDED, Workers.run(OneTimeWorkRequestBuilder<UpcomingStaysWorker>().build())?.state)
        assertNotNull(request("upcomingStays"))
        val kept = JsonParser.parseString(AppLocalStorage.getInstance().getString(UpcomingStaysWorker.KEY_UPCOMING_STAYS, "")).asJsonArray
        assertEquals(listOf("3000021"), kept.map { it.asJsonObject.get("confNumber").asString })
    }
}
