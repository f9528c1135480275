package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import androidx.annotation.NonNull;

/**
 * <b>TRFirmwareImage</b> represents a single image component that you can use to update the firmware on a broker.
 */
public final class TRFirmwareImage implements Parcelable {
    /** Specifies the image type is S-Record (Motorola SRecord). */
    public static final String FORMAT_S_RECORD = "S-Record";
    /** Specifies the image type is binary.  */
    @SuppressWarnings("unused")
    public static final String FORMAT_BINARY = "Binary";

    /**
     * This serializer is also the parcel format: CREATOR and writeToParcel both go through it.
     * Changing a key here changes what parcels contain.
     */
    static final JsonSerializer<TRFirmwareImage> jsonSerializer = new JsonSerializer<TRFirmwareImage>() {
        @SuppressWarnings("WeakerAccess")
        @Override
        @NonNull
        public JSONObject toJson(@NonNull TRFirmwareImage trFirmwareImage) {
            JSONObject serialized = new JSONObject();

            // The key is left out when there is no component version. fromJson then leaves the
            // field null.
            if (trFirmwareImage.componentVersion != null) {
                JsonFields.put(serialized, "componentVersion", TRComponentVersion.JSON_SERIALIZER.toJson(trFirmwareImage.componentVersion));
            }

            JsonFields.put(serialized, "firmwareImageId", trFirmwareImage.firmwareImageId);
            JsonFields.put(serialized, "format", trFirmwareImage.format);

            return serialized;
        }

        @SuppressWarnings("WeakerAccess")
        @Override
        @NonNull
        public TRFirmwareImage fromJson(@NonNull JSONObject serialized) {
            TRFirmwareImage trFirmwareImage = new TRFirmwareImage();

            JSONObject componentVersionJson = JsonFields.getJsonObject(serialized, "componentVersion");

            if (componentVersionJson != null) {
                trFirmwareImage.componentVersion = TRComponentVersion.JSON_SERIALIZER.fromJson(componentVersionJson);
            }

            // -1 stands for a missing id, so an image whose id really is -1 reads back with a null
            // id.
            trFirmwareImage.firmwareImageId = JsonFields.getLong(serialized, "firmwareImageId", -1L);

            if (trFirmwareImage.firmwareImageId == -1L) {
                trFirmwareImage.firmwareImageId = null;
            }

            // A missing key leaves format null, and getFormat maps that through
            // NullSafe.defaultString.
            trFirmwareImage.format = JsonFields.getString(serialized, "format", (String)null);

            return trFirmwareImage;
        }
    };

    /**
     * Defines the features for a parcelable TRFirmwareImage object.
     */
    public static final Parcelable.Creator<TRFirmwareImage> CREATOR = new Parcelable.Creator<TRFirmwareImage>() {
        @Override
        public TRFirmwareImage createFromParcel(Parcel in) {
            return jsonSerializer.readFromParcel(in);
        }

        @Override
        public TRFirmwareImage[] newArray(int size) {
            return new TRFirmwareImage[size];
        }
    };

    TRComponentVersion componentVersion;
    Long firmwareImageId;
    String format;

    public TRFirmwareImage() {}

    /**
     * Component version, id and format all come from one entity, so componentVersion is never null
     * on this path.
     */
    public TRFirmwareImage(@NonNull FirmwareImage entity) {
        this.componentVersion = new TRComponentVersion(entity);

        this.firmwareImageId = entity.getFirmwareImageId();
        this.format = entity.getImageFormat();
    }

    /**
     * Returns the component name for the firmware image.
     *
     * @return Name of the component.
     */
    @NonNull
    public String getComponentName() {
        // Dereferences componentVersion, as the other component getters do. An image from the
        // no-argument constructor, or from JSON without that key, leaves it null.
        return NullSafe.defaultString(componentVersion.getDisplayName());
    }

    /**
     * Returns the parcel contents flags for this object.
     *
     * @return Always 0.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the component index for the firmware image.
     *
     * @return Index of the component.
     */
    public int getComponentIndex() { return componentVersion.getComponentIndex(); }

    /**
     * Returns the format for this firmware image.
     *
     * @return Imaging format, as a string name.
     */
    @NonNull
    public String getFormat() {
        return NullSafe.defaultString(format);
    }

    /**
     * Returns a string that represents the name of the firmware version.
     *
     * @return Name of the version.
     */
    @NonNull
    public String getFriendlyName() { return componentVersion.getFriendlyName(); }

    /**
     * Returns the short name of the firmware version.
     *
     * @return String that represents the short name of the firmware version.
     */
    @NonNull
    public String getShortName() {
        return NullSafe.defaultString(componentVersion.getShortName());
    }

    /**
     * Returns the version of the firmware image.
     *
     * @return Formatted version of the firmware image.
     */
    @NonNull
    public String getVersion() { return componentVersion.getFormattedVersion(); }

    /**
     * Defines the parcelable capabilities for a TRFirmwareImage object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        jsonSerializer.writeToParcel(this, dest, flags);
    }
}
