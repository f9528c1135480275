package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for the TR lock SDK (com.brivono.fs.trframework), which is not served: one lock the
 * phone holds a key for — its names, its owner, the permission the key grants, the signal last
 * seen from it and the state of the connection to it.
 */
public final class TRDevice implements Parcelable {

    public enum TRDeviceConnectionState {
        Disconnected,
        Connecting,
        Connected,
        Authenticating,
        Authenticated,
        AuthenticatingOther,
        AuthenticatedOther,
        Disconnecting,
        Tethered
    }

    private final String serialNumber;
    private final String deviceName;
    private final String deviceDescription;
    private final String ownerName;
    private final long permissionId;
    private final String permissionName;
    private final String permissionDescription;
    private final String accessCategory;
    @Nullable
    private final Long accessEndDate;
    @Nullable
    private Integer lastRssiValue;
    @Nullable
    private Integer averageRssiValue;
    private boolean privacyDeadboltSet;
    @NonNull
    private TRDeviceConnectionState connectionState = TRDeviceConnectionState.Disconnected;

    public TRDevice(String serialNumber, String deviceName, String deviceDescription, String ownerName,
                    long permissionId, String permissionName, String permissionDescription,
                    String accessCategory, @Nullable Long accessEndDate) {
        this.serialNumber = serialNumber;
        this.deviceName = deviceName;
        this.deviceDescription = deviceDescription;
        this.ownerName = ownerName;
        this.permissionId = permissionId;
        this.permissionName = permissionName;
        this.permissionDescription = permissionDescription;
        this.accessCategory = accessCategory;
        this.accessEndDate = accessEndDate;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceDescription() {
        return deviceDescription;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public long getPermissionId() {
        return permissionId;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public String getPermissionDescription() {
        return permissionDescription;
    }

    public String getAccessCategory() {
        return accessCategory;
    }

    /** When the key stops opening the lock, in milliseconds since the epoch; null when it never does. */
    @Nullable
    public Long getAccessEndDate() {
        return accessEndDate;
    }

    @Nullable
    public Integer getLastRssiValue() {
        return lastRssiValue;
    }

    @Nullable
    public Integer getAverageRssiValue() {
        return averageRssiValue;
    }

    /** Records a signal reading; the average weighs the new reading and the previous average equally. */
    public void updateRssi(int rssi) {
        lastRssiValue = rssi;
        averageRssiValue = averageRssiValue == null ? rssi : (averageRssiValue + rssi) / 2;
    }

    public boolean isPrivacyDeadboltSet() {
        return privacyDeadboltSet;
    }

    public void setPrivacyDeadboltSet(boolean privacyDeadboltSet) {
        this.privacyDeadboltSet = privacyDeadboltSet;
    }

    @NonNull
    public TRDeviceConnectionState getConnectionState() {
        return connectionState;
    }

    public void setConnectionState(@NonNull TRDeviceConnectionState connectionState) {
        this.connectionState = connectionState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Fields are written in the order the creator reads them back. */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(serialNumber);
        dest.writeString(deviceName);
        dest.writeString(deviceDescription);
        dest.writeString(ownerName);
        dest.writeLong(permissionId);
        dest.writeString(permissionName);
        dest.writeString(permissionDescription);
        dest.writeString(accessCategory);
        dest.writeValue(accessEndDate);
        dest.writeValue(lastRssiValue);
        dest.writeValue(averageRssiValue);
        dest.writeInt(privacyDeadboltSet ? 1 : 0);
        dest.writeString(connectionState.name());
    }

    public static final Creator<TRDevice> CREATOR = new Creator<TRDevice>() {
        @Override
        public TRDevice createFromParcel(Parcel in) {
            TRDevice device = new TRDevice(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readLong(), in.readString(), in.readString(), in.readString(),
                    (Long) in.readValue(Long.class.getClassLoader()));
            device.lastRssiValue = (Integer) in.readValue(Integer.class.getClassLoader());
            device.averageRssiValue = (Integer) in.readValue(Integer.class.getClassLoader());
            device.privacyDeadboltSet = in.readInt() != 0;
            device.connectionState = TRDeviceConnectionState.valueOf(in.readString());
            return device;
        }

        @Override
        public TRDevice[] newArray(int size) {
            return new TRDevice[size];
        }
    };

    @NonNull
    @Override
    public String toString() {
        return "TRDevice{" + serialNumber + " " + deviceName + " " + connectionState + "}";
    }
}
