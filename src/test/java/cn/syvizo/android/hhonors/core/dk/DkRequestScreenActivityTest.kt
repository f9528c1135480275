package cn.syvizo.android.hhonors.core.dk

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import com.syvizo.lockframework.LockFramework
import com.syvizo.lockframework.model.FrameworkSyncState
import unnamed.GlobalStore
import unnamed.LockHelper
import unnamed.LockStatus
import stubserver.StubServer

/** Requesting a stay's key (job 3 of §6) and the phone's lock authorisation that a key is made for (job 4). */
@RunWith(AppTestRunner::class)
class DkRequestScreenActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = server()

    @Test
    fun theRequestedKeyIsPolledUntilTheServerProvisionsItAndTheScreenShowsItReady() {
        Dk.openTerms()
        val stay = GlobalStore.staysViewModel.uiState.upcomingStaysResult.value!!.data!!.first { it.confNumber == Dk.CONF }.items.first { it.stayId == Dk.STAY_ID }
        clickView(R.id.agreeButton)
        launch(awaitStarted("DkRequestScreenActivity")!!)
        val variables = json(awaitRequest("createDkey")!!).getAsJsonObject("variables")
        assertEquals(1001L, variables["guestId"].asLong)
        assertEquals(Dk.STAY_ID, variables["stayId"].asLong)
        assertEquals("601", variables.getAsJsonObject("dkey")["lsn"].asString)
        // The key's status is then asked for, stay by stay, until the hotel's lock system has provisioned it.
        val poll = json(awaitRequest("upComingStay")!!).getAsJsonObject("variables")
        assertEquals(Dk.STAY_ID, poll["stayId"].asLong)
        assertTrue(awaitText(app.getString(R.string.hh_dk_request_loading3)))
        assertTrue(stay.lockStatus.value is LockStatus.Ready)
        assertEquals("provisioned", entries("stays", "stayId", "5001").first().getAsJsonArray("dKeys")[0].asJsonObject["dkeyStatus"].asString)
    }

    @Test
    fun aKeyTheServerRefusesShowsTheErrorAndClosesTheScreen() {
        Dk.openTerms()
        // The stay has left the member's account on the server since the stays were loaded.
        entries("stays", "stayId", "5001").first().addProperty("guestId", "1002")
        clickView(R.id.agreeButton)
        val screen = launch(awaitStarted("DkRequestScreenActivity")!!).get()
        assertNotNull(awaitRequest("createDkey"))
        assertTrue(awaitText(app.getString(R.string.error_unknown)))
        clickText(app.getString(R.string.hh_confirm))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aSignedInMemberWithTheKeysPermissionsGetsThePhonesLockSerialNumber() {
        Dk.phoneReady()
        Dk.openMain(host())
        // The home page has the phone authorised with the lock service, with a code that the server gives.
        val renew = json(awaitRequest("renewLSN")!!).getAsJsonObject("variables").getAsJsonObject("input")
        assertTrue(renew["deviceId"].asString.isNotEmpty())
        assertTrue("the phone has its serial number", waitUntil { LockHelper.getInstance().hasLsn() })
        assertEquals(LockHelper.getInstance().lsnEvent.value, LockFramework.instance.lsn.value)
    }

    @Test
    fun thePhonesLockAuthorisationCodeComesFromTheServer() {
        Dk.openMain(host())
        var code: String? = null
        // What the lock framework's delegate asks for when it authorises the phone.
        LockHelper.getInstance().fetchAuthCode({ c, _ -> code = c }, "device-1")
        val renew = awaitRequest("renewLSN")
        assertNotNull(renew)
        assertEquals("device-1", json(renew!!).getAsJsonObject("variables").getAsJsonObject("input")["deviceId"].asString)
        assertTrue(waitUntil { code != null })
        assertTrue(code!!, code!!.matches(Regex("[A-Z2-7]{16}")))
        // When the server cannot renew the authorisation, the phone asks for a new one.
        StubServer.failures["renewLSN"] = 500
        code = null
        LockHelper.getInstance().fetchAuthCode({ c, _ -> code = c }, "device-2")
        assertTrue(waitUntil { code != null })
        assertTrue(code!!, code!!.matches(Regex("[A-Z2-7]{16}")))
        assertTrue(requests().any { it.query["type"] == "requestLSN" && json(it).getAsJsonObject("variables").getAsJsonObject("input")["deviceId"].asString == "device-2" })
    }

    @Test
    fun aSyncTheLockServiceTurnsDownForTheAuthorisationRenewsItAndSyncsAgain() {
        Dk.phoneReady()
        Dk.authorise(Dk.openMain(host()))
        assertTrue(waitUntil(step = 0) { LockFramework.instance.frameworkSyncState.value !is FrameworkSyncState.Syncing })
        // The lock service no longer knows the phone's authorisation, and turns its next sync down once.
        StubServer.failures["lockservice/Credentials"] = 401
        val sent = requests().size
        val sync = LockFramework.instance.requestAuthorizedDevices().test()
        assertTrue(waitUntil(step = 0) { requests().drop(sent).any { it.path == "lockservice/Credentials" } })
        StubServer.failures.clear()
        // The phone renews its authorisation, syncs again, and the sync ends.
        assertTrue("the sync ends", waitUntil(step = 0) { sync.isTerminated })
        sync.assertComplete()
        assertTrue(requests().drop(sent).any { it.path == "lockservice/Authorize" })
    }
}
