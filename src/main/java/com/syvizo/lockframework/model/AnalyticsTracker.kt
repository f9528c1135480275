/*
 * Interface for reporting analytics events: connection-state breadcrumbs, logged exceptions,
 * Bluetooth on/off changes and key-sync notification identifiers.
 */
package com.syvizo.lockframework.model

interface AnalyticsTracker {
    fun trackBreadcrumbForUnlockConnectionState(connectionState: String)
    fun trackLoggedException(exception: Exception)
    fun trackLinkBluetoothTurnedOn()
    fun trackLinkBluetoothTurnedOff()
    fun trackKeySyncNotifications(ctyhocns: Set<String>, confirmationNumbers: Set<String>,
                                  gnrStrings: List<String>, lsn: String)
}
