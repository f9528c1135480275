package cn.syvizo.android.hhonors.core.worker

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer
import unnamed.AccountHelper
import unnamed.PrefsHolder

/** The member's points balance, fetched again after a stay paid with points is cancelled. */
@RunWith(AppTestRunner::class)
class GuestTotalPointsWorkerTest {

    @Before
    fun setUp() {
        server()
        Workers.fresh()
    }

    @Test
    fun storesTheMembersNewBalance() {
        signIn(host())
        val before = PrefsHolder.guestProfileStore().loadGuest()!!.hhonors!!.summary!!.totalPoints!!
        // The points of a cancelled stay come back to the member on the server.
        entries("guests", "guestId", "1001").single().getAsJsonArray("activities")
            .add(JsonParser.parseString("""{"guestActivityType": "other", "date": "2026-01-01", "totalPoints": 12000}"""))
        AccountHelper.instance.enqueueGuestTotalPoints()
        assertEquals(WorkInfo.State.SUCCEEDED, Workers.awaitUnique(AccountHelper.GUEST_TOTAL_POINTS_TAG))
        assertNotNull(request("refreshGuestTotalPoints"))
        assertEquals(before + 12000, PrefsHolder.guestProfileStore().loadGuest()!!.hhonors!!.summary!!.totalPoints)
    }

    /** With no member signed in the work fails without asking the server; a server that answers with errors fails it after its single retry. */
    @Test
    fun failsWithoutAMemberAndWhenTheServerAnswersWithErrorsTwice() {
        AccountHelper.getInstance().logOut()
        assertEquals(WorkInfo.State.FAILED, Workers.run(OneTimeWorkRequestBuilder<GuestTotalPointsWorker>().build())?.state)
        assertNull(request("refreshGuestTotalPoints"))
        signIn(host())
        val before = requests().count { it.query["type"] == "refreshGuestTotalPoints" }
        // The server forgets the sign-in, so it answers the member's query with errors.
        StubServer.reset()
        assertEquals(WorkInfo.State.FAILED, Workers.run(OneTimeWorkRequestBuilder<GuestTotalPointsWorker>().build())?.state)
        assertEquals(before + 2, requests().count { it.query["type"] == "refreshGuestTotalPoints" })
    }
}
