/*
 * Lists the states a lock device moves through, from range detection to unlock outcomes.
 */
package com.syvizo.lockframework.model

enum class DeviceStatus {
    OutOfRange, InRange, Unlocking, UnlockSuccess, OtherDeviceUnlockSuccess, UnlockFail, ScanTimeout, Disabled, ParkingLockout
}
