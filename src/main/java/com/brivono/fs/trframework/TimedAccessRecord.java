/*
 * Stores one timed access rule for a device in the dk_timed_access table: a slot number, start and
 * end values, and an on/off flag for each day of the week. A single ordered column map built for a
 * schema version supplies both column names and SQL types, and readFromCursor and toContentValues
 * gate their fields by the same version. Rows are selected by the local id column.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.LinkedHashMap;
import java.util.Map;

class TimedAccessRecord implements DbRecord, JsonConvertible {
    //local database id
    Long id;

    //foreign key to the device table
    Long deviceRowId;

    //identifies the rule slot for a given device
    Integer timeSlot;

    /**
     * Kept in the start_time integer column with no conversion on read or write, as is endTime
     * below.
     */
    Integer startTime;

    Integer endTime;

    //on or off for the given day of the week
    Boolean sundayEnabled;
    Boolean mondayEnabled;
    Boolean tuesdayEnabled;
    Boolean wednesdayEnabled;
    Boolean thursdayEnabled;
    Boolean fridayEnabled;
    Boolean saturdayEnabled;

    public TimedAccessRecord() {
    }

    /**
     * A LinkedHashMap keeps insertion order, so the arrays from getColumnTypes and getColumnNames
     * line up by position. Version 1 and higher get all twelve columns, and any version below 1
     * gets an empty map.
     */
    private static Map<String, String> buildColumnMap(int version) {
        Map<String, String> columns = new LinkedHashMap<>();
        if (version >= 1) {
            columns.put("id", "INTEGER PRIMARY KEY AUTOINCREMENT");
            columns.put("device_row_id", "INTEGER(8)");
            columns.put("time_slot", "INTEGER(4)");
            columns.put("start_time", "INTEGER(4)");
            columns.put("end_time", "INTEGER(4)");
            columns.put("sunday_enabled", "INTEGER(4)");
            columns.put("monday_enabled", "INTEGER(4)");
            columns.put("tuesday_enabled", "INTEGER(4)");
            columns.put("wednesday_enabled", "INTEGER(4)");
            columns.put("thursday_enabled", "INTEGER(4)");
            columns.put("friday_enabled", "INTEGER(4)");
            columns.put("saturday_enabled", "INTEGER(4)");
        }

        return columns;
    }

    private static String[] getColumnTypes(int version) {
        return SqlStatements.columnTypes(buildColumnMap(version));
    }

    private static String[] getColumnNames(int version) {
        return SqlStatements.columnNames(buildColumnMap(version));
    }

    @Override
    public void readFromCursor(Cursor cursor) {
        // getVersion returns 1 here, so every version 1 column is read.
        int version = getVersion();
        if (version >= 1) {
            id = CursorReader.getLongOrNull(cursor, "id");
            deviceRowId = CursorReader.getLongOrNull(cursor, "device_row_id");
            timeSlot = CursorReader.getIntegerOrNull(cursor, "time_slot");
            startTime = CursorReader.getIntegerOrNull(cursor, "start_time");
            endTime = CursorReader.getIntegerOrNull(cursor, "end_time");
            sundayEnabled = CursorReader.getBooleanOrNull(cursor, "sunday_enabled");
            mondayEnabled = CursorReader.getBooleanOrNull(cursor, "monday_enabled");
            tuesdayEnabled = CursorReader.getBooleanOrNull(cursor, "tuesday_enabled");
            wednesdayEnabled = CursorReader.getBooleanOrNull(cursor, "wednesday_enabled");
            thursdayEnabled = CursorReader.getBooleanOrNull(cursor, "thursday_enabled");
            fridayEnabled = CursorReader.getBooleanOrNull(cursor, "friday_enabled");
            saturdayEnabled = CursorReader.getBooleanOrNull(cursor, "saturday_enabled");
        }
    }

    public int getVersion() {
        return 1;
    }

    @Override
    public String getTableName() {
        return "dk_timed_access";
    }

    @Override
    public String[] getColumnNames() {
        // As in the other records, this method returns SQL types while getAllColumnNames returns
        // names; both are fixed at version 1 rather than taken from getVersion.
        return getColumnTypes(1);
    }

    @Override
    public String getIdColumn() {
        // No id column name is given, yet rows are still matched by id through getWhereClause.
        return null;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();

        int version = getVersion();
        if (version >= 1) {
            // The id is written along with the other columns, so an insert carries whatever id the
            // record holds.
            ContentValuesUtil.putLong(values, "id", id);
            ContentValuesUtil.putLong(values, "device_row_id", deviceRowId);
            ContentValuesUtil.putInteger(values, "time_slot", timeSlot);
            ContentValuesUtil.putInteger(values, "start_time", startTime);
            ContentValuesUtil.putInteger(values, "end_time", endTime);
            ContentValuesUtil.putBoolean(values, "sunday_enabled", sundayEnabled);
            ContentValuesUtil.putBoolean(values, "monday_enabled", mondayEnabled);
            ContentValuesUtil.putBoolean(values, "tuesday_enabled", tuesdayEnabled);
            ContentValuesUtil.putBoolean(values, "wednesday_enabled", wednesdayEnabled);
            ContentValuesUtil.putBoolean(values, "thursday_enabled", thursdayEnabled);
            ContentValuesUtil.putBoolean(values, "friday_enabled", fridayEnabled);
            ContentValuesUtil.putBoolean(values, "saturday_enabled", saturdayEnabled);
        }

        return values;
    }

    @Override
    public String getWhereClause() {
        return String.format("%s = ?", "id");
    }

    @Override
    public String[] getSelectionArgs() {
        // String.valueOf on a Long gives "null" when id is unset; id 42 gives {"42"}.
        return new String[]{String.valueOf(id)};
    }

    @Override
    public String[] getAllColumnNames() {
        return getColumnNames(1);
    }
}
