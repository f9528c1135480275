package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TRBrokerConfig implements Parcelable {
    // Advertisement rate constants
    public static final int TR_BROKER_ADVERTISEMENT_CONSTANT = 32;
    /**
     * Multiplier for the advanced-beacon mode rates. For example, 1600 * 0.625 = 1000.0, 6400 *
     * 0.625 = 4000.0 and 32 * 0.625 = 20.0.
     */
    public static final float TR_BROKER_MICROSECOND_ADVERTISEMENT_CONSTANT = 0.625f;

    // Broker identity and status
    long serialNumber;
    long systemCode;
    int familyCode;
    int productCode;
    int batteryLevel;
    float batteryVoltage;
    int firmwareVersion;
    long upi;
    byte[] batteryStatus;
    byte[] connectResponse;
    byte[] bluetoothMacAddress;

    // Device config

    int txPower;
    int advertisingRate;
    boolean ibeaconSupported;
    boolean rmsSupported;
    boolean timedAccessSupported;
    boolean moduleCodeSupported;
    boolean accessCodeSupported;
    boolean advancedBeaconSupported;

    // iBeacon config
    byte iBeaconTxPowerRef;
    int iBeaconMajor;
    int iBeaconMinor;
    byte[] iBeaconProximityUuid;
    byte[] iBeaconMacAddress;

    // Timed Access Configuration
    int operationalFlags;
    int timeSlotsSupported;
    final ArrayList<DKTimedAccess> timedAccessList = new ArrayList<>();

    // Optional Modules
    String moduleCode;
    String accessCode;

    // Advanced Beacons
    int burstModeDuration;
    int burstModeRate;
    int burstModeTxPower;
    int normalModeRate;
    int normalModeTxPower;
    int lowPowerModeRate;
    int lowPowerModeTxPower;

    // Optional Values
    long brokerTime;
    long phoneTime;
    /**
     * Boxed so that null can mean no event counter has been read. getRmsEventData relies on this.
     */
    Integer lastEventCounter;
    int configBits;
    byte[] lastEncryptedEventData;
    byte[] derivedEventDataKey;
    long testStampDate;
    final ArrayList<TRComponentVersion> versions = new ArrayList<>();
    /**
     * Null means no timestamp is set. This field is not part of the JSON, so it does not survive
     * parceling.
     */
    Long rtcTimestamp;
    Double gpsLatitude;
    Double gpsLongitude;


    /**
     * Creates and initializes a broker config object for the device
     * @param device device to create it from
     * @return null if the device does not have a peripheral object, otherwise an instance of
     *   TRBrokerConfig.
     */
    @Nullable
    public static TRBrokerConfig createWith (@NonNull final TRDevice device) {
        final AdvertisedPeripheral r = device.getPeripheral();
        // Returns before any object is built, so callers get null rather than a config with no
        // capabilities.
        if (r == null) {
            return null;
        }

        final TRBrokerConfig config = new TRBrokerConfig();
        // Runs before the defaults below so the support flags it sets decide which default blocks
        // apply.
        config.updateFromDevice(device);

        // Set default advertising
        config.advertisingRate = TR_BROKER_ADVERTISEMENT_CONSTANT;
        config.txPower = 100;

        // Update iBeacon config
        if (config.ibeaconSupported) {
            config.iBeaconProximityUuid = new byte[16];
            ByteUtils.fillBytes(config.iBeaconProximityUuid, 0, 16, (byte)0x00);
            config.iBeaconMajor = 0;
            config.iBeaconMinor = 0;
            config.setIBeaconEnabled(false);
        }

        // Disable RMS broadcasting
        if (config.rmsSupported) {
            config.setRmsEventEnabled(false);
            config.setRmsEncryptionEnabled(false);
        }

        // Create an entry for every supported Timed Access slot
        if (config.timedAccessSupported) {
            final ArrayList<DKTimedAccess> slots = new ArrayList<>();
            // One entry per supported slot, indexed 0 to timeSlotsSupported - 1. setTimedAccess
            // can only replace entries that exist, so this list fixes which slots can be filled.
            for (int ii = 0; ii < config.timeSlotsSupported; ii++) {
                slots.add(new DKTimedAccess(ii));
            }
            // Replaces any existing entries instead of appending to them.
            config.timedAccessList.clear();
            config.timedAccessList.addAll(slots);
        }

        // Enable Advanced Beacons
        if (config.advancedBeaconSupported) {
            // Defaults for the three modes: burst lasts 30000 at an interval of 20.0 (32 * 0.625),
            // normal mode runs at 1000.0 and low power mode at 4000.0 with half TX power.
            config.burstModeDuration = 30000;
            config.burstModeRate = TR_BROKER_ADVERTISEMENT_CONSTANT;
            config.burstModeTxPower = 100;

            config.normalModeRate = 1600;
            config.normalModeTxPower = 100;

            config.lowPowerModeRate = 6400;
            config.lowPowerModeTxPower = 50;
        }

        return config;
    }

    /**
     * Applies the config encoded in the device name to the config object and clears the
     * optional module settings.
     * @param name broker name configuration to apply.
     */
    public void applyDeviceName(@NonNull final TRDeviceName name) {
        // Advertising Config
        setAdvertisingInterval(name.getBeaconPeriodMsValue());
        txPower = name.getBeaconTxPowerValue();

        // I-Beacon Config
        iBeaconMajor = name.getIBeaconMajorValue();
        iBeaconMinor = name.getIBeaconMinorValue();
        iBeaconTxPowerRef = name.getIBeaconPowerValue();
        iBeaconProximityUuid = name.getIBeaconUuidBytes();
        setIBeaconEnabled(name.isIBeaconEnabled());

        // RMS Config
        if ("Encrypted".equalsIgnoreCase(name.getEventDataEnabled())) {
            setRmsEventEnabled(true);
            setRmsEncryptionEnabled(true);
        } else if ("Enabled".equalsIgnoreCase(name.getEventDataEnabled())) {
            setRmsEventEnabled(true);
            setRmsEncryptionEnabled(false);
        } else {
            setRmsEventEnabled(false);
            setRmsEncryptionEnabled(false);
        }

        // Optional Modules
        timedAccessSupported = false;
        operationalFlags = 0x00;
        timedAccessList.clear();
        timeSlotsSupported = 0x00;
        moduleCodeSupported = false;
        moduleCode = null;
        accessCodeSupported = false;
        accessCode = null;
        advancedBeaconSupported = false;
        burstModeDuration = 0x00;
        burstModeRate = 0x00;
        burstModeTxPower = 0x00;
        normalModeRate = 0x00;
        normalModeTxPower = 0x00;
        lowPowerModeRate = 0x00;
        lowPowerModeTxPower = 0x00;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each constant's name() is used as the JSON key in fillFromJson and toJsonObject. Renaming a
     * constant changes the stored key, and JSON written with the old name is no longer read under
     * it.
     */
    public enum ConfigKey
    {
        serialNumber,
        systemCode,
        familyCode,
        productCode,
        batteryLevel,
        batteryVoltage,
        firmwareVersion,
        upi,
        batteryStatus,
        connectResponse,
        bluetoothMacAddress,
        txPower,
        advertisingRate,
        iBeaconProximityUuid,
        iBeaconTxPowerRef,
        iBeaconMajor,
        iBeaconMinor,
        iBeaconMacAddress,
        versions,
        brokerTime,
        phoneTime,
        configBits,
        derivedEventDataKey,
        testStampDate,
        gpsLatitude,
        gpsLongitude,
        lastEventCounter,
        lastEncryptedEventData,
        timedAccessSupported,
        operationalFlags,
        timedAccess,
        timeslotsSupported,
        moduleCodeSupported,
        moduleCode,
        accessCodeSupported,
        accessCode,
        advancedBeaconSupported,
        burstModeDuration,
        burstModeRate,
        burstModeTxPower,
        normalModeRate,
        normalModeTxPower,
        lowPowerModeRate,
        lowPowerModeTxPower,
        rmsSupported,
        ibeaconSupported,
    }

    /**
     * Fills in the config with config data from the provided JSON object.
     * @param json JSONObject to fill in config state from.
     */
    public void fillFromJson(@NonNull final JSONObject json) {
        serialNumber = JsonFields.getLong(json, ConfigKey.serialNumber.name());
        systemCode = JsonFields.getLong(json, ConfigKey.systemCode.name());
        familyCode = JsonFields.getInt(json, ConfigKey.familyCode.name());
        productCode = JsonFields.getInt(json, ConfigKey.productCode.name());

        batteryLevel = JsonFields.getInt(json, ConfigKey.batteryLevel.name());
        batteryVoltage = (float) (double) JsonFields.optDouble(json, ConfigKey.batteryVoltage.name(), 0.0);
        firmwareVersion = JsonFields.getInt(json, ConfigKey.firmwareVersion.name());
        upi = JsonFields.getLong(json, ConfigKey.upi.name());
        batteryStatus = StringUtils2.hexToBytes(JsonFields.getString(json, ConfigKey.batteryStatus.name()));
        connectResponse = StringUtils2.hexToBytes(JsonFields.getString(json, ConfigKey.connectResponse.name()));
        bluetoothMacAddress = StringUtils2.hexToBytes(JsonFields.getString(json, ConfigKey.bluetoothMacAddress.name()));

        txPower = JsonFields.getInt(json, ConfigKey.txPower.name());
        advertisingRate = JsonFields.getInt(json, ConfigKey.advertisingRate.name());

        iBeaconProximityUuid = StringUtils2.hexToBytes(JsonFields.getString(json, ConfigKey.iBeaconProximityUuid.name()));
        iBeaconTxPowerRef = (byte)JsonFields.getInt(json, ConfigKey.iBeaconTxPowerRef.name());
        iBeaconMajor = JsonFields.getInt(json, ConfigKey.iBeaconMajor.name());
        iBeaconMinor = JsonFields.getInt(json, ConfigKey.iBeaconMinor.name());
        iBeaconMacAddress = StringUtils2.hexToBytes(JsonFields.getString(json, ConfigKey.iBeaconMacAddress.name()));

        rmsSupported = JsonFields.getBoolean(json, ConfigKey.rmsSupported.name());
        ibeaconSupported = JsonFields.getBoolean(json, ConfigKey.ibeaconSupported.name());

        // The lists are cleared before filling, so calling this again replaces entries instead of
        // accumulating them.
        versions.clear();
        final JSONArray array = JsonFields.getJsonArray(json, ConfigKey.versions.name());
        versions.addAll(TRComponentVersion.JSON_SERIALIZER.fromJsonArray(array));

        brokerTime = JsonFields.getLong(json, ConfigKey.brokerTime.name());
        phoneTime = JsonFields.getLong(json, ConfigKey.phoneTime.name());
        configBits = JsonFields.getInt(json, ConfigKey.configBits.name());
        derivedEventDataKey = StringUtils2.hexToBytes(JsonFields.getString(json, ConfigKey.derivedEventDataKey.name()));
        testStampDate = JsonFields.getLong(json, ConfigKey.testStampDate.name());
        // A missing key leaves the coordinate null, which is how an absent position is
        // represented.
        gpsLatitude = JsonFields.optDouble(json, ConfigKey.gpsLatitude.name(), null);
        gpsLongitude = JsonFields.optDouble(json, ConfigKey.gpsLongitude.name(), null);

        lastEventCounter = JsonFields.getInt(json, ConfigKey.lastEventCounter.name());
        lastEncryptedEventData = StringUtils2.hexToBytes(JsonFields.getString(json, ConfigKey.lastEncryptedEventData.name()));

        timedAccessSupported = JsonFields.getBoolean(json, ConfigKey.timedAccessSupported.name());
        operationalFlags = JsonFields.getInt(json, ConfigKey.operationalFlags.name());
        timeSlotsSupported = JsonFields.optInt(json, ConfigKey.timeslotsSupported.name(), 0);
        final JSONArray arr = JsonFields.getJsonArray(json, ConfigKey.timedAccess.name());

        timedAccessList.clear();
        timedAccessList.addAll(DKTimedAccess.fromJsonArray(arr));

        moduleCodeSupported = JsonFields.getBoolean(json, ConfigKey.moduleCodeSupported.name());
        moduleCode = JsonFields.getString(json, ConfigKey.moduleCode.name());
        accessCodeSupported = JsonFields.getBoolean(json, ConfigKey.accessCodeSupported.name());
        accessCode = JsonFields.getString(json, ConfigKey.accessCode.name());
        advancedBeaconSupported = JsonFields.getBoolean(json, ConfigKey.advancedBeaconSupported.name());
        // Advanced beacon values default to 0 when the key is absent.
        burstModeDuration = JsonFields.optInt(json, ConfigKey.burstModeDuration.name(), 0);
        burstModeRate = JsonFields.optInt(json, ConfigKey.burstModeRate.name(), 0);
        burstModeTxPower = JsonFields.optInt(json, ConfigKey.burstModeTxPower.name(), 0);
        normalModeRate = JsonFields.optInt(json, ConfigKey.normalModeRate.name(), 0);
        normalModeTxPower = JsonFields.optInt(json, ConfigKey.normalModeTxPower.name(), 0);
        lowPowerModeRate = JsonFields.optInt(json, ConfigKey.lowPowerModeRate.name(), 0);
        lowPowerModeTxPower = JsonFields.optInt(json, ConfigKey.lowPowerModeTxPower.name(), 0);
    }

    /**
     * Interval = rate * 32. For example, a rate of 50 gives 1600, and the default rate of 32 set
     * by createWith gives 1024.
     */
    public int getAdvertisingInterval() { return advertisingRate * TR_BROKER_ADVERTISEMENT_CONSTANT; }

    /**
     * Retrieves the raw advertising rate.
     * @return Advertising rate in units of the advertisement constant.
     */
    public int getAdvertisingRate() {
        return advertisingRate;
    }

    /**
     * Retrieves the access code.
     * @return access code, or null if none is set.
     */
    @Nullable
    public String getAccessCode() {
        return this.accessCode;
    }

    /**
     * Deprecated, use getAdvertisingInterval()
     * @return Advertising interval.
     */
    @Deprecated
    public int getAdvertisingRatePerSecond() { return this.getAdvertisingInterval(); }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public float getBatteryVoltage() {
        return batteryVoltage;
    }

    @Nullable
    public byte[] getBluetoothMacAddress() {
        return bluetoothMacAddress;
    }

    public long getBrokerTime() {
        return brokerTime;
    }

    public int getBurstModeDuration() {
        return this.burstModeDuration;
    }

    public float getBurstModeInterval() {
        return this.burstModeRate * TR_BROKER_MICROSECOND_ADVERTISEMENT_CONSTANT;
    }

    public int getBurstModeRate() {
        return this.burstModeRate;
    }

    public int getBurstModeTxPower() {
        return this.burstModeTxPower;
    }

    @Nullable
    public byte[] getConnectResponse() { return connectResponse; }

    public int getFamilyCode() {
        return familyCode;
    }

    public int getFirmwareVersion() {
        return firmwareVersion;
    }

    /**
     * Combines all the version numbers into a space delimited string.
     * @return space delimited string of version numbers
     */
    @NonNull
    public String getFirmwareVersionSummary() {
        final ArrayList<String> versionStrings = new ArrayList<>();
        for (final TRComponentVersion v : versions) {
            versionStrings.add(v.getDisplayName());
        }
        // The names appear in list order, separated by single spaces.
        return StringUtils2.join(versionStrings, " ");
    }

    /**
     * Unboxes the stored Double, so calling this on a config without a latitude throws
     * NullPointerException.
     */
    public double getGpsLatitude() { return gpsLatitude; }

    /**
     * Unboxes the stored Double, so calling this on a config without a longitude throws
     * NullPointerException.
     */
    public double getGpsLongitude() { return gpsLongitude; }

    @Nullable
    public byte[] getIBeaconMacAddress() {
        return iBeaconMacAddress;
    }

    public int getIBeaconMajor() {
        return iBeaconMajor;
    }

    public int getIBeaconMinor() {
        return iBeaconMinor;
    }

    @Nullable
    public byte[] getIBeaconProximityUuid() { return iBeaconProximityUuid; }

    public byte getIBeaconTxPowerRef() {
        return iBeaconTxPowerRef;
    }

    public float getLowPowerModeInterval() {
        return this.lowPowerModeRate * TR_BROKER_MICROSECOND_ADVERTISEMENT_CONSTANT;
    }

    public int getLowPowerModeRate() {
        return this.lowPowerModeRate;
    }

    public int getLowPowerModeTxPower() {
        return this.lowPowerModeTxPower;
    }

    @Nullable
    public String getModuleCode() {
        return moduleCode;
    }

    public float getNormalModeInterval() {
        return this.normalModeRate * TR_BROKER_MICROSECOND_ADVERTISEMENT_CONSTANT;
    }

    public int getNormalModeRate() {
        return this.normalModeRate;
    }

    public int getNormalModeTxPower() {
        return this.normalModeTxPower;
    }

    public long getPhoneTime() {
        return phoneTime;
    }

    /**
     * Retrieves the family/product pair as code suitable for comparing to a broker name string.
     * @return Product code based on family code and product code.
     */
    @NonNull
    public String getProduct() {
        // Only the low five bits of the family code are used. For example, family 0x25 with
        // product 7 gives "0507". The product code is not masked, so a value of 256 or more prints
        // more than two digits.
        return String.format(Locale.US, "%02X%02X", familyCode & 0x1F, productCode);
    }


    public int getProductCode() { return productCode; }

    /**
     * Builds the event data block from the stored last encrypted event data.
     * @return Event Data Block or null
     */
    @Nullable
    public byte[] getRmsEventData() {
        // Don't try to generate event data unless we're enabled
        if (!isRmsSupported() || !isRmsEncryptionEnabled()) {
            return null;
        }

        // Don't try to generate event data unless we have all our pieces
        if ((derivedEventDataKey == null) ||
            (lastEventCounter == null) ||
            (lastEncryptedEventData == null) ||
            (brokerTime == 0)) {
            return null;
        }

        // Fill initialization vector
        final byte[] iv = new byte[16];
        ByteUtils.clearBytes(iv,0,16);
        int ofs = 0;
        ofs += ByteUtils.writeUint16(1, iv, ofs, lastEventCounter);
        ofs += ByteUtils.writeUint32(1, iv, ofs, serialNumber);

        // Obtain encoded UTC components
        final Calendar c = new GregorianCalendar();
        // The date must come from UTC so the same brokerTime yields the same IV whatever the
        // phone's time zone is.
        c.setTimeZone(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(brokerTime);
        int y = c.get(Calendar.YEAR);
        // Calendar months start at 0, so one is added to get 1..12 before packing.
        int m = c.get(Calendar.MONTH) + 1;
        int d = c.get(Calendar.DATE);

        // Encode UTC components
        ofs += ByteUtils.writeUint8(iv, ofs, ((y - 2000) << 1) | ((m & 0x08) >> 3));
        // Month bits 0..2 go into the top three bits and the day into the low five. For 15 March
        // 2023 this is (3 << 5) | 15 = 111 (0x6F). For 31 December it is (4 << 5) | 31 = 159.
        ofs += ByteUtils.writeUint8(iv, ofs, ((m & 0x07) << 5) | ((d & 0x1F)));

        // Debug information
        BleLogger.log(getClass(), "getRmsEventData", "RMS IV: " + StringUtils2.bytesToHex(iv));

        return CryptoUtil.xorTag(derivedEventDataKey, iv, lastEncryptedEventData);
    }

    @Nullable
    public Long getRtcTimestamp() { return rtcTimestamp; }

    public long getSerialNumber() {
        return serialNumber;
    }

    public long getSystemCode() {
        return systemCode;
    }

    public long getTestStampDate() {
        return testStampDate;
    }

    public int getTimeSlotsSupported() {
        return this.timeSlotsSupported;
    }

    @NonNull
    public ArrayList<DKTimedAccess> getTimedAccessList() {
        // Returns the config's own list, so changes made by the caller change this config.
        return timedAccessList;
    }

    /**
     * Obtains the configured TX power value.
     * @return integer representation of the TX power value.
     */
    public int getTxPower() {
        return txPower;
    }

    public long getUpi() {
        return upi;
    }

    @NonNull
    public ArrayList<TRComponentVersion> getVersions() {
        // Returns the config's own list, so changes made by the caller change this config.
        return versions;
    }


    /**
     * Determines if the optional modules system requires an access code.
     * @return true if an access code is required, otherwise false
     */
    public boolean isAccessCodeRequired() {
        // operationalFlags layout: 0x01 means an access code is required and 0x02 means timed
        // access is enabled.
        return ByteUtils.hasFlag(this.operationalFlags, 0x01);
    }

    public boolean isAccessCodeSupported() {
        return accessCodeSupported;
    }

    /**
     * Tells whether advanced beacons (burst mode, normal mode, low power mode) are supported for the
     * selected device
     * @return True if advanced beacons are supported, otherwise, false
     */
    public boolean isAdvancedBeaconSupported() {
        return advancedBeaconSupported;
    }

    /**
     * Retrieves the iBeacon enabled state.
     * @return true if the iBeacon is enabled.
     */
    public boolean isIBeaconEnabled() {
        // configBits layout: 0x01 is RMS events, 0x02 is RMS encryption and 0x04 is iBeacon
        // enabled. Each setter changes only its own bit.
        return ByteUtils.hasFlag(configBits, 0x04);
    }

    public boolean isIBeaconIsSupported() {
        return ibeaconSupported;
    }

    public boolean isModuleCodeSupported() {
        return moduleCodeSupported;
    }

    /**
     * Retrieves the encryption enabled state.
     * @return true if RMS encryption is enabled.
     */
    public boolean isRmsEncryptionEnabled() {
        return ByteUtils.hasFlag(configBits, 0x02);
    }

    /**
     * Retrieves the RMS broadcasting enabled state.
     * @return true if RMS broadcasting is enabled.
     */
    public boolean isRmsEventEnabled() {
        return ByteUtils.hasFlag(configBits, 0x01);
    }


    public boolean isRmsSupported() {
        return rmsSupported;
    }

    /**
     * Determines if timed access is enabled.
     * @return True if the flag indicating timed access is enabled is set. False otherwise.
     */
    public boolean isTimedAccessEnabled() {
        return ByteUtils.hasFlag(this.operationalFlags, 0x02);
    }

    /**
     * Determines if timed access is supported by the system.
     * @return True if time access is supported. False otherwise.
     */
    public boolean isTimedAccessSupported() {
        return timedAccessSupported;
    }

    /**
     * Updates the access code.
     * @param code New access code.
     */
    public void setAccessCode(@Nullable final String code) {
        this.accessCode = code;
    }

    /**
     * Marks the optional modules config as requiring or not requiring an access code.
     * @param required True to flag as requiring an access code
     */
    public void setAccessCodeRequired(final boolean required) {
        // Changes only bit 0x01, so the timed access flag is kept.
        this.operationalFlags = ByteUtils.setFlag(
                this.operationalFlags, 0x01, required);
    }

    /**
     * Converts the incoming advertisement interval to the advertisement rate based on the constant
     * defined in the config.
     * @param interval new interval in milliseconds
     */
    public void setAdvertisingInterval(int interval) {
        // Floors the division, so intervals that are not multiples of 32 lose their remainder. For
        // example, 1000 / 32 = 31.25 becomes a rate of 31, which reads back as an interval of 992.
        advertisingRate = (int)Math.floor((float)interval / (float)TR_BROKER_ADVERTISEMENT_CONSTANT);
    }

    /**
     * Sets the raw advertising rate.
     * @param newRate New rate.
     */
    public void setAdvertisingRate(int newRate) {
        advertisingRate = newRate;
    }

    /**
     * Deprecated, use setAdvertisingInterval()
     * @param newRatePerSecond New rate.
     */
    @Deprecated
    public void setAdvertisingRatePerSecond(int newRatePerSecond) {
        // The argument is treated as an interval and floored to a rate, the same as
        // setAdvertisingInterval.
        setAdvertisingInterval(newRatePerSecond);
    }

    public void setBurstModeDuration(int duration) {
        this.burstModeDuration = duration;
    }

    public void setBurstModeRate(int rate) {
        this.burstModeRate = rate;
    }

    public void setBurstModeTxPower(int txPower) {
        this.burstModeTxPower = txPower;
    }

    /**
     * Updates the iBeacon enabled state.
     * @param newState true to enable, otherwise, false
     */
    public void setIBeaconEnabled(boolean newState) {
        // Changes only bit 0x04 and leaves the RMS bits as they were.
        configBits = ByteUtils.setFlag(configBits, 0x04, newState);
    }

    public void setIBeaconMajor(int major) { this.iBeaconMajor = major; }

    public void setIBeaconMinor(int minor) {
        this.iBeaconMinor = minor;
    }

    public void setIBeaconProximityUuid(byte[] uuid) { this.iBeaconProximityUuid = uuid; }

    public void setIBeaconTxPowerRef(byte txPowerRef) {
        this.iBeaconTxPowerRef = txPowerRef;
    }

    public void setLowPowerModeRate(int rate) {
        this.lowPowerModeRate = rate;
    }

    public void setLowPowerModeTxPower(int txPower) {
        this.lowPowerModeTxPower = txPower;
    }

    public void setModuleCode(@Nullable final String code) {
        this.moduleCode = code;
    }

    public void setNormalModeRate(int rate) {
        this.normalModeRate = rate;
    }

    public void setNormalModeTxPower(int txPower) {
        this.normalModeTxPower = txPower;
    }

    /**
     * Updates the encryption enabled state.
     * @param newState true to enable, otherwise, false
     */
    public void setRmsEncryptionEnabled(boolean newState) {
        configBits = ByteUtils.setFlag(configBits, 0x02, newState);
    }

    /**
     * Updates the RMS broadcasting enabled state.
     * @param newState true to enable, otherwise, false
     */
    public void setRmsEventEnabled(boolean newState) {
        configBits = ByteUtils.setFlag(configBits, 0x01, newState);
    }

    /**
     * Sets the current RTC timestamp.
     * @param timestamp New timestamp. Set to null to remove any existing timestamp.
     */
    public void setRtcTimestamp(@Nullable Long timestamp) {
        rtcTimestamp = timestamp;
    }

    /**
     * Sets a new timedAccess object.
     * @param timedAccess new timed access object
     * @param slot slot to fill
     */
    public void setTimedAccess(@NonNull final DKTimedAccess timedAccess, int slot) {
        // Indices outside the current list are ignored without error. Slots are not added here;
        // they come from createWith or fillFromJson.
        if (slot >= 0 && slot < this.timedAccessList.size()) {
            this.timedAccessList.set(slot, timedAccess);
        }
    }

    public void setTimedAccessEnabled(boolean enabled) {
        // Changes only bit 0x02, so the access code flag is kept.
        this.operationalFlags = ByteUtils.setFlag(
                this.operationalFlags, 0x02, enabled);
    }

    /**
     * Updates the device model TX power to the new value.
     * @param value Value representing the device's TX power to be used with the device.
     */
    public void setTxPower(int value) {
        txPower = value;
    }

    /**
     * Retrieves the config object as a JSON object suitable for upload or persistence.
     * @return JSONObject representation of the config.
     */
    @NonNull
    public JSONObject toJsonObject() {
        final JSONObject o = new JSONObject();
        JsonFields.put(o, ConfigKey.serialNumber, serialNumber);
        JsonFields.put(o, ConfigKey.systemCode, systemCode);
        JsonFields.put(o, ConfigKey.familyCode, familyCode);
        JsonFields.put(o, ConfigKey.productCode, productCode);
        JsonFields.put(o, ConfigKey.batteryLevel, batteryLevel);
        JsonFields.put(o, ConfigKey.batteryVoltage, batteryVoltage);
        JsonFields.put(o, ConfigKey.firmwareVersion, firmwareVersion);
        JsonFields.put(o, ConfigKey.upi, upi);
        JsonFields.put(o, ConfigKey.batteryStatus, StringUtils2.bytesToHex(batteryStatus));
        JsonFields.put(o, ConfigKey.connectResponse, StringUtils2.bytesToHex(connectResponse));
        JsonFields.put(o, ConfigKey.bluetoothMacAddress, StringUtils2.bytesToHex(bluetoothMacAddress));

        JsonFields.put(o, ConfigKey.txPower, txPower);
        JsonFields.put(o, ConfigKey.advertisingRate, advertisingRate);


        JsonFields.put(o, ConfigKey.iBeaconProximityUuid, StringUtils2.bytesToHex(iBeaconProximityUuid));
        JsonFields.put(o, ConfigKey.iBeaconTxPowerRef, iBeaconTxPowerRef);
        JsonFields.put(o, ConfigKey.iBeaconMajor, iBeaconMajor);
        JsonFields.put(o, ConfigKey.iBeaconMinor, iBeaconMinor);
        JsonFields.put(o, ConfigKey.iBeaconMacAddress, StringUtils2.bytesToHex(iBeaconMacAddress));

        JsonFields.put(o, ConfigKey.lastEventCounter, lastEventCounter);
        JsonFields.put(o, ConfigKey.lastEncryptedEventData, StringUtils2.bytesToHex(lastEncryptedEventData));
        JsonFields.put(o, ConfigKey.versions, versions);
        JsonFields.put(o, ConfigKey.brokerTime, brokerTime);
        JsonFields.put(o, ConfigKey.phoneTime, phoneTime);
        JsonFields.put(o, ConfigKey.configBits, configBits);
        JsonFields.put(o, ConfigKey.derivedEventDataKey, StringUtils2.bytesToHex(derivedEventDataKey));
        JsonFields.put(o, ConfigKey.testStampDate, testStampDate);
        JsonFields.put(o, ConfigKey.gpsLatitude, gpsLatitude);
        JsonFields.put(o, ConfigKey.gpsLongitude, gpsLongitude);
        JsonFields.put(o, ConfigKey.rmsSupported, rmsSupported);
        JsonFields.put(o, ConfigKey.ibeaconSupported, ibeaconSupported);

        JsonFields.put(o, ConfigKey.timedAccessSupported, timedAccessSupported);
        JsonFields.put(o, ConfigKey.operationalFlags, operationalFlags);
        JsonFields.put(o, ConfigKey.timeslotsSupported, timeSlotsSupported);
        final JSONArray ta = new JSONArray();
        for (final DKTimedAccess i : this.timedAccessList) {
            ta.put(i.toJsonObject());
        }
        JsonFields.put(o, ConfigKey.timedAccess, ta);
        JsonFields.put(o, ConfigKey.moduleCodeSupported, moduleCodeSupported);
        JsonFields.put(o, ConfigKey.moduleCode, moduleCode);
        JsonFields.put(o, ConfigKey.accessCodeSupported, accessCodeSupported);
        JsonFields.put(o, ConfigKey.accessCode, accessCode);
        JsonFields.put(o, ConfigKey.advancedBeaconSupported, advancedBeaconSupported);
        JsonFields.put(o, ConfigKey.burstModeDuration, burstModeDuration);
        JsonFields.put(o, ConfigKey.burstModeRate, burstModeRate);
        JsonFields.put(o, ConfigKey.burstModeTxPower, burstModeTxPower);
        JsonFields.put(o, ConfigKey.normalModeRate, normalModeRate);
        JsonFields.put(o, ConfigKey.normalModeTxPower, normalModeTxPower);
        JsonFields.put(o, ConfigKey.lowPowerModeRate, lowPowerModeRate);
        JsonFields.put(o, ConfigKey.lowPowerModeTxPower, lowPowerModeTxPower);
        return o;
    }

    @Override
    @NonNull
    public String toString() {
        // Any exception while building the text falls back to Object.toString, so logging a partly
        // filled config does not throw.
        try {
            final StringBuilder res = new StringBuilder();
            res.append("\nSerial Number: " + serialNumber);
            res.append("\nSystem Code: " + String.format(Locale.US, "%08X", systemCode));
            res.append("\nTX Power: " + txPower);
            res.append("\nBeacon Rate: " + getAdvertisingRatePerSecond() + " (" + advertisingRate + ")");
            res.append("\nConfig Bits: " + BinaryStringCodec.formatBits(configBits));
            res.append("\nUPI: " + upi);
            res.append("\nRMS Event Enabled: " + isRmsEventEnabled());
            res.append("\nRMS Encryption Enabled: " + isRmsEncryptionEnabled());
            res.append("\niBeacon Enabled: " + isIBeaconEnabled());
            res.append("\niBeacon UUID: " + StringUtils2.bytesToHex(iBeaconProximityUuid));
            res.append("\niBeacon Power Ref: " + iBeaconTxPowerRef);
            res.append("\niBeacon Major: " + iBeaconMajor);
            res.append("\niBeacon Minor: " + iBeaconMinor);
            for (final TRComponentVersion v : versions) {
                res.append("\nVersion(" + v.getComponentIndex() + "): " + v.getFormattedVersion());
            }
            res.append("\nTest Stamp: " + DateUtil.formatIsoUtc(testStampDate));
            res.append("\nModule Code: " + moduleCode);
            res.append("\nAccess Code Required: " + this.isAccessCodeRequired());
            res.append("\nAccess Code: " + accessCode);
            res.append("\nTimed Access Enabled: " + this.isTimedAccessEnabled());

            for (int ii = 0; ii < this.timedAccessList.size(); ii++) {
                res.append("\nTA(" + ii + ") = " + this.timedAccessList.get(ii).toString());
            }

            res.append("\nBurst Duration: " + this.burstModeDuration);
            // Integer form of rate * 0.625, truncated. For example, 1600 gives 1000, but 33 gives
            // 20 where getBurstModeInterval gives 20.625.
            res.append("\nBurst Rate: " + this.burstModeRate * 625 / 1000);
            res.append("\nBurst TX: " + this.burstModeTxPower);
            res.append("\nNormal Rate: " + this.normalModeRate * 625 / 1000);
            res.append("\nNormal TX: " + this.normalModeTxPower);
            res.append("\nLow Power Rate: " + this.lowPowerModeRate * 625 / 1000);
            res.append("\nLow Power TX: " + this.lowPowerModeTxPower);

            return res.toString();
        } catch (Exception ignored) {
            return super.toString();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole state travels as a single JSON string. The parcel constructor must read it
        // back with the matching fillFromJson.
        dest.writeString(toJsonObject().toString());
    }

    /**
     * Same reset as the optional-module block in applyDeviceName. Keep both lists matching when
     * adding module fields.
     */
    public TRBrokerConfig() {
        timedAccessSupported = false;
        operationalFlags = 0x00;
        timedAccessList.clear();
        timeSlotsSupported = 0x00;
        moduleCodeSupported = false;
        moduleCode = null;
        accessCodeSupported = false;
        accessCode = null;
        advancedBeaconSupported = false;
        burstModeDuration = 0x00;
        burstModeRate = 0x00;
        burstModeTxPower = 0x00;
        normalModeRate = 0x00;
        normalModeTxPower = 0x00;
        lowPowerModeRate = 0x00;
        lowPowerModeTxPower = 0x00;
    }

    private TRBrokerConfig(Parcel parcel) {
        // If the string does not parse, fillFromJson is skipped and every field keeps its Java
        // default.
        final JSONObject o = JsonFields.parseObject(parcel.readString());

        if (o != null) {
            this.fillFromJson(o);
        }
    }

    /**
     * Adds a firmware version to the list
     * @param version Version to add.
     */
    public void addVersion(@NonNull final TRComponentVersion version) {
        versions.add(version);
    }

    /**
     * Copies values from a device summary into the config object.
     * @param s The broker summary to copy values from.
     */
    public void copyFrom(@NonNull final SessionData s) {
        // The summary's startTime and endTime fill the serial number and system code.
        serialNumber = s.startTime;
        systemCode = s.endTime;
        familyCode = s.familyCode;
        productCode = s.productCode;

        batteryLevel = s.getBatteryLevel();
        batteryVoltage = s.getBatteryVoltage();
        batteryStatus = ByteArrays.copyAll(s.rawBatteryStatus);
        connectResponse = ByteArrays.copyAll(s.keyData);
        firmwareVersion = s.firmwareVersion;
        brokerTime = s.brokerTime;
        phoneTime = s.keytime;
    }

    /**
     * Copies values from a device into the broker config.
     * @param device Device to copy values from
     */
    public void updateFromDevice(@Nullable TRDevice device) {
        // A null device leaves every field unchanged.
        if (device == null) {
            return;
        }

        gpsLatitude = device.getLatitude();
        gpsLongitude = device.getLongitude();
        lastEventCounter = device.getRmsEventCounter();
        lastEncryptedEventData = device.getRmsEncryptedEventData();

        // Both flags are cleared first, so a device with no peripheral leaves the config marked as
        // supporting neither.
        ibeaconSupported = false;
        rmsSupported = false;

        final AdvertisedPeripheral r = device.getPeripheral();
        if (r != null) {
            // Obtain capability information
            final DeviceCapabilities cm = DeviceCapabilities.fromSession(r);

            // Process advanced module config
            timedAccessSupported = cm.timedAccessSupported;
            accessCodeSupported = cm.accessCodeSupported;
            moduleCodeSupported = cm.moduleCodeAuthenticationSupported;
            // Advanced beacons count as supported only when both burst and low-power advertising
            // rates are reported.
            advancedBeaconSupported = cm.burstAdvertisingRateSupported && cm.lowPowerAdvertisingRateSupported;

            // Process number of time slots
            timeSlotsSupported = cm.timedAccessSlots;

            // Update capabilities
            rmsSupported = cm.oneWayRmsSupported;
            ibeaconSupported = cm.iBeaconSupported;

            // Software compatibility
            if (cm.family == 0) {
                rmsSupported = firmwareVersion >= 5;
                ibeaconSupported = firmwareVersion >= 5;
            }
        }
    }

    /**
     * Updates values from the active session configuration.
     * @param session TRBrokerSession to copy values from.
     */
    public void updateFromSession(@NonNull final TRBrokerSession session) {
        final TRDevice d = session.currentDevice();
        if (d == null) {
            return;
        }

        final AdvertisedPeripheral r = d.getPeripheral();
        if (r == null) {
            return;
        }

        final DeviceCapabilities cm = DeviceCapabilities.fromSession(r);
        // Only family 0 brokers have their RMS and iBeacon support recomputed here. For every
        // other family this is a no-op.
        if (cm.family != 0) {
            return;
        }

        SessionData bs = session.sessionSummary;
        if (bs != null) {
            // Uses the session summary's firmware version, not this config's field, for the same
            // version 5 threshold applied in updateFromDevice.
            rmsSupported = bs.firmwareVersion >= 5;
            ibeaconSupported = bs.firmwareVersion >= 5;
        }
    }

    /**
     * Tells whether all modules are supported or not.
     * @return Returns true if timed access, access code and module code are all supported, otherwise false
     */
    public boolean isFullyEnabled() {
        // Advanced beacon support is not part of this check.
        return this.timedAccessSupported == true &&
                this.accessCodeSupported == true &&
                this.moduleCodeSupported == true;
    }

    public static final Parcelable.Creator<TRBrokerConfig> CREATOR = new Parcelable.Creator<TRBrokerConfig>() {
        @Override
        public TRBrokerConfig createFromParcel(Parcel parcel) {
            return new TRBrokerConfig(parcel);
        }

        @Override
        public TRBrokerConfig[] newArray(int size) {

            return new TRBrokerConfig[size];
        }
    };
}
