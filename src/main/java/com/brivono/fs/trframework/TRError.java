/*
 * Carries one framework error as an Android Parcelable value: a framework error code, a message, a
 * recovery suggestion, an optional exception and a string-to-string map of extra details. The main
 * constructor fills a missing message and suggestion from per-code defaults. Most static factories
 * build the error first and then overwrite the message or suggestion, so the composed defaults
 * only survive for plain codes. Numeric device and session codes go through errorFromCode, and the
 * original number is kept as a decimal string under the underlying-code key. That string is shown
 * in hex in composed messages and read back by getUnderlyingError. writeToParcel and the Parcel
 * constructor must stay in the same field order.
 */
package com.brivono.fs.trframework;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;

import unnamed.StringBuilderAppender;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.StringConcat;

public final class TRError implements Parcelable {

    /**
     * Leaves every field null; toString catches the failure that a null errorCode would cause.
     */
    private TRError() {}

    /**
     * Fields are assigned before composeErrorMessage runs because it reads this.errorCode and
     * this.additionalInfo; calling it earlier would see nulls. A null recoverySuggestion becomes
     * the per-code default, which is the empty string for codes that defaultRecoverySuggestion
     * does not list, so the suggestion is never null right after this constructor.
     */
    public TRError(TRFrameworkError errorCode, String errorMessage, String recoverySuggestion, Exception exception, HashMap<String, String> additionalInfo) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.exception = exception;
        this.additionalInfo = additionalInfo;
        this.recoverySuggestion = recoverySuggestion;
        if (errorMessage == null) {
            this.errorMessage = composeErrorMessage();
        }
        if (this.recoverySuggestion == null) {
            this.recoverySuggestion = defaultRecoverySuggestion(errorCode);
        }
    }

    /**
     * Passes null message and suggestion so both are derived from errorCode and additionalInfo.
     */
    public TRError(TRFrameworkError errorCode, Exception exception, HashMap<String, String> additionalInfo) {
        this(errorCode, null, null, exception, additionalInfo);
    }

    public TRError(TRFrameworkError errorCode, Exception exception) {
        this(errorCode, exception,null);
    }

    public TRError(TRFrameworkError errorCode) {
        this(errorCode, null,null);
    }

    public TRError(TRFrameworkError errorCode, HashMap<String, String> additionalInfo) {
        this(errorCode, null,  additionalInfo);
    }

    // region String Constants
    public static final String kTRFrameworkErrorDomain = "TRFrameworkErrorDomain";
    /**
     * The value stored under this key is always a decimal string, written with String.valueOf(int)
     * by the factories in this class.
     */
    public static final String kTRFrameworkUnderlyingErrorCodeKey = "TRFrameworkUnderlyingError";
    /**
     * Holds the session's brokerTime as a decimal string; only fromErrorSource writes it.
     */
    public static final String kTRFrameworkKeyboxSessionTimeKey = "TRFrameworkKeyboxSessionTimeKey";
    public static final String kTRFrameworkInvalidApiCallMethodKey = "TRFrameworkInvalidApiCallMethodKey";
    public static final String kTRFrameworkInvalidApiCallReasonKey = "TRFrameworkInvalidApiCallReasonKey";
    public static final String kTRFrameworkInvalidParamKey = "TRFrameworkInvalidParamKey";
    public static final String kTRFrameworkInvalidParamReasonKey = "TRFrameworkInvalidParamReasonKey";
    /**
     * Its value is a comma-joined permission list that getRequiredPermissionsExtra splits again.
     */
    public static final String kTRFrameworkRequiredLocationPermissionsKey = "TRFrameworkRequiredLocationPermissionsKey";

    // endregion

    // region Public Methods
    public final @NonNull
    TRFrameworkError getErrorCode() {
        return this.errorCode;
    }

    public final @Nullable
    String getErrorMessage() {
        return this.errorMessage;
    }

    public final @Nullable
    String getRecoverySuggestion() {
        return this.recoverySuggestion;
    }

    /**
     * Null unless the error was built with an exception or by networkFailure or
     * unexpectedResponse.
     */
    public final Exception getException() {
        return this.exception;
    }

    /**
     * Returns the live map, not a copy, so changes by the caller alter this error; it can be null
     * when no extra info was given.
     */
    public final HashMap<String, String> getAdditionalInfo() {
        return this.additionalInfo;
    }

    /**
     * Parses the decimal string stored under the underlying-code key; returns null when the key is
     * missing or the text is not a valid long.
     */
    public Long getUnderlyingError() {
        return getAdditionalInfoLong(kTRFrameworkUnderlyingErrorCodeKey);
    }

    /**
     * Reuses invalidApiCall with the product code in the method slot, so it appears in the message
     * as "method <product>".
     */
    public static TRError productCodeUnsupported(@NonNull String product) {
        return invalidApiCall(product, "Product Code unsupported on this Api.");
    }

    public static TRError dktOnlyApiCall(@NonNull String method) {
        return invalidApiCall(method, "Only DKT keys are allowed to use this Api.");
    }

    public static TRError installerModeRequired(@NonNull String method) {
        return invalidApiCall(method, "Installer mode must be enabled to use this Api.");
    }

    /**
     * The composed default message from the constructor is thrown away: the message names the
     * method and shows the InvalidApiCall code in uppercase hex (an intVal() of 26 would print
     * 0x1A), and the reason becomes the recovery suggestion. Both strings are also kept in
     * additionalInfo for callers that read them by key.
     */
    public static TRError invalidApiCall(String apiMethod, String reason) {
        final HashMap<String, String> additionalInfo = new HashMap<>();
        additionalInfo.put(kTRFrameworkInvalidApiCallMethodKey, apiMethod);
        additionalInfo.put(kTRFrameworkInvalidApiCallReasonKey, reason);
        TRFrameworkError frameworkError = TRFrameworkError.TRFrameworkErrorInvalidApiCall;
        TRError error = new TRError(frameworkError, additionalInfo);
        error.errorMessage = String.format(Locale.US, "Invalid API Call to method %s.\nTRFrameworkErrorDomain: 0x%X", apiMethod,
                frameworkError.intVal());
        error.recoverySuggestion = reason;
        return error;
    }

    /**
     * Same pattern as invalidApiCall: param and reason go into additionalInfo, the message embeds
     * both plus the code in hex, and the suggestion is rebuilt to name the param.
     */
    public static TRError invalidParam(String param, String reason) {
        final HashMap<String, String> additionalInfo = new HashMap<>();
        additionalInfo.put(kTRFrameworkInvalidParamKey, param);
        additionalInfo.put(kTRFrameworkInvalidParamReasonKey, reason);
        TRFrameworkError frameworkError = TRFrameworkError.TRFrameworkErrorInvalidParam;
        TRError error = new TRError(frameworkError, additionalInfo);
        error.errorMessage = String.format(Locale.US, "Invalid param: %s, Reason: %s\nTRFrameworkErrorDomain: 0x%X", param, reason,
                frameworkError.intVal());
        error.recoverySuggestion = String.format(Locale.US, "Check param %s", param);
        return error;
    }

    /**
     * The one-entry map is merged into additionalInfo by serverError, so the missing field name
     * can be read back under the key "MissingHeaderField".
     */
    public static TRError missingHeaderField(String fieldName, ServerResponse response) {
        final HashMap<String, String> serverErrorResponse = MapFactory.of("MissingHeaderField", fieldName);
        return serverError(TRServerError.TRServerErrorCodeMissingHeaderField, response, serverErrorResponse);
    }

    /**
     * Like missingHeaderField, but the field name is stored under "MissingBodyField".
     */
    public static TRError missingBodyField(String fieldName, ServerResponse response) {
        final HashMap<String, String> serverErrorResponse = MapFactory.of("MissingBodyField", fieldName);
        return serverError(TRServerError.TRServerErrorCodeMissingBodyField, response, serverErrorResponse);
    }

    /**
     * Only the message is replaced; the recovery suggestion stays the default for Undefined, which
     * is the empty string.
     */
    public static TRError undefinedWithMessage(@NonNull String message) {
        TRError error = new TRError(TRFrameworkError.TRFrameworkErrorUndefined);
        error.errorMessage = message;
        return error;
    }

    /**
     * serverError already stores method, status and URL; the puts here supply them in the map it
     * merges, and its message is then replaced. The caller's text comes first, the exception text
     * (if any) follows after two newlines, then the request line and the codes in hex. The
     * framework code line always shows Undefined even though the message says unexpected response.
     */
    public static TRError unexpectedResponse(String message, ServerResponse response, Exception exception) {
        final HashMap<String, String> serverErrorResponse = new HashMap<>();
        serverErrorResponse.put("HTTPMethod", response.getRequest().getMethod());
        serverErrorResponse.put("HTTPStatusCode", String.valueOf(response.getStatusCode()));
        serverErrorResponse.put("URL", response.getRequest().getUrl());
        TRServerError serverError = TRServerError.TRServerErrorCodeUnexpectedResponse;
        TRError error = serverError(serverError, response, serverErrorResponse);
        error.exception = exception;

        String path = UrlUtil.getLastPathSegment(response);
        String exceptionMessage = exception != null ? StringBuilderAppender.appendAndGet(new StringBuilder("\n\n"), exception, "") : "";

        error.errorMessage = String.format(Locale.US,
                "Unexpected server response:\n\n%s%s\n\n%s %s\nHTTP %d\nTRFramework Error: %X\nTRServer Error: %X",
                message,
                exceptionMessage,
                response.getRequest().getMethod(),
                path,
                response.getStatusCode(),
                TRFrameworkError.TRFrameworkErrorUndefined.intVal(),
                serverError.getCode());
        return error;
    }

    /**
     * Null-tolerant, so callers can pass the result of a call that may have succeeded.
     */
    public static boolean isAuthorizationInvalidated(TRError error) {
        return error != null && error.getErrorCode() == TRFrameworkError.TRFrameworkErrorAuthorizationInvalidated;
    }

    public static boolean isSerialNumberDisabled(TRError error) {
        return error != null && error.getErrorCode() == TRFrameworkError.TRFrameworkErrorSerialNumberDisabled;
    }

    /**
     * Compares against the "ErrorCode" entry that serverError copies from the server response map;
     * with no such entry the result is false.
     */
    public boolean isFirmwareSetNotFound() {
        return StringUtils2.equalsNullSafe("FirmwareSetNotFound", getAdditionalInfoString("ErrorCode"));
    }

    public boolean isDeviceExistsAlready() {
        return StringUtils2.equalsNullSafe("DeviceExistsAlready", getAdditionalInfoString("ErrorCode"));
    }

    /**
     * Splits the list written by locationPermissionError; with fine and background location
     * required this yields two entries, and without the key an empty array rather than null.
     */
    public @NonNull String[] getRequiredPermissionsExtra() {
        final String permissions = getAdditionalInfoString(kTRFrameworkRequiredLocationPermissionsKey);
        if (permissions != null) {
            return permissions.split(",");
        }
        return new String[0];
    }

    /**
     * Zero means success and yields no error. Any other value is mapped by errorFromCode and kept
     * as text so composeErrorMessage can append it in hex.
     */
    public static TRError fromUnderlyingCode(int errorCode) {
        if (errorCode == 0) {
            return null;
        }
        else {
            final HashMap<String, String> additionalInfo = new HashMap<>();
            additionalInfo.put(kTRFrameworkUnderlyingErrorCodeKey, String.valueOf(errorCode));
            return new TRError(errorFromCode(errorCode), additionalInfo);
        }
    }

    /**
     * Same as fromUnderlyingCode, except 36908 is forced to HostCommandNotSupported; without this
     * override it would fall into the 0x9000 to 0x90FF range and map to UndefinedDeviceFailure.
     */
    public static TRError fromUnderlyingCodeOrHostUnsupported(int errorCode) {
        if (errorCode == 0) {
            return null;
        }
        else {
            TRFrameworkError frameworkError = errorFromCode(errorCode);
            if (errorCode == 36908) {
                frameworkError = TRFrameworkError.TRFrameworkErrorHostCommandNotSupported;
            }
            final HashMap<String, String> additionalInfo = new HashMap<>();
            additionalInfo.put(kTRFrameworkUnderlyingErrorCodeKey, String.valueOf(errorCode));
            return new TRError(frameworkError, additionalInfo);
        }
    }

    /**
     * Listed codes are grouped by the framework error they map to. Unlisted codes in 0x9000 to
     * 0x90FF (36864 to 37119) become UndefinedDeviceFailure and everything else Undefined. The
     * explicit case 37119 is checked before the range, so it still maps to
     * DeviceCommunicationFailure.
     */
    public static TRFrameworkError errorFromCode(int code) {
        switch (code) {
            case 36880:
            case 36881:
            case 36904:
            case 36998:
            case 37119:
            case 39425:
            case 39426:
            case 39427:
            case 39430:
            case 39441:
            case 39442:
            case 39474:
            case 39475:
            case 39477:
                return TRFrameworkError.TRFrameworkErrorDeviceCommunicationFailure;

            case 36901:
            case 36930:
            case 36931:
            case 36934:
            case 39431:
            case 39432:
            case 39433:
            case 39435:
            case 39472:
            case 39473:
                return TRFrameworkError.TRFrameworkErrorAuthorizationInvalidated;

            case 36903:
            case 36939:
            case 36982:
                return TRFrameworkError.TRFrameworkErrorTimeValidationFailed;

            case 36929:
            case 36980:
            case 36981:
                return TRFrameworkError.TRFrameworkErrorBrokerLockout;

            case 36940:
                return TRFrameworkError.TRFrameworkErrorOpenDeviceCardDataNotAccepted;
            case 36977:
            case 36979:
                return TRFrameworkError.TRFrameworkErrorIncorrectPinCode;
            case 36978:
                return TRFrameworkError.TRFrameworkErrorIncorrectModuleCode;
            case 36983:
                return TRFrameworkError.TRFrameworkErrorIncorrectAccessCode;
            case 36986:
                return TRFrameworkError.TRFrameworkErrorAccessHourRestriction;
            case 36987:
                return TRFrameworkError.TRFrameworkErrorPrivacyModeEnabled;

            case 36992:
            case 37084:
            case 37104:
            case 37105:
            case 37106:
            case 37107:
            case 37108:
            case 37109:
            case 37110:
            case 37111:
            case 37112:
                return TRFrameworkError.TRFrameworkErrorBrokerMaintenanceRequired;

            case 39443:
            case 39459:
                return TRFrameworkError.TRFrameworkErrorDeviceCredentialsNotFound;

            case 39447:
                return TRFrameworkError.TRFrameworkErrorBTLEDisconnected;

            case 39457:
            case 39466:
            case 39468:
            case 39469:
            case 39470:
            case 39471:
            case 39476:
                return TRFrameworkError.TRFrameworkErrorDeviceConnectionFailure;

            case 39461:
                return TRFrameworkError.TRFrameworkErrorRemoteRtcUpdateDownloadFailed;

            case 39462:
                return TRFrameworkError.TRFrameworkErrorDeviceCommandPending;

            case 39464:
                return TRFrameworkError.TRFrameworkErrorDeviceActive;

            case 39678:
                return TRFrameworkError.TRFrameworkErrorUserCancelled;

            default:
                // The bounds are parsed from hex text on every call; the range is inclusive at
                // both ends.
                if (code >= Integer.decode("0x9000") && code <= Integer.decode("0x90FF")) {
                    return TRFrameworkError.TRFrameworkErrorUndefinedDeviceFailure;
                }
                return TRFrameworkError.TRFrameworkErrorUndefined;
        }
    }

    /**
     * Returns null both for a null map and for a missing key, so callers cannot tell the two
     * apart.
     */
    public final @Nullable String getAdditionalInfoString(String key){
        if (additionalInfo != null && additionalInfo.containsKey(key)) {
            return this.additionalInfo.get(key);
        }
        return null;
    }

    /**
     * Yields null for missing or non-numeric values instead of throwing, for example "abc" or "".
     */
    public final @Nullable Long getAdditionalInfoLong(String key){
        final String longValueString = getAdditionalInfoString(key);
        return parseDecimalLong(longValueString, null);
    }

    /**
     * Accepts only decimal text; "0x10" fails to parse and returns the fallback.
     */
    private static Long parseDecimalLong(String value, Long fallback) {
        if (value == null) {
            return fallback;
        }
        try {
            return Long.parseLong(value);
        }
        catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Unlike the constructor, null is stored as given and no default is substituted.
     */
    public void setRecoverySuggestion(@Nullable String recoverySuggestion) {
        this.recoverySuggestion = recoverySuggestion;
    }

    // endregion

    // region Private Methods
    private String composeErrorMessage() {
        // Builds the default message, then the framework code in uppercase hex after a newline.
        String errorMessage = StringConcat.concat(defaultMessage(this.errorCode), "\nTRFrameworkError: 0x")
                .append(Integer.toHexString(errorCode.intVal()).toUpperCase()).toString();

        // If an underlying code is present it is appended in hex: a stored "4660" gives
        // "\nUnderlyingErrorCode: 0x1234".
        if (this.additionalInfo != null && this.additionalInfo.containsKey(kTRFrameworkUnderlyingErrorCodeKey)) {
            final String underlyingErrorCodeString = this.additionalInfo.get(kTRFrameworkUnderlyingErrorCodeKey);
            if (underlyingErrorCodeString != null) {
                // Long.MAX_VALUE is the marker for text that did not parse, so such text is left
                // out of the message; a stored value equal to Long.MAX_VALUE is left out the same
                // way.
                long underLyingCode = parseDecimalLong(underlyingErrorCodeString, Long.MAX_VALUE);
                if (underLyingCode != Long.MAX_VALUE) {
                    return StringConcat.concat(errorMessage, "\nUnderlyingErrorCode: 0x")
                            .append(Long.toHexString(underLyingCode).toUpperCase()).toString();
                }
            }
        }
        return errorMessage;
    }

    private @NonNull
    static String defaultMessage(@NonNull TRFrameworkError error) {
        switch (error) {
            case TRFrameworkErrorApiNotInitialized:
                return "An API method was used prior to initializing TRFramework with an authorization code.";
            case TRFrameworkErrorAlreadyAuthorized:
                return "Framework already authorized. You must remove authorizations to reset.";
            case TRFrameworkErrorSyncActive:
                return "A sync is already active.";
            case TRFrameworkErrorDeviceActive:
                return "A device operation is already active.";
            case TRFrameworkErrorOpenDeviceCardDataNotAccepted:
                return "Card Data not accepted by lock.";
            case TRFrameworkErrorDeviceCommunicationFailure:
               return "Device communication failure.";
            case TRFrameworkErrorSyncFailure:
                return "Sync failure.";
            case TRFrameworkErrorDeviceConnectionFailure:
                return "Device connection failure.";
            case TRFrameworkErrorDeviceCredentialsNotFound:
                return "Device credentials not found.";
            case TRFrameworkErrorDiscoveryCancelled:
                return "Discovery cancelled.";
            case TRFrameworkErrorBTLENotSupported:
                return "Bluetooth LE Not supported on this device.";
            case TRFrameworkErrorBTLEOff:
                return "Bluetooth is Off.";
            case TRFrameworkErrorBTLEDisconnected:
                return "BTLE Link Disconnected.";
            case TRFrameworkErrorTimeValidationFailed:
                return "Time validation failure.";
            case TRFrameworkErrorInvalidParam:
                return "Invalid Param.";
            case TRFrameworkErrorAuthorizationInvalidated:
                return "Authorization Invalidated.";
            case TRFrameworkErrorScanningTooFrequently:
                return "Scanning Too Frequently";
            case TRFrameworkErrorSerialNumberDisabled:
                return "LSN Disabled.";
            case TRFrameworkErrorInitFailureIncorrectPassword:
                return "Incorrect database password.";
            case TRFrameworkErrorIncorrectPinCode:
                return "Incorrect pin code.";
            case TRFrameworkErrorIncorrectModuleCode:
                return "Incorrect module code";
            case TRFrameworkErrorIncorrectAccessCode:
                return "Incorrect access code";
            case TRFrameworkErrorPrivacyModeEnabled:
                return "Open denied by host lock.";
            case TRFrameworkErrorBrokerLockout:
                return "Broker Lockout.";
            case TRFrameworkErrorBrokerMaintenanceRequired:
                return "Maintenance required.";
            case TRFrameworkErrorServerTimeout:
                return "Server call timed out.";
            case TRFrameworkErrorRemoteRtcUpdateDownloadFailed:
                return "Remote RTC Download Failed.";
            case TRFrameworkErrorUndefinedDeviceFailure:
                return "Undefined Device Error.";
            case TRFrameworkErrorHostCommandNotSupported:
                return "Host command passthru not supported by broker.";
            case TRFrameworkErrorUserCancelled:
                return "Operation cancelled";
            case TRFrameworkErrorDeviceCommandPending:
                return "Device Command Pending";
            case TRFrameworkErrorUndefined:
                return "Undefined Error.";
            case TRFrameworkErrorBadPin:
                return "Bad Pin";
            case TRFrameworkErrorLocationServicesDisabled:
                return "Location Services Disabled";
            case TRFrameworkErrorInsufficientLocationPermissions:
                return "Insufficient Location Permissions";
            case TRFrameworkErrorLicenseNotFound:
                return "License exhausted for the owner";
            case TRFrameworkErrorTransferNotAllowed:
                return "Inventory transfers are not allowed";
            case TRFrameworkErrorAccessHourRestriction:
                return "Access hour restriction";
            default:
                return String.format(Locale.US, "TRFrameworkError-0x%X", error.intVal());
        }
    }

    /**
     * Returns the empty string, not null, for unlisted codes such as Undefined, SyncFailure and
     * InsufficientLocationPermissions.
     */
    private static String defaultRecoverySuggestion(TRFrameworkError error) {
        switch (error) {
            case TRFrameworkErrorApiNotInitialized:
                return "Call TRFramework setAuthorizationCode to initialize the framework.";
            case TRFrameworkErrorAlreadyAuthorized:
                return "Call TRFramework removeAuthorization to reset the framework.";
            case TRFrameworkErrorSyncActive:
                return "Wait for the current sync to finish.";
            case TRFrameworkErrorDeviceActive:
                return "Wait for the device action to finish.";
            case TRFrameworkErrorOpenDeviceCardDataNotAccepted:
                return "Retry the operation or re-sync credentials.";
            case TRFrameworkErrorDeviceConnectionFailure:
            case TRFrameworkErrorBTLEDisconnected:
                return "Try the device operation again.";
            case TRFrameworkErrorDeviceCredentialsNotFound:
                return "Re-sync credentials.";
            case TRFrameworkErrorBTLENotSupported:
                return "TRFramework will not work on this device.";
            case TRFrameworkErrorBTLEOff:
                return "Turn on Bluetooth and try again.";
            case TRFrameworkErrorTimeValidationFailed:
                return "Re-sync credentials and try again.  Then check broker time and/or credential access window.";
            case TRFrameworkErrorInvalidParam:
                return "Check parameters.";
            case TRFrameworkErrorAuthorizationInvalidated:
                return "Call removeAuthorization, generate a new auth code, and then call setAuthorizationCode.";
            case TRFrameworkErrorScanningTooFrequently:
                return "Scan will continue automatically when OS allows.";
            case TRFrameworkErrorSerialNumberDisabled:
                return "LSN has been disabled.  Re-enable and retry the sync.";
            case TRFrameworkErrorInitFailureIncorrectPassword:
                return "Check user pin code and try again.  If error persists, call [TRFramework resetSharedFramework] and re-authorize.";
            case TRFrameworkErrorIncorrectPinCode:
                return "Check user pin code and try again.";
            case TRFrameworkErrorIncorrectModuleCode:
                return "Check module code and try again.";
            case TRFrameworkErrorIncorrectAccessCode:
                return "Check access code and try again.";
            case TRFrameworkErrorPrivacyModeEnabled:
                return "Lock either has privacy mode enabled, or an out of shift payload was used.";
            case TRFrameworkErrorBrokerLockout:
                return "Wait 15 minutes and try again.";
            case TRFrameworkErrorBrokerMaintenanceRequired:
                return "Check the lock with a DKT to further diagnose the problem.";
            case TRFrameworkErrorServerTimeout:
                return "Check sync timeout interval and/or network connection.";
            case TRFrameworkErrorRemoteRtcUpdateDownloadFailed:
                return "Verify the server supports remote RTC update or check network connection.";
            case TRFrameworkErrorUndefinedDeviceFailure:
                return "Try the operation again. If the problem persists, contact developer support.";
            case TRFrameworkErrorHostCommandNotSupported:
                return "Check the firmware of the broker and upgrade if needed.";
            case TRFrameworkErrorDeviceCommandPending:
                return "Wait for the previous command to finish.";
            case TRFrameworkErrorBadPin:
                return "Pending Pin is invalid.";
            case TRFrameworkErrorLocationServicesDisabled:
                return "Turn on location services.";
            case TRFrameworkErrorAccessHourRestriction:
                return "Retry the operation during valid access hours";
            default:
                break;
        }
        return "";
    }


    // endregion

    //region Static Helpers

    public static @Nullable TRError bluetoothUnavailableError(@NonNull Context context) {
        // Missing hardware support is checked first, so a device without Bluetooth LE reports
        // BTLENotSupported and never BTLEOff. Null means Bluetooth LE is present and switched on.
        if (!hasBluetoothLe(context))
            return new TRError(TRFrameworkError.TRFrameworkErrorBTLENotSupported);
        else if (!isBluetoothEnabled(context)) {
            return new TRError(TRFrameworkError.TRFrameworkErrorBTLEOff);
        }
        else {
            return null;
        }
    }

    /**
     * Checks that location services are on and that the location permissions needed for BLE scans are granted.
     * @param context the application context
     * @param requiresBackgroundLocation does the app require background location?
     * @return an error if location permissions aren't properly setup, or null if nothing is missing
     */
    public static @Nullable TRError locationPermissionError(@NonNull Context context, boolean requiresBackgroundLocation) {
        // Location services are checked before permissions, so a device with services off reports
        // only that, whatever permissions are granted.
        if (!isLocationServicesEnabled(context)) {
            return new TRError(TRFrameworkError.TRFrameworkErrorLocationServicesDisabled);
        }

        hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        final boolean fine = hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);

        String[] requiredPermissions = new String[] {Manifest.permission.ACCESS_FINE_LOCATION};
        String recoverySuggestion = "Calling app must have Manifest.permission.ACCESS_FINE_LOCATION to scan for BLE on Android SDK Q or greater (10.0 and above)";
        // Without background scanning only fine location decides the result.
        boolean hasRequiredPermission = fine;
        if (requiresBackgroundLocation) {
            boolean backgroundLocation = hasPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            // Both fine and background location must be granted; missing either one yields the
            // error.
            hasRequiredPermission = fine && backgroundLocation;
            requiredPermissions = new String[] {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
            };
            recoverySuggestion = "Calling app must have Manifest.permission.ACCESS_FINE_LOCATION and Manifest.permission.ACCESS_BACKGROUND_LOCATION to scan for BLE in the background on Android SDK Q or greater (10.0 and above)";
        }

        if (!hasRequiredPermission) {
            // The constructor has already composed the message with null additionalInfo, so the
            // permission list added here appears only in the map and not in the message.
            TRError error = new TRError(TRFrameworkError.TRFrameworkErrorInsufficientLocationPermissions);
            error.recoverySuggestion = recoverySuggestion;
            error.additionalInfo = new HashMap<>();
            error.additionalInfo.put(kTRFrameworkRequiredLocationPermissionsKey, StringUtils2.join(requiredPermissions, ","));
            return error;
        }
        return null;
    }

    private static boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        // Compares with PERMISSION_GRANTED, so a denied permission reads as false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean isLocationServicesEnabled(@NonNull Context context) {
        try {
            // Any mode other than LOCATION_MODE_OFF counts as enabled.
            return Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
        }
        catch (Exception e) {
            // A failed settings read is logged and treated as disabled, so the caller reports
            // LocationServicesDisabled.
            BleLogger.logError(TRError.class, "isLocationServicesEnabled", e);
            return false;
        }
    }

    /**
     * A missing BluetoothManager or adapter is treated the same as Bluetooth being switched off.
     */
    private static boolean isBluetoothEnabled(@NonNull Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager == null)
            return false;
        BluetoothAdapter adapter = manager.getAdapter();
        if (adapter == null)
            return false;
        else
            return adapter.isEnabled();
    }

    private static boolean hasBluetoothLe(@NonNull Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * Marks the error as SyncFailure and stores the network-failure server code as the underlying
     * code. The message joins the exception text, the request line and the output of
     * composeErrorMessage, which includes that underlying code in hex because the key is already
     * in additionalInfo. An exception with no message prints as "null" through %s.
     */
    public static TRError networkFailure(ServerResponse response) {
        TRServerError serverError = TRServerError.TRServerErrorCodeNetworkFailure;
        final HashMap<String, String> additionalInfo = new HashMap<>();
        additionalInfo.put(kTRFrameworkUnderlyingErrorCodeKey, String.valueOf(serverError.getCode()));
        additionalInfo.put("HTTPMethod", response.getRequest().getMethod());
        additionalInfo.put("URL", response.getRequest().getUrl());
        String path = UrlUtil.getLastPathSegment(response);
        TRError error = new TRError(TRFrameworkError.TRFrameworkErrorSyncFailure, additionalInfo);
        Exception exception = response.getError();
        error.exception = exception;
        String exceptionMessage = exception != null ? exception.getMessage() : "";
        error.errorMessage = String.format(Locale.US, "Network failure\n\n%s\n\n%s %s\n\n%s",
                exceptionMessage,
                response.getRequest().getMethod(),
                path,
                error.composeErrorMessage());
        return error;
    }

    /**
     * No message is set here, so the constructor's composed default, including the underlying
     * timeout code in hex, is what callers see.
     */
    public static TRError timeoutFailure(ServerResponse response) {
        TRServerError serverError = TRServerError.TRServerErrorCodeTimeout;
        final HashMap<String, String> additionalInfo = new HashMap<>();
        additionalInfo.put(kTRFrameworkUnderlyingErrorCodeKey, String.valueOf(serverError.getCode()));
        additionalInfo.put("HTTPMethod", response.getRequest().getMethod());
        additionalInfo.put("URL", response.getRequest().getUrl());
        return new TRError(TRFrameworkError.TRFrameworkErrorServerTimeout, additionalInfo);
    }

    /**
     * The base keys are written first and putAll runs after, so an entry in serverErrorResponse
     * with the same key, such as "URL", replaces the base value. ErrorCode and Message come only
     * from that map and print as "null" when absent. The framework code is always Undefined, and
     * the server error code is kept both as the underlying code and in the message.
     */
    public static TRError serverError(TRServerError serverError, ServerResponse response, HashMap<String, String> serverErrorResponse) {
        String errorCode = "";
        String message = "";
        final HashMap<String, String> additionalInfo = new HashMap<>();
        additionalInfo.put(kTRFrameworkUnderlyingErrorCodeKey, String.valueOf(serverError.getCode()));
        additionalInfo.put("HTTPMethod", response.getRequest().getMethod());
        additionalInfo.put("HTTPStatusCode", String.valueOf(response.getStatusCode()));
        additionalInfo.put("URL", response.getRequest().getUrl());
        String path = UrlUtil.getLastPathSegment(response);

        if (serverErrorResponse != null) {
            additionalInfo.putAll(serverErrorResponse);
            // These keys make isFirmwareSetNotFound and isDeviceExistsAlready work, since the
            // whole map is copied into additionalInfo above.
            errorCode = serverErrorResponse.get("ErrorCode");
            message = serverErrorResponse.get("Message");
        }

        String errorMessage = String.format(Locale.US,
                "%s %s\nHTTP %d\nServer Code: %s\nServer Msg: %s\nTRFramework Error: %X\nTRServer Error: %X",
                response.getRequest().getMethod(),
                path,
                response.getStatusCode(),
                errorCode,
                message,
                TRFrameworkError.TRFrameworkErrorUndefined.intVal(),
                serverError.getCode());

        TRError error = new TRError(TRFrameworkError.TRFrameworkErrorUndefined, additionalInfo);
        error.errorMessage = errorMessage;
        return error;
    }

    /**
     * Named server codes are compared case-insensitively and checked before the HTTP status, so a
     * 401 response with ErrorCode "BadPin" yields BadPin. equalsIgnoreCase is called on the
     * literal, so a missing ErrorCode simply falls through to the status check. Only the
     * TransferNotAllowed, LicenseNotFound and final branches keep the caller's additionalInfo.
     */
    public static TRError fromServerResponse(JSONObject json, ServerResponse response, HashMap<String, String> additionalInfo) {
        final String errorCode = JsonUtil.getString(json, "ErrorCode");
        final String message = JsonUtil.getString(json, "Message");
        TRError error;
        if ("KeyDisabled".equalsIgnoreCase(errorCode)) {
            error = new TRError(TRFrameworkError.TRFrameworkErrorSerialNumberDisabled);
        }
        else if ("BadPin".equalsIgnoreCase(errorCode)) {
            error = new TRError(TRFrameworkError.TRFrameworkErrorBadPin);
        }
        else if ("TransferNotAllowed".equalsIgnoreCase(errorCode)) {
            // This message starts with a newline and has no request line, unlike the serverError
            // format.
            String errorMessage = String.format(Locale.US, "\nServer Code: %s\nServer Msg: %s\nTRFramework Error: %X\nTRServer Error: %X",
                    errorCode,
                    message,
                    TRFrameworkError.TRFrameworkErrorTransferNotAllowed.intVal(),
                    TRServerError.TRServerErrorCodeAppError.getCode());
            error = new TRError(TRFrameworkError.TRFrameworkErrorTransferNotAllowed, additionalInfo);
            error.errorMessage = errorMessage;
        }  else if ("LicenseNotFound".equalsIgnoreCase(errorCode)) {
            String errorMessage = String.format(Locale.US, "\nServer Code: %s\nServer Msg: %s\nTRFramework Error: %X\nTRServer Error: %X",
                    errorCode,
                    message,
                    TRFrameworkError.TRFrameworkErrorLicenseNotFound.intVal(),
                    TRServerError.TRServerErrorCodeAppError.getCode());
            error = new TRError(TRFrameworkError.TRFrameworkErrorLicenseNotFound, additionalInfo);
            error.errorMessage = errorMessage;
        } else if (response.getStatusCode() == 401) {
            error = new TRError(TRFrameworkError.TRFrameworkErrorAuthorizationInvalidated);
        }
        else {
            // The caller's map is passed as the server response map, so its ErrorCode and Message
            // entries appear in the message and its keys override the base keys.
            error = serverError(TRServerError.TRServerErrorCodeAppError, response, additionalInfo);
        }
        return error;
    }

    //endregion

    // region Parcelable

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes code, exception, message, suggestion, then the map as a Bundle; the Parcel
        // constructor reads in exactly this order.
        out.writeInt(errorCode.intVal());
        // The exception is written with Java serialization, so it and everything it references
        // must be Serializable for the write to succeed.
        out.writeSerializable(exception);
        out.writeString(errorMessage);
        out.writeString(recoverySuggestion);
        Bundle bundle = toBundle(additionalInfo);
        out.writeBundle(bundle);
    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<TRError> CREATOR = new Parcelable.Creator<TRError>() {
        @Override
        public TRError createFromParcel(Parcel in) {
            return new TRError(in);
        }

        @Override
        public TRError[] newArray(int size) {
            return new TRError[size];
        }
    };

    /**
     * Unlike the public constructors, no defaults are recomputed, so a null message or suggestion
     * written out stays null.
     */
    private TRError(Parcel in) {
        // NOTE: order must match writeToParcel
        this.errorCode = TRFrameworkError.fromInt(in.readInt());
        this.exception = (Exception)in.readSerializable();
        this.errorMessage = in.readString();
        this.recoverySuggestion = in.readString();
        Bundle bundle = in.readBundle(Bundle.class.getClassLoader());
        this.additionalInfo = fromBundle(bundle);
    }

    /**
     * A null map becomes an empty Bundle, which fromBundle later turns back into null.
     */
    private static Bundle toBundle(HashMap<String, String> additionalInfo) {
        Bundle bundle = new Bundle();
        if (additionalInfo != null) {
            for (String key : additionalInfo.keySet()) {
                bundle.putString(key, additionalInfo.get(key));
            }
        }
        return bundle;
    }

    /**
     * Both a null and an empty Bundle give null, so an empty additionalInfo map comes back as null
     * after a Parcel round trip.
     */
    private static HashMap<String, String> fromBundle(Bundle bundle) {
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            if (keys.size() > 0) {
                HashMap<String, String> info = new HashMap<>();

                for (String key : keys) {
                    String value = bundle.getString(key);
                    info.put(key, value);
                }

                return info;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        try {
            // Shows the code in uppercase hex followed by the message, for example "0x1A: Invalid
            // Param." for an intVal() of 26.
            return String.format(Locale.US, "0x%X: %s", errorCode.intVal(), errorMessage != null ? errorMessage : "null");
        }
        catch (Exception e) {
            // Reached when errorCode is null, as after the private no-arg constructor, since
            // intVal would then throw.
            return super.toString();
        }
    }

    // endregion

    // region Supporting Types
    private TRFrameworkError errorCode;
    /**
     * Usually composed in the constructor, but many factories overwrite it after construction.
     */
    private String errorMessage;
    /**
     * Empty, not null, for codes without a default after the public constructors; only
     * setRecoverySuggestion or the Parcel constructor can leave it null.
     */
    private String recoverySuggestion;
    private Exception exception;
    /**
     * Keys and values are plain strings; numeric values are stored as decimal text and parsed on
     * read.
     */
    private HashMap<String, String> additionalInfo;

    // endregion


    /**
     * Generate a TRError from a SessionData's error source value.
     * @param summary the summary holding the error source value
     * @return a TRError or null if the error source value is 0.
     */
    public static TRError fromErrorSource(@NonNull SessionData summary) {
        // The exit code is read as the error source value; zero means the session ended without
        // error.
        final int errorSourceValue = summary.exitCode;
        if (errorSourceValue == 0) {
            return null;
        }

        // For this code, an error supplied with the summary takes precedence.
        if (errorSourceValue == 39465) {
            final TRError error = summary.startSessionError;
            if (error != null)
                return error;
        }

        // Besides the underlying code, the broker time is stored so callers can read it through
        // getAdditionalInfoLong with the session-time key.
        final TRFrameworkError error = TRError.errorFromCode(errorSourceValue);
        final HashMap<String, String> additionalInfo = new HashMap<>();
        additionalInfo.put(kTRFrameworkUnderlyingErrorCodeKey, String.valueOf(summary.exitCode));
        additionalInfo.put(kTRFrameworkKeyboxSessionTimeKey, String.valueOf(summary.brokerTime));
        return new TRError(error, additionalInfo);
    }
}
