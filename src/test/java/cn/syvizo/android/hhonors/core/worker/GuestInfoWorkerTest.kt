package cn.syvizo.android.hhonors.core.worker

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer
import unnamed.AccountHelper
import unnamed.AppLocalStorage
import unnamed.Resource
import unnamed.getActivePromotions
import unnamed.setActivePromotions

/** The signed-in member's profile refresh (job 6 of §11): linked phone account and promotions. */
@RunWith(AppTestRunner::class)
class GuestInfoWorkerTest {

    @Before
    fun setUp() {
        server()
        Workers.fresh()
    }

    @Test
    fun refreshesTheLinkedAccountAndPromotions() {
        signIn(host())
        AppLocalStorage.getInstance().setActivePromotions(emptyList())
        AccountHelper.getInstance().linkedAccountLiveData.value = Resource.Empty
        assertEquals(WorkInfo.State.SUCCEEDED, Workers.run(OneTimeWorkRequestBuilder<GuestInfoWorker>().build())?.state)
        assertNotNull(request("guestInfo"))
        assertEquals(listOf("SPRING"), AppLocalStorage.getInstance().getActivePromotions())
        assertEquals("+8613800001234", AccountHelper.getInstance().linkedAccountLiveData.value?.data?.id)
    }

    /** With no member signed in the work fails without asking the server; a server that answers with errors fails it after its single retry. */
    @Test
    fun failsWithoutAMemberAndWhenTheServerAnswersWithErrorsTwice() {
        AccountHelper.getInstance().logOut()
        assertEquals(WorkInfo.State.FAILED, Workers.run(OneTimeWorkRequestBuilder<GuestInfoWorker>().build())?.state)
        assertNull(request("guestInfo"))
        signIn(host())
        val before = requests().count { it.query["type"] == "guestInfo" }
        // The server forgets the sign-in, so it answers the member's query with errors.
        StubServer.reset()
        assertEquals(WorkInfo.State.FAILED, Workers.run(OneTimeWorkRequestBuilder<GuestInfoWorker>().build())?.state)
        assertEquals(before + 2, requests().count { it.query["type"] == "guestInfo" })
    }
}
