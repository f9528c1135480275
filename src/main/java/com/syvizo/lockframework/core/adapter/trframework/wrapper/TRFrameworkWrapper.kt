/*
 * Wraps the shared TRFramework singleton, turning its callbacks into wrapper types, an RxJava
 * Observable and a small amount of tracked state. Every call reads `instance` afresh from
 * sharedInstance, and most calls quietly do nothing when it is null. The isUCSDown flag is set by
 * sync completions and cleared by a successful sync or a healthy ping, and requestSyncWithServer
 * reads it to decide whether to ping before syncing. startDiscovery records the active request and
 * arms a timer through restartTime; when the timer fires it calls stopDiscovery(true), which
 * reports the timeout and clears the request.
 */
package com.syvizo.lockframework.core.adapter.trframework.wrapper

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.syvizo.lockframework.core.adapter.trframework.TRDigitalKeyAdapter
import com.syvizo.lockframework.core.callback.DigitalKeySyncResult
import com.syvizo.lockframework.core.util.Logger
import com.syvizo.lockframework.model.LockFrameworkDelegate
import com.brivono.fs.trframework.TRError
import com.brivono.fs.trframework.TRFramework
import com.brivono.fs.trframework.TRSyncRequest
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

/**
 * A class that wraps some neccessary methods in the TRFramework library.
 */
class TRFrameworkWrapper {
    /**
     * Callback reporting completion, with an error if one occurred.
     */
    interface TRErrorDelegateWrapper {
        fun onComplete(error: TRErrorWrapper?)
    }

    /**
     * A simple callback.
     */
    interface TRDeviceWrapperActionDelegate {
        fun onComplete(
            device: TRDeviceWrapper?,
            success: Boolean,
            error: TRErrorWrapper?
        )
    }

    /**
     * Callback for when the library has found authorized devices,
     */
    interface TRDeviceWrapperListDelegate {
        fun onComplete(
            devices: ArrayList<TRDeviceWrapper>?,
            error: TRErrorWrapper?
        )
    }

    /**
     * Called when a scanning timeout occurs.
     */
    interface TRScanTimeoutDelegate {
        fun onScanTimeout()
    }

    /**
     * Set to true when a sync completes with an error. Set back to false on a successful sync or a
     * healthy ping, and read by requestSyncWithServer.
     */
    var isUCSDown: Boolean = false
        private set

    /**
     * Returns true only when there is no error, the JSON is present and its "ServerHealthy" value
     * is true; a missing or non-boolean value throws JSONException, which is swallowed, so the
     * result is false.
     */
    private fun isServerHealthy(trError: TRError?, jsonObject: JSONObject?): Boolean {
        var isHealthy = false
        if (trError == null && jsonObject !== null) {
            try {
                isHealthy = jsonObject.getBoolean("ServerHealthy")
            } catch (e: JSONException) {
            }
        }
        return isHealthy
    }


    /**
     * Sends nothing when syncType is null; without a syncCompletedCallback the request is still
     * sent, but isUCSDown is not updated by its outcome.
     */
    private fun syncWithUCS(wrapper: TRSyncRequestWrapper) {
        Logger.d(muteTag, "syncWithUCS> syncTimeoutInterval: ${instance?.syncTimeoutInterval}")
        wrapper.syncType?.let { type ->
            val syncRequest = TRSyncRequest.requestWithSyncType(type)
            wrapper.syncCompletedCallback?.let { syncCompletedCallback ->
                syncRequest.setSyncCompletedCallback {
                    Logger.d(
                        muteTag,
                        "TRSyncRequest.SyncCompletedCallback> trError: ${it}"
                    )
                    // A null error means the sync succeeded.
                    if (it == null) {
                        Logger.d(muteTag, "UCS Server is up")
                        isUCSDown = false
                        syncCompletedCallback.onComplete(null)
                    } else {
                        Logger.d(muteTag, "syncWithUCS> UCS Server is down. trError: $it")
                        isUCSDown = true
                        syncCompletedCallback.onComplete(TRErrorWrapper(it))
                    }
                }
            }
            instance?.requestSyncWithServer(syncRequest)
        }
    }

    fun cancelActiveConnections() {
        // Cancels each non-null active device with an empty completion, so the result of each
        // cancellation is ignored.
        instance?.activeDevices?.let { activeDevices ->

            activeDevices.filterNotNull().forEach { device ->
                instance?.cancelRequest(device) {}
            }


        }
    }

    fun getActiveSyncRequest(): TRSyncRequestWrapper? {
        // Returns null when there is no framework instance or no active request; otherwise it
        // wraps the framework's current request.
        if (instance?.activeSyncRequest == null) {
            return null
        }

        return TRSyncRequestWrapper(instance!!.activeSyncRequest)
    }

    var activeDiscovery: TRDiscoveryRequestWrapper? = null
        private set
    /**
     * Handle for the pending scan timeout, replaced by restartTime and disposed by stopDiscovery.
     */
    var stopDiscoveryTimerDisposable: Disposable? = null

    /**
     * Tries to get the singleton instance of TRFramework.
     */
    val instance: TRFramework?
        get() = TRFramework.sharedInstance()

    /**
     * Gets the local phone serial number from the Trframework.
     */
    val localDeviceSerialNumber: String
        get() {
            // Falls back to an empty string when the framework instance is unavailable.
            return instance?.localDeviceSerialNumber ?: ""
        }

    /**
     * Requests to list authorized devices.
     */
    fun listAuthorizedDevices(): Observable<ArrayList<TRDeviceWrapper>> {
        Logger.d(muteTag, "listAuthorizedDevices> ")
        // Nothing runs until subscription, which happens on the io scheduler. A non-null device
        // list, even an empty one, is emitted once and then completes. A framework error is sent
        // as onError, and if both values are null nothing is emitted.
        return Observable.create(ObservableOnSubscribe<ArrayList<TRDeviceWrapper>> { emitter ->
            val delegate = TRFramework.TRDeviceListDelegate { devices, trError ->
                val wrappedDevices = arrayListOf<TRDeviceWrapper>()
                if (devices != null) {
                    for (device in devices) {
                        Logger.d(muteTag, "listAuthorizedDevices> device: $device")
                        wrappedDevices.add(TRDeviceWrapper(device))
                    }
                    if (!emitter.isDisposed) {
                        emitter.onNext(wrappedDevices)
                        emitter.onComplete()
                    }
                }

                trError?.let {
                    if (!emitter.isDisposed) {
                        Logger.d(muteTag, "listAuthorizedDevices> trError: $it")
                        emitter.onError(TRErrorWrapper(it))
                    }
                }

            }

            val trFramework = instance
            if (trFramework != null) {
                trFramework.listAuthorizedDevices(delegate)
            } else {
                // Fails the stream rather than leaving the subscriber waiting for a callback that
                // will never come.
                if (!emitter.isDisposed) {
                    emitter.onError(Exception("Attempting to list on null instance"))
                }
            }
        }).subscribeOn(Schedulers.io())
    }

    fun requestOpen(
        device: TRDeviceWrapper,
        pinCode: String,
        updateRtcIfNeeded: Boolean,
        wrapperDelegate: TRDeviceWrapperActionDelegate,
        reattemptError06: Boolean = true,
        lockFrameworkDelegate: LockFrameworkDelegate
    ) {
        // The result reaches wrapperDelegate only while the process lifecycle is at least STARTED;
        // in the background it is dropped and the caller gets no completion.
        val delegate = TRFramework.TRDeviceActionDelegate { trDevice, success, e ->
            val receivedDevice = trDevice?.let { rDevice -> TRDeviceWrapper(rDevice) }

            val tError = e?.let {
                Logger.e(muteTag, "Error for device $trDevice")
                Logger.e(muteTag, "Error reported from framework: $e", e.exception)
                TRErrorWrapper(e)
            }

            val lifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle
            val lifecycleActive = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

            // Only report back if the lifecycle is at least Started (i.e. the app is not in background)
            if (lifecycleActive) {
                wrapperDelegate.onComplete(receivedDevice, success, tError)
            }
        }

        // A breadcrumb is recorded only when the device is neither Disconnected nor Authenticated,
        // for example when it is already partway through connecting.
        if(device.getConnectionState() != TRDeviceWrapper.TRDeviceConnectionStateWrapper.Disconnected && device.getConnectionState() != TRDeviceWrapper.TRDeviceConnectionStateWrapper.Authenticated)
            lockFrameworkDelegate.analyticsTracker.trackBreadcrumbForUnlockConnectionState(device.getConnectionState().name)

        Logger.v(muteTag, "Requesting open for " + device.unwrap())

        // If the framework instance is null, the delegate is never invoked.
        instance?.requestOpen(
            device.unwrap(),
            pinCode,
            updateRtcIfNeeded,
            delegate
        );
    }

    /**
     * If UCS was marked down, it pings first: a healthy reply clears the flag and syncs, otherwise
     * result.onSyncError(null) is called and no sync is sent. A sync outcome is reported through
     * the request's own syncCompletedCallback, not through result.
     */
    fun requestSyncWithServer(result: DigitalKeySyncResult, request: TRSyncRequestWrapper) {
        Logger.d(muteTag, "requestSyncWithServer> isUCSDown: $isUCSDown")
        if (isUCSDown) {
            instance?.pingServer(object :
                TRFramework.TRPingDelegate {
                override fun onComplete(error: TRError?, json: JSONObject?, timeResponse: Long) {
                    if (isServerHealthy(error, json)) {
                        isUCSDown = false
                        syncWithUCS(request)
                    } else {
                        result.onSyncError(null)
                    }
                }
            })
        } else {
            syncWithUCS(request)
        }
    }

    @Synchronized
    fun restartTime() {
        // The let block returns null, so a still-active timer is disposed and the field is cleared
        // before a new one is armed.
        stopDiscoveryTimerDisposable =
            stopDiscoveryTimerDisposable?.takeIf { !it.isDisposed }?.let {
                it.dispose()
                null
            }

        // After TRFRAMEWORK_DEFAULT_SCAN_TIMEOUT milliseconds, the timer stops discovery as a
        // timeout; calling this again restarts the full interval.
        stopDiscoveryTimerDisposable =
            Completable.timer(TRDigitalKeyAdapter.TRFRAMEWORK_DEFAULT_SCAN_TIMEOUT, TimeUnit.MILLISECONDS)
                .subscribe(Action {
                    stopDiscovery(true)
                })
    }

    /**
     * Tries to set an authentication code with an authenticationURL, which will handle the authentication process.
     */
    fun setAuthorizationCode(
        authorizationCode: String,
        syncUrl: String,
        pinCode: String,
        completion: TRErrorDelegateWrapper
    ) {
        Logger.d(
            muteTag,
            "setAuthorizationCode> syncUrl: $syncUrl, completion: $completion, syncTimeoutInterval: ${instance?.syncTimeoutInterval}"
        )
        // Maps a null framework error to success and wraps any other error for the caller.
        val delegate = TRFramework.TRErrorDelegate {
            trError ->
            if (trError == null) {
                // success
                Logger.d(muteTag, "setAuthorizationCode> Authorized successfully!")
                completion.onComplete(null)
            } else {
                val error = TRErrorWrapper(trError)
                completion.onComplete(error)
            }
        }
        instance?.setAuthorizationCode(
            authorizationCode,
            syncUrl,
            pinCode,
            delegate
        )
    }

    fun setBrokerCommSetupTimeout(timeoutInMillis: Long) {
        instance?.setBrokerCommSetupTimeout(timeoutInMillis);
    }

    /**
     * Applies only to the current framework instance and is ignored when there is none.
     */
    fun setSyncTimeoutInterval(timeout: Long){
        instance?.syncTimeoutInterval = timeout;
    }

    /**
     * Calls upon the singleton instance of TRFramework to start scanning for BLE devices.
     */
    @Synchronized
    fun startDiscovery(discoveryRequest: TRDiscoveryRequestWrapper) {
        // The request is stored before the timer is armed so that a timeout can reach its
        // scanTimeoutDelegate; any previous request is replaced without being stopped.
        activeDiscovery = discoveryRequest
        restartTime()
        instance?.startDiscovery(discoveryRequest.unwrap())
    }

    /**
     * Calls upon the singleton instance of TRFramework to stop scanning for BLE devices.
     */
    @Synchronized
    fun stopDiscovery(fromTimeout: Boolean) {
        // Cancels the timer first so that a manual stop cannot later be followed by a timeout
        // callback.
        stopDiscoveryTimerDisposable?.takeIf { !it.isDisposed }?.dispose()

        instance?.stopDiscovery()
        if (fromTimeout) {
            // Only a timer-driven stop notifies the timeout delegate.
            activeDiscovery?.scanTimeoutDelegate?.onScanTimeout()
        }
        // Detaches both delegates so the discarded request receives no further callbacks.
        activeDiscovery?.scanTimeoutDelegate = null
        activeDiscovery?.setDelegate(null)
        activeDiscovery = null
    }

    companion object {
        /**
         * Shared log tag used by every log call in this class.
         */
        private val muteTag: String? = Logger.getTag(TRFrameworkWrapper::class.java)

        /**
         * Check whether the location settings are correct for scanning.
         */
        @JvmStatic
        fun checkScanningLocationRequirements(context: Context): Boolean {
            // The framework returns null when the location settings allow scanning, so null maps
            // to true.
            return TRFramework.checkScanningLocationRequirements(context) == null
        }
    }
}
