/*
 * Describes what a peripheral family supports as package-visible fields, and converts that
 * description to and from JSON, a string map and a Parcel. forCapabilities, or fromSession, which
 * feeds it a peripheral's shortId and modelCode, picks a factory by device code and falls back to
 * the initializer profile. The Parcel creator, writeToParcel and toMap all go through CODEC. Three
 * integer codes (firmware image type, access log format, advertising rate units) are stored as
 * display names and mapped back by the parse methods.
 */
package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class DeviceCapabilities implements Parcelable {
    /**
     * Single conversion object used by CREATOR, writeToParcel and toMap. toJson and fromJson must
     * use identical key strings, because each value is read back under the key it was written
     * with.
     */
    static final JsonSerializer<DeviceCapabilities> CODEC = new JsonSerializer<DeviceCapabilities>() {
        // Writes every field except extendedCapable. Numbers and booleans are stored as they are,
        // and three codes are stored as display names. Because fromJson starts from the
        // initializers, a decoded object always has extendedCapable true.
        @NonNull
        @Override
        public JSONObject toJson(@NonNull DeviceCapabilities value) {
            JSONObject json = new JSONObject();
            // family is written as hex text through formatHex with a width argument of 4, and
            // fromJson parses it back in radix 16.
            JsonUtil.put(json, "ProductCode", StringUtils2.formatHex(value.family, 4));
            JsonUtil.put(json, "Configuration", value.configuration);
            JsonUtil.put(json, "Description", value.description);
            JsonUtil.put(json, "WWORMaxMessageSize", value.wwOrmMaxMessageSize);
            JsonUtil.put(json, "FirmwareChunkSize", value.firmwareChunkSize);
            JsonUtil.put(json, "Mode4Supported", value.mode4Supported);
            JsonUtil.put(json, "Mode6Supported", value.mode6Supported);
            JsonUtil.put(json, "Mode7Supported", value.mode7Supported);
            JsonUtil.put(json, "Mode8Supported", value.mode8Supported);
            JsonUtil.put(json, "RemoteMcsSupported", value.remoteMcsSupported);
            JsonUtil.put(json, "HostCommissioningSupported", value.hostCommissioningSupported);
            JsonUtil.put(json, "HostPassthroughSupported", value.hostPassthroughSupported);
            JsonUtil.put(json, "PublicKeyStorageLocationsSupported", value.publicKeyStorageLocationsSupported);
            JsonUtil.put(json, "ModuleCodeAuthenticationSupported", value.moduleCodeAuthenticationSupported);
            JsonUtil.put(json, "AccessCodeSupported", value.accessCodeSupported);
            JsonUtil.put(json, "SecondaryOpenSupported", value.secondaryOpenSupported);
            JsonUtil.put(json, "TimedAccessSupported", value.timedAccessSupported);
            JsonUtil.put(json, "NumberOfTimedAccessSlots", value.timedAccessSlots);
            JsonUtil.put(json, "FlashFlagLocation", value.flashFlagLocation);
            // Codes become names here and come back through the parse methods, which turn any name
            // they do not know into 0. Example: firmwareImageType 1 becomes "Binary" and returns
            // as 1, while 7 becomes the Unknown text and returns as 0.
            JsonUtil.put(json, "FirmwareImageTypeSupported", firmwareImageTypeName(value.firmwareImageType));
            JsonUtil.put(json, "HostVersioningSupported", value.hostVersioningSupported);
            JsonUtil.put(json, "AccessLogFormat", accessLogFormatName(value.accessLogFormat));
            JsonUtil.put(json, "TimezoneMemorySize", value.timezoneMemorySize);
            JsonUtil.put(json, "AdvertisingRateUnits", advertisingRateUnitsName(value.advertisingRateUnits));
            JsonUtil.put(json, "BurstAdvertisingRateSupported", value.burstAdvertisingRateSupported);
            JsonUtil.put(json, "LowPowerAdvertisingRateSupported", value.lowPowerAdvertisingRateSupported);
            JsonUtil.put(json, "IBeaconSupported", value.iBeaconSupported);
            JsonUtil.put(json, "TetheringSupported", value.tetheringSupported);
            JsonUtil.put(json, "OneWayRmsSupported", value.oneWayRmsSupported);
            JsonUtil.put(json, "OneWayRmsEncryptionSupported", value.oneWayRmsEncryptionSupported);
            JsonUtil.put(json, "TwoWayOrmsSupported", value.twoWayOrmsSupported);
            JsonUtil.put(json, "OplSupported", value.oplSupported);
            return json;
        }

        // Builds a fresh instance and overwrites each field that has a JSON key, so the result
        // depends on the JSON plus the initializer for extendedCapable.
        @NonNull
        @Override
        public DeviceCapabilities fromJson(@NonNull JSONObject json) {
            DeviceCapabilities value = new DeviceCapabilities();
            // An absent ProductCode is read as an empty string and parsed with 0 passed as the
            // fallback value.
            value.family = NumberParser.parseRadixIntOrDefault(JsonUtil.getString(json, "ProductCode", ""), 16, 0);
            value.configuration = JsonUtil.getInt(json, "Configuration");
            value.description = JsonUtil.getString(json, "Description");
            value.wwOrmMaxMessageSize = JsonUtil.getInt(json, "WWORMaxMessageSize");
            value.firmwareChunkSize = JsonUtil.getInt(json, "FirmwareChunkSize");
            value.mode4Supported = JsonUtil.getBoolean(json, "Mode4Supported");
            value.mode6Supported = JsonUtil.getBoolean(json, "Mode6Supported");
            value.mode7Supported = JsonUtil.getBoolean(json, "Mode7Supported");
            value.mode8Supported = JsonUtil.getBoolean(json, "Mode8Supported");
            value.remoteMcsSupported = JsonUtil.getBoolean(json, "RemoteMcsSupported");
            value.hostCommissioningSupported = JsonUtil.getBoolean(json, "HostCommissioningSupported");
            value.hostPassthroughSupported = JsonUtil.getBoolean(json, "HostPassthroughSupported");
            value.publicKeyStorageLocationsSupported = JsonUtil.getBoolean(json, "PublicKeyStorageLocationsSupported");
            value.moduleCodeAuthenticationSupported = JsonUtil.getBoolean(json, "ModuleCodeAuthenticationSupported");
            value.accessCodeSupported = JsonUtil.getBoolean(json, "AccessCodeSupported");
            value.secondaryOpenSupported = JsonUtil.getBoolean(json, "SecondaryOpenSupported");
            value.timedAccessSupported = JsonUtil.getBoolean(json, "TimedAccessSupported");
            value.timedAccessSlots = JsonUtil.getInt(json, "NumberOfTimedAccessSlots");
            value.flashFlagLocation = JsonUtil.getInt(json, "FlashFlagLocation");
            // The parse methods switch on the exact string, so only the names produced by the
            // matching name methods keep their code. Any other text becomes 0.
            value.firmwareImageType = parseFirmwareImageType(JsonUtil.getString(json, "FirmwareImageTypeSupported"));
            value.hostVersioningSupported = JsonUtil.getBoolean(json, "HostVersioningSupported");
            value.accessLogFormat = parseAccessLogFormat(JsonUtil.getString(json, "AccessLogFormat"));
            value.timezoneMemorySize = JsonUtil.getInt(json, "TimezoneMemorySize");
            value.advertisingRateUnits = parseAdvertisingRateUnits(JsonUtil.getString(json, "AdvertisingRateUnits"));
            value.burstAdvertisingRateSupported = JsonUtil.getBoolean(json, "BurstAdvertisingRateSupported");
            value.lowPowerAdvertisingRateSupported = JsonUtil.getBoolean(json, "LowPowerAdvertisingRateSupported");
            value.iBeaconSupported = JsonUtil.getBoolean(json, "IBeaconSupported");
            value.tetheringSupported = JsonUtil.getBoolean(json, "TetheringSupported");
            value.oneWayRmsSupported = JsonUtil.getBoolean(json, "OneWayRmsSupported");
            value.oneWayRmsEncryptionSupported = JsonUtil.getBoolean(json, "OneWayRmsEncryptionSupported");
            value.twoWayOrmsSupported = JsonUtil.getBoolean(json, "TwoWayOrmsSupported");
            value.oplSupported = JsonUtil.getBoolean(json, "OplSupported");
            return value;
        }
    };
    /**
     * Parcel reading goes through CODEC, the same object writeToParcel uses for writing.
     */
    public static final Creator<DeviceCapabilities> CREATOR = new Creator<DeviceCapabilities>() {
        @Override
        public DeviceCapabilities createFromParcel(Parcel source) {
            return CODEC.readFromParcel(source);
        }

        @Override
        public DeviceCapabilities[] newArray(int size) {
            return new DeviceCapabilities[size];
        }
    };
    /**
     * The initializer values form the profile returned by createDefault and the starting point for
     * fromJson.
     */
    int family = 0;
    int configuration = 0;
    String description = "DirectKey 2.5 Capabilities";
    int firmwareChunkSize = 256;
    int wwOrmMaxMessageSize = 256;
    boolean mode4Supported = true;
    boolean mode6Supported = true;
    boolean mode7Supported = false;
    boolean mode8Supported = false;
    boolean remoteMcsSupported = false;
    boolean hostCommissioningSupported = false;
    boolean hostPassthroughSupported = true;
    boolean publicKeyStorageLocationsSupported = false;
    boolean moduleCodeAuthenticationSupported = false;
    boolean accessCodeSupported = false;
    boolean secondaryOpenSupported = false;
    boolean timedAccessSupported = false;
    int timedAccessSlots = 4;
    long flashFlagLocation = 151L;
    int firmwareImageType = 0;
    boolean hostVersioningSupported = false;
    int accessLogFormat = 0;
    int timezoneMemorySize = 1;
    int advertisingRateUnits = 0;
    boolean burstAdvertisingRateSupported = false;
    boolean lowPowerAdvertisingRateSupported = false;
    boolean iBeaconSupported = true;
    boolean tetheringSupported = false;
    boolean oneWayRmsSupported = true;
    boolean oneWayRmsEncryptionSupported = true;
    boolean twoWayOrmsSupported = false;
    boolean oplSupported = false;
    /**
     * Each factory sets this explicitly. It has no JSON key, so the JSON and map forms do not
     * carry it.
     */
    boolean extendedCapable = true;

    public DeviceCapabilities() {}

    /**
     * Chooses a profile by device code and passes modelCode along as the configuration. An unknown
     * code, or a null from the chosen factory, yields createDefault, so the result is never null.
     * Example: (17221, 2) gets the createSfflRelease2 profile, but (17221, 1) gets null from that
     * factory and falls back to a profile whose family and configuration are 0, not the codes
     * passed in.
     */
    @NonNull
    public static DeviceCapabilities forCapabilities(int deviceCode, int modelCode) {
        DeviceCapabilities capabilities;
        // Product codes of the known device families
        switch (deviceCode) {
            case 17233:
                capabilities = createDirectKey30(modelCode);
                break;
            case 17232:
                capabilities = createInvoy(modelCode);
                break;
            case 17221:
                capabilities = createSfflRelease2(modelCode);
                break;
            case 17248:
                capabilities = createSoftBroker(modelCode);
                break;
            default:
                capabilities = null;
        }
        if (capabilities == null) {
            capabilities = createDefault();
        }
        return capabilities;
    }

    /**
     * Only 0, 1 and 2 have names. Other codes get an Unknown text formatted with Locale.US, so the
     * number is written with ASCII digits on any device locale. parseAdvertisingRateUnits maps the
     * three names back.
     */
    @NonNull
    public static String advertisingRateUnitsName(int advertisingRateUnits) {
        switch (advertisingRateUnits) {
            case 1:
                return "625 microseconds";
            case 2:
                return "32 milliseconds, 20 minimum";
            case 0:
                return "32 milliseconds";
            default:
                return String.format(Locale.US, "Unknown Advertising Units - %d", advertisingRateUnits);
        }
    }

    /**
     * Returns a new instance on every call, with every field set explicitly instead of relying on
     * the initializers, so changing the initializers does not alter this profile.
     */
    @Nullable
    public static DeviceCapabilities createDirectKey30(int modelCode) {
        DeviceCapabilities capabilities;
        capabilities = new DeviceCapabilities();
        capabilities.family = 17233;
        capabilities.configuration = modelCode;
        capabilities.description = "DirectKey 3.0 Capabilities";

        capabilities.wwOrmMaxMessageSize = 512;
        capabilities.firmwareChunkSize = 256;

        capabilities.mode4Supported = false;
        capabilities.mode6Supported = true;
        capabilities.mode7Supported = true;
        capabilities.mode8Supported = false;
        capabilities.remoteMcsSupported = false;
        capabilities.hostCommissioningSupported = false;
        capabilities.hostPassthroughSupported = true;
        capabilities.publicKeyStorageLocationsSupported = false;
        capabilities.moduleCodeAuthenticationSupported = false;
        capabilities.accessCodeSupported = false;
        capabilities.secondaryOpenSupported = false;
        capabilities.timedAccessSupported = false;
        capabilities.timedAccessSlots = 4;
        capabilities.flashFlagLocation = 0x97;
        capabilities.firmwareImageType = 1;
        capabilities.hostVersioningSupported = true;

        capabilities.accessLogFormat = 0;
        capabilities.timezoneMemorySize = 0x01;

        capabilities.advertisingRateUnits = 2;
        capabilities.burstAdvertisingRateSupported = false;
        capabilities.lowPowerAdvertisingRateSupported = false;

        capabilities.iBeaconSupported = true;
        capabilities.tetheringSupported = false;
        capabilities.oneWayRmsSupported = true;
        capabilities.oneWayRmsEncryptionSupported = true;
        capabilities.twoWayOrmsSupported = false;

        capabilities.oplSupported = false;
        capabilities.extendedCapable = true;

        // Model code 2 is the only variant and adds tethering. Other model codes keep the base
        // profile and differ only in configuration.
        switch (modelCode) {
            case 2:
                capabilities.tetheringSupported = true;
                break;
        }

        return capabilities;
    }

    /**
     * Inverse of parseFirmwareImageType for 0 and 1. Any other code gets an Unknown text that
     * parses back to 0.
     */
    @NonNull
    public static String firmwareImageTypeName(int firmwareImageTypeName) {
        switch (firmwareImageTypeName) {
            case 1:
                return "Binary";
            case 0:
                return "S-Record";
            default:
                return String.format(Locale.US, "Unknown Firmware Image Type - %d", firmwareImageTypeName);
        }
    }

    /**
     * Accepts any modelCode, which only lands in configuration and selects no variant. Of the
     * profiles here, only this one turns extendedCapable off and uses accessLogFormat 1 and
     * advertisingRateUnits 1.
     */
    @Nullable
    public static DeviceCapabilities createInvoy(int modelCode) {
        DeviceCapabilities capabilities = new DeviceCapabilities();
        capabilities.family = 17232;
        capabilities.configuration = modelCode;
        capabilities.description = "Invoy Capabilities";

        capabilities.wwOrmMaxMessageSize = 512;
        capabilities.firmwareChunkSize = 256;

        capabilities.mode4Supported = false;
        capabilities.mode6Supported = false;
        capabilities.mode7Supported = false;
        capabilities.mode8Supported = true;
        capabilities.remoteMcsSupported = true;
        capabilities.hostCommissioningSupported = false;
        capabilities.hostPassthroughSupported = false;
        capabilities.publicKeyStorageLocationsSupported = true;
        capabilities.moduleCodeAuthenticationSupported = true;
        capabilities.accessCodeSupported = true;
        capabilities.secondaryOpenSupported = true;
        capabilities.timedAccessSupported = true;
        capabilities.timedAccessSlots = 4;
        capabilities.flashFlagLocation = 0x9B;
        capabilities.firmwareImageType = 1;
        capabilities.hostVersioningSupported = false;

        capabilities.accessLogFormat = 1;
        capabilities.timezoneMemorySize = 0x02;

        capabilities.advertisingRateUnits = 1;
        capabilities.burstAdvertisingRateSupported = true;
        capabilities.lowPowerAdvertisingRateSupported = true;

        capabilities.iBeaconSupported = false;
        capabilities.tetheringSupported = false;
        capabilities.oneWayRmsSupported = false;
        capabilities.oneWayRmsEncryptionSupported = false;
        capabilities.twoWayOrmsSupported = false;

        capabilities.oplSupported = false;
        capabilities.extendedCapable = false;
        return capabilities;
    }

    /**
     * Builds a profile only for model code 2. Compared with createDirectKey30, it uses a 256-byte
     * wwOrmMaxMessageSize, keeps mode 7 and iBeacon off, and turns two-way ORMS and OPL on.
     */
    @Nullable
    public static DeviceCapabilities createSfflRelease2(int modelCode) {
        // Returning null makes forCapabilities fall back to createDefault for every other model
        // code.
        if (modelCode != 2) {
            return null;
        }

        DeviceCapabilities capabilities = new DeviceCapabilities();
        capabilities.family = 17221;
        capabilities.configuration = modelCode;
        capabilities.description = "SFFL Release 2 Capabilities";

        capabilities.wwOrmMaxMessageSize = 256;
        capabilities.firmwareChunkSize = 256;

        capabilities.mode4Supported = false;
        capabilities.mode6Supported = true;
        capabilities.mode7Supported = false;
        capabilities.mode8Supported = false;
        capabilities.remoteMcsSupported = false;
        capabilities.hostCommissioningSupported = false;
        capabilities.hostPassthroughSupported = true;
        capabilities.publicKeyStorageLocationsSupported = false;
        capabilities.moduleCodeAuthenticationSupported = false;
        capabilities.accessCodeSupported = false;
        capabilities.secondaryOpenSupported = false;
        capabilities.timedAccessSupported = false;
        capabilities.timedAccessSlots = 4;
        capabilities.flashFlagLocation = 0x97;
        capabilities.firmwareImageType = 1;
        capabilities.hostVersioningSupported = true;

        capabilities.accessLogFormat = 0;
        capabilities.timezoneMemorySize = 0x01;

        capabilities.advertisingRateUnits = 2;
        capabilities.burstAdvertisingRateSupported = false;
        capabilities.lowPowerAdvertisingRateSupported = false;

        capabilities.iBeaconSupported = false;
        capabilities.tetheringSupported = false;
        capabilities.oneWayRmsSupported = true;
        capabilities.oneWayRmsEncryptionSupported = true;
        capabilities.twoWayOrmsSupported = true;

        capabilities.oplSupported = true;
        capabilities.extendedCapable = true;
        return capabilities;
    }

    /**
     * Differs from createDirectKey30 only in a 256-byte wwOrmMaxMessageSize, mode 7 off and host
     * commissioning on. Like that factory, it returns a new instance on every call.
     */
    @Nullable
    public static DeviceCapabilities createSoftBroker(int modelCode) {
        DeviceCapabilities capabilities = new DeviceCapabilities();
        capabilities.family = 17248;
        capabilities.configuration = modelCode;
        capabilities.description = "Soft Broker Capabilities";

        capabilities.wwOrmMaxMessageSize = 256;
        capabilities.firmwareChunkSize = 256;

        capabilities.mode4Supported = false;
        capabilities.mode6Supported = true;
        capabilities.mode7Supported = false;
        capabilities.mode8Supported = false;
        capabilities.remoteMcsSupported = false;
        capabilities.hostCommissioningSupported = true;
        capabilities.hostPassthroughSupported = true;
        capabilities.publicKeyStorageLocationsSupported = false;
        capabilities.moduleCodeAuthenticationSupported = false;
        capabilities.accessCodeSupported = false;
        capabilities.secondaryOpenSupported = false;
        capabilities.timedAccessSupported = false;
        capabilities.timedAccessSlots = 4;
        capabilities.flashFlagLocation = 0x97;
        capabilities.firmwareImageType = 1;
        capabilities.hostVersioningSupported = true;

        capabilities.accessLogFormat = 0;
        capabilities.timezoneMemorySize = 0x01;

        capabilities.advertisingRateUnits = 2;
        capabilities.burstAdvertisingRateSupported = false;
        capabilities.lowPowerAdvertisingRateSupported = false;

        capabilities.iBeaconSupported = true;
        capabilities.tetheringSupported = false;
        capabilities.oneWayRmsSupported = true;
        capabilities.oneWayRmsEncryptionSupported = true;
        capabilities.twoWayOrmsSupported = false;

        capabilities.oplSupported = false;
        capabilities.extendedCapable = true;

        // Model code 2 turns both mode 7 and tethering on. Other model codes keep the base
        // profile.
        switch (modelCode) {
            case 2:
                capabilities.mode7Supported = true;
                capabilities.tetheringSupported = true;
                break;
        }

        return capabilities;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Matches only the exact class, so subclass instances never compare equal. It compares the
     * listed fields with ==, and description with Objects.equals, so two null descriptions match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || DeviceCapabilities.class != o.getClass()) return false;
        DeviceCapabilities that = (DeviceCapabilities) o;
        return family == that.family &&
                configuration == that.configuration &&
                wwOrmMaxMessageSize == that.wwOrmMaxMessageSize &&
                mode4Supported == that.mode4Supported &&
                mode6Supported == that.mode6Supported &&
                mode7Supported == that.mode7Supported &&
                mode8Supported == that.mode8Supported &&
                remoteMcsSupported == that.remoteMcsSupported &&
                hostCommissioningSupported == that.hostCommissioningSupported &&
                hostPassthroughSupported == that.hostPassthroughSupported &&
                publicKeyStorageLocationsSupported == that.publicKeyStorageLocationsSupported &&
                moduleCodeAuthenticationSupported == that.moduleCodeAuthenticationSupported &&
                accessCodeSupported == that.accessCodeSupported &&
                secondaryOpenSupported == that.secondaryOpenSupported &&
                timedAccessSupported == that.timedAccessSupported &&
                timedAccessSlots == that.timedAccessSlots &&
                flashFlagLocation == that.flashFlagLocation &&
                firmwareImageType == that.firmwareImageType &&
                hostVersioningSupported == that.hostVersioningSupported &&
                accessLogFormat == that.accessLogFormat &&
                timezoneMemorySize == that.timezoneMemorySize &&
                advertisingRateUnits == that.advertisingRateUnits &&
                burstAdvertisingRateSupported == that.burstAdvertisingRateSupported &&
                lowPowerAdvertisingRateSupported == that.lowPowerAdvertisingRateSupported &&
                iBeaconSupported == that.iBeaconSupported &&
                tetheringSupported == that.tetheringSupported &&
                oneWayRmsSupported == that.oneWayRmsSupported &&
                oneWayRmsEncryptionSupported == that.oneWayRmsEncryptionSupported &&
                twoWayOrmsSupported == that.twoWayOrmsSupported &&
                oplSupported == that.oplSupported &&
                Objects.equals(description, that.description);
    }

    /**
     * Hashes the same fields equals compares, so equal instances give equal hashes. Objects.hash
     * boxes every value into an array on each call.
     */
    @Override
    public int hashCode() {
        return Objects.hash(family, configuration, description, wwOrmMaxMessageSize, mode4Supported, mode6Supported, mode7Supported, mode8Supported, remoteMcsSupported, hostCommissioningSupported, hostPassthroughSupported, publicKeyStorageLocationsSupported, moduleCodeAuthenticationSupported, accessCodeSupported, secondaryOpenSupported, timedAccessSupported, timedAccessSlots, flashFlagLocation, firmwareImageType, hostVersioningSupported, accessLogFormat, timezoneMemorySize, advertisingRateUnits, burstAdvertisingRateSupported, lowPowerAdvertisingRateSupported, iBeaconSupported, tetheringSupported, oneWayRmsSupported, oneWayRmsEncryptionSupported, twoWayOrmsSupported, oplSupported);
    }

    /**
     * Delegates to CODEC and passes flags through unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        CODEC.writeToParcel(this, dest, flags);
    }

    /**
     * Built from toJson, so the map has toJson's keys and value text, including the three codes as
     * display names.
     */
    public HashMap<String, String> toMap() {
        return JsonUtil.toMap(CODEC.toJson(this));
    }

    /**
     * Matches case-sensitively on the names advertisingRateUnitsName produces. "32 milliseconds"
     * and any other text give 0, so an Unknown text also collapses to 0.
     */
    public static int parseAdvertisingRateUnits(@Nullable String value) {
        switch (value) {
            case "32 milliseconds, 20 minimum":
                return 2;
            case "625 microseconds":
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Only "Binary" maps to 1. "S-Record", Unknown texts and any other string give 0.
     */
    public static int parseFirmwareImageType(@Nullable String value) {
        switch (value) {
            case "Binary":
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Only "Linked List" maps to 1. "Indexed List" and any other string give 0.
     */
    public static int parseAccessLogFormat(@Nullable String value) {
        switch (value) {
            case "Linked List":
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Returns the initializer profile, whose family and configuration are both 0.
     */
    @NonNull
    public static DeviceCapabilities createDefault() {
        return new DeviceCapabilities();
    }

    /**
     * Passes the peripheral's shortId as the device code and its modelCode as the model code to
     * forCapabilities.
     */
    @NonNull
    public static DeviceCapabilities fromSession(@NonNull AdvertisedPeripheral session) {
        return forCapabilities(session.shortId, session.modelCode);
    }

    /**
     * Inverse of parseAccessLogFormat for 0 and 1. Other codes get an Unknown text formatted with
     * Locale.US, which parses back to 0.
     */
    @NonNull
    public static String accessLogFormatName(int accessLogFormat) {
        switch (accessLogFormat) {
            case 1:
                return "Linked List";
            case 0:
                return "Indexed List";
            default:
                return String.format(Locale.US, "Unknown AccesLogFormat - %d", accessLogFormat);
        }
    }
}
