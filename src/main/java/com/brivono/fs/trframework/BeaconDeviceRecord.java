/*
 * Maps one beacon device between three forms: server JSON (fillFromJson), a database row written
 * with toContentValues, and a row read back with readFromCursor. The table is described by two
 * parallel arrays, column names and SQL types, so index i in one goes with index i in the other.
 * Rows are found by the id column through getWhereClause and getSelectionArgs. Every field is a
 * nullable wrapper type, so a value missing from the JSON or the row can be held as null instead
 * of a default.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Locale;

import org.json.JSONObject;

import androidx.annotation.NonNull;

class BeaconDeviceRecord implements DbRecord, JsonConvertible {

    public BeaconDeviceRecord()
    {

    }

    /**
     * Same length and order as getColumnNames; adding, removing or reordering a column means
     * changing both arrays together.
     */
    @Override
    public String[] getAllColumnNames() {
        return new String[] { "id",
                              "access_category_id",
                              "owner_id",
                              "beacon_period_ms",
                              "beacon_tx_power",
                              "desc",
                              "device_name",
                              "device_name_id",
                              "gps_latitude",
                              "gps_longitude",
                              "ibeacon_enabled",
                              "event_data_enabled",
                              "ibeacon_uuid",
                              "ibeacon_major",
                              "ibeacon_minor",
                              "ibeacon_power" };
    }

    /**
     * Despite its name, this returns each column's SQL type, in step with getAllColumnNames: index
     * 0 pairs "id" with the autoincrement primary key, index 12 pairs "ibeacon_uuid" with BLOB.
     */
    @Override
    public String[] getColumnNames() {
        return new String[] { "INTEGER PRIMARY KEY AUTOINCREMENT",
                              "INTEGER(8)",
                              "INTEGER(8)",
                              "INTEGER(4)",
                              "INTEGER(4)",
                              "TEXT",
                              "TEXT",
                              "INTEGER(8)",
                              "REAL",
                              "REAL",
                              "INTEGER(1)",
                              "TEXT",
                              "BLOB",
                              "INTEGER(4)",
                              "INTEGER(4)",
                              "INTEGER(4)" };
    }

    @Override
    public final String getTableName() {
        return "tr_device_name";
    }

    /**
     * Returns null; row lookup goes through getWhereClause and getSelectionArgs instead.
     */
    @Override
    public final String getIdColumn() {
        return null;
    }

    // The integer ID in the database.
    private Long id;

    /**
     * Filled from the JSON key "AccessCategory_ID".
     */
    private Long accessCategoryId;

    /**
     * Filled from the JSON key "OwnerID".
     */
    private Long ownerId;

    /**
     * The period in milliseconds that this device advertises itself.
     */
    private Integer beaconPeriodMs;

    /**
     * Filled from the JSON key "BeaconTransmitPowerPercentage".
     */
    private Integer beaconTxPower;

    private String description;
    private String deviceName;
    private Long deviceNameId;
    private Double gpsLatitude;
    private Double gpsLongitude;
    private Boolean ibeaconEnabled;
    /**
     * Kept as text in the JSON, the field and the TEXT column, not as a boolean.
     */
    private String eventDataEnabled;
    /**
     * Raw bytes decoded from the hex string in the JSON key "iBeaconUUID", stored in a BLOB
     * column.
     */
    private byte[] ibeaconUuid;
    private Integer ibeaconMajor;
    private Integer ibeaconMinor;
    /**
     * Held as a signed byte, so values above 127 wrap to negative numbers.
     */
    private Byte ibeaconPower;

    /**
     * A single placeholder on id; getSelectionArgs supplies its one value.
     */
    @Override
    public final String getWhereClause() {
        return String.format("%s = ?", "id");
    }

    @Override
    public final String[] getSelectionArgs() {
        // The id is bound as text, so the id field must be set before this record is used for an
        // update or delete.
        return new String[] { String.valueOf(getId()) };
    }

    public Long getAccessCategoryId() {
        return accessCategoryId;
    }

    public Integer getBeaconPeriodMs() {
        return beaconPeriodMs;
    }

    public Integer getBeaconTxPower() {
        return beaconTxPower;
    }

    public String getDescription() {
        return description;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Long getDeviceNameId() {
        return deviceNameId;
    }

    public String getEventDataEnabled() {
        return eventDataEnabled;
    }

    public Double getGpsLatitude() {
        return gpsLatitude;
    }

    public Double getGpsLongitude() {
        return gpsLongitude;
    }

    public Boolean getIbeaconEnabled() {
        return ibeaconEnabled;
    }

    public Integer getIbeaconMajor() {
        return ibeaconMajor;
    }

    public Integer getIbeaconMinor() {
        return ibeaconMinor;
    }

    public Byte getIbeaconPower() {
        return ibeaconPower;
    }

    @Override
    public String toString() {
        // %d formats a null Long as "null". The catch falls back to the default Object string if
        // formatting throws.
        try {
            return String.format(Locale.US, "id: %d, name: %s, deviceNameId: %d", id, deviceName, deviceNameId);
        } catch (Exception ex) {
            return super.toString();
        }
    }

    public byte[] getIbeaconUuid() {
        return ibeaconUuid;
    }

    public Long getId() {
        return id;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setEventDataEnabled(String eventDataEnabled) {
        this.eventDataEnabled = eventDataEnabled;
    }

    public void setIbeaconMinor(Integer ibeaconMinor) {
        this.ibeaconMinor = ibeaconMinor;
    }

    public void setIbeaconMajor(Integer ibeaconMajor) {
        this.ibeaconMajor = ibeaconMajor;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceNameId(Long deviceNameId) {
        this.deviceNameId = deviceNameId;
    }

    public void setGpsLongitude(Double gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public void setBeaconTxPower(Integer beaconTxPower) {
        this.beaconTxPower = beaconTxPower;
    }

    public void setAccessCategoryId(Long accessCategoryId) {
        this.accessCategoryId = accessCategoryId;
    }

    public void setBeaconPeriodMs(Integer beaconPeriodMs) {
        this.beaconPeriodMs = beaconPeriodMs;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGpsLatitude(Double gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public void setIbeaconEnabled(Boolean ibeaconEnabled) {
        this.ibeaconEnabled = ibeaconEnabled;
    }

    public void setIbeaconUuid(byte[] ibeaconUuid) {
        this.ibeaconUuid = ibeaconUuid;
    }

    public void setIbeaconPower(Byte ibeaconPower) {
        this.ibeaconPower = ibeaconPower;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Leaves id untouched, because the JSON has no key for it; the database id survives a refresh
     * from the server.
     */
    @Override
    public final void fillFromJson(@NonNull JSONObject json) {
        setAccessCategoryId(JsonUtil.getLong(json, "AccessCategory_ID"));
        setOwnerId(JsonUtil.getLong(json, "OwnerID"));
        setBeaconPeriodMs(JsonUtil.getInt(json, "BeaconPeriodMs"));
        setBeaconTxPower(JsonUtil.getInt(json, "BeaconTransmitPowerPercentage"));
        setDescription(JsonUtil.getString(json, "Description"));
        setDeviceName(JsonUtil.getString(json, "DeviceName"));
        setDeviceNameId(JsonUtil.getLong(json, "DeviceName_ID"));
        setGpsLatitude(JsonUtil.getDouble(json, "GPSLatitude"));
        setGpsLongitude(JsonUtil.getDouble(json, "GPSLongitude"));
        setIbeaconEnabled(JsonUtil.getBoolean(json, "iBeaconEnabled"));
        setEventDataEnabled(JsonUtil.getString(json, "EventDataEnabled"));
        // The hex text becomes raw bytes here, which is the form toContentValues writes to the
        // BLOB column.
        setIbeaconUuid(StringUtils2.hexToBytes(JsonUtil.getString(json, "iBeaconUUID")));
        setIbeaconMajor(JsonUtil.getIntValue(json, "iBeaconMajorVer"));
        setIbeaconMinor(JsonUtil.getIntValue(json, "iBeaconMinorVer"));
        // The cast keeps only the low 8 bits: a JSON value of 200 is stored as -56, while 0 to 127
        // are unchanged.
        setIbeaconPower((byte)JsonUtil.getInt(json, "iBeaconPower"));
    }

    /**
     * Includes id, so for a record that was read from the database the values write back to the
     * same row.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        ContentValuesUtil.putLong(contentValues, "id", getId());
        ContentValuesUtil.putLong(contentValues, "access_category_id", getAccessCategoryId());
        ContentValuesUtil.putLong(contentValues, "owner_id", getOwnerId());
        ContentValuesUtil.putInteger(contentValues, "beacon_period_ms", getBeaconPeriodMs());
        ContentValuesUtil.putInteger(contentValues, "beacon_tx_power", getBeaconTxPower());
        ContentValuesUtil.putString(contentValues, "desc", getDescription());
        ContentValuesUtil.putString(contentValues, "device_name", getDeviceName());
        ContentValuesUtil.putLong(contentValues, "device_name_id", getDeviceNameId());
        ContentValuesUtil.putDouble(contentValues, "gps_latitude", getGpsLatitude());
        ContentValuesUtil.putDouble(contentValues, "gps_longitude", getGpsLongitude());
        // The INTEGER(1) column holds 1 or 0. readFromCursor turns it back into a boolean by
        // comparing with 1.
        ContentValuesUtil.putInteger(contentValues, "ibeacon_enabled", getIbeaconEnabled() ? 1 : 0);
        ContentValuesUtil.putString(contentValues, "event_data_enabled", getEventDataEnabled());
        ContentValuesUtil.putBytes(contentValues, "ibeacon_uuid", getIbeaconUuid());
        ContentValuesUtil.putInteger(contentValues, "ibeacon_major", getIbeaconMajor());
        ContentValuesUtil.putInteger(contentValues, "ibeacon_minor", getIbeaconMinor());
        ContentValuesUtil.putByte(contentValues, "ibeacon_power", getIbeaconPower());
        return contentValues;
    }

    /**
     * Columns are looked up by name, so their order in the query does not matter. The cursor must
     * already be on a row.
     */
    @Override
    public void readFromCursor(Cursor cursor) {
        // The getLongOrNull and getByteOrNull helpers keep SQL NULL as null. The plain
        // cursor.getInt, getDouble, getString and getBlob calls use whatever the cursor returns
        // for that column.
        setId(CursorReader.getLongOrNull(cursor, "id"));
        setAccessCategoryId(CursorReader.getLongOrNull(cursor, "access_category_id"));
        setOwnerId(CursorReader.getLongOrNull(cursor, "owner_id"));
        setBeaconPeriodMs(cursor.getInt(cursor.getColumnIndex("beacon_period_ms")));
        setBeaconTxPower(cursor.getInt(cursor.getColumnIndex("beacon_tx_power")));
        setDescription(cursor.getString(cursor.getColumnIndex("desc")));
        setDeviceName(cursor.getString(cursor.getColumnIndex("device_name")));
        setDeviceNameId(CursorReader.getLongOrNull(cursor, "device_name_id"));
        setGpsLatitude(cursor.getDouble(cursor.getColumnIndex("gps_latitude")));
        setGpsLongitude(cursor.getDouble(cursor.getColumnIndex("gps_longitude")));
        // Only a stored 1 reads as true; 0 or any other number reads as false.
        setIbeaconEnabled(cursor.getInt(cursor.getColumnIndex("ibeacon_enabled")) == 1);
        setEventDataEnabled(cursor.getString(cursor.getColumnIndex("event_data_enabled")));
        setIbeaconUuid(cursor.getBlob(cursor.getColumnIndex("ibeacon_uuid")));
        setIbeaconMajor(cursor.getInt(cursor.getColumnIndex("ibeacon_major")));
        setIbeaconMinor(cursor.getInt(cursor.getColumnIndex("ibeacon_minor")));
        setIbeaconPower(CursorReader.getByteOrNull(cursor, "ibeacon_power"));
    }
}
