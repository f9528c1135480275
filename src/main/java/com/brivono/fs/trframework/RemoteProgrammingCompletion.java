/*
 * Maps one row of tr_remote_programming_completion, which records a device serial number together
 * with the owner id, system code and date it was programmed with. readFromCursor and
 * toContentValues move the five fields between a row and the object by column name.
 * getAllColumnNames and getColumnNames give the names and SQL types in matching positions, and
 * getWhereClause with getSelectionArgs picks out the row by id. toJsonObject exports four fields.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Locale;

import org.json.JSONObject;

import androidx.annotation.NonNull;

/**
 * Every field is a boxed Long, so any column can be null after reading from a cursor.
 */
class RemoteProgrammingCompletion implements DbRecord, JsonConvertible  {
    private Long recordId;
    private Long deviceSerialNumber;
    private Long programmedOwnerId;
    private Long programmedDate;
    private Long programmedSystemCode;

    public RemoteProgrammingCompletion() {
        super();
    }

    @Override
    public void readFromCursor(Cursor cursor) {
        setRecordId(CursorReader.getLongOrNull(cursor, "id"));
        setDeviceSerialNumber(CursorReader.getLongOrNull(cursor, "device_serial_number"));
        setProgrammedOwnerId(CursorReader.getLongOrNull(cursor, "programmed_owner_id"));
        setProgrammedSystemCode(CursorReader.getLongOrNull(cursor, "programmed_system_code"));
        setProgrammedDate(CursorReader.getLongOrNull(cursor, "programmed_date"));
    }

    /**
     * Index i here is the SQL type of the column at index i in getAllColumnNames, so the two
     * arrays must be changed together: "id" is the autoincrement key and the other four are
     * INTEGER(8).
     */
    @Override
    public String[] getColumnNames() {
        String[] result = new String[5];
        result[0] = "INTEGER PRIMARY KEY AUTOINCREMENT";
        result[1] = "INTEGER(8)";
        result[2] = "INTEGER(8)";
        result[3] = "INTEGER(8)";
        result[4] = "INTEGER(8)";
        return result;
    }

    @Override
    public final String getTableName() {
        return "tr_remote_programming_completion";
    }

    public void setProgrammedOwnerId(Long programmedOwnerId) {
        this.programmedOwnerId = programmedOwnerId;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        // Writes "id" together with the data columns, so an insert can carry an explicit row id.
        ContentValuesUtil.putValue(values, "id", getRecordId());
        ContentValuesUtil.putValue(values, "device_serial_number", getDeviceSerialNumber());
        ContentValuesUtil.putValue(values, "programmed_owner_id", getProgrammedOwnerId());
        ContentValuesUtil.putValue(values, "programmed_system_code", getProgrammedSystemCode());
        ContentValuesUtil.putValue(values, "programmed_date", getProgrammedDate());
        return values;
    }

    @Override
    public final String getIdColumn() {
        return null;
    }

    @Override
    public final String getWhereClause() {
        // Paired with getSelectionArgs, this matches the row whose id equals recordId.
        return String.format("%s = ?", "id");
    }

    @Override
    public String[] getAllColumnNames() {
        String[] result = new String[5];
        result[0] = "id";
        result[1] = "device_serial_number";
        result[2] = "programmed_owner_id";
        result[3] = "programmed_system_code";
        result[4] = "programmed_date";
        return result;
    }

    @Override
    public final String[] getSelectionArgs() {
        // String.valueOf on a null recordId yields the text "null", so the id must be set before
        // this record is used to match a row.
        return new String[]{String.valueOf(this.getRecordId())};
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setDeviceSerialNumber(Long deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
    }

    public Long getDeviceSerialNumber() {
        return this.deviceSerialNumber;
    }

    public Long getRecordId() {
        return this.recordId;
    }

    public Long getProgrammedDate() {
        return this.programmedDate;
    }

    public void setProgrammedSystemCode(Long programmedSystemCode) {
        this.programmedSystemCode = programmedSystemCode;
    }

    public Long getProgrammedOwnerId() {
        return this.programmedOwnerId;
    }

    public Long getProgrammedSystemCode() {
        return this.programmedSystemCode;
    }

    @NonNull
    @Override
    public final JSONObject toJsonObject() {
        JSONObject jObj = new JSONObject();
        JsonUtil.put(jObj, "DeviceSerialNumber", this.deviceSerialNumber);
        // The date is stored as a Long and goes through DateUtil.formatDefault, not as the raw
        // number.
        JsonUtil.put(jObj, "ProgrammedDate", DateUtil.formatDefault(this.programmedDate));
        JsonUtil.put(jObj, "ProgrammedOwner_ID", this.programmedOwnerId);
        // Writes the system code as eight zero-padded uppercase hex digits, so 255 becomes
        // "000000FF".
        JsonUtil.put(jObj, "ProgrammedSystemCode", String.format(Locale.US, "%08X", this.programmedSystemCode));
        return jObj;
    }

    @Override
    public String toString() {
        // If formatting throws, the fallback is Object's default toString.
        try {
            return String.format(
                    Locale.US,
                    "deviceSerial: %d, updatedSystemCode: %X",
                    this.getDeviceSerialNumber(),
                    this.getProgrammedSystemCode()
            );
        }
        catch(Exception ex) {
            return super.toString();
        }
    }

    public void setProgrammedDate(Long programmedDate) {
        this.programmedDate = programmedDate;
    }
}
