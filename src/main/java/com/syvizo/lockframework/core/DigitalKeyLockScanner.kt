/*
 * Keeps lock scanning running only while the process is in the foreground, Bluetooth and location
 * are on, the framework is authorized and logged in, and the key manager holds a non-empty set of
 * authorized locks. Process lifecycle events, Bluetooth state callbacks, GPS provider broadcasts,
 * activity resumes after a permission grant and emissions of the authorized lock relay all lead to
 * startScanning, which rechecks every condition and otherwise falls back to stopScanning. The
 * adapter reports progress through the scan listener methods. These replace the list in
 * nearbyLocksRelay and push operation states to LockFramework.
 */
package com.syvizo.lockframework.core

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.syvizo.lockframework.LockFramework
import com.syvizo.lockframework.core.adapter.DigitalKeyAdapter
import com.syvizo.lockframework.core.adapter.trframework.TRDigitalKeyLock
import com.syvizo.lockframework.core.callback.DigitalKeyScanListener
import com.syvizo.lockframework.core.util.filterDuplicateLocks
import com.syvizo.lockframework.core.util.Logger
import com.syvizo.lockframework.model.DKDevice
import com.syvizo.lockframework.model.DeviceStatus
import com.syvizo.lockframework.model.FrameworkOpState
import com.syvizo.lockframework.model.LockFrameworkDelegate
import com.brivono.fs.trframework.TRFramework
import java.util.concurrent.atomic.AtomicBoolean
import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * This class is responsible for locks scanning.<br>
 *
 * <br>
 * - Start scanning based on following conditions.<br>
 * [DefaultLifecycleObserver.onStart] - Lifecycle's onStart triggers from ProcessLifecycleOwner.<br>
 * [TRFramework.BluetoothStateWatcher.onBluetoothStateChanged] - When the user turns on bluetooth at runtime, start scanning at runtime.<br>
 * Authorized lock relay - When the set of authorized locks is received, start scanning.<br>
 * - Stop scanning based on below ways.<br>
 * Lifecycle's onStop.<br>
 * When the user turns off bluetooth at runtime.<br>
 */
class DigitalKeyLockScanner(private val adapter: DigitalKeyAdapter,
                                     private val keyManager: DKKeyManager) : DigitalKeyScanListener,
                                                                             DefaultLifecycleObserver,
                                                                             TRFramework.BluetoothStateWatcher,
                                                                             Application.ActivityLifecycleCallbacks {

    /**
     * Must be assigned before any Bluetooth STATE_ON or STATE_TURNING_OFF callback arrives,
     * because onBluetoothStateChanged reads its analyticsTracker and an unassigned lateinit
     * property throws.
     */
    lateinit var lockFrameworkDelegate: LockFrameworkDelegate

    /**
     * Starts with an empty list, so a new subscriber immediately receives the latest nearby locks,
     * or an empty list if no scan has reported yet.
     */
    val nearbyLocksRelay = BehaviorRelay.createDefault<List<DKDevice>>(mutableListOf())

    /**
     * Passes through the adapter's own relay; this class never writes to it.
     */
    fun didScanTimeout(): BehaviorRelay<Boolean?> {
        return adapter.didScanTimeout()
    }

    /**
     * Caches whether coarse or fine location permission is held. It stays false until the process
     * onCreate runs, and onActivityResumed rechecks it only while it is still false.
     */
    val locationPermissionGranted = AtomicBoolean(false)

    private val gpsStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                // Only location and Bluetooth are checked here; startScanning still applies the
                // authorization, login, lifecycle and lock-set checks and stops if any of them
                // fails.
                if (adapter.isLocationOn() && isBluetoothOn()) {
                    startScanning()
                    return
                }
                stopScanning()
            }

        }
    }

    /**
     * [startScanning] will be the client for both the authorized lock relay as well
     * as [TRFramework.BluetoothStateWatcher].<br>
     */
    init {
        Logger.d(TAG, "init> ")
        adapter.setScanListener(this)

        // ProcessLifecycleOwner provides a lifecycle for the whole process.
        Handler(Looper.getMainLooper()).post {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        }

        LockFramework.instance

        // The pair's first element is the authorized lock set. An empty or null set, a background
        // process, or Bluetooth or location being off stops scanning. Otherwise startScanning
        // runs, which adds the auth and login checks.
        keyManager.authorizedLockRelay.subscribe {
            if (it?.first?.isNotEmpty() == true &&
                    ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                    && isBluetoothOn() && adapter.isLocationOn()) {
                startScanning()
            } else {
                stopScanning()
            }
        }

        // Routes Bluetooth state changes from the adapter into onBluetoothStateChanged.
        adapter.setBluetoothWatcher(this)

        // If no application is available, the receiver is not registered and GPS changes go
        // unobserved until onStart registers it.
        LockFramework.instance.getApplication()?.registerReceiver(gpsStateReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    fun isBluetoothOn(): Boolean {
        val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        // A device with no default Bluetooth adapter counts as Bluetooth off.
        val bluetoothOn = bluetoothAdapter?.isEnabled == true
        Logger.d(TAG, "isBluetoothOn> bluetoothOn: " + bluetoothOn)
        return bluetoothOn
    }

    override fun onCreate(owner: LifecycleOwner) {
        LockFramework.instance.getApplication()?.applicationContext?.let {
            // Either coarse or fine location permission is enough to mark permission as granted.
            locationPermissionGranted.set(ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                it, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        val application = LockFramework.instance.getApplication()
        // The receiver and activity callbacks are registered here and removed in onStop, so they
        // are active only while the process is started.
        application?.registerReceiver(gpsStateReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        application?.registerActivityLifecycleCallbacks(this@DigitalKeyLockScanner)
        startScanning()
    }

    override fun onStop(owner: LifecycleOwner) {
        try {
            val application = LockFramework.instance.getApplication()
            application?.unregisterReceiver(gpsStateReceiver)
            application?.unregisterActivityLifecycleCallbacks(this)
        } catch (e: Exception) {
            // Unregistering fails if the registration did not happen.
        }
        // Sits outside the try block, so scanning stops even if unregistering throws.
        stopScanning()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Only a missing permission is rechecked here. For example, permission granted from a
        // system dialog is picked up when the activity resumes, and scanning starts at once. Once
        // the flag is true, this method no longer checks it.
        if (locationPermissionGranted.get().not()) {
            LockFramework.instance.getApplication()?.applicationContext?.let { context ->
                locationPermissionGranted.set(ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED)
            }

            if (locationPermissionGranted.get()) {
                startScanning()
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onBluetoothStateChanged(state: Int?) {
        Logger.d(TAG, "onBluetoothStateChanged> state: " + state)
        // A null state maps to ERROR and falls into the else branch. Scanning stops on
        // STATE_TURNING_OFF rather than STATE_OFF, and STATE_TURNING_ON and STATE_OFF are ignored.
        when (state ?: BluetoothAdapter.ERROR) {
            BluetoothAdapter.STATE_TURNING_OFF -> {
                Logger.d(TAG, "onBluetoothStateChanged> STATE_TURNING_OFF ...")
                lockFrameworkDelegate.analyticsTracker.trackLinkBluetoothTurnedOff()
                stopScanning()
            }
            BluetoothAdapter.STATE_ON -> {
                Logger.d(TAG, "onBluetoothStateChanged> STATE_ON ...")
                lockFrameworkDelegate.analyticsTracker.trackLinkBluetoothTurnedOn()
                startScanning()
            }
            else -> Unit
        }
    }

    /**
     * Moves the completed device to the end of the nearby locks.
     * On success, the other locks are marked as [DeviceStatus.OtherDeviceUnlockSuccess].
     */
    override fun onUnlockComplete(device: DKDevice) {
        Logger.d(TAG, "onUnlockComplete> device: " + device)
        // A null status counts as failure, the same as any status other than UnlockSuccess.
        val success = device.deviceStatus?.let { (it == DeviceStatus.UnlockSuccess) } ?: false
        val locks = nearbyLocksRelay.value?.toMutableList()
        // The lookup uses DKDevice equality. If the device is not in the current list (-1),
        // nothing is emitted.
        locks?.indexOf(device)?.also { index ->
            if (index != -1) {
                locks.apply {
                    // Example: nearby list [A, B, C] and B succeeds. Removing B gives [A, C],
                    // these become OtherDeviceUnlockSuccess, and appending B gives [A', C', B]. On
                    // failure the result is [A, C, B] with statuses unchanged.
                    removeAt(index)
                    var list: List<DKDevice> = toList()
                    if (success) {
                        LockFramework.instance.changeOpState(FrameworkOpState.UnlockSuccess(device))
                        list = list.map { lock -> lock.updateDeviceStatus(DeviceStatus.OtherDeviceUnlockSuccess) }
                    }
                    list = list.toMutableList().apply { add(device) }
                    nearbyLocksRelay.accept(list)
                }
            }
        }
    }

    /**
     * Update the nearby locks to UI and indicate scanning state as [FrameworkOpState.Unlocking].<br>
     */
    override fun onUnlocking(device: DKDevice) {
        Logger.d(TAG, "onUnlocking> device: " + device)
        // Only TRDigitalKeyLock instances get their status updated; any other device type leaves
        // the list and op state untouched.
        val lock: TRDigitalKeyLock? = device as? TRDigitalKeyLock
        val locks = nearbyLocksRelay.value?.toMutableList()
        locks?.indexOf(device)?.also { index ->
            if (lock != null && index != -1) {
                LockFramework.instance.changeOpState(FrameworkOpState.Unlocking(device))
                locks.apply {
                    set(index, lock.updateDeviceStatus(DeviceStatus.Unlocking))
                    nearbyLocksRelay.accept(this)
                }
            }
        }
    }

    /**
     * Update bulk list of locks to UI, with duplicates filtered out.
     */
    override fun onLocksDiscovered(locks: List<DKDevice>) {
        // Each discovery report replaces the whole list rather than merging with earlier results.
        val filteredLocks = filterDuplicateLocks(locks)
        nearbyLocksRelay.accept(filteredLocks)
    }

    override fun onScanningStarted() {
        Logger.d(TAG, "onScanningStarted> ")
        // Clears results from any previous scan so stale locks are not shown while the new scan
        // runs.
        nearbyLocksRelay.accept(emptyList())
        LockFramework.instance.changeOpState(FrameworkOpState.Scanning)
    }

    override fun onScanningStopped() {
        Logger.d(TAG, "onScanningStopped> ")
        LockFramework.instance.changeOpState(FrameworkOpState.ReadyToScan)
        // The list is emptied after the state change, so a stopped scan leaves no locks on
        // display.
        nearbyLocksRelay.accept(emptyList())
    }

    fun openLock(lock: DKDevice) {
        Logger.d(TAG, "openLock> ")
        adapter.openLock(lock)
    }

    /**
     * Clears the nearby locks.
     */
    fun reset() {
        // Only the list is cleared; the scan state and op state are left unchanged.
        nearbyLocksRelay.accept(emptyList())
    }

    /**
     * Start scanning if AuthState is valid.<br>
     */
    @Synchronized
    fun startScanning(): Unit {
        Logger.d(TAG, "startScanning> ")
        val instance = LockFramework.instance
        // If frameworkOpState has no value yet, the let block is skipped and the method falls
        // through to stopScanning.
        instance.frameworkOpState.value?.let {
            if (it.isAuthorized() &&
                keyManager.authorizedLockRelay.value?.first?.isNotEmpty() == true &&
                ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                && isBluetoothOn() && adapter.isLocationOn()
                && instance.loggedIn) {
                adapter.startScanning()
                // The state is set to Scanning right away, before the adapter's onScanningStarted
                // callback sets it again and clears the list.
                instance.changeOpState(FrameworkOpState.Scanning)
                return
            }
        }
        // Reached whenever any condition fails. For example, with Bluetooth on but the user logged
        // out, the adapter is told to stop and the state becomes ReadyToScan.
        stopScanning()
    }

    /**
     * Stops scanning.
     */
    fun stopScanning(): Unit {
        Logger.d(TAG, "stopScanning> ")
        // Runs unconditionally, even when no scan is active, so callers may invoke it repeatedly.
        adapter.stopScanning()
        LockFramework.instance.changeOpState(FrameworkOpState.ReadyToScan)
    }

    companion object {
        /**
         * Shared log tag used by every Logger call in this class.
         */
        private val TAG = Logger.getTag(DigitalKeyLockScanner::class.java)
    }
}
