package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import org.json.JSONObject;

import androidx.annotation.NonNull;

/**
 * Version of one firmware component: component code, major, minor and a free-form version string.
 * Parcels carry the same four fields as the JSON form.
 */
public class TRComponentVersion implements Parcelable {
    static final JsonSerializer<TRComponentVersion> JSON_SERIALIZER = new JsonSerializer<TRComponentVersion>() {
        @Override
        @NonNull
        public JSONObject toJson(@NonNull TRComponentVersion tRComponentVersion) {
            JSONObject jSONObject = new JSONObject();
            JsonUtil.put(jSONObject, (Object) "major", (Object) Integer.valueOf(TRComponentVersion.majorOf(tRComponentVersion)));
            JsonUtil.put(jSONObject, (Object) "minor", (Object) Integer.valueOf(TRComponentVersion.minorOf(tRComponentVersion)));
            JsonUtil.put(jSONObject, (Object) "version", (Object) TRComponentVersion.versionOf(tRComponentVersion));
            JsonUtil.put(jSONObject, (Object) "component", (Object) Integer.valueOf(TRComponentVersion.componentOf(tRComponentVersion)));
            return jSONObject;
        }

        @Override
        @NonNull
        public TRComponentVersion fromJson(@NonNull JSONObject jSONObject) {
            TRComponentVersion tRComponentVersion = new TRComponentVersion();
            TRComponentVersion.setMajor(tRComponentVersion, JsonUtil.getInt(jSONObject, "major"));
            TRComponentVersion.setMinor(tRComponentVersion, JsonUtil.getInt(jSONObject, "minor"));
            TRComponentVersion.setVersion(tRComponentVersion, JsonUtil.getString(jSONObject, "version"));
            TRComponentVersion.setComponent(tRComponentVersion, JsonUtil.getInt(jSONObject, "component"));
            return tRComponentVersion;
        }
    };
    public static final Parcelable.Creator<TRComponentVersion> CREATOR = new Parcelable.Creator<TRComponentVersion>() {
        @Override
        public TRComponentVersion createFromParcel(Parcel parcel) {
            // Parcels round-trip through JSON_SERIALIZER, so any field added must also be added to
            // toJson and fromJson.
            return TRComponentVersion.JSON_SERIALIZER.readFromParcel(parcel);
        }

        @Override
        public TRComponentVersion[] newArray(int i) {
            return new TRComponentVersion[i];
        }
    };
    private int component;
    private int major;
    private int minor;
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
     * Layout: byte 0 is major and byte 1 is minor, both unsigned. The string is read from index 2
     * onward. A 5-byte array gives major = b[0], minor = b[1] and a 3-byte string. A null array or
     * one shorter than 3 bytes leaves major and minor at 0 and the string empty.
     */
    public TRComponentVersion(int i, byte[] bArr) {
        this.component = i;
        if (bArr != null && bArr.length >= 3) {
            this.major = ByteUtils.readUnsignedByte(bArr, 0);
            this.minor = ByteUtils.readUnsignedByte(bArr, 1);
            this.versionName = ByteUtils.readString(bArr, 2, bArr.length - 2);
        }
    }

    /**
     * The version string is reset to empty because the old one would no longer match the new
     * numbers.
     */
    public void update(int i, int i2, int i3) {
        this.component = i;
        this.major = i2;
        this.minor = i3;
        this.versionName = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getComponentIndex() {
        return this.component;
    }

    @NonNull
    public String getDisplayName() {
        return String.format(Locale.US, "%s: %s", getShortName(), getFormattedVersion());
    }

    @NonNull
    public String getFormattedVersion() {
        // No padding is applied, so 1 and 12 give "1.12".
        return String.format(Locale.US, "%d.%d", Integer.valueOf(this.major), Integer.valueOf(this.minor));
    }

    @NonNull
    public String getFriendlyName() {
        ProcessorType fromCode = ProcessorType.fromCode(this.component);
        // Gives an empty string when the component code has no ProcessorType.
        return fromCode != null ? fromCode.getDisplayName() : "";
    }

    public int getMajor() {
        return this.major;
    }

    public int getMinor() {
        return this.minor;
    }

    @NonNull
    public String getShortName() {
        ProcessorType fromCode = ProcessorType.fromCode(this.component);
        return fromCode != null ? fromCode.getShortName() : "";
    }

    @NonNull
    public String getVersion() {
        return this.versionName;
    }

    /**
     * Only major and then minor are compared. The component and the version string play no part.
     * 2.0 is newer than 1.9. Equal versions return false.
     */
    public boolean isNewerThan(@NonNull TRComponentVersion tRComponentVersion) {
        int i = this.major;
        int i2 = tRComponentVersion.major;
        if (i > i2) {
            return true;
        }
        return i == i2 && this.minor > tRComponentVersion.minor;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JSON_SERIALIZER.writeToParcel(this, parcel, i);
    }

    public static int setMinor(TRComponentVersion tRComponentVersion, int i) {
        tRComponentVersion.minor = i;
        return i;
    }

    public static int setComponent(TRComponentVersion tRComponentVersion, int i) {
        tRComponentVersion.component = i;
        return i;
    }

    public static int setMajor(TRComponentVersion tRComponentVersion, int i) {
        tRComponentVersion.major = i;
        return i;
    }

    public static String setVersion(TRComponentVersion tRComponentVersion, String str) {
        tRComponentVersion.versionName = str;
        return str;
    }

    public static int majorOf(TRComponentVersion tRComponentVersion) {
        return tRComponentVersion.major;
    }

    public static int minorOf(TRComponentVersion tRComponentVersion) {
        return tRComponentVersion.minor;
    }

    public static String versionOf(TRComponentVersion tRComponentVersion) {
        return tRComponentVersion.versionName;
    }

    public static int componentOf(TRComponentVersion tRComponentVersion) {
        return tRComponentVersion.component;
    }
}
