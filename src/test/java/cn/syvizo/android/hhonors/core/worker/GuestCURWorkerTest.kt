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

/** The member's room-upgrade coupons, fetched again after a stay with one is cancelled. */
@RunWith(AppTestRunner::class)
class GuestCURWorkerTest {

    @Before
    fun setUp() {
        server()
        Workers.fresh()
    }

    @Test
    fun storesTheMembersCouponsAsTheServerHasThemNow() {
        signIn(host())
        // The server hands the member another coupon after the sign-in.
        entries("guests", "guestId", "1001").single().getAsJsonObject("hhonors").getAsJsonObject("smartCoupons").getAsJsonArray("issued")
            .add(JsonParser.parseString("""{"coupon": {"codeMasked": "****5520", "endDate": "2099-01-01"}, "offerType": "CUC"}"""))
        AccountHelper.instance.enqueueGuestCur()
        assertEquals(WorkInfo.State.SUCCEEDED, Workers.awaitUnique(AccountHelper.GUEST_CUR_TAG))
        assertNotNull(request("getCURs"))
        assertEquals(listOf("****8841", "****5520"),
            PrefsHolder.guestProfileStore().loadGuest()!!.hhonors!!.smartCoupons!!.issued!!.map { it.coupon?.codeMasked })
    }

    /** With no member signed in the work fails without asking the server; a server that answers with errors fails it after its single retry. */
    @Test
    fun failsWithoutAMemberAndWhenTheServerAnswersWithErrorsTwice() {
        AccountHelper.getInstance().logOut()
        assertEquals(WorkInfo.State.FAILED, Workers.run(OneTimeWorkRequestBuilder<GuestCURWorker>().build())?.state)
        assertNull(request("getCURs"))
        signIn(host())
        val before = requests().count { it.query["type"] == "getCURs" }
        // The server forgets the sign-in, so it answers the member's query with errors.
        StubServer.reset()
        assertEquals(WorkInfo.State.FAILED, Workers.run(OneTimeWorkRequestBuilder<GuestCURWorker>().build())?.state)
        assertEquals(before + 2, requests().count { it.query["type"] == "getCURs" })
    }
}
