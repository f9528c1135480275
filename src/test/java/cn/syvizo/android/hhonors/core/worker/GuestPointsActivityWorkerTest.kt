package cn.syvizo.android.hhonors.core.worker

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import cn.syvizo.android.hhonors.core.work.WorkFailure
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

/** The member's point activities, fetched before the legacy account tab opens its points list. */
@RunWith(AppTestRunner::class)
class GuestPointsActivityWorkerTest {

    @Before
    fun setUp() {
        server()
        Workers.fresh()
    }

    @Test
    fun storesTheMembersStaysAndOtherActivitiesWithTheirRooms() {
        signIn(host())
        assertEquals(WorkInfo.State.SUCCEEDED, Workers.run(OneTimeWorkRequest.Builder(GuestPointsActivityWorker::class.java).build())?.state)
        val input = json(request("GuestPointActivitySummary")!!).getAsJsonObject("variables").getAsJsonObject("input")
        assertEquals(listOf("other", "past"), input.getAsJsonArray("guestActivityTypes").map { it.asString })
        // The reward night (points spent) is no stay or other activity; the newest comes first.
        val activities = HolidayStorage.pointActivities()
        assertEquals(listOf("SHARVHI", "", "PEKCBES"), activities.map { it.ctyhocn })
        assertEquals(listOf("PAST", "OTHER", "PAST"), activities.map { it.type })
        assertEquals(listOf("King Deluxe Room", "Twin Executive Room"), activities[2].rooms.map { it.roomTypeName })
        assertEquals(listOf(14000L, 12000L), activities[2].rooms.map { it.totalPoints })
        assertEquals(30000L, activities[1].rooms.single().transactions.single().bonusPoints)
    }

    @Test
    fun aServerErrorFailsTheWorkWithTheHttpCause() {
        signIn(host())
        StubServer.failures["GuestPointActivitySummary"] = 500
        val info = Workers.run(OneTimeWorkRequest.Builder(GuestPointsActivityWorker::class.java).build())
        assertEquals(WorkInfo.State.FAILED, info?.state)
        assertEquals(WorkFailure.FailureCause.HTTP.ordinal, info?.outputData?.getInt("int_failure_cause", -1))
    }
}
