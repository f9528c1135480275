package com.brivono.fs.trframework;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class is used to communicate Owner data between the framework and the client application.
 */
public final class TROwner implements Parcelable {
    private long id;
    private String name;
    private String systemCode;
    private String address;
    private String webUrl;
    private String email;
    private String phone;
    private Boolean inventoryOwner;
    private Boolean meteringRequired;
    private String logoPath;
    /**
     * Maps an image name to a local file path. The map is final, so refills clear it in place
     * instead of replacing it.
     */
    private final HashMap<String, String> images = new HashMap<>();

    /**
     * JSON keys.
     */
    public enum JsonKey {
        id,
        name,
        systemCode,
        address,
        webUrl,
        email,
        phone,
        IsInventoryOwner,
        MeteringRequired,
        logoPath,
        images
    }

    /**
     * Overwrites every field from the JSON object. Keys come from JsonKey names, so renaming a
     * constant changes the wire format.
     */
    public void fillFromJson(@NonNull JSONObject jsonObject) {
        id = JsonFields.getLong(jsonObject, JsonKey.id.name());
        name = JsonFields.getString(jsonObject, JsonKey.name.name());
        systemCode = JsonFields.getString(jsonObject, JsonKey.systemCode.name());
        address = JsonFields.getString(jsonObject, JsonKey.address.name());
        webUrl = JsonFields.getString(jsonObject, JsonKey.webUrl.name());
        email = JsonFields.getString(jsonObject, JsonKey.email.name());
        phone = JsonFields.getString(jsonObject, JsonKey.phone.name());
        inventoryOwner = JsonFields.getBoolean(jsonObject, JsonKey.IsInventoryOwner.name());
        meteringRequired = JsonFields.getBoolean(jsonObject, JsonKey.MeteringRequired.name());
        logoPath = JsonFields.getString(jsonObject, JsonKey.logoPath.name());

        ArrayList<JSONObject> list = JsonFields.toObjectList(JsonFields.getArray(jsonObject, JsonKey.images.name()));
        // Cleared before refilling so entries from a previous fill cannot survive. A missing
        // images array leaves the map empty.
        images.clear();
        if (list != null) {
            for(JSONObject obj : list) {
                String key = JsonFields.getString(obj, "key");
                String val = JsonFields.getString(obj, "val");
                // Entries with a null key or value are skipped. With a duplicate key, the later
                // entry replaces the earlier one.
                if (key != null && val != null) {
                    images.put(key, val);
                }
            }
        }
    }

    /**
     * Constructor for creating this object from a database object.
     * @param ownerData the owner data to convert.
     */
    public TROwner(OwnerData ownerData) {
        id = ownerData.getId();
        name = ownerData.getName();
        systemCode = ownerData.getSystemCode();
        address = ownerData.getAddress();
        webUrl = ownerData.getWebUrl();
        email = ownerData.getEmail();
        phone = ownerData.getPhone();
        inventoryOwner = ownerData.getIsInventoryOwner();
        meteringRequired = ownerData.getMeteringRequired();
        // logoPath holds a resolved file path, not a file name, both here and after a JSON round
        // trip.
        logoPath = BinaryFileStore.getFilePath(ownerData.getLogoFileName());

        images.clear();
        if (ownerData.images != null) {
            for (OwnerPhoto photo : ownerData.images) {
                String file = BinaryFileStore.getFilePath(photo.getCacheKey());
                // Photos whose cache key resolves to no path are left out, so getImageNames lists
                // only images with a local file.
                if (file != null) {
                    images.put(photo.name, file);
                }
            }
        }
    }

    /**
     * Creates an empty owner.
     */
    public TROwner() {}

    /**
     * Deletes the image file identified by the given name.
     * @param name the name of the image.
     */
    public final void deleteImage(@NonNull String name) {
        // Only the file is deleted; the map entry stays, so loadImage for that name later returns
        // null after a failed decode.
        if (images.containsKey(name)) {
            deleteFile(images.get(name));
        }
    }

    /**
     * Invalidates the logo image record.
     */
    public final void invalidateLogo() {
        // This touches only the database record; neither the file nor this object's fields change.
        TRDatabase2.getInstance().resetOwnerLogoUpdate(id);
    }

    /**
     * Deletes the logo file.
     */
    public final void deleteLogo() {
        // A null logoPath makes new File throw, which deleteFile catches and logs.
        deleteFile(logoPath);
    }

    /**
     * Invalidates the image record for the given name.
     * @param name the image name as a key for the records.
     */
    public final void invalidateImage(@NonNull String name) {
        TRDatabase2.getInstance().clearPhotoUpdate(id, name);
    }

    /**
     * @return the Address field.
     */
    public final @Nullable String getAddress() {
        return address;
    }

    /**
     * @return the Email field.
     */
    public final @Nullable String getEmail() {
        return email;
    }

    /**
     * @return the unique ID of the Owner on the server.
     */
    public long getId() { return id; }

    /**
     * @return the Name field.
     */
    public final @Nullable String getName() {
        return name;
    }

    /**
     * @return the Phone field.
     */
    public final @Nullable String getPhone() {
        return phone;
    }

    /**
     * @return the SystemCode field.
     */
    public final @Nullable String getSystemCode() {
        return systemCode;
    }

    /**
     * @return the WebUrl field.
     */
    public final @Nullable String getWebUrl() {
        return webUrl;
    }

    /**
     * Returns boolean indicating whether an owner is an inventory owner or not.
     * @return boolean value.
     */
    public Boolean getInventoryOwner() {
        return inventoryOwner;
    }

    /**
     * Returns boolean indicating whether metering is required or not.
     * @return boolean value
     */
    public Boolean getMeteringRequired() {
        return meteringRequired;
    }

    /**
     * Returns list of image names associated with this owner.
     * @return list containing strings.
     */
    public final @Nullable ArrayList<String> getImageNames() {
        // Always returns a new list, empty when there are no images. Order follows HashMap
        // iteration and is unspecified.
        ArrayList<String> names = new ArrayList<>();
        for(String key : images.keySet()) {
            names.add(key);
        }
        return names;
    }

    /**
     * Loads an image for the specified name, if available.
     * @param name the name of the image on the server.
     * @return the loaded Bitmap, if available
     */
    public final @Nullable Bitmap loadImage(@NonNull String name) {
        // Returns null for an unknown name, a null path, a file that cannot be decoded (decodeFile
        // returns null), or any exception.
        try {
            if (images.containsKey(name)) {
                String filepath = images.get(name);
                if (filepath != null) {
                    BleLogger.log(TROwner.class, "loadImage", "Loading bitmap for owner image: " + name + ", filepath: " + filepath);
                    Bitmap bitmap = BitmapFactory.decodeFile(filepath);
                    if (bitmap == null) {
                        BleLogger.log(TROwner.class, "loadImage", "Unable to load image for: " + name);
                    }
                    return bitmap;
                }
            }
        } catch (Exception e) {
            BleLogger.logException(TROwner.class, "loadImage", e);
        }
        return null;
    }

    /**
     * Loads a logo image if available.
     * @return the loaded Bitmap, if available.
     */
    public final @Nullable Bitmap loadLogo() {
        try {
            if (logoPath != null) {
                return BitmapFactory.decodeFile(logoPath);
            }
        } catch (Exception e) {
            BleLogger.logException(TROwner.class, "loadLogo", e);
        }
        return null;
    }

    /**
     * Returns a string representation of this object.
     * @return a formatted string description of this object.
     */
    @Override
    public String toString() {
        try {
            return String.format(Locale.US, "Id: %d, Name: %s, SystemCode: %s, Address: %s, WebUrl: %s, Email: %s, Phone: %s, IsInventoryOwner: %s, Meteringrequired: %s",
                    this.id, this.name, this.systemCode, this.address, this.webUrl, this.email, this.phone, this.inventoryOwner, this.meteringRequired);
        } catch (Exception e) {
            return super.toString();
        }
    }

    // region Parcelable
    /** @hidden */
    @Override
    public int describeContents() {
        return 0;
    }

    /** @hidden */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parceled as one JSON string, so Parcel contents follow toJsonObject and fillFromJson,
        // including the images array.
        dest.writeString(toJsonObject().toString());
    }

    /** @hidden */
    public static final Creator<TROwner> CREATOR = new Creator<TROwner>() {
        @Override
        public TROwner createFromParcel(Parcel source) {
            return new TROwner(source);
        }

        @Override
        public TROwner[] newArray(int size) {
            return new TROwner[size];
        }
    };

    private TROwner(Parcel in) {
        JSONObject jsonObject = JsonFields.parse(in.readString());
        // If parsing yields null, the owner stays empty, with id 0 and an empty images map.
        if (jsonObject != null) {
            fillFromJson(jsonObject);
        }
    }
    // endregion

    private void deleteFile(@NonNull String path) {
        try {
            File file = new File(path);
            // File.delete returns false for a missing file instead of throwing, and the result is
            // only logged.
            boolean deleted = file.delete();
            String apath = file.getAbsolutePath();
            BleLogger.log(TROwner.class, "deleteFile", "delete file " + apath + " returned " + deleted);
        } catch (Exception e) {
            BleLogger.logException(TROwner.class, "deleteFile", e);
        }
    }

    @NonNull
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        JsonFields.put(jsonObject, JsonKey.id, id);
        JsonFields.put(jsonObject, JsonKey.name, name);
        JsonFields.put(jsonObject, JsonKey.systemCode, systemCode);
        JsonFields.put(jsonObject, JsonKey.address, address);
        JsonFields.put(jsonObject, JsonKey.webUrl, webUrl);
        JsonFields.put(jsonObject, JsonKey.email, email);
        JsonFields.put(jsonObject, JsonKey.phone, phone);
        JsonFields.put(jsonObject, JsonKey.IsInventoryOwner, inventoryOwner);
        JsonFields.put(jsonObject, JsonKey.MeteringRequired, meteringRequired);
        JsonFields.put(jsonObject, JsonKey.logoPath, logoPath);
        // Images are written as an array of {"key","val"} objects, the shape fillFromJson reads
        // back.
        JSONArray imageList = new JSONArray();
        for(Map.Entry<String, String> entry : images.entrySet()) {
            JSONObject obj = new JSONObject();
            JsonFields.put(obj, "key", entry.getKey());
            JsonFields.put(obj, "val", entry.getValue());
            imageList.put(obj);
        }
        JsonFields.put(jsonObject, JsonKey.images, imageList);
        return jsonObject;
    }
}
