package com.brivono.fs.trframework;

/**
 * All SDK errors are represented by one of the TRFrameworkError enum values. Each can be transformed 
 * to and from its integer equivalent.
 */
public enum TRFrameworkError {
    /**
     * The TRFramework API was used prior to successful initialization.
     */
    TRFrameworkErrorApiNotInitialized(1),
    /**
     * The passed-in authorization code is invalid.
     * @deprecated
     */
    @Deprecated
    TRFrameworkErrorInvalidAuthCode(2),
    /**
     * The device is already authorized.
     */
    TRFrameworkErrorAlreadyAuthorized(3),
    /**
     * There is a sync operation in progress, and the current operation cannot proceed.
     */
    TRFrameworkErrorSyncActive(4),
    /**
     * There is a discovery in progress.
     * @deprecated
     */
    @Deprecated
    TRFrameworkErrorDiscoveryActive(5),
    /**
     * There is a device operation in progress, and the current operation cannot proceed.
     */
    TRFrameworkErrorDeviceActive(6),
    /**
     * The card data was not accepted during a device open.
     */
    TRFrameworkErrorOpenDeviceCardDataNotAccepted(7),
    /**
     * An error occurred while trying to communicate with a device.
     */
    TRFrameworkErrorDeviceCommunicationFailure(8),
    /**
     * A sync has failed.
     */
    TRFrameworkErrorSyncFailure(9),
    /**
     * The requested host command is not supported by the device.
     */
    TRFrameworkErrorHostCommandNotSupported(10),
    /**
     * The user cancelled the operation.
     */
    TRFrameworkErrorUserCancelled(11),
    /**
     * A device command was issued while a previous host command was still pending completion.
     */
    TRFrameworkErrorDeviceCommandPending(12),
    /**
     * An error occurred while trying to find the device that was just flashed.
     */
    TRFrameworkErrorPostFlashDiscoveryFailed(14),
    /**
     * There was a problem retrieving the device's software version after flashing.
     */
    TRFrameworkErrorPostFlashVersionCheckFailed(15),
    /**
     * Syncing credentials failed.
     * @deprecated
     */
    @Deprecated
    TRFrameworkErrorCredentialSyncFailure(16),
    /**
     * An error occurred while trying to connect to the device.
     */
    TRFrameworkErrorDeviceConnectionFailure(17),
    /**
     * No credentials were found for the device.
     */
    TRFrameworkErrorDeviceCredentialsNotFound(18),
    /**
     * Discovery was cancelled.
     */
    TRFrameworkErrorDiscoveryCancelled(19),
    /**
     * Bluetooth Low Energy is not supported on this device.
     */
    TRFrameworkErrorBTLENotSupported(20),
    /**
     * Bluetooth Low Energy is not enabled on this device.
     */
    TRFrameworkErrorBTLEOff(21),
    /**
     * Bluetooth Low Energy was disconnected while an operation was in progress.
     */
    TRFrameworkErrorBTLEDisconnected(22),
    /**
     * Validating the device's time failed.
     */
    TRFrameworkErrorTimeValidationFailed(23),
    /**
     * An invalid parameter was passed in.
     */
    TRFrameworkErrorInvalidParam(24),
    /**
     * The authorization has been invalidated.
     */
    TRFrameworkErrorAuthorizationInvalidated(25),
    /**
     * The system is asking for too many scans per unit time.
     */
    TRFrameworkErrorScanningTooFrequently(26),
    /**
     * The PIN is incorrect.
     */
    TRFrameworkErrorBadPin(27),
    /**
     * Location services are disabled.
     */
    TRFrameworkErrorLocationServicesDisabled(28),
    /**
     * The required location permissions were not granted.
     */
    TRFrameworkErrorInsufficientLocationPermissions(29),
    /**
     * Credentials are no longer valid.
     * @deprecated
     */
    @Deprecated
    TRFrameworkErrorCredentialsInvalidated(32),
    /**
     * The serial number has been disabled.
     */
    TRFrameworkErrorSerialNumberDisabled(33),
    /**
     * Initialization failed because of an incorrect password.
     */
    TRFrameworkErrorInitFailureIncorrectPassword(34),
    /**
     * The user has entered the wrong PIN.
     */
    TRFrameworkErrorIncorrectPinCode(35),
    /**
     * The device operation failed because the device is in Privacy Mode.
     */
    TRFrameworkErrorPrivacyModeEnabled(36),
    /**
     * The device operation failed because the device is locked out by the broker.
     */
    TRFrameworkErrorBrokerLockout(37),
    /**
     * Maintenance is required.
     */
    TRFrameworkErrorBrokerMaintenanceRequired(38),
    /**
     * A server timeout has occurred.
     */
    TRFrameworkErrorServerTimeout(39),
    /**
     * Downloading a remote RTC update has failed.
     */
    TRFrameworkErrorRemoteRtcUpdateDownloadFailed(40),
    /**
     * The device failed for unspecified reasons.
     */
    TRFrameworkErrorUndefinedDeviceFailure(41),
    /**
     * The framework API was used in an incorrect way.
     */
    TRFrameworkErrorInvalidApiCall(48),
    /**
     * The transfer is not allowed.
     */
    TRFrameworkErrorTransferNotAllowed(49),
    /**
     * No license was found.
     */
    TRFrameworkErrorLicenseNotFound(50),
    /**
     * The module code is incorrect.
     */
    TRFrameworkErrorIncorrectModuleCode(51),
    /**
     * The access code is incorrect.
     */
    TRFrameworkErrorIncorrectAccessCode(52),
    /**
     * Access is restricted at this hour.
     */
    TRFrameworkErrorAccessHourRestriction(53),
    /**
     * An undefined error.
     */
    TRFrameworkErrorUndefined(0xFFFF);

    /**
     * The int code is separate from the ordinal, so reordering constants leaves codes unchanged.
     * Codes are not contiguous: 13, 30, 31 and 42 through 47 are unused.
     */
    private int code;

    /**
     * Codes must stay unique, because fromInt returns the first declared constant whose code
     * matches.
     */
    TRFrameworkError(int code) {
        this.code = code;
    }

    /**
     * Given an integer value, the corresponding TRFrameworkError enum value will be returned.
     * @param code the integer value to be converted to a TRFrameworkError
     * @return the TRFrameworkError that matches the given integer code, or null if
     * it does not map to a defined TRFrameworkError value.
     */
    public static TRFrameworkError fromInt(int code) {
        // values() returns a fresh array on each call, and the scan is linear over all constants.
        TRFrameworkError[] frameworkErrors = TRFrameworkError.values();
        // Example: fromInt(65535) matches TRFrameworkErrorUndefined (0xFFFF), and fromInt(7)
        // matches TRFrameworkErrorOpenDeviceCardDataNotAccepted.
        for (TRFrameworkError err : frameworkErrors)
            if (err.intVal() == code)
                return err;
        // Unused codes such as 13 or 42 return null, not TRFrameworkErrorUndefined, so callers
        // must null-check the result.
        return null;
    }

    /**
     * Given a TRFrameworkError enum value, the corresponding integer value will be returned.
     * @return the integer value for the TRFrameworkError
     */
    public final int intVal() {
        return this.code;
    }
}
