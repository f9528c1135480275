/*
 * Represents one debug log entry as a row of the "tr_debug_log" table, with nullable wrapper
 * fields so absent columns stay null. readFromCursor and toContentValues map the fields to and
 * from the columns listed in getAllColumnNames. A stored entry can be turned into a TRLogEntry, a
 * JSON object with display keys, or a one-line text that toLogEntry also reuses. Severity is kept
 * as a Level enum and stored as its integer value.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

import androidx.annotation.NonNull;

class TRDebugLogV1 implements DbRecord, JsonConvertible {
    private String action;
    private Long actionDuration;
    private String app;
    private String category;
    private Long deviceSerialNumber;
    private Long entryId;
    private Long keySerialNumber;
    private String logMessage;
    private String machineName;
    private String otherContext;
    private Level severity;
    private Long timestamp;

    /**
     * Each constant's number is what the severity column stores, and intToLevel maps it back.
     */
    public enum Level {
        All(0),
        Error(1),
        Warning(2),
        Info(3),
        Debug(4);
        
        private int value;

        private Level(int number) {
            this.value = number;
        }

        /**
         * Maps 0 to 3 to All, Error, Warning and Info. Every other value, including 4, negatives
         * and anything above 4, gives Debug, so reading an unexpected stored number never fails.
         */
        public static Level intToLevel(int n) {
            if (n == 0) {
                return All;
            }
            if (n == 1) {
                return Error;
            }
            if (n == 2) {
                return Warning;
            }
            if (n == 3) {
                return Info;
            }
            if (n != 4) {
                return Debug;
            }
            return Debug;
        }

        public final int intVal() {
            return this.value;
        }
    }

    @Override
    public final String[] getSelectionArgs() {
        // Gives the entry id as text for the "id = ?" clause; for example, id 42 becomes "42".
        return new String[]{String.valueOf(getEntryId())};
    }

    public TRDebugLogV1() {
    }

    @Override
    public final String getTableName() {
        return "tr_debug_log";
    }

    @Override
    public final String getIdColumn() {
        return null;
    }

    @Override
    public void readFromCursor(Cursor cursor) {
        // Nullable long columns go through CursorReader.getLongOrNull so a missing value stays
        // null instead of becoming 0.
        setEntryId(CursorReader.getLongOrNull(cursor, "id"));
        setTimestamp(CursorReader.getLongOrNull(cursor, "timestamp"));
        // Severity is read as a plain int and mapped through intToLevel, so an unknown number
        // loads as Debug.
        setSeverity(Level.intToLevel(cursor.getInt(cursor.getColumnIndex("severity"))));
        setApp(cursor.getString(cursor.getColumnIndex("app")));
        setCategory(cursor.getString(cursor.getColumnIndex("category")));
        setAction(cursor.getString(cursor.getColumnIndex("action")));
        setLogMessage(cursor.getString(cursor.getColumnIndex("log_message")));
        setKeySerialNumber(CursorReader.getLongOrNull(cursor, "key_serial"));
        setDeviceSerialNumber(CursorReader.getLongOrNull(cursor, "device_serial"));
        setOtherContext(cursor.getString(cursor.getColumnIndex("other_context")));
        setMachineName(cursor.getString(cursor.getColumnIndex("machine_name")));
        setActionDuration(CursorReader.getLongOrNull(cursor, "action_duration"));
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        ContentValuesUtil.putLong(contentValues, "id", getEntryId());
        ContentValuesUtil.putLong(contentValues, "timestamp", getTimestamp());
        // Needs severity to be set; calling intVal on a null severity throws.
        ContentValuesUtil.putInteger(contentValues, "severity", Integer.valueOf(getSeverity().intVal()));
        ContentValuesUtil.putString(contentValues, "app", getApp());
        ContentValuesUtil.putString(contentValues, "category", getCategory());
        ContentValuesUtil.putString(contentValues, "action", getAction());
        ContentValuesUtil.putString(contentValues, "log_message", getLogMessage());
        ContentValuesUtil.putLong(contentValues, "key_serial", getKeySerialNumber());
        ContentValuesUtil.putLong(contentValues, "device_serial", getDeviceSerialNumber());
        ContentValuesUtil.putString(contentValues, "other_context", getOtherContext());
        ContentValuesUtil.putString(contentValues, "machine_name", getMachineName());
        ContentValuesUtil.putLong(contentValues, "action_duration", getActionDuration());
        return contentValues;
    }

    @Override
    public final String getWhereClause() {
        return String.format("%s = ?", "id");
    }

    @Override
    public String[] getColumnNames() {
        // The column types line up by position with getAllColumnNames. The id is an autoincrement
        // primary key, and timestamps, serials and durations are 8-byte integers.
        return new String[]{"INTEGER PRIMARY KEY AUTOINCREMENT", "INTEGER(8)", "INTEGER(4)", "TEXT", "TEXT", "TEXT", "TEXT", "INTEGER(8)", "INTEGER(8)", "TEXT", "TEXT", "INTEGER(8)"};
    }

    @Override
    public String[] getAllColumnNames() {
        return new String[]{"id", "timestamp", "severity", "app", "category", "action", "log_message", "key_serial", "device_serial", "other_context", "machine_name", "action_duration"};
    }

    public String getAction() {
        return this.action;
    }

    public Long getActionDuration() {
        return this.actionDuration;
    }

    public String getApp() {
        return this.app;
    }

    public String getCategory() {
        return this.category;
    }

    public Long getDeviceSerialNumber() {
        return this.deviceSerialNumber;
    }

    public Long getEntryId() {
        return this.entryId;
    }

    public Long getKeySerialNumber() {
        return this.keySerialNumber;
    }

    public String getLogMessage() {
        return this.logMessage;
    }

    public String getMachineName() {
        return this.machineName;
    }

    public String getOtherContext() {
        return this.otherContext;
    }

    public Level getSeverity() {
        return this.severity;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public final TRLogEntry toLogEntry() {
        TRLogEntry entry = new TRLogEntry();
        entry.timestamp = this.timestamp;
        // The severity is copied only when present, so a missing level leaves the entry's default
        // untouched. The formatted line reuses toString, including its fallback.
        if (this.severity != null) {
            entry.severity = (long) this.severity.intVal();
        }
        entry.app = this.app;
        entry.category = this.category;
        entry.action = this.action;
        entry.logMessage = this.logMessage;
        entry.keySerialNumber = this.keySerialNumber;
        entry.deviceSerialNumber = this.deviceSerialNumber;
        entry.otherContext = this.otherContext;
        entry.machineName = this.machineName;
        entry.actionDuration = this.actionDuration;
        entry.formattedLogLine = toString();
        return entry;
    }

    @Override
    @NonNull
    public final JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        // The timestamp is formatted as a date string by DateUtil.formatDefault, not written as
        // raw milliseconds.
        JsonUtil.put(json, "EntryDate", DateUtil.formatDefault(getTimestamp()));
        JsonUtil.put(json, "Severity", getSeverity());
        JsonUtil.put(json, "App", getApp());
        JsonUtil.put(json, "Category", getCategory());
        JsonUtil.put(json, "Action", getAction());
        JsonUtil.put(json, "LogMessage", getLogMessage());
        JsonUtil.put(json, "KeySerialNumber", getKeySerialNumber());
        JsonUtil.put(json, "DeviceSerialNumber", getDeviceSerialNumber());
        JsonUtil.put(json, "OtherContext", getOtherContext());
        JsonUtil.put(json, "MachineName", getMachineName());
        JsonUtil.put(json, "ActionDuration", getActionDuration());
        return json;
    }

    @Override
    public String toString() {
        try {
            // The line layout is "time, code/category:action, message". The time uses millisecond
            // precision in the device's default time zone. For example, a Warning with category
            // "net", action "sync" and message "retry" gives "<time>, W/net:sync, retry".
            return String.format(Locale.US, "%s, %s/%s:%s, %s", DateUtil.format(new Date(this.timestamp.longValue()), "yyyy-MM-dd HH:mm:ss.SSS", TimeZone.getDefault()), levelToCode(this.severity), this.category, this.action, this.logMessage);
        } catch (Exception unused) {
            // Reached when formatting throws, for example when the timestamp is null and cannot be
            // unboxed, or when severity is null and the switch in levelToCode fails.
            return super.toString();
        }
    }

    public void setEntryId(Long entryId) {
        this.entryId = entryId;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSeverity(Level level) {
        this.severity = level;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public void setKeySerialNumber(Long keySerialNumber) {
        this.keySerialNumber = keySerialNumber;
    }

    public void setDeviceSerialNumber(Long deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
    }

    public void setOtherContext(String otherContext) {
        this.otherContext = otherContext;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public void setActionDuration(Long actionDuration) {
        this.actionDuration = actionDuration;
    }

    /**
     * Warning, Info, Error and Debug become one letter; All is spelled out. Switching on a null
     * level throws, which toString catches.
     */
    public static final String levelToCode(Level level) {
        switch (level) {
            case All:
                return "All";
            case Error:
                return "E";
            case Warning:
                return "W";
            case Info:
                return "I";
            case Debug:
                return "D";
            default:
                return String.valueOf(level.intVal());
        }
    }
}
