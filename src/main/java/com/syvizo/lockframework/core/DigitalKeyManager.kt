/*
 * Fronts four collaborators (the adapter, the authorization manager, the key manager and the lock
 * scanner), each held as a dagger Lazy, so each one is created only on its first get(). Most
 * public calls log and then forward to one of them, and the relay getters hand back that
 * collaborator's relay again on each access. Initialization state always comes from the adapter.
 * checkInitialization() either answers at once or runs the adapter's init stream, and
 * retrieveLsn() is chained onto it. installLockFrameworkDelegate() gives one delegate to all four
 * collaborators, while the reset methods clear the key manager and scanner state.
 */
package com.syvizo.lockframework.core

import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.PackageManager
import com.syvizo.lockframework.LockFramework
import com.syvizo.lockframework.core.adapter.DigitalKeyAdapter
import com.syvizo.lockframework.core.util.DKDeviceConversion
import com.syvizo.lockframework.core.util.Logger
import com.syvizo.lockframework.exception.DigitalKeyError
import com.syvizo.lockframework.model.DKDevice
import com.syvizo.lockframework.model.FrameworkAuthCallback
import com.syvizo.lockframework.model.LockFrameworkDelegate
import com.jakewharton.rxrelay2.BehaviorRelay
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import unnamed.LevelOption

class DigitalKeyManager (
    private val adapter: Lazy<DigitalKeyAdapter>,
    var authManager: Lazy<DKAuthorizationManager>,
    private val keyManager: Lazy<DKKeyManager>,
    private val lockScanner: Lazy<DigitalKeyLockScanner>) {

    companion object {
        val TAG = Logger.getTag(DigitalKeyManager::class.java)

        /**
         * The safe-call chain yields null when applicationContext or packageManager is null, and
         * null is not == true, so the method returns true only when the feature is reported
         * present.
         */
        fun verifyBluetoothLE(application: Application): Boolean {
            if (application.applicationContext?.packageManager?.hasSystemFeature(
                    PackageManager.FEATURE_BLUETOOTH_LE) == true
            ) {
                return  true
            }
            return false
        }
    }

    /* * * * * * * * * * * *
     * Public Setup
     * * * * * * * * * * * */

    fun getDKDeviceConversion(): DKDeviceConversion {
        return adapter.get().getDKDeviceConversion()
    }

    /**
     * Read from the adapter on every access and never cached here.
     */
    val initialized: Boolean
        get() = adapter.get().isInitialized()

    /**
     * When the adapter already reports initialized, this emits a single true without calling
     * init(). Otherwise callers get the adapter's init stream, including any error it emits.
     */
    fun checkInitialization(): Observable<Boolean> {
        Logger.d(TAG, "checkInitialization> ")
        if (adapter.get().isInitialized()) {
            return Observable.just(true)
        }
        return adapter.get().init().doOnComplete { Logger.d(TAG, "checkInitialization> doOnComplete ...") }
    }

    @SuppressLint("CheckResult")
    fun initialize() {
        // Fire-and-forget. The returned Disposable is discarded, so the work cannot be cancelled.
        // It runs on the io scheduler and its result is logged on the main thread. Errors are only
        // logged and do not reach any caller.
        checkInitialization()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ Logger.d(TAG, "initialize> initialized: $it") },
                { Logger.d(TAG, "initialize> error: ${it.message}") })
    }


    /*
     * Public authorization
     */

    /**
     * Handles framework authorization for the user through the authorization manager.
     *
     * @param shouldReset - is optional parameter, passed on to the authorization manager.
     */
    fun authorizeFramework(shouldReset: Boolean = false, callBack: FrameworkAuthCallback? = null) {
        Logger.d(TAG, "authorizeFramework> ")
        authManager.get().authorizeFramework(shouldReset, callBack)
    }

    /**
     * Each element pairs an optional device list with an optional error, and either part may be
     * null.
     */
    val authorizedLockRelay: BehaviorRelay<Pair<List<DKDevice?>?, DigitalKeyError?>?>
        get() = keyManager.get().authorizedLockRelay

    val lsn: BehaviorRelay<String>
        get() = authManager.get().lsn

    fun updateLsn(lsn: String) {
        authManager.get().updateLsn(lsn)
    }

    @LevelOption
    internal fun getAuthManager(): DKAuthorizationManager {
        return authManager.get()
    }


    /**
     * Calling get() on each Lazy here creates any collaborator that does not exist yet, so one
     * delegate reaches all four collaborators.
     */
    fun installLockFrameworkDelegate(lockFrameworkDelegate: LockFrameworkDelegate) {
        Logger.d(TAG, "installLockFrameworkDelegate> ")
        authManager.get().lockFrameworkDelegate = lockFrameworkDelegate
        lockScanner.get().lockFrameworkDelegate = lockFrameworkDelegate
        keyManager.get().lockFrameworkDelegate = lockFrameworkDelegate
        adapter.get().installLockFrameworkDelegate(lockFrameworkDelegate)
    }

    /**
     * When the adapter is not initialized, this returns false without touching the key manager.
     */
    fun deviceHasKeys(): Boolean {
        return if (initialized) {
            keyManager.get().deviceHasKeys()
        } else false
    }

    val isUCSDown: Boolean
        get() = keyManager.get().isUCSDown()


    /**
     * Initialization runs first. A false emission becomes an IllegalStateException, a true one
     * switches to the authorization manager's LSN stream, and an init error passes through
     * unchanged.
     */
    fun retrieveLsn(): Observable<String> {
        Logger.d(TAG, "retrieveLsn> ")
        return checkInitialization().flatMap { initialized: Boolean ->
            if (initialized) authManager.get().retrieveLsn()
            else Observable.error(
                IllegalStateException(
                    "Manager not initialized"
                )
            )
        }
    }


    /* * * * * * * * * * * *
     * Public Scanning Operations
     * * * * * * * * * * * */

    fun startScanning() {
        Logger.d(TAG, "startScanning> ")
        lockScanner.get().startScanning()
    }

    fun stopScanning() {
        Logger.d(TAG, "stopScanning> ")
        lockScanner.get().stopScanning()
    }

    /**
     * The getter returns whatever relay the scanner hands back on this access. Different accesses
     * may therefore give different relay instances.
     */
    val didScanTimeout: BehaviorRelay<Boolean?>
        get() = lockScanner.get().didScanTimeout()

    val nearbyLocksRelay: BehaviorRelay<List<DKDevice>>
        get() = lockScanner.get().nearbyLocksRelay

    fun openLock(lock: DKDevice) {
        Logger.d(TAG, "openLock> ")
        lockScanner.get().openLock(lock)
    }


    /* * * * * * * * * * * *
     * Public Key Refresh operations
     * * * * * * * * * * * */

    fun refreshKeys(): Completable {
        Logger.d(TAG, "refreshKeys> ")
        if (!LockFramework.instance.loggedIn)
            return RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE)
        return keyManager.get().refreshKeys(authManager.get())
    }

    fun updateDigitalKeyLockList() {
        Logger.d(TAG, "updateDigitalKeyLockList> ")
        keyManager.get().updateDigitalKeyLockList()
    }

    /**
     * Asks the adapter directly, not the key manager.
     */
    fun isRefreshingKeys(): Boolean {
        return adapter.get().isRefreshingKeys()
    }

    val didKeySyncTimeout: Observable<Boolean?>
        get() = keyManager.get().didKeySyncTimeout()


    /* * * * * * * * * * * *
     * Public Reset
     * * * * * * * * * * * */

    fun resetAllManagers() {
        Logger.d(TAG, "resetAllManagers> ")
        authManager.get().resetAdapter()
        keyManager.get().reset()
        lockScanner.get().reset()
    }

    /**
     * Only key state is cleared; authorization and scanner state are kept.
     */
    fun resetKeys() {
        Logger.d(TAG, "resetKeys> ")
        keyManager.get().reset()
    }
}
