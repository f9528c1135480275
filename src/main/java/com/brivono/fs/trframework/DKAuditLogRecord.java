/*
 * Holds one audit log entry of nine values and moves it between a ConfigReader, JSON and Android
 * Parcels. A record is filled in one of two ways. The public constructor reads it from a
 * ConfigReader. The codec's fromJson builds it with the empty constructor and then fills it
 * through the static setters. Both paths use the same fallback values for absent data. The codec
 * reads fields through the static accessors and also carries writeToParcel and CREATOR, so adding
 * a field means updating the constructor, toJson and fromJson together.
 */
package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Audit log record.
 */
public final class DKAuditLogRecord implements Parcelable {

    /**
     * Each reader value passes through NullSafe with the same default that fromJson gives
     * JsonFields for a missing key: 0, an empty string for key info, and -1 for the operation
     * code. This keeps records built from either source consistent for absent data.
     */
    public DKAuditLogRecord(@NonNull ConfigReader configReader) {
        this.deviceSerial = NullSafe.defaultLong(configReader.getDeviceSerial(), 0L);
        this.keySerial = NullSafe.defaultLong(configReader.getKeySerial(), 0L);
        this.deviceTimestamp = NullSafe.defaultLong(configReader.getActivityTimestamp(), 0L);
        this.keyInfoString = NullSafe.defaultString(configReader.getKeyholderInfo(), "");
        this.keyReadTime = NullSafe.defaultLong(configReader.getKeyTimestamp(), 0L);
        this.operationCode = NullSafe.defaultInt(configReader.getOperationCode(), -1);
        this.checksum = NullSafe.defaultInt(configReader.getChecksum(), 0);
        this.keySystemCode = NullSafe.defaultLong(configReader.getKeySystemCode(), 0L);
        this.brokerReferenceTime = NullSafe.defaultLong(configReader.getBrokerReferenceTime(), 0L);
    }

    public long getBrokerReferenceTime() {
        return this.brokerReferenceTime;
    }

    public int getChecksum() {
        return this.checksum;
    }

    /**
     * Returns 0 because the record holds only primitives and a string, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public long getDeviceSerial() {
        return this.deviceSerial;
    }

    public long getDeviceTimestamp() {
        return this.deviceTimestamp;
    }

    /**
     * A record made with the empty constructor returns null here until setKeyInfo has run.
     */
    public @NonNull String getKeyInfo() {
        return this.keyInfoString;
    }

    public long getKeyReadTime() {
        return this.keyReadTime;
    }

    public long getKeySerial() {
        return this.keySerial;
    }

    public long getKeySystemCode() {
        return this.keySystemCode;
    }

    public int getOperationCode() {
        return this.operationCode;
    }

    /**
     * Parceling is delegated to codec, and CREATOR reads back through the same codec, so the write
     * and read sides are kept paired in one object.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        codec.writeToParcel(this, parcel, flags);
    }



    public static final Creator<DKAuditLogRecord> CREATOR = new Creator<DKAuditLogRecord>() {

        @Override
        public DKAuditLogRecord createFromParcel(Parcel parcel) {
            return codec.readFromParcel(parcel);
        }

        @Override
        public DKAuditLogRecord[] newArray(int size) {
            // The array slots start as null and are filled by the Parcel machinery.
            return new DKAuditLogRecord[size];
        }

    };

    // Converts records to and from JSON; also used for parceling.
    static final JsonSerializer<DKAuditLogRecord> codec = new JsonSerializer<DKAuditLogRecord>() {

        // Writes all nine fields under keys equal to the field names. fromJson reads the same
        // keys, so renaming a key on only one side makes that field fall back to its default when
        // read back.
        @Override
        public @NonNull JSONObject toJson(@NonNull DKAuditLogRecord dkAuditLogRecord) {
            JSONObject jsonObject = new JSONObject();
            JsonFields.put(jsonObject, "deviceSerial", DKAuditLogRecord.getDeviceSerial2(dkAuditLogRecord));
            JsonFields.put(jsonObject, "keySerial", DKAuditLogRecord.getKeySerial2(dkAuditLogRecord));
            JsonFields.put(jsonObject, "deviceTimestamp", DKAuditLogRecord.getDeviceTimestamp2(dkAuditLogRecord));
            JsonFields.put(jsonObject, "keyInfoString", DKAuditLogRecord.getKeyInfo2(dkAuditLogRecord));
            JsonFields.put(jsonObject, "keyReadTime", DKAuditLogRecord.getKeyReadTime2(dkAuditLogRecord));
            JsonFields.put(jsonObject, "operationCode", DKAuditLogRecord.getOperationCode2(dkAuditLogRecord));
            JsonFields.put(jsonObject, "checksum", DKAuditLogRecord.getChecksum2(dkAuditLogRecord));
            JsonFields.put(jsonObject, "keySystemCode", DKAuditLogRecord.getKeySystemCode2(dkAuditLogRecord));
            JsonFields.put(jsonObject, "brokerReferenceTime", DKAuditLogRecord.getBrokerReferenceTime2(dkAuditLogRecord));
            return jsonObject;
        }

        @Override
        public @NonNull DKAuditLogRecord fromJson(@NonNull JSONObject jsonObject) {
            // The empty constructor leaves Java defaults, with operationCode 0 rather than -1 and
            // keyInfoString null, and each setter below then overwrites one field. For a key
            // missing from the input, the setter receives the default passed to JsonFields: -1 for
            // operationCode, an empty string for keyInfoString and 0 for the rest.
            DKAuditLogRecord dkAuditLogRecord = new DKAuditLogRecord();
            setDeviceSerial(dkAuditLogRecord, JsonFields.optLong(jsonObject, "deviceSerial", 0L));
            setKeySerial(dkAuditLogRecord, JsonFields.optLong(jsonObject, "keySerial", 0L));
            setDeviceTimestamp(dkAuditLogRecord, JsonFields.optLong(jsonObject, "deviceTimestamp", 0L));
            setKeyInfo(dkAuditLogRecord, JsonFields.optString(jsonObject, "keyInfoString", ""));
            setKeyReadTime(dkAuditLogRecord, JsonFields.optLong(jsonObject, "keyReadTime", 0L));
            setOperationCode(dkAuditLogRecord, JsonFields.optInt(jsonObject, "operationCode", -1));
            setChecksum(dkAuditLogRecord, JsonFields.optInt(jsonObject, "checksum", 0));
            setKeySystemCode(dkAuditLogRecord, JsonFields.optLong(jsonObject, "keySystemCode", 0L));
            setBrokerReferenceTime(dkAuditLogRecord, JsonFields.optLong(jsonObject, "brokerReferenceTime", 0L));
            return dkAuditLogRecord;
        }

        @Override
        public @NonNull JSONArray toJsonArray(@NonNull ArrayList<DKAuditLogRecord> list) {
            JSONArray jsonArray = new JSONArray();
            // An exception while converting any element discards the elements already added and
            // yields an empty array rather than a partial one.
            try {
                for (DKAuditLogRecord dkAuditLogRecord: list) {
                    jsonArray.put(codec.toJson(dkAuditLogRecord));
                }

            } catch (Exception e) {
                jsonArray = new JSONArray();

            }
            return jsonArray;
        }

        @Override
        public @Nullable ArrayList<DKAuditLogRecord> fromJsonArray(@Nullable JSONArray jsonArray) {
            // A null input gives an empty list, not null; null is returned only when an exception
            // is caught.
            ArrayList<DKAuditLogRecord> records = new ArrayList<>();
            try {
                if (jsonArray != null) {
                    for (int index = 0; index < jsonArray.length(); index++) {
                        // getJSONObject throws for an element that is not a JSON object, which
                        // jumps to the catch, so a single such element makes the whole call return
                        // null instead of skipping it.
                        JSONObject jsonObject = jsonArray.getJSONObject(index);
                        if (jsonObject != null) {
                            records.add(codec.fromJson(jsonObject));
                        }
                    }
                }

            } catch (Exception e) {
                records = null;
            }
            return records;
        }

    };

    /**
     * The fields are written only by the ConfigReader constructor or by the static setters; the
     * class has no instance setters, so a record's values are fixed once it is built.
     */
    private int operationCode;

    private long deviceSerial;

    private long deviceTimestamp;

    private long keySystemCode;

    private int checksum;

    private long brokerReferenceTime;

    private long keyReadTime;

    private long keySerial;

    private String keyInfoString;

    /**
     * These static accessors serve the codec and return exactly what the instance getters above
     * return.
     */
    public static long getDeviceSerial2(DKAuditLogRecord dkAuditLogRecord) {
        return dkAuditLogRecord.deviceSerial;
    }

    public static long getKeySerial2(DKAuditLogRecord dkAuditLogRecord) {
        return dkAuditLogRecord.keySerial;
    }

    public static long getDeviceTimestamp2(DKAuditLogRecord dkAuditLogRecord) {
        return dkAuditLogRecord.deviceTimestamp;
    }

    public static String getKeyInfo2(DKAuditLogRecord dkAuditLogRecord) {
        return dkAuditLogRecord.keyInfoString;
    }

    public static long getKeyReadTime2(DKAuditLogRecord dkAuditLogRecord) {
        return dkAuditLogRecord.keyReadTime;
    }

    public static int getOperationCode2(DKAuditLogRecord dkAuditLogRecord) {
        return dkAuditLogRecord.operationCode;
    }

    public static int getChecksum2(DKAuditLogRecord dkAuditLogRecord) {
        return dkAuditLogRecord.checksum;
    }

    public static long getKeySystemCode2(DKAuditLogRecord dkAuditLogRecord) {
        return dkAuditLogRecord.keySystemCode;
    }

    public static long getBrokerReferenceTime2(DKAuditLogRecord dkAuditLogRecord) {
        return dkAuditLogRecord.brokerReferenceTime;
    }

    /**
     * Each static setter returns the value it has just assigned; fromJson ignores that return
     * value.
     */
    public static long setDeviceSerial(DKAuditLogRecord dkAuditLogRecord, long acTimestamp) {
        return dkAuditLogRecord.deviceSerial = acTimestamp;
    }

    public static long setKeySerial(DKAuditLogRecord dkAuditLogRecord, long keySerial) {
        return dkAuditLogRecord.keySerial = keySerial;
    }

    public static long setDeviceTimestamp(DKAuditLogRecord dkAuditLogRecord, long deviceTimestamp) {
        return dkAuditLogRecord.deviceTimestamp = deviceTimestamp;
    }

    public static long setKeyReadTime(DKAuditLogRecord dkAuditLogRecord, long keyReadTime) {
        return dkAuditLogRecord.keyReadTime = keyReadTime;
    }

    public static long setKeySystemCode(DKAuditLogRecord dkAuditLogRecord, long keySystemCode) {
        return dkAuditLogRecord.keySystemCode = keySystemCode;
    }

    public static long setBrokerReferenceTime(DKAuditLogRecord dkAuditLogRecord, long brokerReferenceTime) {
        return dkAuditLogRecord.brokerReferenceTime = brokerReferenceTime;
    }

    /**
     * Stores the argument as given, including null, with no fallback to an empty string.
     */
    public static String setKeyInfo(DKAuditLogRecord dkAuditLogRecord, String keyInfoString) {
        return dkAuditLogRecord.keyInfoString = keyInfoString;
    }

    public static int setChecksum(DKAuditLogRecord dkAuditLogRecord, int checksum) {
        return dkAuditLogRecord.checksum = checksum;
    }

    public static int setOperationCode(DKAuditLogRecord dkAuditLogRecord, int operationCode) {
        return dkAuditLogRecord.operationCode = operationCode;
    }

    /**
     * Leaves every field at its Java default until the static setters fill it, as fromJson does.
     */
    public DKAuditLogRecord() {
    }

}
