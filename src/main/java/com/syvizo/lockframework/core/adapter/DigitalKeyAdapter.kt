/*
 * Declares the operations that DigitalKeyManager and its collaborators call on a digital key
 * backend, covering init, authorization, scanning, lock opening, key sync and reset.
 * DigitalKeyManager checks isInitialized() before calling init(), and it reads isRefreshingKeys(),
 * getDKDeviceConversion() and installLockFrameworkDelegate() directly. Each implementation decides
 * whether the relay methods return a shared instance or a fresh one.
 */
package com.syvizo.lockframework.core.adapter

import com.syvizo.lockframework.core.DKAuthorizationManager
import com.syvizo.lockframework.core.callback.DigitalKeyScanListener
import com.syvizo.lockframework.core.callback.DigitalKeySyncResult
import com.syvizo.lockframework.core.util.DKDeviceConversion
import com.syvizo.lockframework.model.DKDevice
import com.syvizo.lockframework.model.LockFrameworkDelegate
import com.brivono.fs.trframework.TRFramework
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import unnamed.LevelOption

@LevelOption
interface DigitalKeyAdapter {

    /**
     * DigitalKeyManager decides from this whether init() runs and whether deviceHasKeys() consults
     * the key manager.
     */
    fun isInitialized(): Boolean

    /**
     * UCS Exposures
     */
    fun isUCSDown(): Boolean
    fun fetchLsn(): String

    fun isLocationOn(): Boolean

    fun didScanTimeout(): BehaviorRelay<Boolean?>
    fun didKeySyncTimeout(): BehaviorRelay<Boolean?>



    fun getDKDeviceConversion() : DKDeviceConversion


    /** Digital Key Manager Calls  */
    fun init(): Observable<Boolean>

    val isAuthorizing: Boolean
    /**
     * Returns an Observable, so any work or error is delivered on subscription.
     */
    fun authorize(authCode: String?): Observable<Boolean>

    val authorizedLocks: Observable<List<DKDevice>>
    fun installLockFrameworkDelegate(delegate: LockFrameworkDelegate?)


    /** Digital lock scanner Calls  */
    fun startScanning()
    fun isScanning(): Boolean
    fun stopScanning()
    fun setScanListener(scanListener: DigitalKeyScanListener?)
    fun openLock(lock: DKDevice)

    /** Digital Key  */
    fun setBluetoothWatcher(watcher: TRFramework.BluetoothStateWatcher?): Boolean

    /** Digital Key Sync  */
    fun refreshKeys(result: DigitalKeySyncResult?, authManager: DKAuthorizationManager)

    fun doesKeyRefreshBlock(): Boolean
    fun isRefreshingKeys(): Boolean
    fun reset()
}
