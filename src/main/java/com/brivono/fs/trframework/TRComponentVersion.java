/*
 * Holds one firmware component's identity and version: a component code, a major and minor number,
 * and a free-form version name. Instances come from a firmware image, from a raw byte payload, or
 * empty for later filling. JSON_SERIALIZER turns them into JSON and back through the static
 * accessor and setter helpers at the bottom of the class. The Parcelable path hands both
 * directions to that same serializer. Versions compare by major, then minor, and display names
 * come from ProcessorType for the component code.
 */
package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import org.json.JSONObject;

import androidx.annotation.NonNull;

public class TRComponentVersion implements Parcelable {
    /**
     * Writes and reads the same four keys, "major", "minor", "version" and "component", so
     * whatever toJson emits, fromJson can rebuild. Both sides go through the static helpers, not
     * direct field access.
     */
    static final JsonSerializer<TRComponentVersion> JSON_SERIALIZER = new JsonSerializer<TRComponentVersion>() {
        @Override
        @NonNull
        public JSONObject toJson(@NonNull TRComponentVersion version) {
            JSONObject json = new JSONObject();
            JsonUtil.put(json, "major", Integer.valueOf(TRComponentVersion.majorOf(version)));
            JsonUtil.put(json, "minor", Integer.valueOf(TRComponentVersion.minorOf(version)));
            JsonUtil.put(json, "version", TRComponentVersion.versionOf(version));
            JsonUtil.put(json, "component", Integer.valueOf(TRComponentVersion.componentOf(version)));
            return json;
        }

        @Override
        @NonNull
        public TRComponentVersion fromJson(@NonNull JSONObject json) {
            TRComponentVersion version = new TRComponentVersion();
            TRComponentVersion.setMajor(version, JsonUtil.getInt(json, "major"));
            TRComponentVersion.setMinor(version, JsonUtil.getInt(json, "minor"));
            TRComponentVersion.setVersion(version, JsonUtil.getString(json, "version"));
            TRComponentVersion.setComponent(version, JsonUtil.getInt(json, "component"));
            return version;
        }
    };
    /**
     * Both parcel reading and writing (see writeToParcel) go through JSON_SERIALIZER, so the
     * parcel holds what the serializer produces.
     */
    public static final Parcelable.Creator<TRComponentVersion> CREATOR = new Parcelable.Creator<TRComponentVersion>() {
        @Override
        public TRComponentVersion createFromParcel(Parcel parcel) {
            return TRComponentVersion.JSON_SERIALIZER.readFromParcel(parcel);
        }

        @Override
        public TRComponentVersion[] newArray(int size) {
            return new TRComponentVersion[size];
        }
    };
    private int component;
    private int major;
    private int minor;
    /**
     * Defaults to the empty string so getVersion, marked NonNull, returns a string after the
     * no-arg constructor or a short byte payload.
     */
    private String versionName = "";

    public TRComponentVersion(@NonNull FirmwareImage firmwareImage) {
        this.component = firmwareImage.getFirmwareComponent();
        this.major = firmwareImage.getVersionMajor();
        this.minor = firmwareImage.getVersionMinor();
        this.versionName = firmwareImage.getVersion();
    }

    public TRComponentVersion() {
    }

    /**
     * Payload layout: byte 0 is the major number and byte 1 the minor, each read unsigned (0 to
     * 255). The bytes from offset 2 to the end are read as the version name. For example, {3, 10,
     * 'b'} gives major 3, minor 10 and a one-byte name. A null payload or one under 3 bytes sets
     * only the component, leaving major and minor at 0 and the name at "".
     */
    public TRComponentVersion(int component, byte[] data) {
        this.component = component;
        if (data != null && data.length >= 3) {
            this.major = ByteUtils.readUnsignedByte(data, 0);
            this.minor = ByteUtils.readUnsignedByte(data, 1);
            this.versionName = ByteUtils.readString(data, 2, data.length - 2);
        }
    }

    /**
     * Clears the version name so a name from an earlier source does not stay attached to the new
     * numbers.
     */
    public void update(int component, int major, int minor) {
        this.component = component;
        this.major = major;
        this.minor = minor;
        this.versionName = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getComponentIndex() {
        return this.component;
    }

    /**
     * Joins the short name and the formatted version, for example "X: 2.5". When ProcessorType has
     * no match, the short name is empty and the result is ": 2.5".
     */
    @NonNull
    public String getDisplayName() {
        return String.format(Locale.US, "%s: %s", getShortName(), getFormattedVersion());
    }

    @NonNull
    public String getFormattedVersion() {
        return String.format(Locale.US, "%d.%d", Integer.valueOf(this.major), Integer.valueOf(this.minor));
    }

    @NonNull
    public String getFriendlyName() {
        // fromCode can return null for an unknown component code; the empty string keeps the
        // NonNull contract.
        ProcessorType processorType = ProcessorType.fromCode(this.component);
        return processorType != null ? processorType.getDisplayName() : "";
    }

    public int getMajor() {
        return this.major;
    }

    public int getMinor() {
        return this.minor;
    }

    @NonNull
    public String getShortName() {
        ProcessorType processorType = ProcessorType.fromCode(this.component);
        return processorType != null ? processorType.getShortName() : "";
    }

    @NonNull
    public String getVersion() {
        return this.versionName;
    }

    /**
     * Compares only major, then minor; the component and the version name are ignored. Examples:
     * 2.0 vs 1.9 is true, 1.4 vs 1.3 is true, 1.3 vs 1.3 is false.
     */
    public boolean isNewerThan(@NonNull TRComponentVersion other) {
        if (this.major > other.major) {
            return true;
        }
        return this.major == other.major && this.minor > other.minor;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JSON_SERIALIZER.writeToParcel(this, parcel, flags);
    }

    /**
     * Each static setter returns the value it stored; JSON_SERIALIZER's fromJson uses these to
     * fill a fresh instance.
     */
    public static int setMinor(TRComponentVersion version, int minor) {
        version.minor = minor;
        return minor;
    }

    public static int setComponent(TRComponentVersion version, int component) {
        version.component = component;
        return component;
    }

    public static int setMajor(TRComponentVersion version, int major) {
        version.major = major;
        return major;
    }

    public static String setVersion(TRComponentVersion version, String versionName) {
        version.versionName = versionName;
        return versionName;
    }

    public static int majorOf(TRComponentVersion version) {
        return version.major;
    }

    public static int minorOf(TRComponentVersion version) {
        return version.minor;
    }

    public static String versionOf(TRComponentVersion version) {
        return version.versionName;
    }

    public static int componentOf(TRComponentVersion version) {
        return version.component;
    }
}
