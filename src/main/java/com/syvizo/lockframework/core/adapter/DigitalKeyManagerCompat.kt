/*
 * Implements DigitalKeyAdapter with fixed answers. It reports itself initialized, with UCS up,
 * location off and nothing scanning or refreshing. The Rx methods init(), authorize() and
 * authorizedLocks fail with an Exception, refreshKeys() reports an error through its callback, and
 * the delegate, scanning, lock and reset calls do nothing. Because isInitialized() is true,
 * DigitalKeyManager.checkInitialization() emits true and never subscribes to init() here.
 */
package com.syvizo.lockframework.core.adapter

import com.syvizo.lockframework.core.DKAuthorizationManager
import com.syvizo.lockframework.core.callback.DigitalKeyScanListener
import com.syvizo.lockframework.core.callback.DigitalKeySyncResult
import com.syvizo.lockframework.core.util.DKDeviceConversion
import com.syvizo.lockframework.exception.DigitalKeyError
import com.syvizo.lockframework.model.DKDevice
import com.syvizo.lockframework.model.LockFrameworkDelegate
import com.brivono.fs.trframework.TRFramework
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class  DigitalKeyManagerCompat : DigitalKeyAdapter {
    /**
     * With this true, DigitalKeyManager.deviceHasKeys() always asks the key manager.
     */
    override fun isInitialized(): Boolean {
        return true
    }

    override fun isUCSDown(): Boolean {
        return false
    }

    override fun fetchLsn(): String {
        return ""
    }

    override fun isLocationOn(): Boolean {
        return false
    }

    /**
     * A new converter is created on every call.
     */
    override fun getDKDeviceConversion(): DKDeviceConversion {
        return DKDeviceConversionCompat()
    }

    /**
     * Each call creates a new BehaviorRelay holding false, so separate callers do not share one
     * instance.
     */
    override fun didScanTimeout(): BehaviorRelay<Boolean?> {
        return BehaviorRelay.createDefault(false)
    }

    /**
     * Like didScanTimeout(), this creates a new relay holding false on every call.
     */
    override fun didKeySyncTimeout(): BehaviorRelay<Boolean?> {
        return BehaviorRelay.createDefault(false)
    }

    /**
     * The error is emitted to subscribers and is not thrown at the call site.
     */
    override fun init(): Observable<Boolean> {
        return Observable.error(Exception("Compat Class in use"))
    }

    override val isAuthorizing: Boolean
        get() = false

    override fun authorize(authCode: String?): Observable<Boolean> {
        return Observable.error(Exception("Compat class in use"))
    }

    /**
     * The getter builds a new failing Observable on each access.
     */
    override val authorizedLocks: Observable<List<DKDevice>>
        get() = Observable.error(Exception("Compat class in use"))

    override fun installLockFrameworkDelegate(delegate: LockFrameworkDelegate?) {
        // do nothing in compat class.
    }

    override fun startScanning() {
        // do nothing in compat class
    }

    override fun isScanning(): Boolean {
        return false
    }

    override fun stopScanning() {
        // do nothing in compat class
    }

    override fun setScanListener(scanListener: DigitalKeyScanListener?) {
        // do nothing in compat class
    }

    override fun openLock(lock: DKDevice) {
        // do nothing in compat class
    }

    /**
     * Always returns false, and the watcher is not kept.
     */
    override fun setBluetoothWatcher(watcher: TRFramework.BluetoothStateWatcher?): Boolean {
        return false
    }

    /**
     * The error is delivered only when result is non-null. With a null result the call has no
     * effect.
     */
    override fun refreshKeys(result: DigitalKeySyncResult?, authManager: DKAuthorizationManager) {
        result?.onSyncError(DigitalKeyError("Compat class in use"))
    }

    override fun doesKeyRefreshBlock(): Boolean {
        return false
    }

    override fun isRefreshingKeys(): Boolean {
        return false
    }

    override fun reset() {
        // do nothing in compat class
    }

}
