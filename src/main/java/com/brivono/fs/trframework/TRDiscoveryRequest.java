package com.brivono.fs.trframework;

import android.bluetooth.le.ScanSettings;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Provides configuration settings for a discovery operation.  You can customize the discovery operation
 * using the properties that are defined with this object.
 */
@SuppressWarnings("deprecation")
public final class TRDiscoveryRequest {

    /** Default value for whether a discovery operation is filtered by permission. **/
    public static final boolean DEFAULT_FILTER_BY_PERMISSION = true;

    /** Specifies the default RSSI signal strength to identify a message from a specific BLE device,
     * as a negative number measured in decibels.  */
    public static final float DEFAULT_INTENT_TO_OPEN_RSSI = -60;

    /** Specifies the amount of time for the RSSI to indicate a specific signal strength to identify a BLE message.
     * Specify this property value as a time, in seconds.  */
    public static final float DEFAULT_INTENT_TO_OPEN_TIME = 1.0F;

    /** Specifies the default number of seconds after which a device that has not been heard from is out of range.  */
    public static final float DEFAULT_OUT_OF_RANGE_TIMEOUT = 10;

    /** Specifies the percentage to use to calculate RSSI averages.  The value that you specify
     * is used in impacting the exponential moving average. */
    public static final float DEFAULT_RSSI_AVG_PARAM = 0.75F;

    /** Specifies the default lowest RSSI signal strength that is used to filter out devices that are too far away.
     * The setting is specified in decibels (dBm), which are negative.  */
    public static final int DEFAULT_RSSI_FILTER_LEVEL = -120;

    /** Specifies the default lowest RSSI signal strength used when determining if a device has left RSSI range.
     * This value is specified in decibels (dBm) and is negative. */
    public static final int DEFAULT_RSSI_OUT_OF_RANGE_FILTER_LEVEL = -130;

    /** Specifies whether to scan for the broker UUID by default. */
    public static final boolean DEFAULT_SCAN_FOR_BROKER_UUID = false;

    /** Specifies the default scan restart watchdog timeout, in seconds. */
    public static final float DEFAULT_SCAN_RESTART_WATCHDOG_TIMEOUT = 6.0F;

    /** Specifies the default interval, in seconds, between discovery updates. */
    public static final float DEFAULT_UPDATE_FREQUENCY = 1.0F;

    /** Specifies the logging mode to be used during a discovery request.
     * The default mode is {@link TRBeaconLoggingMode#Off}.  */
    public static final TRBeaconLoggingMode DEFAULT_BEACON_LOGGING_MODE = TRBeaconLoggingMode.Off;

    /** Specifies whether owner-restricted Services should be included in the device information.*/
    public static final Boolean DEFAULT_INCLUDE_OWNER_PERMISSIONS = null;

    /**
     * Field initializers run before the constructor body, so these built-in constants stay in
     * effect whenever TRDatabase2 has no instance. The default out-of-range level is 10 dB
     * below the default filter level: -130 against -120.
     */
    private int rssiFilterLevel = DEFAULT_RSSI_FILTER_LEVEL;
    private int rssiOutOfRangeFilterLevel = DEFAULT_RSSI_OUT_OF_RANGE_FILTER_LEVEL;
    private float rssiAverageParam = DEFAULT_RSSI_AVG_PARAM;
    private float outOfRangeTimeout = DEFAULT_OUT_OF_RANGE_TIMEOUT;
    private float discoveryUpdateFrequency = DEFAULT_UPDATE_FREQUENCY;
    private float scanRestartWatchdogTimeout = DEFAULT_SCAN_RESTART_WATCHDOG_TIMEOUT;
    private OnIntentOpenListener intentOpenListener;
    private OnWatchdogListener watchdogListener;
    /**
     * These two listeners have no getter or setter in this class, so only code in this package can
     * set or read them.
     */
    OnScanStartListener scanStartListener;
    OnScanEndListener scanEndListener;
    private float intentToOpenRssi = DEFAULT_INTENT_TO_OPEN_RSSI;
    private float intentToOpenTime = DEFAULT_INTENT_TO_OPEN_TIME;
    private boolean filterByPermission = DEFAULT_FILTER_BY_PERMISSION;
    /**
     * Stays null until setScanSettings is called. It is not read from the stored defaults in the
     * constructor.
     */
    private ScanSettings scanSettings = null;
    private TRDiscoveryDelegate delegate;
    private TRDeviceDelegate deviceEnteredIntentRegionDelegate;
    private TRDeviceDelegate deviceExitedIntentRegionDelegate;

    @Deprecated
    private TRShouldAuthenticateDelegate shouldAuthenticateDelegate;

    @Deprecated
    private TRShouldConnectDelegate shouldConnectDelegate;
    /**
     * These times are never set in this class. getDiscoveryDuration subtracts begin from end, so
     * both must come from the same clock and use the same unit.
     */
    long discoveryBeginTime;
    long discoveryEndTime;
    long lastDiscoveryTime = 0;
    /**
     * Has three states: true, false, or null for no preference. The built-in default is null, so
     * unboxing it without a check can throw.
     */
    private Boolean includeOwnerPermissions = DEFAULT_INCLUDE_OWNER_PERMISSIONS;
    private TRBeaconLoggingMode beaconLoggingMode = DEFAULT_BEACON_LOGGING_MODE;

    @Deprecated
    private String pinCodeForAuthentication = null;

    /**
     * Private, so requests can only be made through discoveryRequest(). The stored defaults are
     * copied once, here. Later calls to the static setters do not change requests that already
     * exist.
     */
    private TRDiscoveryRequest() {
        // With no helper instance, the whole block is skipped and every field keeps its
        // field-initializer value.
        TRDatabase2 helper = TRDatabase2.getInstance();

        if (helper != null) {
            this.rssiFilterLevel = helper.getDefaultRssiFilterLevel();
            this.rssiOutOfRangeFilterLevel = helper.getDefaultRssiOutOfRangeFilterLevel();
            this.rssiAverageParam = helper.getDefaultRssiAvgParam();
            this.outOfRangeTimeout = helper.getDefaultOutOfRangeTimeout();
            this.discoveryUpdateFrequency = helper.getDefaultUpdateFrequency();
            this.scanRestartWatchdogTimeout = helper.getDefaultScanRestartWatchdog();
            this.intentToOpenRssi = helper.getDefaultIntentToOpenRssi();
            this.intentToOpenTime = helper.getDefaultIntentToOpenTime();
            this.filterByPermission = helper.getDefaultFilterByPermission();
            // These two fields are read with the same helper getters that the static accessors
            // below use. A request therefore starts with whatever getDefaultBeaconLoggingMode and
            // getDefaultIncludeOwnerPermissions would return.
            this.beaconLoggingMode = helper.getBeaconLoggingMode();
            this.includeOwnerPermissions = helper.getIncludeOwnerPermissions();
        }
    }

    /**
     * Allocates a TRDiscoveryRequest object and initializes it to default values, where permitted.
     *
     * @return Reference to the newly allocated TRDiscoveryRequest object.
     */
    public static TRDiscoveryRequest discoveryRequest() {
        // Each call builds a new object, so settings made on one request never affect another.
        return new TRDiscoveryRequest();
    }

    /**
     * Returns the default beacon mode used in logging discovery operations.
     *
     * @return Type of logging mode used, as a TRBeaconLoggingMode value.
     */
    public static TRBeaconLoggingMode getDefaultBeaconLoggingMode() {
        // Reads the stored default on every call. The constant is returned only when no helper
        // instance exists, and every other static getter follows the same rule.
        TRDatabase2 helper = TRDatabase2.getInstance();

        return helper != null ? helper.getBeaconLoggingMode() : DEFAULT_BEACON_LOGGING_MODE;
    }

    /**
     * Returns a Boolean value indicating whether a discovery operation should filter message
     * based on permission.
     *
     * @return <i>true</i> if the discovery operation is filtered based on permission, and <i>false</i> if not.
     */
    public static boolean getDefaultFilterByPermission() {
        TRDatabase2 helper = TRDatabase2.getInstance();

        return helper != null ? helper.getDefaultFilterByPermission() : DEFAULT_FILTER_BY_PERMISSION;
    }

    /**
     * Returns a Boolean value indicating whether owner-restricted Services should be included
     * in a request for device information.
     *
     * @return <i>true</i> if Owner-restricted services should be included, and <i>false</i> if they should not.
     */
    public static Boolean getDefaultIncludeOwnerPermissions() {
        TRDatabase2 helper = TRDatabase2.getInstance();

        // Can return null from either branch, because the built-in default is itself null.
        return helper != null ? helper.getIncludeOwnerPermissions() : DEFAULT_INCLUDE_OWNER_PERMISSIONS;
    }

    /**
     * Returns the default signal strength required to indicate that a beacon's message should be
     * identified specifically.
     *
     * @return Signal strength, as a decibel value.
     */
    public static float getDefaultIntentToOpenRssi() {
        TRDatabase2 helper = TRDatabase2.getInstance();

        return helper != null ? helper.getDefaultIntentToOpenRssi() : DEFAULT_INTENT_TO_OPEN_RSSI;
    }

    /**
     * Returns the default amount of time required to identify a beacon's message specifically.
     *
     * @return Time, in seconds.
     */
    public static float getDefaultIntentToOpenTime() {
        TRDatabase2 helper = TRDatabase2.getInstance();

        return helper != null ? helper.getDefaultIntentToOpenTime() : DEFAULT_INTENT_TO_OPEN_TIME;
    }

    /**
     * Returns the default amount of time to wait in order to permit the BLE device to be outside
     * of the RSSI filter level before indicating that a peripheral device is actually out of range.
     *
     * @return Time, in seconds.
     */
    public static float getDefaultOutOfRangeTimeout() {
        TRDatabase2 helper = TRDatabase2.getInstance();

        return helper != null ? helper.getDefaultOutOfRangeTimeout() : DEFAULT_OUT_OF_RANGE_TIMEOUT;
    }

    /**
     * Returns the default percentage of received Bluetooth Low Energy (BLE) signals to be used for calculating
     * a moving average.
     *
     * @return Percentage value.
     */
    public static float  getDefaultRssiAverageParam() {
        TRDatabase2 helper = TRDatabase2.getInstance();

        return helper != null ? helper.getDefaultRssiAvgParam() : DEFAULT_RSSI_AVG_PARAM;
    }

    /**
     * Returns the default signal strength used to identify Bluetooth Low Energy (BLE) devices
     * that are in range.
     *
     * @return Signal strength, as a decibel value.
     */
    public static int getDefaultRssiFilterLevel() {
        TRDatabase2 helper = TRDatabase2.getInstance();

        return helper != null ? helper.getDefaultRssiFilterLevel() : DEFAULT_RSSI_FILTER_LEVEL;
    }

    /**
     * Returns the default signal strength used to identify Bluetooth Low Energy (BLE) devices
     * that are out of range.
     *
     * @return Signal strength, as a decibel value.
     */
    public static int getDefaultRssiOutOfRangeFilterLevel() {
        // Same fallback rule as the other default getters: the built-in -130 is returned only when
        // no helper instance exists.
        return TRDatabase2.getInstance() != null ? TRDatabase2.getInstance().getDefaultRssiOutOfRangeFilterLevel() : DEFAULT_RSSI_OUT_OF_RANGE_FILTER_LEVEL;
    }

    /**
     * Returns the default scan restart watchdog timeout.
     *
     * @return Time, in seconds.
     */
    public static float getDefaultScanRestartWatchdogTimeout() {
        TRDatabase2 helper = TRDatabase2.getInstance();

        return helper != null ? helper.getDefaultScanRestartWatchdog() : DEFAULT_SCAN_RESTART_WATCHDOG_TIMEOUT;
    }

    /**
     * Returns the default length of time required to update signal strength information for a discovery operation.
     *
     * @return Time, in seconds.
     */
    public static float getDefaultUpdateFrequency() {
        TRDatabase2 helper = TRDatabase2.getInstance();

        return helper != null ? helper.getDefaultUpdateFrequency() : DEFAULT_UPDATE_FREQUENCY;
    }

    /**
     * Sets the default beacon logging mode.
     *
     * @param defaultBeaconLoggingMode Name of the logging mode, as a TRBeaconLoggingMode value.
     */
    public static void setDefaultBeaconLoggingMode(@NonNull TRBeaconLoggingMode defaultBeaconLoggingMode) {
        TRDatabase2 helper = TRDatabase2.getInstance();

        // With no helper instance the value is silently dropped. Nothing is stored, and later
        // requests still start from the built-in constant. This applies to every static setter.
        if (helper != null) {
            helper.setBeaconLoggingMode(defaultBeaconLoggingMode);
        }
    }

    /**
     * Sets whether the discovery operation is filtered by permission.
     *
     * @param defaultFilterByPermission Set to <i>true</i> to have discovery operations filtered by permission, and to <i>false</i> when discovery operations should not be filtered.
     */
    public static void setDefaultFilterByPermission(boolean defaultFilterByPermission) {
        TRDatabase2 helper = TRDatabase2.getInstance();

        if (helper != null) {
            helper.setDefaultFilterByPermission(defaultFilterByPermission);
        }
    }

    /**
     * Sets whether a the request for device information should include owner-restricted services.
     *
     * @param defaultIncludeOwnerPermissions Set to <i>true</i> when owner-restricted services should be included in a request for device information, or <i>false</i> when they should be excluded.
     */
    public static void  setDefaultIncludeOwnerPermissions(Boolean defaultIncludeOwnerPermissions) {
        TRDatabase2 helper = TRDatabase2.getInstance();

        if (helper != null) {
            // A null argument is passed on to the helper as a value; it is not ignored here.
            helper.setIncludeOwnerPermissions(defaultIncludeOwnerPermissions);
        }
    }

    /**
     * Sets the default amount of time required to identify a beacon's message specifically.
     *
     * @param time Time, in seconds.
     */
    public static void setDefaultIntentOpenTime(float time) {
        TRDatabase2 helper = TRDatabase2.getInstance();

        if (helper != null) {
            helper.setDefaultIntentToOpenTime(time);
        }
    }

    /**
     * Sets the default signal strength required to indicate that a beacon's message should be
     * identified specifically.
     *
     * @param signal Signal strength, as a decibel value.
     */
    public static void setDefaultIntentToOpenRssi(float signal) {
        TRDatabase2 helper = TRDatabase2.getInstance();

        if (helper != null) {
            helper.setDefaultIntentToOpenRssi(signal);
        }
    }

    /**
     * Sets the default amount of time to wait in order to permit the BLE device to be outside
     * of the RSSI filter level before indicating that a peripheral device is actually out of range.
     *
     * @param time Time, in seconds.
     */
    public static void setDefaultOutOfRangeTimeout(float time) {
        TRDatabase2 helper = TRDatabase2.getInstance();

        if (helper != null) {
            // The static setters do no range or sign check. A negative time or a positive dBm
            // level reaches the helper as given.
            helper.setDefaultOutOfRangeTimeout(time);
        }
    }

    /**
     * Sets the default percentage of received Bluetooth Low Energy (BLE) signals to be used for calculating
     * a moving average.
     *
     * @param param Percentage value.
     */
    public static void setDefaultRssiAverageParam(float param) {
        TRDatabase2 helper = TRDatabase2.getInstance();

        if (helper != null) {
            helper.setDefaultRssiAvgParam(param);
        }
    }

    /**
     * Sets the default signal strength used to identify Bluetooth Low Energy (BLE) devices
     * that are in range.
     *
     * @param level Signal strength, as a decibel value.
     */
    public static void setDefaultRssiFilterLevel(int level) {
        TRDatabase2 helper = TRDatabase2.getInstance();

        if (helper != null) {
            helper.setDefaultRssiFilterLevel(level);
        }
    }

    /**
     * Sets the default signal strength used to identify Bluetooth Low Energy (BLE) devices
     * that are out of range.
     *
     * @param level Signal strength, as a decibel value.
     */
    public static void setDefaultRssiOutOfRangeFilterLevel(int level) {
        TRDatabase2 helper = TRDatabase2.getInstance();

        if (helper != null) {
            helper.setDefaultRssiOutOfRangeFilterLevel(level);
        }
    }

    /**
     * Sets the default scan restart watchdog timeout.
     *
     * @param time Time, in seconds.
     */
    public static void setDefaultScanRestartWatchdogTimeout(float time) {
        TRDatabase2 helper = TRDatabase2.getInstance();

        if (helper != null) {
            helper.setDefaultScanRestartWatchdog(time);
        }
    }

    /**
     * Sets the default length of time required to update signal strength information for a discovery operation.
     *
     * @param frequency Time, in seconds.
     */
    public static void setDefaultUpdateFreqency(float frequency) {
        TRDatabase2 helper = TRDatabase2.getInstance();

        if (helper != null) {
            helper.setDefaultUpdateFrequency(frequency);
        }
    }

    /**
     * Returns the delegate to call whenever a discoverable device is detected.
     *
     * @return Reference to the delegate object.
     */
    public final TRDiscoveryDelegate getDelegate() {
        return delegate;
    }

    /**
     * Returns the delegate to call whenever a discoverable device enters the signal range required to open an intent.
     *
     * @return Reference to the delegate object.
     * @see #setIntentToOpenRssi(float rssi) Set the RSSI signal strength used to identify a BLE message explicitly.
     */
    public final TRDeviceDelegate getDeviceEnteredIntentRegionDelegate() {
        return deviceEnteredIntentRegionDelegate;
    }

    /**
     * Returns the delegate to call whenever a discoverable device exits the signal range required to open an intent.
     *
     * @return Reference to the delegate object.
     * @see #setIntentToOpenRssi(float rssi) Set the RSSI signal strength used to identify a BLE message explicitly.
     */
    public final TRDeviceDelegate getDeviceExitedIntentRegionDelegate() {
        return deviceExitedIntentRegionDelegate;
    }

    /**
     * Returns the delegate that authorizes the Bluetooth interface.
     *
     * @return Reference to the delegate object.
     * @deprecated This delegate is no longer used.
     */
    @SuppressWarnings("unused")
    @Deprecated
    public final TRShouldAuthenticateDelegate getDeviceShouldAuthenticateDelegate() {
        return shouldAuthenticateDelegate;
    }

    /**
     * Returns the delegate to use in order to establish a connection with the Bluetooth interface.
     *
     * @return Reference to the delegate object.
     *
     * @deprecated This delegate is no longer used.
     */
    @SuppressWarnings("unused")
    @Deprecated
    public final TRShouldConnectDelegate getDeviceShouldConnectDelegate() {
        return shouldConnectDelegate;
    }

    /**
     * Returns the beginning time for the device discovery operation.
     *
     * @return Start time for the discovery operation.
     */
    public long getDiscoveryBeginTime() {
        return discoveryBeginTime;
    }

    /**
     * Returns the discovery operation duration.
     *
     * @return Discovery duration time.
     */
    public long getDiscoveryDuration() {
        // Both times default to 0 as long fields. Once the begin time is set but the end time is
        // not, the result is negative.
        return discoveryEndTime - discoveryBeginTime;
    }

    /**
     * Returns the termination time for the device discovery operation.
     *
     * @return Termination time for the discovery operation.
     */
    public long getDiscoveryEndTime() {
        return discoveryEndTime;
    }

    /**
     * Returns the frequency in which delegate messages will occur.
     *
     * @return Frequency, in seconds.
     */
    public final float getDiscoveryUpdateFrequency() {
        return discoveryUpdateFrequency;
    }

    /**
     * Returns a Boolean value indicating whether the discovery operation is filtered by permission.
     *
     * @return <i>true</i> if the discovery operation is filtered based on permission, and <i>false</i> if it is not filtered.
     */
    public final boolean getFilterByPermission() {
        return filterByPermission;
    }

    /**
     * Returns whether owner-restricted Service should be included in the device information request.
     *
     * @return <i>true</i> if owner-restricted services should be included in a request for device information, and <i>false</i> if owner-restricted services should not be included.
     */
    public Boolean getIncludeOwnerPermissions() {
        return includeOwnerPermissions;
    }

    /**
     * Returns the signal strength required to indicate that a beacon's message should be
     * identified specifically.
     *
     * @return Signal strength, as a decibel value.
     */
    public final float getIntentToOpenRssi() {
        return intentToOpenRssi;
    }

    /**
     * Returns the amount of time required to identify a beacon's message specifically.
     *
     * @return Time, in seconds.
     */
    public final float getIntentToOpenTime() {
        return intentToOpenTime;
    }

    /**
     * Returns the amount of time to wait in order to permit the Bluetooth Low Energy device to be outside
     * the RSSI filter level before indicating that a peripheral device is actually out of range.
     *
     * @return Time, in seconds.
     */
    public final float getOutOfRangeTimeout() {
        return outOfRangeTimeout;
    }

    /**
     * Returns the personal identification number (PIN code) used for authorization.
     *
     * @return Reference to a string that identifies the PIN code.
     * @deprecated This value is no longer used.
     */
    @SuppressWarnings("unused")
    @Deprecated
    public final String getPinCodeForAuthentication() {
        return pinCodeForAuthentication;
    }

    /**
     * Returns the percentage of recently-received signals to be used for calculating a moving average.
     *
     * @return Percentage value.
     */
    public final float getRssiAverageParam() {
        return rssiAverageParam;
    }

    /**
     * Returns the signal strength required for bringing a Bluetooth Low Energy (BLE) device into
     * the discovery operation, or removing the device from consideration.
     *
     * @return Signal strength, as a decibel value.
     */
    public final int getRssiFilterLevel() {
        return rssiFilterLevel;
    }

    /**
     * Returns the signal strength required to take a Bluetooth Low Energy (BLE) device out of range, which
     * results in indicating that the device has actually left the location.
     *
     * @return Signal strength, as a decibel value.
     */
    public final int getRssiOutOfRangeFilterLevel() {
        return rssiOutOfRangeFilterLevel;
    }

    /**
     * Returns the scan restart watchdog timeout.
     *
     * @return Time, in seconds.
     */
    public final float getScanRestartWatchdogTimeout() {
        return scanRestartWatchdogTimeout;
    }

    /**
     * Returns the object that defines the scan settings.
     * @return ScanSettings object to be used.
     */
    public ScanSettings getScanSettings() {
        // A null value means no ScanSettings were supplied for this request.
        return scanSettings;
    }

    public final OnIntentOpenListener getIntentOpenListener() {
        return intentOpenListener;
    }

    public final OnWatchdogListener getWatchdogListener() {
        return watchdogListener;
    }

    public final void setIntentOpenListener(OnIntentOpenListener intentOpenListener) {
        this.intentOpenListener = intentOpenListener;
    }

    public final void setWatchdogListener(OnWatchdogListener watchdogListener) {
        this.watchdogListener = watchdogListener;
    }

    /**
     * Returns the defined mode for beacon logging operations.
     * @return Logging mode designated as a {@link TRBeaconLoggingMode} value.
     */
    @NonNull
    public TRBeaconLoggingMode beaconLoggingMode() {
        return this.beaconLoggingMode;
    }

    /**
     * Sets the delegate to call whenever a discoverable device is detected.
     *
     * @param delegate Delegate object that implements the <b>TRDiscoveryDelegate</b> protocol's methods.
     *
     * @see TRDiscoveryDelegate
     */
    public final void setDelegate(TRDiscoveryDelegate delegate) {
        // Any value, including null, is stored. The request keeps the reference itself, not a
        // copy, and the same holds for the other delegate setters.
        this.delegate = delegate;
    }

    /**
     * Sets the delegate to call whenever a discoverable device enters the signal range required to open an intent.
     *
     * @param delegate Delegate object that implements the <b>TRDeviceDelegate</b> protocol's <b>onComplete</b> method.
     * @see #setIntentToOpenRssi(float rssi) Set the RSSI signal strength used to identify a BLE message explicitly.
     * @see TRDeviceDelegate
     */
    public final void setDeviceEnteredIntentRegionDelegate(TRDeviceDelegate delegate) {
        this.deviceEnteredIntentRegionDelegate = delegate;
    }

    /**
     * Sets the delegate to call whenever a discoverable device exits the signal range required to open an intent.
     *
     * @param delegate Delegate object that implements the <b>TRDeviceDelegate</b> protocol's <b>onComplete</b> method.
     * @see #setIntentToOpenRssi(float rssi) Set the RSSI signal strength used to identify a BLE message explicitly.
     */
    public final void setDeviceExitedIntentRegionDelegate(TRDeviceDelegate delegate) {
        this.deviceExitedIntentRegionDelegate = delegate;
    }

    /**
     * Sets the delegate to authorize the Bluetooth interface.
     *
     * @param delegate Delegate that responds to the <b>shouldAuthenticateDevice</b> function.
     * @deprecated This is no longer used.
     */
    @SuppressWarnings("unused")
    @Deprecated
    public final void setDeviceShouldAuthenticateDelegate(@Nullable TRShouldAuthenticateDelegate delegate) {
        this.shouldAuthenticateDelegate = delegate;
    }

    /**
     * Sets the delegate to establish a connection with the Bluetooth interface.
     *
     * @param delegate Delegate that responds to the <b>shouldConnectDevice</b> function.
     * @deprecated This is no longer used.
     */
    @SuppressWarnings("unused")
    @Deprecated
    public final void setDeviceShouldConnectDelegate(@Nullable TRShouldConnectDelegate delegate) {
        this.shouldConnectDelegate = delegate;
    }

    /**
     * Sets the frequency at which delegate messages will occur.
     *
     * @param frequency Frequency, in seconds.
     */
    public final void setDiscoveryUpdateFrequency(float frequency) {
        // Stored as given: zero or negative intervals are not rejected here. The value is in
        // seconds, with a built-in default of 1.0.
        this.discoveryUpdateFrequency = frequency;
    }

    /**
     * Sets whether a discovery operation is filtered by permission.
     *
     * @param filterByPermission Set to <i>true</i> when the discovery operation must be filtered based on permission, and <i>false</i> when filtering is not required.
     */
    public final void setFilterByPermission(boolean filterByPermission) {
        this.filterByPermission = filterByPermission;
    }

    /**
     * Sets whether owner-restricted Service should be included in the device information request.
     *
     * @param includeOwnerPermissions Set to <i>true</i> when owner-restricted Service should be included in the device information request, and to <i>false</i> when it should not be included.
     */
    public void setIncludeOwnerPermissions(Boolean includeOwnerPermissions) {
        this.includeOwnerPermissions = includeOwnerPermissions;
    }

    /**
     * Sets the signal strength to use for identifying a beacon.  Set this property to indicate that the desired signal should be explicitly identified from among other beacons.
     *
     * @param rssi Signal strength, as a decibel value.
     */
    public final void setIntentToOpenRssi(float rssi) {
        // Uses the same dBm scale as the filter levels. The built-in default of -60 is 60 dB above
        // the default filter level of -120.
        this.intentToOpenRssi = rssi;
    }

    /**
     * Sets the amount of time required to identify a beacon's message.  Set this property to indicate that a beacon's message should be identified explicity from among those of other beacons.
     *
     * @param time Time, in seconds.
     */
    public final void setIntentToOpenTime(float time) {
        // Seconds, as a float, so fractions such as 0.5 are allowed. The built-in default is 1.0.
        this.intentToOpenTime = time;
    }

    /**
     * Sets the amount of time to wait in order to permit the Bluetooth Low Energy device to be outside
     * the RSSI filter level before indicating that a peripheral device is actually out of range.
     *
     * @param timeout Time, in seconds.
     */
    public final void setOutOfRangeTimeout(float timeout) {
        // Seconds. With the built-in default, a device not heard from for 10 seconds counts as out
        // of range.
        this.outOfRangeTimeout = timeout;
    }

    /**
     * Sets the personal identification number (PIN code) used for authorization.
     *
     * @param pinCodeForAuthentication PIN code used for authorization.
     * @deprecated
     */
    @SuppressWarnings("unused")
    @Deprecated
    public final void setPinCodeForAuthentication(@Nullable String pinCodeForAuthentication) {
        this.pinCodeForAuthentication = pinCodeForAuthentication;
    }

    /**
     * Sets the percentage of recently-received signals to be used for calculating a moving average.
     *
     * @param rssiAvgParam Percentage value.
     */
    public final void setRssiAverageParam(float rssiAvgParam) {
        // Despite the "percentage" wording, pass a value on the same scale as the built-in
        // default, 0.75, not 75.
        this.rssiAverageParam = rssiAvgParam;
    }

    /**
     * Sets the signal strength required to bring a Bluetooth Low Energy (BLE) device into the discovery operation, or remove a device from consideration.
     *
     * @param rssiFilterLevel Signal strength, as a decibel value.
     */
    public final void setRssiFilterLevel(int rssiFilterLevel) {
        // A negative dBm value. A less negative level such as -80 keeps fewer, nearer devices than
        // the default of -120.
        this.rssiFilterLevel = rssiFilterLevel;
    }

    /**
     * Sets the signal strength required to take a Bluetooth Low Energy (BLE) device out of range and indicate that the device has actually left the location.
     *
     * @param rssiFilterLevel Signal strength, as a decibel value.
     */
    public final void setRssiOutOfRangeFilterLevel(int rssiFilterLevel) {
        // Stored independently of rssiFilterLevel. Nothing here requires the out-of-range level to
        // be the lower of the two.
        this.rssiOutOfRangeFilterLevel = rssiFilterLevel;
    }

    /**
     * Sets the scan restart watchdog timeout.
     *
     * @param timeout Time, in seconds.
     */
    public final void setScanRestartWatchdogTimeout(float timeout) {
        this.scanRestartWatchdogTimeout = timeout;
    }

    /**
     * Sets the object to be used to define scan settings.
     *
     * @param scanSettings Object representing scan settings.
     */
    @SuppressWarnings("unused")
    public void setScanSettings(ScanSettings scanSettings) {
        this.scanSettings = scanSettings;
    }

    /**
     * Sets the logging mode to be used during a discovery operation.
     * @param beaconLoggingMode Logging mode to be used, as a {@link TRBeaconLoggingMode} value.
     */
    public void setBeaconLoggingMode(@NonNull TRBeaconLoggingMode beaconLoggingMode) {
        // @NonNull is only an annotation, so a null argument is not rejected at runtime here.
        this.beaconLoggingMode = beaconLoggingMode;
    }

    /**
     * Each of these listener interfaces carries a single callback with no arguments.
     */
    public interface OnIntentOpenListener {
        void onIntentOpen();
    }

    @SuppressWarnings("unused")
    public interface OnWatchdogListener {
        void onWatchdogTimeout();
    }

    public interface OnScanStartListener {
        void onScanStart();
    }

    public interface OnScanEndListener {
        void onScanEnd();
    }

    /**
     * Provides an interface for implementing the interface to indicate whether a device connection is to be permitted.
     *
     * @deprecated This delegate is no longer used.
     */
    @SuppressWarnings("unused")
    @Deprecated
    public interface TRShouldConnectDelegate {

        /**
         * Asks whether a connection to a device should be established.
         *
         * @param discoveryRequest Object for the current discovery operation.
         * @param device TRDevice object representing the device to connect to.
         * @return Boolean value indicating whether the connection can be made.  Return <i>true</i> if the connection should be made, or <i>false</i> if it should not.
         */
        @SuppressWarnings("unused")
        @Deprecated
        boolean shouldConnectDevice(@NonNull TRDiscoveryRequest discoveryRequest, @NonNull TRDevice device);
    }

    /**
     * Provides an interface for implementing the interface to authorize the Bluetooth interface for the host device.
     *
     * @deprecated This delegate is no longer used.
     */
    @SuppressWarnings("unused")
    @Deprecated
    public interface TRShouldAuthenticateDelegate {

        /**
         * Asks for authentication on a device.
         *
         * @param discoveryRequest Object for the current discovery operation.
         * @param device TRDevice object representing the device to authenticate.
         * @return Boolean value indicating whether the device has been authenticated.  Return <i>true</i> if the device is authenticated, or <i>false</i> if it is not.
         */
        @SuppressWarnings("unused")
        @Deprecated
        boolean shouldAuthenticateDevice(@NonNull TRDiscoveryRequest discoveryRequest, @NonNull TRDevice device);
    }

    /**
     * Specifies the delegate required to inform the delegate of conditions related to a single device.
     */
    @SuppressWarnings("unused")
    public interface TRDeviceDelegate {

        /**
         * Informs the delegate of a condition related to the given device.
         *
         * @param device TRDevice object the condition applies to.
         */
        void onComplete(@NonNull TRDevice device);
    }

    /**
     * Specifies the delegate required to inform of conditions related to a discovery operation.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public interface TRDiscoveryDelegate {

        /**
         * Informs the delegate that the discovery operation has ended.
         */
        void discoveryEnded();

        /**
         * Informs the delegate of an error that has occurred during the discovery operation.
         *
         * @param isResumable Boolean value that indicates whether the error condition can be recovered.
         * @param error TRError object that identifies the error condition.
         */
        void discoveryError(boolean isResumable, @Nullable TRError error);

        /**
         * Informs the delegate that a discovery operation has been initiated.
         */
        void discoveryStarted();

        /**
         * Informs the delegate of a change to the number of nearby devices.
         *
         * @param discoveredItems Array of TRDevice objects for the devices identified by the discovery operation.
         */
        void nearbyDevicesChanged(@NonNull ArrayList<TRDevice> discoveredItems);
    }
}
