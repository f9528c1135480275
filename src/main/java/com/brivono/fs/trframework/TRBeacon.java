/*
 * Holds one beacon reading together with the phone and app context at the time of the scan, and
 * passes it between components as a Parcelable. writeToParcel and the private Parcel constructor
 * must write and read the same fields in the same order and types, with the booleans stored as int
 * 1 or 0. The fields are package-private, so code in the same package fills them and everyone else
 * reads them through the getters.
 */
package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

public class TRBeacon implements Parcelable {
    String scanId;
    String mac;
    byte[] beaconData;
    long serialNumber;
    long systemCode;
    boolean phoneLocked;
    String frameworkVersion;
    String osVersion;
    String platform;
    boolean appBackgrounded;
    boolean fullBeacon;

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public static final Creator<TRBeacon> CREATOR
        = new Creator<TRBeacon>() {
            // Used by Parcel to rebuild instances through the private constructor below.
            public TRBeacon createFromParcel(Parcel in) {
                return new TRBeacon(in);
            }

            public TRBeacon[] newArray(int size) {
                return new TRBeacon[size];
            }
    };

    /** save object attributes into parcel */
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(beaconId);
        out.writeString(scanId);
        out.writeString(mac);
        out.writeInt(rssi);
        out.writeByteArray(beaconData);
        out.writeLong(serialNumber);
        out.writeLong(systemCode);
        out.writeInt(fullBeacon ? 1 : 0);
        out.writeLong(timestamp);
        out.writeInt(appBackgrounded ? 1 : 0);
        out.writeInt(phoneLocked ? 1 : 0);
        out.writeString(frameworkVersion);
        out.writeString(osVersion);
        out.writeString(platform);
        out.writeString(capabilityBits);
    }

    private TRBeacon(Parcel in) {
        beaconId = in.readLong();
        scanId = in.readString();
        mac = in.readString();
        rssi = in.readInt();
        // Pairs with writeByteArray, so a null beaconData is written and read back as null.
        beaconData = in.createByteArray();
        serialNumber = in.readLong();
        systemCode = in.readLong();
        // Any stored value other than 1 reads as false.
        fullBeacon = in.readInt() == 1;
        timestamp = in.readLong();
        appBackgrounded = in.readInt() == 1;
        phoneLocked = in.readInt() == 1;
        frameworkVersion = in.readString();
        osVersion = in.readString();
        platform = in.readString();
        capabilityBits = in.readString();
    }

    /**
     * Leaves every field at its Java default: null strings and array, zero numbers, false flags.
     */
    public TRBeacon() { }

    public byte[] getBeaconData() { return beaconData; }
    public long getId() { return beaconId; }
    public long getSerialNumber() { return serialNumber; }
    public long getSystemCode() { return systemCode; }
    public int getRssi() { return rssi; }
    public long getTimestamp() { return timestamp; }
    public String getMac() { return mac; }
    public String getScanId() { return scanId; }
    public boolean isAppBackgrounded() { return appBackgrounded; }
    public boolean isPhoneLocked() { return phoneLocked; }
    public boolean isFullBeacon() { return fullBeacon; }
    public String getFrameworkVersion() { return frameworkVersion; }
    public String getOsVersion() { return osVersion; }
    public String getPlatform() { return platform; }

    String capabilityBits;

    public String getCapabilityBits() { return capabilityBits; }

    long beaconId;
    int rssi;
    long timestamp;
}
