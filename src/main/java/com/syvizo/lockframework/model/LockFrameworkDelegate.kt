/*
 * Defines what the host app supplies to the lock framework: auth codes through a callback, login
 * events and login state, the UCS hostname, key sync notifications and RSSI updates. It also has
 * defaulted beacon logging, restricted-property and analytics members, and retrieveAuthCode adapts
 * the callback fetch into an RxJava Single.
 */
package com.syvizo.lockframework.model

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single

interface LockFrameworkDelegate {
    fun fetchAuthCode(completion: (String?, Throwable?) -> Unit)

    fun onLoggedInEvent()

    fun onLoggedOutEvent()

    fun getUcsHostname() : String

    fun keySyncNotification(dkDevices: List<DKDevice>, lsn: String)

    val loginStatePublisher: Observable<Boolean>

    fun updateRSSI(rssiResponse: RSSIResponse)

    fun getRssiResponse(): BehaviorRelay<RSSIResponse?>

    val  shouldEnableBeaconLogging: Boolean
        get() = false

    val parkingRestrictedCTYHOCNs: List<String> get() = listOf()

    /**
     * The default getter builds a new no-op tracker on every access, so the host must override it
     * for any event to be recorded.
     */
    val analyticsTracker: AnalyticsTracker
        get() = object : AnalyticsTracker {
            override fun trackBreadcrumbForUnlockConnectionState(connectionState: String) {}

            override fun trackLinkBluetoothTurnedOn() {}

            override fun trackLinkBluetoothTurnedOff() {}

            override fun trackKeySyncNotifications(ctyhocns: Set<String>, confirmationNumbers: Set<String>, gnrStrings: List<String>, lsn: String) {}

            override fun trackLoggedException(exception: Exception) {}
        }
}

// Wraps the callback-based auth code fetch in a single-value source.
fun LockFrameworkDelegate.retrieveAuthCode(): Single<String> {
    return Single.create { emitter ->  this.fetchAuthCode() { code, error ->
            when {
                // A non-null code wins even when an error is also passed, and the disposal check
                // skips delivery to a subscriber that is already gone.
                code != null -> if (!emitter.isDisposed) {
                    emitter.onSuccess(code)
                }
                // If the callback passes neither a code nor an error, the Single never terminates.
                // tryOnError drops an error that arrives after disposal.
                error != null -> emitter.tryOnError(error)
            }
        }
    }
}
