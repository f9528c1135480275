package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The <b>TRFirmwareSet</b> represents a set of firmware images used to update the firmware on a broker.
 */
public final class TRFirmwareSet implements Parcelable {
    /** Specifies the firmware was sideloaded.  */
    public static final String SOURCE_SIDELOAD = "SideLoad";

    /** Specifies the firmware came from the update server.  */
    public static final String SOURCE_SERVER = "Server";

    /**
     * Each image is written as a nested object in the "images" array by TRFirmwareImage's
     * serializer. Parcels carry this same JSON form.
     */
    static final JsonSerializer<TRFirmwareSet> jsonSerializer = new JsonSerializer<TRFirmwareSet>() {
        @SuppressWarnings("WeakerAccess")
        @Override
        @NonNull
        public JSONObject toJson(@NonNull TRFirmwareSet trFirmwareSet) {
            JSONObject serialized = new JSONObject();

            JsonFields.put(serialized, "name", trFirmwareSet.name);
            JsonFields.put(serialized, "version", trFirmwareSet.version);
            JsonFields.put(serialized, "source", trFirmwareSet.source);
            JsonFields.put(serialized, "product", trFirmwareSet.product);
            JsonFields.put(serialized, "guid", trFirmwareSet.guid);
            JsonFields.put(serialized, "images", TRFirmwareImage.jsonSerializer.toJsonArray(trFirmwareSet.images));

            return serialized;
        }

        @SuppressWarnings("WeakerAccess")
        @Override
        @NonNull
        public TRFirmwareSet fromJson(@NonNull JSONObject serialized) {
            TRFirmwareSet trFirmwareSet = new TRFirmwareSet();

            trFirmwareSet.name = JsonFields.optString(serialized, "name");
            trFirmwareSet.version = JsonFields.optString(serialized, "version");
            trFirmwareSet.source = JsonFields.optString(serialized, "source");
            trFirmwareSet.product = JsonFields.optString(serialized, "product");
            trFirmwareSet.guid = JsonFields.optString(serialized, "guid");

            // Replaces the contents rather than the list, because images is final.
            trFirmwareSet.images.clear();
            trFirmwareSet.images.addAll(TRFirmwareImage.jsonSerializer.fromJsonArray(JsonFields.getJsonArray(serialized, "images")));

            return trFirmwareSet;
        }
    };

    /**
     * Defines the features for a parcelable TRFirmwareSet object.
     */
    public static final Parcelable.Creator<TRFirmwareSet> CREATOR = new Parcelable.Creator<TRFirmwareSet>() {
        @Override
        public TRFirmwareSet createFromParcel(Parcel in) {
            return jsonSerializer.readFromParcel(in);
        }

        @Override
        public TRFirmwareSet[] newArray(int size) {
            return new TRFirmwareSet[size];
        }
    };

    /**
     * Final, and returned as is by getImages. Callers share this live list, so their changes alter
     * the set.
     */
    private final ArrayList<TRFirmwareImage> images = new ArrayList<>();
    private String version;
    private String source;
    private String product;
    private String name;
    String guid;

    /**
     * Images keep the order in which the entity returns them.
     */
    public TRFirmwareSet(@NonNull FirmwareSet entity) {
        this.name = entity.getDescription();
        this.version = entity.getVersion();
        this.source = entity.getSource();
        this.product = entity.getProduct();
        this.guid = entity.getGuid();

        images.clear();

        for (FirmwareImage firmwareImageData : entity.getImages()) {
            images.add(new TRFirmwareImage(firmwareImageData));
        }
    }

    public TRFirmwareSet() {}

    /**
     * True when, for every broker component and image with the same component index, the broker's
     * version is newer than the image's. Components without a same-index image are not counted, so
     * an empty versions list or image list gives true. One equal or older pair makes the result
     * false.
     */
    public boolean matchesBrokerConfig(@NonNull TRBrokerConfig brokerConfig) {
        boolean allMatch = true;

        for (TRComponentVersion componentVersion : brokerConfig.versions) {
            for (TRFirmwareImage firmwareImage : images) {
                if (componentVersion.getComponentIndex() == firmwareImage.componentVersion.getComponentIndex()) {
                    allMatch &= versionMatches(componentVersion, firmwareImage);
                }
            }
        }

        return allMatch;
    }

    /**
     * Returns the parcel contents flags for this object.
     *
     * @return Always 0.
     */
    @SuppressWarnings("WeakerAccess")
    public int describeContents() {
        return 0;
    }

    /**
     * Returns a summary version information for this firmware set.
     *
     * @return Component names of the firmware images, separated by spaces.
     */
    @NonNull
    public String getFirmwareVersionSummary() {
        ArrayList<String> componentNames = new ArrayList<>();

        for (TRFirmwareImage firmwareImage : images) {
            componentNames.add(firmwareImage.getComponentName());
        }

        return StringUtils2.join(componentNames, " ");
    }

    /**
     * Returns details about configuring the firmware images.
     *
     * @return Array of TRFirmwareImage objects that provide imaging details for the firmware update.
     */
    public ArrayList<TRFirmwareImage> getImages() {
        return images;
    }

    /**
     * Returns the name of the firmware set.
     *
     * @return Name of the firmware set.
     */
    @NonNull
    public String getName() {
        return NullSafe.defaultString(name);
    }

    /**
     * Retrieves the source of the firmware image.
     *
     * @return Source of the firmware set.  This should be either SOURCE_SIDELOAD or SOURCE_SERVER.
     */
    @NonNull
    public String getSource() {
        return NullSafe.defaultString(source);
    }

    /**
     * Returns the version of the firmware set.
     *
     * @return Version of the firmware set.
     */
    @NonNull
    public String getVersion() {
        return NullSafe.defaultString(version);
    }

    /**
     * Retrieves the Product string for the broker type.
     *
     * @return Product string for the broker type.
     */
    @NonNull
    public String getProduct() {
        return NullSafe.defaultString(product);
    }

    /**
     * Defines the parcelable capabilities for a TRFirmwareSet object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        jsonSerializer.writeToParcel(this, dest, flags);
    }

    /**
     * False when any part is null. Equal versions also give false, since only isNewerThan is
     * tested.
     */
    private boolean versionMatches(@Nullable TRComponentVersion v1, @Nullable TRFirmwareImage TRFirmwareImage) {
        return v1!= null && TRFirmwareImage != null && TRFirmwareImage.componentVersion != null && v1.isNewerThan(TRFirmwareImage.componentVersion);
    }
}
