/*
 * Holds one device-name record: beacon period and power, description, GPS position, iBeacon
 * settings, an assigned serial and an owner. It is built either from a BeaconDeviceRecord or from
 * a parcel. The parcel carries the whole record as one JSON string, written by toJson and read
 * back by populateFromJson. The constants in DeviceKey2 supply the JSON keys for both sides, so
 * the two stay in step. The "Value" getters replace null fields with fixed defaults, while the
 * plain getters return the stored, possibly null, objects.
 */
package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TRDeviceName implements Parcelable
{
    /**
     * Each constant's name is used as a JSON key. Renaming a constant changes the key, so a JSON
     * string written under the old name would no longer be read.
     */
    public enum DeviceKey2 {
        accessCategoryId,
        ownerId,
        beaconPeriodMs,
        beaconTxPower,
        description,
        deviceName,
        deviceNameId,
        gpsLatitude,
        gpsLongitude,
        iBeaconEnabled,
        eventDataEnabled,
        iBeaconUuid,
        iBeaconMajor,
        iBeaconMinor,
        iBeaconPower,
        assignedDeviceSerial,
        owner
    }

    private Long accessCategoryId;
    private Long ownerId;
    private Integer beaconPeriodMs;
    private Integer beaconTxPower;
    private String description;
    private String deviceName;
    private Long deviceNameId;
    private Double gpsLatitude;
    private Double gpsLongitude;
    private Boolean iBeaconEnabled;
    private String eventDataEnabled;
    /**
     * Raw bytes in memory, hex text in JSON; converted by StringUtils2 in each direction.
     */
    private byte iBeaconUuid[];
    private Integer iBeaconMajor;
    private Integer iBeaconMinor;
    /**
     * Stored as a Byte; populateFromJson narrows the JSON integer to fit.
     */
    private Byte iBeaconPower;
    private Long assignedDeviceSerial;

    private TROwner owner;

    /**
     * Fallback UUID of 16 zero bytes. getIBeaconUuidBytes returns this one static array each time
     * it falls back.
     */
    public static class ZeroUuid
    {
        static final byte zeroBytes[] = {0,0,0,0, 0,0,0,0, 0,0,0,0, 0,0,0,0};
    }

    /**
     * assignedDeviceSerial is not copied from src and stays null until setAssignedDeviceSerial is
     * called.
     */
    public TRDeviceName(@NonNull BeaconDeviceRecord src, @NonNull TROwner owner) {
        this.owner = owner;
        accessCategoryId = src.getAccessCategoryId();
        ownerId = src.getOwnerId();
        beaconPeriodMs = src.getBeaconPeriodMs();
        beaconTxPower = src.getBeaconTxPower();
        description = src.getDescription();
        deviceName = src.getDeviceName();
        deviceNameId = src.getDeviceNameId();
        gpsLatitude = src.getGpsLatitude();
        gpsLongitude = src.getGpsLongitude();
        eventDataEnabled = src.getEventDataEnabled();
        iBeaconEnabled = src.getIbeaconEnabled();
        iBeaconUuid = src.getIbeaconUuid();
        iBeaconMajor = src.getIbeaconMajor();
        iBeaconMinor = src.getIbeaconMinor();
        iBeaconPower = src.getIbeaconPower();
    }

    /**
     * Overwrites every field from the JSON object. Keys are taken from DeviceKey2 names, matching
     * toJson.
     */
    private void populateFromJson(@NonNull JSONObject src)
    {
        accessCategoryId = JsonUtil.getLong(src, DeviceKey2.accessCategoryId.name());
        ownerId = JsonUtil.getLong(src, DeviceKey2.ownerId.name());
        beaconPeriodMs = JsonUtil.getInteger(src, DeviceKey2.beaconPeriodMs.name());
        beaconTxPower = JsonUtil.getInteger(src, DeviceKey2.beaconTxPower.name());
        description = JsonUtil.getString(src, DeviceKey2.description.name());
        deviceName = JsonUtil.getString(src, DeviceKey2.deviceName.name());
        deviceNameId = JsonUtil.getLong(src, DeviceKey2.deviceNameId.name());

        gpsLatitude = JsonUtil.getDouble(src, DeviceKey2.gpsLatitude.name(), null);
        gpsLongitude = JsonUtil.getDouble(src, DeviceKey2.gpsLongitude.name(), null);
        iBeaconEnabled = JsonUtil.getBoolean(src, DeviceKey2.iBeaconEnabled.name());
        eventDataEnabled = JsonUtil.getString(src, DeviceKey2.eventDataEnabled.name());
        // Reverses the bytesToHex conversion done in toJson.
        iBeaconUuid = StringUtils2.hexToBytes(JsonUtil.getString(src, DeviceKey2.iBeaconUuid.name()));
        iBeaconMajor = JsonUtil.getInteger(src, DeviceKey2.iBeaconMajor.name());
        iBeaconMinor = JsonUtil.getInteger(src, DeviceKey2.iBeaconMinor.name());
        Integer power = JsonUtil.getInteger(src, DeviceKey2.iBeaconPower.name());
        // The cast keeps only the low 8 bits. For example, 200 becomes (byte) -56.
        iBeaconPower = power != null ? (byte) power.intValue() : null;
        assignedDeviceSerial = JsonUtil.getLong(src, DeviceKey2.assignedDeviceSerial.name());

        // Cleared first, so a record without an owner key ends with a null owner.
        owner = null;
        JSONObject jsonObj = JsonUtil.getJsonObject(src, DeviceKey2.owner.name());
        if (jsonObj != null)
        {
            owner = new TROwner();
            owner.fillFromJson(jsonObj);
        }
    }

    /**
     * The owner is written as a nested object only when present.
     */
    @NonNull
    private JSONObject toJson() {
        JSONObject jsonObj = new JSONObject();
        JsonUtil.put(jsonObj, DeviceKey2.accessCategoryId, this.accessCategoryId);
        JsonUtil.put(jsonObj, DeviceKey2.ownerId, this.ownerId);
        JsonUtil.put(jsonObj, DeviceKey2.beaconPeriodMs, this.beaconPeriodMs);
        JsonUtil.put(jsonObj, DeviceKey2.beaconTxPower, this.beaconTxPower);
        JsonUtil.put(jsonObj, DeviceKey2.description, this.description);
        JsonUtil.put(jsonObj, DeviceKey2.deviceName, this.deviceName);
        JsonUtil.put(jsonObj, DeviceKey2.deviceNameId, this.deviceNameId);
        JsonUtil.put(jsonObj, DeviceKey2.gpsLatitude, this.gpsLatitude);
        JsonUtil.put(jsonObj, DeviceKey2.gpsLongitude, this.gpsLongitude);
        JsonUtil.put(jsonObj, DeviceKey2.iBeaconEnabled, this.iBeaconEnabled);
        JsonUtil.put(jsonObj, DeviceKey2.eventDataEnabled, this.eventDataEnabled);
        JsonUtil.put(jsonObj, DeviceKey2.iBeaconUuid, StringUtils2.bytesToHex(this.iBeaconUuid));
        JsonUtil.put(jsonObj, DeviceKey2.iBeaconMajor, this.iBeaconMajor);
        JsonUtil.put(jsonObj, DeviceKey2.iBeaconMinor, this.iBeaconMinor);
        JsonUtil.put(jsonObj, DeviceKey2.iBeaconPower, this.iBeaconPower);
        JsonUtil.put(jsonObj, DeviceKey2.assignedDeviceSerial, this.assignedDeviceSerial);
        TROwner owner = this.owner;
        if(owner != null) {

            JsonUtil.put(jsonObj, DeviceKey2.owner, owner.toJsonObject());
        }

        return jsonObj;
    }

    public int describeContents() {
        return 0;
    }

    @Nullable
    public Long getAccessCategoryId() {
        return this.accessCategoryId;
    }

    @NonNull
    public Long getOwnerId() {
        return this.ownerId;
    }

    public byte getIBeaconPowerValue() {
        // A null power reads as 0.
        return this.iBeaconPower == null ? 0 : this.iBeaconPower.byteValue();
    }

    @Nullable
    public Long getAssignedDeviceSerial() {
        return this.assignedDeviceSerial;
    }

    public void setAssignedDeviceSerial(Long assignedDeviceSerial) {
        this.assignedDeviceSerial = assignedDeviceSerial;
    }

    @NonNull
    public byte[] getIBeaconUuidBytes() {
        // Only a 16-byte array is returned as is. A null array, or one of any other length such as
        // 15 bytes, yields the zero UUID.
        return this.iBeaconUuid != null && this.iBeaconUuid.length == 16 ? this.iBeaconUuid : ZeroUuid.zeroBytes;
    }

    public int getBeaconTxPowerValue() {
        // A null tx power reads as 100, the same default createConfig uses.
        return this.beaconTxPower == null ? 100 : this.beaconTxPower.intValue();
    }

    public int getIBeaconMinorValue() {
        return this.iBeaconMinor == null ? 0 : this.iBeaconMinor.intValue();
    }

    @Nullable
    public Integer getBeaconPeriodMs() {
        return this.beaconPeriodMs;
    }

    @Nullable
    public Integer getBeaconTxPower() {
        return this.beaconTxPower;
    }

    @Nullable
    public String getDescription() {
        return this.description;
    }

    @NonNull
    public String getDeviceName() {
        return this.deviceName;
    }

    @NonNull
    public Long getDeviceNameId() {
        return this.deviceNameId;
    }

    @Nullable
    public String getEventDataEnabled() {
        return this.eventDataEnabled;
    }

    @Nullable
    public Double getGpsLatitude() {
        return this.gpsLatitude;
    }

    @Nullable
    public Double getGpsLongitude() {
        return this.gpsLongitude;
    }

    public int getIBeaconMajorValue() {
        return this.iBeaconMajor == null ? 0 : this.iBeaconMajor.intValue();
    }

    @Nullable
    public Integer getIBeaconMajor() {
        return this.iBeaconMajor;
    }

    @Nullable
    public Integer getIBeaconMinor() {
        return this.iBeaconMinor;
    }

    @Nullable
    public Byte getIBeaconPower() {
        return this.iBeaconPower;
    }

    @Nullable
    public Boolean getiBeaconEnabled() { return this.iBeaconEnabled; }

    public boolean isIBeaconEnabled() {
        // A null flag reads as false.
        return this.iBeaconEnabled == null ? false : this.iBeaconEnabled.booleanValue();
    }

    @Nullable
    public String getIBeaconUuid() {
        // Hex form of the stored bytes, using the same conversion as toJson.
        return StringUtils2.bytesToHex(this.iBeaconUuid);
    }

    public int getBeaconPeriodMsValue() {
        // A null period reads as 1024, the same advertising interval createConfig uses.
        return this.beaconPeriodMs == null ? 1024 : this.beaconPeriodMs.intValue();
    }

    public String toString() {
        try {
            // Locale.US keeps the number format fixed. If formatting throws, the default
            // Object.toString is returned instead.
            return String.format(Locale.US, "deviceName: %s, deviceNameId: %d, ownerId: %d", this.deviceName, this.deviceNameId, this.ownerId);
        } catch (Exception ex) {
            return super.toString();
        }
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The whole record, owner included, travels as a single JSON string; the private Parcel
        // constructor reads it back.
        dest.writeString(this.toJson().toString());
    }

    @NonNull
    public TROwner getOwner() {
        return this.owner;
    }

    public void setOwner(TROwner owner) {
        this.owner = owner;
    }

    public static final Creator<TRDeviceName> CREATOR = new Creator<TRDeviceName>() {
        @Override
        public TRDeviceName createFromParcel(Parcel source) {
            return new TRDeviceName(source);
        }

        @Override
        public TRDeviceName[] newArray(int size) {
            return new TRDeviceName[size];
        }
    };

    private TRDeviceName(Parcel src) {
        // If the string does not parse into an object, every field, including the owner, stays
        // null.
        JSONObject jsonCpy = JsonUtil.parseObject(src.readString());
        if (jsonCpy != null) {
            this.populateFromJson(jsonCpy);
        }
    }
}
