package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One tracking entry for a key and device operation. It can be filled from a ConfigReader, from
 * JSON or from a Parcel. The Parcel form goes through SERIALIZER, so a field added here must also
 * be added to fromJson, toJson and the reader constructor.
 */
public class DKTracking implements Parcelable {
    private long keySerial;           // device key serial
    private int operationCode;        // operation code
    private long deviceSerial;        // lock serial
    private long keyTimestamp;        // time of transaction
    private long deviceSystemCode;    // device system code
    private double latitude;          // key holder app's last known latitude
    private double longitude;         // key holder app's last known longitude
    private double locationAccuracy;  // Horizontal accuracy of last known location
    private long locationTimestamp;   // timestamp of last known location
    private long remoteProgrammingId; // Id assigned from RemoteProgramming. Default 0.
    private String keyInfo;           // key info
    private long activityDate;        // Activity date (Unix Time format:Milliseconds)
    private byte[] deviceBatteryStatus; // Device's battery status flags byte
    private DKDownloadType downloadType; // Regular or extra
    private int checksum;               // Checksum
    private long keySystemCode;         // Key system code
    private long brokerReferenceTime;   // Broker reference time

    /**
     * Shared zero-length default for deviceBatteryStatus, so that field is not left null when no
     * status is present. Having no elements, it cannot be changed by any holder.
     */
    private static final byte[] EMPTY_BYTES = new byte[0];

    // default download type to use
    private static final DKDownloadType DEFAULT_DOWNLOAD_TYPE = DKDownloadType.Extra;

    /**
     * Defaults for absent keys match the reader constructor: 0 for numbers, -1 for operationCode,
     * an empty keyInfo, empty battery bytes and the Extra download type. Keep both lists in step
     * so an entry means the same whichever way it was built.
     */
    static final JsonSerializer<DKTracking> SERIALIZER = new JsonSerializer<DKTracking>() {
        @NonNull
        @Override
        public DKTracking fromJson(@NonNull JSONObject o) {
            // Starts from the no-argument constructor; every field is then assigned below, so none
            // keeps its Java default.
            DKTracking tracking = new DKTracking();

            tracking.keySerial = JsonFields.getLong(o, "keySerial", (long) 0);
            // -1, not 0, marks an unknown operation code, as getOperationCode documents.
            tracking.operationCode = JsonFields.getInt(o, "operationCode", -1);
            tracking.deviceSerial = JsonFields.getLong(o, "deviceSerial", (long) 0);
            tracking.keyTimestamp = JsonFields.getLong(o, "keyTimestamp", (long) 0);
            tracking.deviceSystemCode = JsonFields.getLong(o, "deviceSystemCode", (long) 0);
            tracking.latitude = JsonFields.getDouble(o, "latitude", 0.0d);
            tracking.longitude = JsonFields.getDouble(o, "longitude", 0.0d);
            tracking.locationAccuracy = JsonFields.getDouble(o, "locationAccuracy", 0.0d);
            tracking.locationTimestamp = JsonFields.getLong(o, "locationTimestamp", (long) 0);
            tracking.remoteProgrammingId = JsonFields.getLong(o, "remoteProgrammingId", (long) 0);
            tracking.keyInfo = JsonFields.getString(o, "keyInfo", "");
            tracking.activityDate = JsonFields.getLong(o, "activityDate", (long) 0);
            // The download type travels as its integer code. An absent key falls back to the code
            // of DEFAULT_DOWNLOAD_TYPE before conversion.
            tracking.downloadType = DKDownloadType.fromCode(JsonFields.getInt(o, "downloadType", DEFAULT_DOWNLOAD_TYPE.getCode()));
            tracking.deviceBatteryStatus = JsonFields.getBytes(o, "deviceBatteryStatus", EMPTY_BYTES);
            tracking.checksum = JsonFields.getInt(o, "checksum", (int) 0);
            tracking.keySystemCode = JsonFields.getLong(o, "keySystemCode", (long) 0);
            tracking.brokerReferenceTime = JsonFields.getLong(o, "brokerReferenceTime", (long) 0);

            return tracking;
        }

        @NonNull
        @Override
        public JSONObject toJson(@NonNull DKTracking obj) {
            JSONObject o = new JSONObject();

            JsonFields.put(o, "keySerial", obj.getKeySerial());
            JsonFields.put(o, "operationCode", obj.getOperationCode());
            JsonFields.put(o, "deviceSerial", obj.getDeviceSerial());
            JsonFields.put(o, "keyTimestamp", obj.getKeyTimestamp());
            JsonFields.put(o, "deviceSystemCode", obj.getDeviceSystemCode());
            JsonFields.put(o, "latitude", obj.getLatitude());
            JsonFields.put(o, "longitude", obj.getLongitude());
            JsonFields.put(o, "locationAccuracy", obj.getLocationAccuracy());
            JsonFields.put(o, "locationTimestamp", obj.getLocationTimestamp());
            JsonFields.put(o, "remoteProgrammingId", obj.getRemoteProgrammingId());
            JsonFields.put(o, "keyInfo", obj.getKeyInfo());
            JsonFields.put(o, "activityDate", obj.getActivityDate());
            JsonFields.put(o, "deviceBatteryStatus", obj.getDeviceBatteryStatus());
            // Requires downloadType to be set. fromJson and both constructors assign it.
            JsonFields.put(o, "downloadType", obj.getDownloadType().getCode());
            JsonFields.put(o, "checksum", obj.getChecksum());
            JsonFields.put(o, "keySystemCode", obj.getKeySystemCode());
            JsonFields.put(o, "brokerReferenceTime", obj.getBrokerReferenceTime());

            return o;
        }

        // All or nothing: an exception on any element yields an empty array, never a partially
        // filled one.
        @NonNull
        @Override
        public JSONArray toJsonArray(@NonNull ArrayList<DKTracking> list) {
            JSONArray array = new JSONArray();
            try {
                for (DKTracking tracking : list) {
                    array.put(SERIALIZER.toJson(tracking));
                }
                return array;
            } catch (Exception e) {
                return new JSONArray();
            }
        }

        // Returns null if any array element could not be read
        @Nullable
        @Override
        public ArrayList<DKTracking> fromJsonArray(@Nullable JSONArray array) {
            // Three outcomes. A null array gives an empty list, and a fully read array gives one
            // entry per object. An exception on any element discards everything read so far and
            // returns null.
            ArrayList<DKTracking> list = new ArrayList<>();
            if (array != null) {
                try {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        if (jsonObject != null) {
                            list.add(SERIALIZER.fromJson(jsonObject));
                        }
                    }
                } catch (Exception e) {
                    list = null;
                }
            }
            return list;
        }
    };

    /**
     * Constructor.
     *
     * @param reader a reference to a DKReader received from a GetTrackingList request.
     */
    public DKTracking(@NonNull ConfigReader reader) {
        // Fallbacks here match those in SERIALIZER.fromJson: 0 for numbers, -1 for the operation
        // code, an empty keyInfo, empty battery bytes and the Extra download type.
        keySerial = NullSafe.defaultLong(reader.getKeySerial(), 0L);
        operationCode = NullSafe.defaultInt(reader.getOperationCode(), -1);
        deviceSerial = NullSafe.defaultLong(reader.getDeviceSerial(), 0L);
        keyTimestamp = NullSafe.defaultLong(reader.getKeyTimestamp(), 0L);
        deviceSystemCode = NullSafe.defaultLong(reader.getDeviceSystemCode(), 0L);
        latitude = NullSafe.defaultDouble(reader.getLatitude(), 0.0);
        longitude = NullSafe.defaultDouble(reader.getLongitude(), 0.0);
        locationAccuracy = NullSafe.defaultDouble(reader.getLocationAccuracy(), 0.0);
        locationTimestamp = NullSafe.defaultLong(reader.getLocationTimestamp(), 0L);
        remoteProgrammingId = NullSafe.defaultLong(reader.getRemoteProgrammingId(), 0L);
        keyInfo = NullSafe.defaultString(reader.getKeyholderInfo(), "");
        activityDate = NullSafe.defaultLong(reader.getActivityTimestamp(), 0L);
        deviceBatteryStatus = NullSafe.defaultBytes(reader.getDeviceBatteryStatus(), EMPTY_BYTES);
        downloadType = DKDownloadType.fromCode(NullSafe.defaultInt(reader
            .getDownloadType(), DEFAULT_DOWNLOAD_TYPE.getCode()));
        checksum = NullSafe.defaultInt(reader.getChecksum(), (int) 0);
        keySystemCode = NullSafe.defaultLong(reader.getKeySystemCode(), 0L);
        brokerReferenceTime = NullSafe.defaultLong(reader.getBrokerReferenceTime(), 0L);
    }

    /**
     * Constructor.
     */
    public DKTracking() {
        operationCode = -1;
        keyInfo = "";
        deviceBatteryStatus = EMPTY_BYTES;
        downloadType = DEFAULT_DOWNLOAD_TYPE;
    }


    /**
     * Returns the activity timestamp (Unix Time format:Milliseconds).
     *
     * @return A long representing the activity timestamp, 0 if not available.
     */
    public long getActivityDate() {
        return activityDate;
    }

    /**
     * Returns the Broker reference time.
     *
     * @return Broker reference time
     */
    public long getBrokerReferenceTime() {
        return brokerReferenceTime;
    }

    /**
     * Returns the checksum
     *
     * @return checksum
     */
    public int getChecksum() {
        return checksum;
    }

    /**
     * Returns the Device's battery status flags byte
     *
     * @return byte array containing Device's battery status flags byte
     */
    public byte[] getDeviceBatteryStatus() {
        // Returns the stored array itself rather than a copy; writing into it changes this entry
        // and what is later serialized.
        return this.deviceBatteryStatus;
    }

    /**
     * Returns the communicating device's serial number.
     *
     * @return A long representing the device's serial number, 0 if not available.
     */
    public long getDeviceSerial() {
        return deviceSerial;
    }

    /**
     * Returns the communicating device's system code.
     *
     * @return A long representing the device's system code, 0 if not available.
     */
    public long getDeviceSystemCode() {
        return deviceSystemCode;
    }

    /**
     * Returns the download type (Regular or Extra)
     *
     * @return Download Type (Regular or Extra)
     */
    public DKDownloadType getDownloadType() {
        return downloadType;
    }

    /**
     * Returns the keyholder's information if available.
     *
     * @return A string representing the key holder's information. This may be an zero length
     * string if not available.
     */
    public @NonNull
    String getKeyInfo() {
        return keyInfo;
    }

    /**
     * Returns the keyholder's serial number.
     *
     * @return A long representing the keyholder's serial number, 0 if not available.
     */
    public long getKeySerial() {
        return keySerial;
    }

    /**
     * Returns the key system code
     *
     * @return key system code
     */
    public long getKeySystemCode() {
        return keySystemCode;
    }

    /**
     * Returns the timestamp when the tracking entry was inserted onto the server.  This may not be
     * an accurate representation of actual time the tracking event occurred.
     *
     * @return A long representing the tracking timestamp.
     */
    public long getKeyTimestamp() {
        return keyTimestamp;
    }

    /**
     * Returns the key holder's latitude of the last known location.
     *
     * @return A double representing the key holder's latitude, 0 if not available.
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * Returns horizontal accuracy of key holder's last known location.
     *
     * @return A double representing the horizontal accuracy of key holder's last known location, 0
     * if not available.
     */
    public double getLocationAccuracy() {
        return locationAccuracy;
    }

    /**
     * Returns the timestamp of when the key holder's location was last taken.
     *
     * @return A long representing the key holder's location timestamp, 0 if not available.
     */
    public long getLocationTimestamp() {
        return locationTimestamp;
    }

    /**
     * Returns the key holder's longitude of the last known location.
     *
     * @return A double representing the key holder's longitude, 0 if not available.
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * Returns the operation code.
     *
     * @return An integer value representing the key operation code, -1 if not available.
     */
    public int getOperationCode() {
        return operationCode;
    }

    /**
     * Returns the remote programming id.
     *
     * @return A {@code long} representing the remote programming id, 0 if not available.
     */
    public long getRemoteProgrammingId() {
        return remoteProgrammingId;
    }

    /**
     * This method is for internal use only, do not call it from your code.
     *
     * @param deviceSystemCode This method is for internal use only, do not call it from your code.
     */
    @Keep
    public void setDeviceSystemCode(long deviceSystemCode) {
        this.deviceSystemCode = deviceSystemCode;
    }

    /**
     * This method is for internal use only, do not call it from your code.
     *
     * @param latitude This method is for internal use only, do not call it from your code.
     */
    @Keep
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * This method is for internal use only, do not call it from your code.
     *
     * @param locationAccuracy This method is for internal use only, do not call it from your code.
     */
    @Keep
    public void setLocationAccuracy(double locationAccuracy) {
        this.locationAccuracy = locationAccuracy;
    }

    /**
     * This method is for internal use only, do not call it from your code.
     *
     * @param locationTimestamp This method is for internal use only, do not call it from your code.
     */
    @Keep
    public void setLocationTimestamp(long locationTimestamp) {
        this.locationTimestamp = locationTimestamp;
    }

    /**
     * This method is for internal use only, do not call it from your code.
     *
     * @param longitude This method is for internal use only, do not call it from your code.
     */
    @Keep
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * This method is for internal use only, do not call it from your code.
     *
     * @param remoteProgrammingId This method is for internal use only, do not call it from your
     *                            code.
     */
    @Keep
    public void setRemoteProgrammingId(long remoteProgrammingId) {
        this.remoteProgrammingId = remoteProgrammingId;
    }

    /**
     * Required for implementation of the {@link Parcelable} interface.
     */
    @Override
    public int describeContents() {
        // No file descriptors are written to the parcel, so no content flags are reported.
        return 0;
    }

    /**
     * Required for implementation of the {@link Parcelable} interface.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel is written through SERIALIZER and CREATOR reads it back with the same
        // serializer; the two must stay paired.
        SERIALIZER.writeToParcel(this, dest, flags);
    }

    public static final Parcelable.Creator<DKTracking> CREATOR = new Parcelable.Creator<DKTracking>() {
        @Override
        public DKTracking createFromParcel(Parcel in) {
            return SERIALIZER.readFromParcel(in);
        }

        @Override
        public DKTracking[] newArray(int size) {
            return new DKTracking[size];
        }
    };

}
