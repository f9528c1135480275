/*
 * Maps one row of tr_remote_programming_cookie: a numbered data blob for a device serial and
 * owner, plus the new system code it carries. Rows are filled either from a cursor or from a JSON
 * object with different key names. toContentValues writes the same five columns back, and the row
 * is matched by its "number" column.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Locale;

import org.json.JSONObject;

import androidx.annotation.NonNull;

/**
 * Read-only once filled: there are no setters, so readFromCursor or fillFromJson are the only ways
 * to set fields.
 */
class RemoteProgrammingCookie implements DbRecord, JsonConvertible {
    private Long cookieNumber;
    private Long deviceSerialNumber;
    private byte[] data;
    private Long ownerId;
    private Long updatedSystemCode;

    public RemoteProgrammingCookie() {
        super();
    }

    @Override
    public void readFromCursor(Cursor cursor) {
        cookieNumber = CursorReader.getLongOrNull(cursor, "number");
        deviceSerialNumber = CursorReader.getLongOrNull(cursor, "device_serial_number");
        data = CursorReader.getBlobOrNull(cursor, "data");
        ownerId = CursorReader.getLongOrNull(cursor, "owner_id");
        updatedSystemCode = CursorReader.getLongOrNull(cursor, "updated_system_code");
    }

    /**
     * Positions match getAllColumnNames: only "data" (index 2) is a BLOB, and the rest are
     * INTEGER(8).
     */
    @Override
    public String[] getColumnNames() {
        String[] result = new String[5];
        result[0] = "INTEGER(8)";
        result[1] = "INTEGER(8)";
        result[2] = "BLOB";
        result[3] = "INTEGER(8)";
        result[4] = "INTEGER(8)";
        return result;
    }

    @Override
    public final String getTableName() {
        return "tr_remote_programming_cookie";
    }

    /**
     * The cookie number is the key column, and the where clause and selection args use it too.
     */
    @Override
    public final String getIdColumn() {
        return "number";
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        ContentValuesUtil.putValue(values, "number", getCookieNumber());
        ContentValuesUtil.putValue(values, "device_serial_number", getDeviceSerialNumber());
        ContentValuesUtil.putValue(values, "data", getData());
        ContentValuesUtil.putValue(values, "owner_id", getOwnerId());
        ContentValuesUtil.putValue(values, "updated_system_code", getUpdatedSystemCode());
        return values;
    }

    @Override
    public final String getWhereClause() {
        return String.format("%s = ?", "number");
    }

    /**
     * The JSON keys differ from the column names ("CookieNum" fills number, "Owner_ID" fills
     * owner_id). "NewSystemCode" is parsed as base 16, so "0000ABCD" becomes 43981; a non-hex
     * string throws NumberFormatException out of this method.
     */
    @Override
    public final void fillFromJson(@NonNull JSONObject jObj) {
        cookieNumber = JsonUtil.getLong(jObj, "CookieNum");
        deviceSerialNumber = JsonUtil.getLong(jObj, "DeviceSerialNumber");
        data = JsonUtil.getBytes(jObj, "Data");
        ownerId = JsonUtil.getLong(jObj, "Owner_ID");

        // remote programming data
        updatedSystemCode = Long.parseLong(JsonUtil.getString(jObj, "NewSystemCode"), 16);
    }

    @Override
    public String[] getAllColumnNames() {
        String[] result = new String[5];
        result[0] = "number";
        result[1] = "device_serial_number";
        result[2] = "data";
        result[3] = "owner_id";
        result[4] = "updated_system_code";
        return result;
    }

    public byte[] getData() {
        return this.data;
    }

    @Override
    public final String[] getSelectionArgs() {
        return new String[]{String.valueOf(this.getCookieNumber())};
    }

    public Long getDeviceSerialNumber() {
        return this.deviceSerialNumber;
    }

    public Long getCookieNumber() {
        return this.cookieNumber;
    }

    public Long getOwnerId() {
        return this.ownerId;
    }

    public Long getUpdatedSystemCode() {
        return this.updatedSystemCode;
    }

    @Override
    public String toString() {
        try {
            // The data is printed as hex. If formatting throws, the fallback is Object's default
            // toString.
            return String.format(Locale.US, "number: %d, data: %s", this.cookieNumber, StringUtils2.bytesToHex(this.data));
        } catch(Exception ex) {
            return super.toString();
        }
    }
}
