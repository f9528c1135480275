package cn.syvizo.android.hhonors.core.dk

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.data
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.openLink
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.texts
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.content.pm.PackageManager
import unnamed.GlobalStore
import unnamed.LockHelper
import com.syvizo.lockframework.LockFramework
import com.syvizo.lockframework.model.FrameworkSyncState
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.core.main.HomePageFragment
import cn.syvizo.android.hhonors.core.main.MainActivity
import cn.syvizo.android.hhonors.TestScreens.entries
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner

/** Accepting a shared key (job 10 of §6) and the look of the shared stay's key (job 11). */
@RunWith(AppTestRunner::class)
class DkKeyFlowHelperTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = server()

    /** With the member signed in and the phone's LSN known, the main screen offers the shared key [shareId], as its share link has it do. */
    private fun offerShare(shareId: String) {
        val main = Dk.openMain(host())
        LockHelper.getInstance().lsnEvent.value = "602"
        // The first start's ask for the key's permissions is put off.
        if (shows(app.getString(R.string.hh_permission_request_dialog_dk_content))) clickText(app.getString(R.string.hh_Cancel))
        main.showShareAcceptDialog(shareId)
        idle()
        assertTrue(texts().toString(), awaitText(app.getString(R.string.hh_dk_share_receiver_popup_btn_receive)))
    }

    @Test
    fun acceptingASharedKeyAddsTheStayWithItsKeyLook() {
        // An invitation to stay 5001's key, as createDKInvitation stores it.
        data.getAsJsonArray("dkInvitations").add(JsonParser.parseString("""{"shareId": "share-1", "stayId": "5001", "shareName": "Bob", "guestId": "1001"}"""))
        offerShare("share-1")
        clickText(app.getString(R.string.hh_dk_share_receiver_popup_btn_receive))
        val accept = json(awaitRequest("acceptDKInvitation")!!).getAsJsonObject("variables").getAsJsonObject("input")
        assertEquals("share-1", accept["shareId"].asString)
        assertNotNull("the shared key's look is asked for", awaitRequest("dkUIConfiguration"))
        val state = GlobalStore.staysViewModel.uiState.dkReceiverSharedStay
        assertTrue(waitUntil { state.value?.data?.second?.any { it.confNumber == Dk.CONF } == true })
        val shared = state.value!!.data!!.second.first { it.confNumber == Dk.CONF }
        assertEquals("Riverside skyline key", shared.dkUiConfig?.first)
        assertTrue(shared.dkUiConfig!!.second.endsWith("img/dk-theme.png"))
    }

    @Test
    fun anUnknownSharedKeyIsExplained() {
        offerShare("share-x")
        clickText(app.getString(R.string.hh_dk_share_receiver_popup_btn_receive))
        assertNotNull(awaitRequest("acceptDKInvitation"))
        assertTrue(awaitText(app.getString(R.string.hh_dk_share_receiver_popup_content4)))
    }

    @Test
    fun aSharedKeysLinkOnAFirstStartIsAcceptedPastThePermissionAsk() {
        data.getAsJsonArray("dkInvitations").add(JsonParser.parseString("""{"shareId": "share-1", "stayId": "5001", "shareName": "Bob", "guestId": "1001"}"""))
        signIn(host())
        // A phone with Bluetooth LE, whose key permissions are not granted yet.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        openLink("appscheme://android.app.example/?type=dkShare&id=share-1")
        assertTrue(awaitText(app.getString(R.string.hh_permission_request_dialog_dk_content)))
        assertTrue(awaitText(app.getString(R.string.hh_dk_share_receiver_popup_btn_receive)))
        // The member allows the key's permissions from the home page's ask, then takes the key.
        clickText(app.getString(R.string.hh_permission_request_dialog_ok))
        Dk.grantBle()
        clickText(app.getString(R.string.hh_dk_share_receiver_popup_btn_receive))
        val accept = json(awaitRequest("acceptDKInvitation")!!).getAsJsonObject("variables").getAsJsonObject("input")
        assertEquals("share-1", accept["shareId"].asString)
    }

    @Test
    fun aGuestOpensTheRoomsLockWithTheSharedKey() {
        // Stay 5001's key, on its owner's phone (LSN 555), shared with member 900000002, who takes it on this phone.
        entries("stays", "stayId", "5001").first().getAsJsonArray("dKeys").add(JsonParser.parseString("""{"dkeyId": 700, "lsn": 555, "permType": "primary", "dkeyStatus": "provisioned"}"""))
        data.getAsJsonArray("dkInvitations").add(JsonParser.parseString("""{"shareId": "share-1", "stayId": "5001", "shareName": "Bob", "guestId": "1001", "lsn": "555"}"""))
        entries("members", "username", "900000002").single().addProperty("status", "valid")
        Dk.phoneReady()
        signIn(host(), "900000002")
        val main = openLink("appscheme://android.app.example/?type=dkShare&id=share-1").get() as MainActivity
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        // The phone is authorised, and the key sync that its authorisation began has ended, before the share is taken:
        // a sync asked for while one runs joins it and would bring no shared key (see Dk.keyStay).
        Dk.authorise(main)
        assertTrue(waitUntil(step = 0) { LockFramework.instance.frameworkSyncState.value !is FrameworkSyncState.Syncing })
        clickText(app.getString(R.string.hh_dk_share_receiver_popup_btn_receive))
        // The phone syncs the shared key through the lock framework; the home page's key entry opens the lock search.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomePageFragment>().first()
        // The clock stands still while the phone is authorised and syncs (see Dk.keyStay).
        assertTrue("the shared key is synced", waitUntil(step = 0) { LockHelper.getInstance().devicesWithError.value?.first?.isNotEmpty() == true })
        assertTrue(waitUntil { home.dataBinding.imgHomeDkKeyEntry.visibility == View.VISIBLE })
        home.dataBinding.imgHomeDkKeyEntry.performClick()
        val list = launch(awaitStarted("DkDeviceSearchScreenActivity")!!).get().findViewById<RecyclerView>(R.id.deviceRv)
        val lock = Dk.roomLock("1208")
        assertTrue("the lock is listed", waitUntil { Dk.inRange(lock); list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.deviceNameText) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        launch(awaitStarted("DkDeviceUnlockScreenActivity")!!)
        assertTrue(waitUntil { view(R.id.successIcon) != null })
        assertEquals(1, lock.opened)
    }
}
