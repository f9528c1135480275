package cn.syvizo.android.hhonors.core.dk

import android.Manifest
import android.content.pm.PackageManager
import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import android.bluetooth.BluetoothAdapter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.bluetooth.le.ScanSettings
import cn.syvizo.android.hhonors.TestScreens
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import com.google.gson.JsonParser
import lockdevice.StandInLock
import stubserver.StubServer
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.startMain
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import cn.syvizo.android.hhonors.core.main.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import unnamed.GlobalStore
import unnamed.LockHelper
import com.syvizo.lockframework.LockFramework
import com.syvizo.lockframework.model.FrameworkSyncState
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import unnamed.StaysViewModelHolder
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.main.StayPageFragment

/**
 * What the digital-key tests share: the member signed in, the phone's Bluetooth and location permissions, and the
 * upcoming stays loaded into the stays tab's view model, as the stays tab loads them before a key screen opens.
 */
object Dk {
    /** The seeded upcoming stay at a hotel with digital keys (SHARVHI). */
    const val CONF = "3000021"
    const val STAY_ID = 5001L

    /** A phone with Bluetooth LE (call it before the main screen sets up the lock framework), and the permissions the key flow asks for, as granted by the member. */
    fun grantBle() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
    }

    /** The main screen that [openMain] started (it sets up the lock framework, as on a device). */
    lateinit var main: MainActivity

    /** Signs the member in on [host] and starts the main screen, from which the app reaches every key screen. */
    fun openMain(host: ComponentActivity): MainActivity {
        signIn(host)
        main = startMain().get() as MainActivity
        return main
    }

    /**
     * Starts the app from its icon, signs the member in and opens the stays tab, the phone's key permissions granted
     * and its lock serial number known (as the lock framework reports it once authorised); gives the main screen.
     */
    fun staysTab(): MainActivity {
        grantBle()
        main = TestScreens.openMain().get() as MainActivity
        // As in a fresh process: the stays view model that the app shares outlives a test in this JVM.
        StaysViewModelHolder.viewModel.resetState()
        signIn(main)
        LockHelper.getInstance().lsnEvent.value = "601"
        return main
    }

    /** Opens the main screen's stays tab, turns to stay [conf]'s page and taps its key tile, as the member does. */
    fun tapKeyTile(conf: String = CONF) {
        TestScreens.clickView(R.id.nav_stays)
        check(waitUntil { main.supportFragmentManager.fragments.any { it is StayPageFragment && it.isResumed } }) { "the stays tab did not show" }
        val stays = GlobalStore.staysViewModel.uiState.upcomingStaysResult
        check(waitUntil { stays.value?.data?.any { it.confNumber == conf } == true }) { "stay $conf is not listed" }
        val index = stays.value!!.data!!.indexOfFirst { it.confNumber == conf }
        val page = main.supportFragmentManager.fragments.filterIsInstance<StayPageFragment>().single().requireView()
        val pager = page.findViewById<ViewPager2>(R.id.viewPager)
        pager.setCurrentItem(index, false)
        fun tile(v: View?): View? = when {
            v is TextView && v.text.toString() == "Digital key" -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { tile(v.getChildAt(it)) }
            else -> null
        }
        var key: View? = null
        check(waitUntil { key = tile((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index)?.itemView); key != null }) { "stay $conf shows no key tile" }
        while (!key!!.isClickable) key = key!!.parent as View
        key!!.performClick()
        TestScreens.idle()
    }

    /** On the stays tab, taps the key tile of stay [conf], whose key is not yet asked for: the key's terms show. */
    fun openTerms(conf: String = CONF) {
        staysTab()
        tapKeyTile(conf)
        check(waitUntil { TestScreens.view(R.id.agreeButton) != null }) { "the terms are not shown" }
    }

    /**
     * A stay whose key is not ready yet (its hotel lists digital keys, but the server does not yet let the stay have
     * one): its key tile on the stays tab opens the key's how-to page, which this gives.
     */
    fun howToPage(): ActivityController<Activity> {
        TestScreens.entries("hotels", "ctyhocn", "SHARVHI").first().getAsJsonObject("capabilities").addProperty("digitalKey", false)
        staysTab()
        tapKeyTile()
        return TestScreens.launch(awaitStarted("DkHowToUseScreenActivity")!!)
    }

    /**
     * The key manager of stay [conf], reached as the member reaches it: on the stays tab (the phone ready, LSN 601) the
     * key tile of the stay, whose key for this phone is ready, opens the lock search, whose manage-keys button opens it.
     */
    fun keyManager(conf: String): ActivityController<Activity> {
        phoneReady()
        staysTab()
        tapKeyTile(conf)
        TestScreens.launch(awaitStarted("DkDeviceSearchScreenActivity")!!)
        TestScreens.clickView(R.id.keyManagerBtn)
        return TestScreens.launch(awaitStarted("DkKeyManagerScreenActivity")!!)
    }

    /** Signs in, starts the main screen and loads the stays tab's upcoming stays; gives reservation [conf]. */
    fun loadStays(host: ComponentActivity, conf: String = CONF): UpcomingStayUnity {
        openMain(host)
        val vm = GlobalStore.staysViewModel
        vm.loadUpcomingStays(true)
        check(waitUntil { vm.uiState.upcomingStaysResult.value?.data != null }) { "the upcoming stays did not load" }
        return vm.uiState.upcomingStaysResult.value!!.data!!.first { it.confNumber == conf }
    }

    /** Room [room]'s lock at the seeded key hotel, set up with the lock cloud's key material: it opens for its stay's key. */
    fun roomLock(room: String) = StubServer.lockKey(room.toLong()).let { StandInLock(it.serialNumber, it.systemCode, it.credential) }

    /** Has the phone authorised with the lock service as the key flow has it (LockHelper.requestLsn) from [owner]'s screen. */
    fun authorise(owner: ComponentActivity) {
        LockHelper.getInstance().requestLsn(owner, object : LockHelper.LockCallback {
            override fun onStart() {}
            override fun onFailure() {}
            override fun onSuccess(lsn: String) {}
        })
        // The authorisation runs on background threads; the clock stands still meanwhile (step 0), so the key helper's
        // 15 s timeout on the main looper does not give up on it while a loaded machine is slower than the clock.
        // The main screen's home page may have started it already, and a request made while it runs hears nothing
        // back: the LSN that the key helper then holds tells that the phone is authorised.
        check(waitUntil(step = 0) { LockHelper.getInstance().hasLsn() }) { "the phone was not authorised" }
    }

    /**
     * The phone authorised with the lock service as the key flow has it (LockHelper.requestLsn), and stay 5001 on the
     * server with its key made for the phone, which the lock service hands the phone when it syncs; gives the stay.
     */
    fun keyStay(host: ComponentActivity): UpcomingStay {
        phoneReady()
        authorise(openMain(host))
        val lsn = LockHelper.getInstance().currentLsn()
        // The app is in the foreground while its screens show: a device's process lifecycle, which the manifest's
        // startup provider starts and Robolectric's host leaves unstarted.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        TestScreens.entries("stays", "stayId", "5001").first().getAsJsonArray("dKeys").add(JsonParser.parseString(
            """{"dkeyId": 700, "lsn": $lsn, "permType": "primary", "dkeyStatus": "provisioned"}"""))
        // The stays tab has the phone sync its keys, but a sync asked for while one runs joins it: one that the
        // authorisation began before the key was made must end first, or the phone would hold no key.
        check(waitUntil(step = 0) { LockFramework.instance.frameworkSyncState.value !is FrameworkSyncState.Syncing })
        GlobalStore.staysViewModel.loadUpcomingStays(true)
        check(waitUntil { GlobalStore.staysViewModel.uiState.upcomingStaysResult.value?.data?.any { it.confNumber == CONF } == true })
        return GlobalStore.staysViewModel.uiState.upcomingStaysResult.value!!.data!!.first { it.confNumber == CONF }.items.first()
    }

    /** The key permissions granted, Bluetooth and location on and the phone online, as the lock service needs them. */
    fun phoneReady() {
        grantBle()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /** Puts [lock] in the phone's Bluetooth range: the scan sees its advertisement, and a connection to it reaches the lock. */
    fun inRange(lock: StandInLock, address: String = "00:11:22:33:44:55") {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val radio = adapter.getRemoteDevice(address)
        shadowOf(radio).setName(lock.serialNumber)
        shadowOf(radio).setGattConnectionInterceptor { gatt ->
            val service = lock.service()
            shadowOf(gatt).apply {
                setGattCallback(lock.answering(gattCallback)); addDiscoverableService(service)
                allowCharacteristicNotification(service.getCharacteristic(StandInLock.COMMAND))
            }
            gatt.connect()
        }
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        check(waitUntil { scanner.scanCallbacks.isNotEmpty() }) { "no scan started" }
        scanner.scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, lock.advertisement(radio, -60)) }
    }
}
