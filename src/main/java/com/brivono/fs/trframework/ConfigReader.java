/*
 * Represents one row of the tr_tracking SQLite table and moves it between three forms: a Cursor
 * read by readFromCursor, ContentValues written by toContentValues, and a JSON upload object built
 * by buildJsonObject. populateFromOperation fills the record from a finished SessionData. It also
 * saves extra details as JSON text in additionalNotes, which buildJsonObject later parses for
 * PermissionId and merges into the extra upload fields, so for a fresh record it has to run first.
 * Static helpers return ordered SQL statement lists that either add columns in place or rebuild
 * the table at a given schema version. The versioned schemas grow step by step from 21 base
 * columns; the current layout has 48.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;
import android.location.Location;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A single tracking row in the database
 */
final class ConfigReader implements DbRecord, JsonConvertible {

    /**
     * Row key taken from the AUTOINCREMENT id column. getSelectionArgs turns it into the single
     * argument of the "id = ?" clause, so it has to be set, for example by readFromCursor, before
     * a stored row can be addressed.
     */
    private Long id;
    private Long keySerial;
    private Long deviceSerial;
    private Long deviceSystemCode;
    private Long activityTimestamp;
    private Long keyTimestamp;
    /**
     * Raw battery bytes copied from the operation result. getDeviceBatteryLevel reads only the
     * first byte, and only when the array holds at least two bytes.
     */
    private byte[] deviceBatteryStatus;
    private Double latitude;
    private Double longitude;
    private Double locationAccuracy;
    private Long locationTimestamp;
    private String operationReason;
    private String optField0;
    private String optField1;
    private Long remoteProgrammingId;
    private Long actionDuration;
    private Long keyboxCommDuration;
    private String keyholderInfo;
    private Integer downloadType;
    private Long brokerReferenceTime;
    /**
     * Boxed, so it can be null, but getOperationCodeHex unboxes it for Integer.toHexString; it has
     * to hold a value before buildJsonObject runs or that call throws.
     */
    private Integer operationCode;
    private Long connectRetries;
    private Long keyboxErrorCode;
    private Long trErrorCode;
    private Long lastCommandId;
    private Long rxMissedPacketRequestCount;
    private Long rxTotalPackets;
    private Long txMissedPacketRequestCount;
    private Long txRetryPackets;
    private Long txTotalPackets;
    private Long brokerTimeAdjustment;
    private String logTag;
    /**
     * Holds the Command code of the operation's state, widened to long. describeOperation narrows
     * it back with intValue, which round-trips any value that began as an int.
     */
    private Long kbAction;
    private String hostSessionId;
    private Long connectDuration;
    private Long userIntentDuration;
    private Long activeDuration;
    /**
     * Beacon bytes from the operation payload. They are uploaded as hex text and also serve as the
     * second battery source when the status bytes are too short.
     */
    private byte[] beaconMfgData;
    private Integer deviceRssiLevel;
    private String sessionIntent;
    private String sessionStateOnIntent;
    /**
     * JSON text written by populateFromOperation. mergeAdditionalNotes and getLongFromNotes each
     * parse it again on every call; no parsed copy is kept.
     */
    private String additionalNotes;
    /**
     * Boxed, so three states are possible. buildJsonObject maps both null and false to 0 and only
     * true to 1, while toContentValues passes the Boolean through unchanged.
     */
    private Boolean installEvent;
    private Integer checksum;
    private Long keySystemCode;
    private String correlationId;
    private String authType;
    /**
     * Left null by populateFromOperation when the request carries no authentication. The JSON
     * output turns null and false into 0, and true into 1.
     */
    private Boolean accessCodeUsed;

    public ConfigReader() {
        // A new record defaults to the Tracking download type. readFromCursor later replaces it
        // with whatever the stored download_type column holds.
        setDownloadType(DKDownloadType.Tracking.getCode());
    }

    @Override
    public String getTableName() {
        // Every static migration helper below repeats this table name as a string literal,
        // including the temporary names derived from it, so renaming the table means changing all
        // of them together.
        return "tr_tracking";
    }

    @Override
    public final String[] getAllColumnNames() {
        // Column names in the current schema order, 48 entries. getColumnNames returns the
        // matching SQL type at each index, so a new column has to be inserted at the same position
        // in both arrays.
        return new String[]{
                "id",
                "operation_code",
                "key_serial",
                "device_serial",
                "device_system_code",
                "activity_timestamp",
                "key_timestamp",
                "device_battery_status",
                "latitude",
                "longitude",
                "location_accuracy",
                "location_timestamp",
                "operation_reason",
                "opt_field0",
                "opt_field1",
                "remote_programming_id",
                "action_duration",
                "keybox_comm_duration",
                "keyholder_info",
                "download_type",
                "broker_reference_time",
                "connect_retries",
                "keybox_error_code",
                "tr_error_code",
                "last_command_id",
                "rx_missed_packet_request_count",
                "rx_total_packets",
                "tx_missed_packet_request_count",
                "tx_retry_packets",
                "tx_total_packets",
                "broker_time_adjustment",
                "log_tag",
                "kb_action",
                "host_session_id",
                "connect_duration",
                "user_intent_duration",
                "active_duration",
                "beacon_mfg_data",
                "device_rssi_level",
                "session_intent",
                "session_state_on_intent",
                "additional_notes",
                "install_event",
                "checksum",
                "key_system_code",
                "correlation_id",
                "access_code_used",
                "auth_type"
        };
    }

    @Override
    public final String[] getColumnNames() {
        // SQL type declarations rather than names, aligned by index with getAllColumnNames. Index
        // 0 pairs "id" with "INTEGER PRIMARY KEY AUTOINCREMENT", index 1 pairs "operation_code"
        // with "INTEGER(4)", and the last index pairs "auth_type" with "TEXT".
        return new String[]{
                "INTEGER PRIMARY KEY AUTOINCREMENT",
                "INTEGER(4)",
                "INTEGER(8)",
                "INTEGER(8)",
                "INTEGER(8)",
                "INTEGER(8)",
                "INTEGER(8)",
                "BLOB",
                "REAL",
                "REAL",
                "REAL",
                "INTEGER(8)",
                "TEXT",
                "TEXT",
                "TEXT",
                "INTEGER(8)",
                "INTEGER(8)",
                "INTEGER(8)",
                "TEXT",
                "INTEGER(4)",
                "INTEGER(8)",
                "INTEGER(8)",
                "INTEGER(8)",
                "INTEGER(8)",
                "INTEGER(8)",
                "INTEGER(8)",
                "INTEGER(8)",
                "INTEGER(8)",
                "INTEGER(8)",
                "INTEGER(8)",
                "INTEGER(8)",
                "TEXT",
                "INTEGER(8)",
                "TEXT",
                "INTEGER(8)",
                "INTEGER(8)",
                "INTEGER(8)",
                "BLOB",
                "INTEGER(4)",
                "TEXT",
                "TEXT",
                "TEXT",
                "INTEGER(1)",
                "INTEGER(4)",
                "INTEGER(8)",
                "TEXT",
                "INTEGER(1)",
                "TEXT"
        };
    }

    @Override
    public final String getIdColumn() {
        // Reports no id column name. The row key is expressed through getWhereClause and
        // getSelectionArgs instead.
        return null;
    }

    @Override
    public final String getWhereClause() {
        // Formats to the fixed clause "id = ?". Its single placeholder is filled by the one
        // element that getSelectionArgs returns.
        return String.format("%s = ?", "id");
    }

    @Override
    public final String[] getSelectionArgs() {
        // String.valueOf picks the Object overload for the boxed id. An id of 42 gives {"42"}, and
        // a null id gives the four-character string "null".
        return new String[]{String.valueOf(getId())};
    }

    @Override
    public final void readFromCursor(Cursor cursor) {
        // Columns are read by name, so their physical order in the table does not matter. Integer
        // counters go through the OrZero readers, while location, text and blob columns go through
        // the OrNull readers.
        setId(CursorReader.getLongOrZero(cursor, "id"));
        setOperationCode(CursorReader.getIntOrZero(cursor, "operation_code"));
        setKeySerial(CursorReader.getLongOrZero(cursor, "key_serial"));
        setDeviceSerial(CursorReader.getLongOrZero(cursor, "device_serial"));
        setDeviceSystemCode(CursorReader.getLongOrZero(cursor, "device_system_code"));
        setActivityTimestamp(CursorReader.getLongOrZero(cursor, "activity_timestamp"));
        setKeyTimestamp(CursorReader.getLongOrZero(cursor, "key_timestamp"));
        setDeviceBatteryStatus(CursorReader.getBlobOrNull(cursor, "device_battery_status"));
        setLatitude(CursorReader.getDoubleOrNull(cursor, "latitude"));
        setLongitude(CursorReader.getDoubleOrNull(cursor, "longitude"));
        setLocationAccuracy(CursorReader.getDoubleOrNull(cursor, "location_accuracy"));
        setLocationTimestamp(CursorReader.getLongOrNull(cursor, "location_timestamp"));
        setOperationReason(CursorReader.getStringOrNull(cursor, "operation_reason"));
        setOptField0(CursorReader.getStringOrNull(cursor, "opt_field0"));
        setOptField1(CursorReader.getStringOrNull(cursor, "opt_field1"));
        setRemoteProgrammingId(CursorReader.getLongOrZero(cursor, "remote_programming_id"));
        setActionDuration(CursorReader.getLongOrZero(cursor, "action_duration"));
        setKeyboxCommDuration(CursorReader.getLongOrZero(cursor, "keybox_comm_duration"));
        setKeyholderInfo(CursorReader.getStringOrNull(cursor, "keyholder_info"));
        setDownloadType(CursorReader.getIntOrZero(cursor, "download_type"));
        setBrokerReferenceTime(CursorReader.getLongOrZero(cursor, "broker_reference_time"));
        setConnectRetries(CursorReader.getLongOrZero(cursor, "connect_retries"));
        setKeyboxErrorCode(CursorReader.getLongOrZero(cursor, "keybox_error_code"));
        setTrErrorCode(CursorReader.getLongOrZero(cursor, "tr_error_code"));
        setLastCommandId(CursorReader.getLongOrZero(cursor, "last_command_id"));
        setRxMissedPacketRequestCount(CursorReader.getLongOrZero(cursor, "rx_missed_packet_request_count"));
        setRxTotalPackets(CursorReader.getLongOrZero(cursor, "rx_total_packets"));
        setTxMissedPacketRequestCount(CursorReader.getLongOrZero(cursor, "tx_missed_packet_request_count"));
        setTxRetryPackets(CursorReader.getLongOrZero(cursor, "tx_retry_packets"));
        setTxTotalPackets(CursorReader.getLongOrZero(cursor, "tx_total_packets"));
        setBrokerTimeAdjustment(CursorReader.getLongOrZero(cursor, "broker_time_adjustment"));
        setLogTag(CursorReader.getStringOrNull(cursor, "log_tag"));
        setKbAction(CursorReader.getLongOrZero(cursor, "kb_action"));
        setHostSessionId(CursorReader.getStringOrNull(cursor, "host_session_id"));
        setConnectDuration(CursorReader.getLongOrZero(cursor, "connect_duration"));
        setUserIntentDuration(CursorReader.getLongOrZero(cursor, "user_intent_duration"));
        setActiveDuration(CursorReader.getLongOrZero(cursor, "active_duration"));
        setBeaconMfgData(CursorReader.getBlobOrNull(cursor, "beacon_mfg_data"));
        setDeviceRssiLevel(CursorReader.getIntOrZero(cursor, "device_rssi_level"));
        setSessionIntent(CursorReader.getStringOrNull(cursor, "session_intent"));
        setSessionStateOnIntent(CursorReader.getStringOrNull(cursor, "session_state_on_intent"));
        setAdditionalNotes(CursorReader.getStringOrNull(cursor, "additional_notes"));
        // Assigned straight to the field because setInstallEvent takes a primitive boolean.
        // Passing a null Boolean through that setter would throw on unboxing.
        installEvent = CursorReader.getBooleanOrNull(cursor, "install_event");
        setChecksum(CursorReader.getIntOrZero(cursor, "checksum"));
        setKeySystemCode(CursorReader.getLongOrZero(cursor, "key_system_code"));
        // correlation_id, access_code_used and auth_type have no setters, so they are assigned
        // directly. access_code_used is the one boolean column read with the OrFalse reader
        // instead of the OrNull one.
        correlationId = CursorReader.getStringOrNull(cursor, "correlation_id");
        accessCodeUsed = CursorReader.getBooleanOrFalse(cursor, "access_code_used");
        authType = CursorReader.getStringOrNull(cursor, "auth_type");
    }

    // The v1 column names
    private static String[] baseColumnNames() {
        // The 21 columns of the first schema. migrationStepsV1 uses them as the list copied out of
        // the renamed table, so they must name exactly the keys of baseColumnTypes, each of which
        // exists in the new table.
        return new String[]{
                "id",
                "operation_code",
                "key_serial",
                "device_serial",
                "device_system_code",
                "activity_timestamp",
                "key_timestamp",
                "device_battery_status",
                "latitude",
                "longitude",
                "location_accuracy",
                "location_timestamp",
                "operation_reason",
                "opt_field0",
                "opt_field1",
                "remote_programming_id",
                "action_duration",
                "keybox_comm_duration",
                "keyholder_info",
                "download_type",
                "broker_reference_time"
        };
    }

    // The v1 column types
    public static Map<String, String> baseColumnTypes() {
        // A new HashMap is built on every call, so columnTypesV2 and the later builders can add
        // keys without affecting another caller's map. A HashMap keeps no column order of its own.
        Map<String, String> map = new HashMap<>();
        map.put("id", "INTEGER PRIMARY KEY AUTOINCREMENT");
        map.put("operation_code", "INTEGER(4)");
        map.put("key_serial", "INTEGER(8)");
        map.put("device_serial", "INTEGER(8)");
        map.put("device_system_code", "INTEGER(8)");
        map.put("activity_timestamp", "INTEGER(8)");
        map.put("key_timestamp", "INTEGER(8)");
        map.put("device_battery_status", "BLOB");
        map.put("latitude", "REAL");
        map.put("longitude", "REAL");
        map.put("location_accuracy", "REAL");
        map.put("location_timestamp", "INTEGER(8)");
        map.put("operation_reason", "TEXT");
        map.put("opt_field0", "TEXT");
        map.put("opt_field1", "TEXT");
        map.put("remote_programming_id", "INTEGER(8)");
        map.put("action_duration", "INTEGER(8)");
        map.put("keybox_comm_duration", "INTEGER(8)");
        map.put("keyholder_info", "TEXT");
        map.put("download_type", "INTEGER(4)");
        map.put("broker_reference_time", "INTEGER(8)");
        return map;
    }

    // The v2 column names
    private static String[] columnNamesV2() {
        // The 21 base columns followed by the 12 columns that addColumnsV2 adds, 33 in all, in the
        // same order as those additions.
        return new String[]{
                "id",
                "operation_code",
                "key_serial",
                "device_serial",
                "device_system_code",
                "activity_timestamp",
                "key_timestamp",
                "device_battery_status",
                "latitude",
                "longitude",
                "location_accuracy",
                "location_timestamp",
                "operation_reason",
                "opt_field0",
                "opt_field1",
                "remote_programming_id",
                "action_duration",
                "keybox_comm_duration",
                "keyholder_info",
                "download_type",
                "broker_reference_time",
                "connect_retries",
                "keybox_error_code",
                "tr_error_code",
                "last_command_id",
                "rx_missed_packet_request_count",
                "rx_total_packets",
                "tx_missed_packet_request_count",
                "tx_retry_packets",
                "tx_total_packets",
                "broker_time_adjustment",
                "log_tag",
                "kb_action"
        };
    }

    // The v2 column types
    private static Map<String, String> columnTypesV2() {
        // Extends a fresh v1 map with the same 12 columns and types that addColumnsV2 adds in
        // place. A table rebuilt at v2 and one altered to v2 therefore end up with the same
        // columns.
        Map<String, String> map = baseColumnTypes();
        map.put("connect_retries", "INTEGER(8)");
        map.put("keybox_error_code", "INTEGER(8)");
        map.put("tr_error_code", "INTEGER(8)");
        map.put("last_command_id", "INTEGER(8)");
        map.put("rx_missed_packet_request_count", "INTEGER(8)");
        map.put("rx_total_packets", "INTEGER(8)");
        map.put("tx_missed_packet_request_count", "INTEGER(8)");
        map.put("tx_retry_packets", "INTEGER(8)");
        map.put("tx_total_packets", "INTEGER(8)");
        map.put("broker_time_adjustment", "INTEGER(8)");
        map.put("log_tag", "TEXT");
        map.put("kb_action", "INTEGER(8)");
        return map;
    }

    public static ArrayList<String> addColumnsV2() {
        // Each statement adds one column to tr_tracking without copying any rows. The types repeat
        // those in columnTypesV2, and the two lists have to stay in step.
        ArrayList<String> list = new ArrayList<>();
        // Add all the new columns added in v2
        list.add(SqlStatements.addColumn("tr_tracking", "connect_retries", "INTEGER(8)"));
        list.add(SqlStatements.addColumn("tr_tracking", "keybox_error_code", "INTEGER(8)"));
        list.add(SqlStatements.addColumn("tr_tracking", "tr_error_code", "INTEGER(8)"));
        list.add(SqlStatements.addColumn("tr_tracking", "last_command_id", "INTEGER(8)"));
        list.add(SqlStatements.addColumn("tr_tracking", "rx_missed_packet_request_count", "INTEGER(8)"));
        list.add(SqlStatements.addColumn("tr_tracking", "rx_total_packets", "INTEGER(8)"));
        list.add(SqlStatements.addColumn("tr_tracking", "tx_missed_packet_request_count", "INTEGER(8)"));
        list.add(SqlStatements.addColumn("tr_tracking", "tx_retry_packets", "INTEGER(8)"));
        list.add(SqlStatements.addColumn("tr_tracking", "tx_total_packets", "INTEGER(8)"));
        list.add(SqlStatements.addColumn("tr_tracking", "broker_time_adjustment", "INTEGER(8)"));
        list.add(SqlStatements.addColumn("tr_tracking", "log_tag", "TEXT"));
        list.add(SqlStatements.addColumn("tr_tracking", "kb_action", "INTEGER(8)"));
        return list;
    }

    public static ArrayList<String> migrationStepsV1() {
        // The four steps depend on their order. The rename frees the tr_tracking name for the new
        // table, the copy reads from the renamed table, and the drop comes only after the copy.
        // Only the 21 v1 columns are passed to the copy, so data in any other column of the old
        // table is not carried over.
        ArrayList<String> list = new ArrayList<>();
        list.add(SqlStatements.renameTable("tr_tracking", "tr_tracking_old"));
        list.add(SqlStatements.createTable("tr_tracking", baseColumnTypes(), null));
        list.add(SqlStatements.copyTableData("tr_tracking_old", "tr_tracking", baseColumnNames()));
        list.add(SqlStatements.dropTable("tr_tracking_old"));
        return list;
    }

    public static ArrayList<String> migrationStepsV2() {
        // Same rename, create, copy and drop sequence as migrationStepsV1, but it rebuilds with
        // the 33 v2 columns and uses tr_tracking_old_v2 as the temporary table.
        ArrayList<String> list = new ArrayList<>();
        list.add(SqlStatements.renameTable("tr_tracking", "tr_tracking_old_v2"));
        list.add(SqlStatements.createTable("tr_tracking", columnTypesV2(), null));
        list.add(SqlStatements.copyTableData("tr_tracking_old_v2", "tr_tracking", columnNamesV2()));
        list.add(SqlStatements.dropTable("tr_tracking_old_v2"));
        return list;
    }

    public static ArrayList<String> migrationStepsV3() {
        // Rebuilds at the 34-column v3 schema, v2 plus host_session_id, using tr_tracking_old_v3
        // as the temporary table that is dropped at the end.
        ArrayList<String> list = new ArrayList<>();
        list.add(SqlStatements.renameTable("tr_tracking", "tr_tracking_old_v3"));
        list.add(SqlStatements.createTable("tr_tracking", columnTypesV3(), null));
        list.add(SqlStatements.copyTableData("tr_tracking_old_v3", "tr_tracking", columnNamesV3()));
        list.add(SqlStatements.dropTable("tr_tracking_old_v3"));
        return list;
    }

    public static ArrayList<String> addSessionColumns() {
        // Adds in place the seven columns that columnTypesV4 adds on top of v3, with the same
        // types and in the same order as columnNamesV4 lists them.
        ArrayList<String> list = new ArrayList<>();
        list.add(SqlStatements.addColumn("tr_tracking", "connect_duration", "INTEGER(8)"));
        list.add(SqlStatements.addColumn("tr_tracking", "user_intent_duration", "INTEGER(8)"));
        list.add(SqlStatements.addColumn("tr_tracking", "active_duration", "INTEGER(8)"));
        list.add(SqlStatements.addColumn("tr_tracking", "beacon_mfg_data", "BLOB"));
        list.add(SqlStatements.addColumn("tr_tracking", "device_rssi_level", "INTEGER(4)"));
        list.add(SqlStatements.addColumn("tr_tracking", "session_intent", "TEXT"));
        list.add(SqlStatements.addColumn("tr_tracking", "session_state_on_intent", "TEXT"));
        return list;
    }

    // The v3 column names (same as v2 plus host_session_id)
    private static String[] columnNamesV3() {
        return new String[]{
                "id",
                "operation_code",
                "key_serial",
                "device_serial",
                "device_system_code",
                "activity_timestamp",
                "key_timestamp",
                "device_battery_status",
                "latitude",
                "longitude",
                "location_accuracy",
                "location_timestamp",
                "operation_reason",
                "opt_field0",
                "opt_field1",
                "remote_programming_id",
                "action_duration",
                "keybox_comm_duration",
                "keyholder_info",
                "download_type",
                "broker_reference_time",
                "connect_retries",
                "keybox_error_code",
                "tr_error_code",
                "last_command_id",
                "rx_missed_packet_request_count",
                "rx_total_packets",
                "tx_missed_packet_request_count",
                "tx_retry_packets",
                "tx_total_packets",
                "broker_time_adjustment",
                "log_tag",
                "kb_action",
                "host_session_id"
        };
    }

    // The v4 column names (v3 + session columns)
    private static String[] columnNamesV4() {
        // 41 names: the 34 v3 columns followed by the seven session columns, in the order that
        // addSessionColumns adds them.
        return new String[]{
                "id",
                "operation_code",
                "key_serial",
                "device_serial",
                "device_system_code",
                "activity_timestamp",
                "key_timestamp",
                "device_battery_status",
                "latitude",
                "longitude",
                "location_accuracy",
                "location_timestamp",
                "operation_reason",
                "opt_field0",
                "opt_field1",
                "remote_programming_id",
                "action_duration",
                "keybox_comm_duration",
                "keyholder_info",
                "download_type",
                "broker_reference_time",
                "connect_retries",
                "keybox_error_code",
                "tr_error_code",
                "last_command_id",
                "rx_missed_packet_request_count",
                "rx_total_packets",
                "tx_missed_packet_request_count",
                "tx_retry_packets",
                "tx_total_packets",
                "broker_time_adjustment",
                "log_tag",
                "kb_action",
                "host_session_id",
                "connect_duration",
                "user_intent_duration",
                "active_duration",
                "beacon_mfg_data",
                "device_rssi_level",
                "session_intent",
                "session_state_on_intent"
        };
    }

    public static ArrayList<String> addHostSessionIdColumn() {
        ArrayList<String> list = new ArrayList<>();
        // In-place counterpart of columnTypesV3, which adds the same host_session_id column with
        // the same TEXT type.
        list.add(SqlStatements.addColumn("tr_tracking", "host_session_id", "TEXT"));
        return list;
    }

    public static ArrayList<String> addChecksumColumns() {
        ArrayList<String> list = new ArrayList<>();
        // Adds the two columns that set the v7 schema apart from v6, with the types used in
        // columnTypesV7.
        list.add(SqlStatements.addColumn("tr_tracking", "checksum", "INTEGER(4)"));
        list.add(SqlStatements.addColumn("tr_tracking", "key_system_code", "INTEGER(8)"));
        return list;
    }

    public static ArrayList<String> authColumnMigrations() {
        // These three columns appear in getAllColumnNames but in none of the versioned name lists
        // or type maps. A table rebuilt by any of the migrationSteps methods lacks them until
        // these statements run.
        ArrayList<String> list = new ArrayList<>();
        list.add(SqlStatements.addColumn("tr_tracking", "correlation_id", "TEXT"));
        list.add(SqlStatements.addColumn("tr_tracking", "access_code_used", "INTEGER(1)"));
        list.add(SqlStatements.addColumn("tr_tracking", "auth_type", "TEXT"));
        return list;
    }

    public static ArrayList<String> addAdditionalNotesColumn() {
        ArrayList<String> list = new ArrayList<>();
        // Adds the single column that columnTypesV5 adds on top of the v4 map.
        list.add(SqlStatements.addColumn("tr_tracking", "additional_notes", "TEXT"));
        return list;
    }

    /**
     * @return The SQL statements that add the "install_event" column
     */
    public static ArrayList<String> addInstallEventColumn() {
        ArrayList<String> list = new ArrayList<>();
        // Uses INTEGER(1), the same type given to install_event in columnTypesV6 and
        // getColumnNames.
        list.add(SqlStatements.addColumn("tr_tracking", "install_event", "INTEGER(1)"));
        return list;
    }

    // The v3 column types (v2 + host_session_id)
    private static Map<String, String> columnTypesV3() {
        // Builds on a fresh v2 map, and each later map builds on the one before. Every versioned
        // map therefore includes all columns of the earlier versions.
        Map<String, String> map = columnTypesV2();
        map.put("host_session_id", "TEXT");
        return map;
    }

    // The v4 column types (v3 + session_* columns)
    private static Map<String, String> columnTypesV4() {
        // The seven session columns added to the 34 v3 entries give 41, matching the length of
        // columnNamesV4.
        Map<String, String> map = columnTypesV3();
        map.put("connect_duration", "INTEGER(8)");
        map.put("user_intent_duration", "INTEGER(8)");
        map.put("active_duration", "INTEGER(8)");
        map.put("beacon_mfg_data", "BLOB");
        map.put("device_rssi_level", "INTEGER(4)");
        map.put("session_intent", "TEXT");
        map.put("session_state_on_intent", "TEXT");
        return map;
    }

    // The v5 column types (v4 + additional_notes)
    private static Map<String, String> columnTypesV5() {
        Map<String, String> map = columnTypesV4();
        map.put("additional_notes", "TEXT");
        return map;
    }

    // The v5 column names (v4 + additional_notes)
    private static String[] columnNamesV5() {
        return new String[]{
                "id",
                "operation_code",
                "key_serial",
                "device_serial",
                "device_system_code",
                "activity_timestamp",
                "key_timestamp",
                "device_battery_status",
                "latitude",
                "longitude",
                "location_accuracy",
                "location_timestamp",
                "operation_reason",
                "opt_field0",
                "opt_field1",
                "remote_programming_id",
                "action_duration",
                "keybox_comm_duration",
                "keyholder_info",
                "download_type",
                "broker_reference_time",
                "connect_retries",
                "keybox_error_code",
                "tr_error_code",
                "last_command_id",
                "rx_missed_packet_request_count",
                "rx_total_packets",
                "tx_missed_packet_request_count",
                "tx_retry_packets",
                "tx_total_packets",
                "broker_time_adjustment",
                "log_tag",
                "kb_action",
                "host_session_id",
                "connect_duration",
                "user_intent_duration",
                "active_duration",
                "beacon_mfg_data",
                "device_rssi_level",
                "session_intent",
                "session_state_on_intent",
                "additional_notes"
        };
    }

    // The v6 column names (v5 + install_event)
    private static String[] columnNamesV6() {
        return new String[]{
                "id",
                "operation_code",
                "key_serial",
                "device_serial",
                "device_system_code",
                "activity_timestamp",
                "key_timestamp",
                "device_battery_status",
                "latitude",
                "longitude",
                "location_accuracy",
                "location_timestamp",
                "operation_reason",
                "opt_field0",
                "opt_field1",
                "remote_programming_id",
                "action_duration",
                "keybox_comm_duration",
                "keyholder_info",
                "download_type",
                "broker_reference_time",
                "connect_retries",
                "keybox_error_code",
                "tr_error_code",
                "last_command_id",
                "rx_missed_packet_request_count",
                "rx_total_packets",
                "tx_missed_packet_request_count",
                "tx_retry_packets",
                "tx_total_packets",
                "broker_time_adjustment",
                "log_tag",
                "kb_action",
                "host_session_id",
                "connect_duration",
                "user_intent_duration",
                "active_duration",
                "beacon_mfg_data",
                "device_rssi_level",
                "session_intent",
                "session_state_on_intent",
                "additional_notes",
                "install_event"
        };
    }

    // The v6 column types (v5 + install_event)
    private static Map<String, String> columnTypesV6() {
        Map<String, String> map = columnTypesV5();
        map.put("install_event", "INTEGER(1)");
        return map;
    }

    public static ArrayList<String> migrationStepsV5() {
        ArrayList<String> list = new ArrayList<>();
        // Creates the table from columnTypesV4 and copies the 41 v4 columns through the temporary
        // table tr_tracking_old_v4.
        list.add(SqlStatements.renameTable("tr_tracking", "tr_tracking_old_v4"));
        list.add(SqlStatements.createTable("tr_tracking", columnTypesV4(), null));
        list.add(SqlStatements.copyTableData("tr_tracking_old_v4", "tr_tracking", columnNamesV4()));
        list.add(SqlStatements.dropTable("tr_tracking_old_v4"));
        return list;
    }


    public static ArrayList<String> migrationStepsV6() {
        // Re-create the table with the v5 columns and copy the old rows into it
        ArrayList<String> list = new ArrayList<>();
        // Copies the 42 v5 columns. It reuses the temporary name tr_tracking_old_v4, which works
        // only because every rebuild sequence drops its temporary table as its final step.
        list.add(SqlStatements.renameTable("tr_tracking", "tr_tracking_old_v4"));
        list.add(SqlStatements.createTable("tr_tracking", columnTypesV5(), null));
        list.add(SqlStatements.copyTableData("tr_tracking_old_v4", "tr_tracking", columnNamesV5()));
        list.add(SqlStatements.dropTable("tr_tracking_old_v4"));
        return list;
    }


    public static ArrayList<String> migrationStepsV7() {
        // Re-create the table with the v6 columns and copy the old rows into it
        ArrayList<String> list = new ArrayList<>();
        // Moves 43 columns, the v5 list plus install_event, through tr_tracking_old_v6.
        list.add(SqlStatements.renameTable("tr_tracking", "tr_tracking_old_v6"));
        list.add(SqlStatements.createTable("tr_tracking", columnTypesV6(), null));
        list.add(SqlStatements.copyTableData("tr_tracking_old_v6", "tr_tracking", columnNamesV6()));
        list.add(SqlStatements.dropTable("tr_tracking_old_v6"));
        return list;
    }

    public static ArrayList<String> migrationStepsV8() {
        // Re-create the table with the v7 columns and copy the old rows into it
        ArrayList<String> list = new ArrayList<>();
        // Copies the 45 v7 columns, so checksum and key_system_code survive this rebuild. The
        // three auth columns are not part of it.
        list.add(SqlStatements.renameTable("tr_tracking", "tr_tracking_old_v7"));
        list.add(SqlStatements.createTable("tr_tracking", columnTypesV7(), null));
        list.add(SqlStatements.copyTableData("tr_tracking_old_v7", "tr_tracking", columnNamesV7()));
        list.add(SqlStatements.dropTable("tr_tracking_old_v7"));
        return list;
    }

    // v7 column names/types = v6 + checksum, key_system_code
    private static String[] columnNamesV7() {
        return new String[]{
                "id",
                "operation_code",
                "key_serial",
                "device_serial",
                "device_system_code",
                "activity_timestamp",
                "key_timestamp",
                "device_battery_status",
                "latitude",
                "longitude",
                "location_accuracy",
                "location_timestamp",
                "operation_reason",
                "opt_field0",
                "opt_field1",
                "remote_programming_id",
                "action_duration",
                "keybox_comm_duration",
                "keyholder_info",
                "download_type",
                "broker_reference_time",
                "connect_retries",
                "keybox_error_code",
                "tr_error_code",
                "last_command_id",
                "rx_missed_packet_request_count",
                "rx_total_packets",
                "tx_missed_packet_request_count",
                "tx_retry_packets",
                "tx_total_packets",
                "broker_time_adjustment",
                "log_tag",
                "kb_action",
                "host_session_id",
                "connect_duration",
                "user_intent_duration",
                "active_duration",
                "beacon_mfg_data",
                "device_rssi_level",
                "session_intent",
                "session_state_on_intent",
                "additional_notes",
                "install_event",
                "checksum",
                "key_system_code"
        };
    }

    private static Map<String, String> columnTypesV7() {
        // Two additions to the v6 map give 45 entries, the largest versioned map built here.
        Map<String, String> map = columnTypesV6();
        map.put("checksum", "INTEGER(4)");
        map.put("key_system_code", "INTEGER(8)");
        return map;
    }

    private String getDeviceBatteryLevel() {
        // Starts at 0, which is the value returned when neither byte source is present.
        int battery = 0;

        // A status array needs at least two bytes to be used, even though only index 0 is read. A
        // one-byte array falls through to the beacon branch, and an empty but non-null beacon
        // array still reaches readEventCount.
        if (deviceBatteryStatus != null && deviceBatteryStatus.length > 1) {
            battery = ByteUtils.readBcdByte(deviceBatteryStatus, 0);
        } else if (beaconMfgData != null) {
            // Fall back to the beacon manufacturer data
            battery = AdvertisementParser.readEventCount(beaconMfgData);
        }

        // Returned as decimal text for the DeviceBatteryLevel JSON field.
        return String.valueOf(battery);
    }

    /**
     * Get the operation code as hex
     *
     * @return An upper case hex string, left padded with '0' to at least 2 characters
     */
    private String getOperationCodeHex() {
        // Worked cases: operationCode 10 gives "a", which is upper-cased to "A" and padded to
        // "0A". 255 gives "FF" unchanged. A negative code such as -1 becomes the eight-digit
        // two's-complement form "FFFFFFFF".
        return AsciiCodec.padLeft(Integer.toHexString(operationCode).toUpperCase(), '0', 2);
    }

    @Override
    public final ContentValues toContentValues() {
        // Writes every one of the 48 names in getAllColumnNames, including id, using the same
        // column names that readFromCursor reads. A column added to the schema has to be added
        // here and there as well.
        ContentValues values = new ContentValues();
        ContentValuesUtil.putLong(values, "id", getId());
        ContentValuesUtil.putInteger(values, "operation_code", getOperationCode());
        ContentValuesUtil.putLong(values, "key_serial", getKeySerial());
        ContentValuesUtil.putLong(values, "device_serial", getDeviceSerial());
        ContentValuesUtil.putLong(values, "device_system_code", getDeviceSystemCode());
        ContentValuesUtil.putLong(values, "activity_timestamp", getActivityTimestamp());
        ContentValuesUtil.putLong(values, "key_timestamp", getKeyTimestamp());
        ContentValuesUtil.putBytes(values, "device_battery_status", getDeviceBatteryStatus());
        ContentValuesUtil.putDouble(values, "latitude", getLatitude());
        ContentValuesUtil.putDouble(values, "longitude", getLongitude());
        ContentValuesUtil.putDouble(values, "location_accuracy", getLocationAccuracy());
        ContentValuesUtil.putLong(values, "location_timestamp", getLocationTimestamp());
        ContentValuesUtil.putString(values, "operation_reason", getOperationReason());
        ContentValuesUtil.putString(values, "opt_field0", getOptField0());
        ContentValuesUtil.putString(values, "opt_field1", getOptField1());
        ContentValuesUtil.putLong(values, "remote_programming_id", getRemoteProgrammingId());
        ContentValuesUtil.putLong(values, "action_duration", getActionDuration());
        ContentValuesUtil.putLong(values, "keybox_comm_duration", getKeyboxCommDuration());
        ContentValuesUtil.putString(values, "keyholder_info", getKeyholderInfo());
        ContentValuesUtil.putInteger(values, "download_type", getDownloadType());
        ContentValuesUtil.putLong(values, "broker_reference_time", getBrokerReferenceTime());
        ContentValuesUtil.putLong(values, "connect_retries", getConnectRetries());
        ContentValuesUtil.putLong(values, "keybox_error_code", getKeyboxErrorCode());
        ContentValuesUtil.putLong(values, "tr_error_code", getTrErrorCode());
        ContentValuesUtil.putLong(values, "last_command_id", getLastCommandId());
        ContentValuesUtil.putLong(values, "rx_missed_packet_request_count", getRxMissedPacketRequestCount());
        ContentValuesUtil.putLong(values, "rx_total_packets", getRxTotalPackets());
        ContentValuesUtil.putLong(values, "tx_missed_packet_request_count", getTxMissedPacketRequestCount());
        ContentValuesUtil.putLong(values, "tx_retry_packets", getTxRetryPackets());
        ContentValuesUtil.putLong(values, "tx_total_packets", getTxTotalPackets());
        ContentValuesUtil.putLong(values, "broker_time_adjustment", getBrokerTimeAdjustment());
        ContentValuesUtil.putString(values, "log_tag", getLogTag());
        ContentValuesUtil.putLong(values, "kb_action", getKbAction());
        ContentValuesUtil.putString(values, "host_session_id", getHostSessionId());
        ContentValuesUtil.putLong(values, "connect_duration", getConnectDuration());
        ContentValuesUtil.putLong(values, "user_intent_duration", getUserIntentDuration());
        ContentValuesUtil.putLong(values, "active_duration", getActiveDuration());
        ContentValuesUtil.putBytes(values, "beacon_mfg_data", getBeaconMfgData());
        ContentValuesUtil.putInteger(values, "device_rssi_level", getDeviceRssiLevel());
        ContentValuesUtil.putString(values, "session_intent", getSessionIntent());
        ContentValuesUtil.putString(values, "session_state_on_intent", getSessionStateOnIntent());
        ContentValuesUtil.putString(values, "additional_notes", getAdditionalNotes());
        // install_event is the only column passed as a raw Boolean through putValue rather than
        // through one of the typed put helpers.
        ContentValuesUtil.putValue(values, "install_event", installEvent);
        ContentValuesUtil.putInteger(values, "checksum", getChecksum());
        ContentValuesUtil.putLong(values, "key_system_code", getKeySystemCode());
        ContentValuesUtil.putString(values, "correlation_id", correlationId);
        ContentValuesUtil.putBoolean(values, "access_code_used", accessCodeUsed);
        ContentValuesUtil.putString(values, "auth_type", authType);
        return values;
    }

    /**
     * Build the JSON for this record
     *
     * @param includeOptFields True to pack the extra fields into a "Notes" string, false to add
     *                         them directly to the returned object
     * @return A JSONObject for this log
     */
    @NonNull
    public JSONObject buildJsonObject(boolean includeOptFields) {
        // The top-level keys are filled the same way whatever includeOptFields is. Only the
        // communication, session and notes fields switch between a packed string and flat keys.
        JSONObject json = new JSONObject();
        JsonUtil.put(json, "DeviceSerial", getDeviceSerial());
        JsonUtil.put(json, "KeySerial", getKeySerial());
        // Timestamps go through formatTimestamp, so a null field such as an unset location
        // timestamp hands null to JsonUtil.put instead of failing.
        JsonUtil.put(json, "ActivityDate", formatTimestamp(getActivityTimestamp()));
        JsonUtil.put(json, "OperationCode", getOperationCodeHex());
        JsonUtil.put(json, "DownloadType", getDownloadType());
        JsonUtil.put(json, "DeviceBatteryLevel", getDeviceBatteryLevel());
        JsonUtil.put(json, "KeyholderInfo", getKeyholderInfo());
        JsonUtil.put(json, "SystemCode", AsciiCodec.toHex(getDeviceSystemCode()));
        JsonUtil.put(json, "KeyTime", formatTimestamp(getKeyTimestamp()));
        // The numbering shifts here: Opt1 carries optField0 and Opt2 carries optField1.
        JsonUtil.put(json, "Opt1", getOptField0());
        JsonUtil.put(json, "Opt2", getOptField1());
        JsonUtil.put(json, "GpsLatitude", getLatitude());
        JsonUtil.put(json, "GpsLongitude", getLongitude());
        JsonUtil.put(json, "GpsAccuracy", getLocationAccuracy());
        JsonUtil.put(json, "GpsDate", formatTimestamp(getLocationTimestamp()));
        JsonUtil.put(json, "OperationReason", getOperationReason());
        JsonUtil.put(json, "RemoteProgrammingCommandID", getRemoteProgrammingId());
        // The duration keys do not follow the field names. OperationDurationMS takes
        // activeDuration, OperationTotalDurationMS takes actionDuration, and HostEventDate comes
        // from brokerReferenceTime.
        JsonUtil.put(json, "OperationDurationMS", getActiveDuration());
        JsonUtil.put(json, "OperationCommDurationMS", getKeyboxCommDuration());
        JsonUtil.put(json, "OperationConnectDurationMS", getConnectDuration());
        JsonUtil.put(json, "OperationTotalDurationMS", getActionDuration());
        JsonUtil.put(json, "OperationUserIntentDurationMS", getUserIntentDuration());
        JsonUtil.put(json, "HostEventDate", formatTimestamp(getBrokerReferenceTime()));

        // The key entry date is the time this JSON is built
        JsonUtil.put(json, "KeyEntryDate", formatTimestamp(System.currentTimeMillis()));
        // Error codes are sent as upper-case hex text. For example, a keybox error code of 36940
        // becomes "904C".
        JsonUtil.put(json, "KeyboxErrorCode", formatHex(getKeyboxErrorCode()));
        JsonUtil.put(json, "FrameworkErrorCode", formatHex(getTrErrorCode()));
        JsonUtil.put(json, "SessionStartReason", getSessionIntent());
        JsonUtil.put(json, "SessionStateOnIntent", getSessionStateOnIntent());
        // Null and false both become 0; only true becomes 1.
        JsonUtil.put(json, "InstallEvent", installEvent != null && installEvent ? 1 : 0);

        // Add some auth information for command logs
        JsonUtil.put(json, "CorrelationId", correlationId);
        JsonUtil.put(json, "AuthType", authType);
        JsonUtil.put(json, "AccessCodeUsed", accessCodeUsed != null && accessCodeUsed ? 1 : 0);

        // Pull the permission ID out of the JSON notes column, if available
        JsonUtil.put(json, "PermissionId", getLongFromNotes("pId"));

        // When true, the extra fields become one JSON string under "Notes". When false, they and
        // the merged notes keys sit beside the top-level keys, where a notes key named like a
        // top-level key is written after it.
        if (includeOptFields) {
            // Pack the extra fields into a single "Notes" string
            JsonUtil.put(json, "Notes", getNotesForUpload());
        } else {
            // Add the extra fields directly
            addExtraJsonFields(json);
        }

        return json;
    }

    @Override
    @NonNull
    public JSONObject toJsonObject() {
        // The interface form always packs the extra fields into the Notes string.
        return buildJsonObject(true);
    }

    private String getNotesForUpload() {
        // Copy all the optional fields into the notes to be uploaded to the server
        JSONObject json = new JSONObject();
        // Fills a separate object, so the packed string holds only the extra fields and the merged
        // notes, not the top-level keys.
        addExtraJsonFields(json);
        String notes = json.toString();
        // The log line reports the string's length. A notes object of just {"connRetry":0} would
        // be reported as 15.
        BleLogger.debug(ConfigReader.class, "formatNotesForUpload", String.format(Locale.US, "Notes for upload (%d) - %s", notes.length(), notes));
        return notes;
    }

    /**
     * Add a list of additional optional fields to our tracking JSON
     *
     * @param json The base JSON to add all our extra information to
     */
    private void addExtraJsonFields(JSONObject json) {
        // Add the communication and session details
        JsonUtil.put(json, "connRetry", getConnectRetries());
        JsonUtil.put(json, "txTot", getTxTotalPackets());
        JsonUtil.put(json, "rxTot", getRxTotalPackets());
        JsonUtil.put(json, "txMiss", getTxMissedPacketRequestCount());
        JsonUtil.put(json, "rxMiss", getRxMissedPacketRequestCount());
        JsonUtil.put(json, "txRetry", getTxRetryPackets());
        JsonUtil.put(json, "lastCmd", formatHex(getLastCommandId()));
        // kbAction is described only when present. When it is null, the key is left out rather
        // than calling describeOperation.
        if (kbAction != null) {
            JsonUtil.put(json, "kbAction", describeOperation(kbAction.intValue()));
        }
        JsonUtil.put(json, "logTag", getLogTag());
        // Uses the field directly; it holds the same value getHostSessionId would return.
        JsonUtil.put(json, "hsId", hostSessionId);

        JsonUtil.put(json, "rssi", getDeviceRssiLevel());
        // Beacon bytes are sent as hex text produced by StringUtils2.bytesToHex.
        JsonUtil.put(json, "bcn", StringUtils2.bytesToHex(getBeaconMfgData()));
        JsonUtil.put(json, "acUsed", accessCodeUsed != null && accessCodeUsed ? 1 : 0);
        JsonUtil.put(json, "corId", correlationId);
        JsonUtil.put(json, "auth", authType);

        // Also add in all the optional notes passed in from the (JSON) additional notes
        mergeAdditionalNotes(json);
    }

    @Override
    public String toString() {
        try {
            // Any exception while building the ContentValues is swallowed and Object's default
            // form is returned instead, so printing a record cannot fail at this point.
            return toContentValues().toString();
        } catch (Exception ignored) {
        }

        return super.toString();
    }

    /**
     * Groups keybox exit codes into categories 34 to 40. For example, 0x9071 returns 38, 0x9A17
     * returns 35, and any unlisted code such as 0x1234 falls to the default of 40.
     */
    private static int toLegacyErrorCategory(int exitCode) {
        // Convert the keybox exit code to a legacy error category
        switch (exitCode) {
            case 0x9025:
            case 0x9027:
            case 0x9076:
            case 0x9077:
            case 0x9078:
            case 0x9079:
            case 0x907A:
            case 0x907D:
                return 36;
            case 0x904C:
                return 37;
            case 0x9071:
            case 0x9072:
            case 0x9073:
                return 38;
            case 0x9080:
                return 39;
            case 0x9A17:
                return 35;
            case 0x9A21:
            case 0x9A2A:
            case 0x9A2C:
            case 0x9A2D:
            case 0x9A2E:
                return 34;
            default:
                return 40;
        }
    }

    /**
     * Work out the result code of an operation
     *
     * @param session The operation to get the result code from
     * @return The operation's result code, or -1 when there is no session state
     */
    public static int resolveResultCode(@NonNull SessionData session) {
        // Requires session.locationHolder to be non-null. When its overrideTimeout is set, a zero
        // exit code reports the state's operation value and any other exit code reports its legacy
        // category. For example, state HostCommand with exit 0 gives 51, and exit 0x904C gives 37.
        if (session.locationHolder.overrideTimeout != null) {
            if (session.exitCode == 0) {
                // A successful session can still yield -1 when its state has no entry in
                // getOperationCodeValue, for instance FlashFirmware.
                return getOperationCodeValue(session.state);
            } else {
                return toLegacyErrorCategory(session.exitCode);
            }
        } else {
            return -1;
        }
    }

    /**
     * Convert a Command "code" to an operation code for reporting
     *
     * @param command The command to look up
     * @return The unique int representing this operation
     */
    private static int getOperationCodeValue(Command command) {
        // Several commands share a value; ReadAuditLog and ReadBrokerConfig both give 2, so the
        // mapping cannot be reversed. A null command throws, as any switch on a null enum does.
        switch (command) {
            case ObtainKey:
                return 0;
            case SecondaryOpen:
                return 1;
            case ReadAuditLog:
            case ReadBrokerConfig:
                return 2;
            case WriteBrokerConfig:
            case ProgramBroker:
                return 3;
            case StartHostSession:
                return 49;
            case EndHostSession:
                return 50;
            case HostCommand:
                return 51;
            case RemoteRtcUpdate:
                return 48;
            default:
                return -1;
        }
    }

    private static String describeOperation(int code) {
        // fromCode may return null. That case, and any constant without a case below such as
        // ReadAuditLog, both end at the numeric fallback. For example, code 7 with no matching
        // command gives "Unknown-7", and Locale.US keeps the digits ASCII.
        Command operation = Command.fromCode(code);
        if (operation != null) {
            switch (operation) {
                case ReadAllVersions:
                    return "Read All Versions";
                case ReadOneVersion:
                    return "Read One Version";
                case FlashFirmware:
                    return "Flash Firmware";
                case None:
                    return "None";
                case ObtainKey:
                    return "Open Device";
                case SecondaryOpen:
                    return "Secondary Open";
                case RemoteProgram:
                    return "Remote Program";
                case ReadBrokerConfig:
                    return "Read Broker Config";
                case WriteBrokerConfig:
                    return "Write Broker Config";
                case WriteRtc:
                    return "Write RTC";
                case HostCommand:
                    return "Host Command";
                case ProgramBroker:
                    return "Program Broker";
                case RemoteRtcUpdate:
                    return "Remote RTC Update";
                case VerifyAuthPermission:
                    return "Verify Auth Permission";
                case StartHostSession:
                    return "Start Host Session";
                case EndHostSession:
                    return "End Host Session";
                default:
                    break;
            }
        }

        // Fall back to the numeric code
        return String.format(Locale.US, "Unknown-%d", code);
    }

    // Get the operation name for the current operation
    public String getOperationName() {
        // Return a user friendly name of the operation being attempted
        if (kbAction != null) {
            return describeOperation(kbAction.intValue());
        }

        // Plain "Unknown" appears only when kbAction is null. An action that is set but unmapped
        // gives the "Unknown-<code>" form from describeOperation.
        return "Unknown";
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBrokerReferenceTime() {
        return brokerReferenceTime;
    }

    public void setBrokerReferenceTime(Long brokerReferenceTime) {
        this.brokerReferenceTime = brokerReferenceTime;
    }

    public Long getLocationTimestamp() {
        return locationTimestamp;
    }

    private void setLocationTimestamp(Long locationTimestamp) {
        this.locationTimestamp = locationTimestamp;
    }

    public Double getLocationAccuracy() {
        return locationAccuracy;
    }

    private void setLocationAccuracy(Double locationAccuracy) {
        this.locationAccuracy = locationAccuracy;
    }

    public Double getLongitude() {
        return longitude;
    }

    private void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    private void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    private Long getConnectRetries() {
        return connectRetries;
    }

    private void setConnectRetries(Long connectRetries) {
        this.connectRetries = connectRetries;
    }

    private Long getKeyboxErrorCode() {
        return keyboxErrorCode;
    }

    private void setKeyboxErrorCode(Long keyboxErrorCode) {
        this.keyboxErrorCode = keyboxErrorCode;
    }

    private Long getTrErrorCode() {
        return trErrorCode;
    }

    private void setTrErrorCode(Long trErrorCode) {
        this.trErrorCode = trErrorCode;
    }

    private Long getLastCommandId() {
        return lastCommandId;
    }

    private void setLastCommandId(Long lastCommandId) {
        this.lastCommandId = lastCommandId;
    }

    private Long getRxMissedPacketRequestCount() {
        return rxMissedPacketRequestCount;
    }

    private void setRxMissedPacketRequestCount(Long rxMissedPacketRequestCount) {
        this.rxMissedPacketRequestCount = rxMissedPacketRequestCount;
    }

    private Long getRxTotalPackets() {
        return rxTotalPackets;
    }

    private void setRxTotalPackets(Long rxTotalPackets) {
        this.rxTotalPackets = rxTotalPackets;
    }

    private Long getTxMissedPacketRequestCount() {
        return txMissedPacketRequestCount;
    }

    private void setTxMissedPacketRequestCount(Long txMissedPacketRequestCount) {
        this.txMissedPacketRequestCount = txMissedPacketRequestCount;
    }

    private Long getTxRetryPackets() {
        return txRetryPackets;
    }

    private void setTxRetryPackets(Long txRetryPackets) {
        this.txRetryPackets = txRetryPackets;
    }

    private Long getTxTotalPackets() {
        return txTotalPackets;
    }

    private void setTxTotalPackets(Long txTotalPackets) {
        this.txTotalPackets = txTotalPackets;
    }

    private Long getBrokerTimeAdjustment() {
        return brokerTimeAdjustment;
    }

    private void setBrokerTimeAdjustment(Long brokerTimeAdjustment) {
        this.brokerTimeAdjustment = brokerTimeAdjustment;
    }

    public Long getRemoteProgrammingId() {
        return remoteProgrammingId;
    }

    private void setRemoteProgrammingId(Long remoteProgrammingId) {
        this.remoteProgrammingId = remoteProgrammingId;
    }

    public String getLogTag() {
        return logTag;
    }

    private void setLogTag(String logTag) {
        this.logTag = logTag;
    }

    public Integer getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(Integer downloadType) {
        this.downloadType = downloadType;
    }

    private Long getKbAction() {
        return kbAction;
    }

    private void setKbAction(Long kbAction) {
        this.kbAction = kbAction;
    }

    private String getHostSessionId() {
        return hostSessionId;
    }

    private void setHostSessionId(String hostSessionId) {
        this.hostSessionId = hostSessionId;
    }

    private Long getConnectDuration() {
        return connectDuration;
    }

    private void setConnectDuration(Long connectDuration) {
        this.connectDuration = connectDuration;
    }

    private Long getUserIntentDuration() {
        return userIntentDuration;
    }

    private void setUserIntentDuration(Long userIntentDuration) {
        this.userIntentDuration = userIntentDuration;
    }

    private Long getActiveDuration() {
        return activeDuration;
    }

    private void setActiveDuration(Long activeDuration) {
        this.activeDuration = activeDuration;
    }

    private byte[] getBeaconMfgData() {
        return beaconMfgData;
    }

    private void setBeaconMfgData(byte[] beaconMfgData) {
        this.beaconMfgData = beaconMfgData;
    }

    private Integer getDeviceRssiLevel() {
        return deviceRssiLevel;
    }

    private void setDeviceRssiLevel(Integer deviceRssiLevel) {
        this.deviceRssiLevel = deviceRssiLevel;
    }

    private String getSessionIntent() {
        return sessionIntent;
    }

    private void setSessionIntent(String sessionIntent) {
        this.sessionIntent = sessionIntent;
    }

    private String getSessionStateOnIntent() {
        return sessionStateOnIntent;
    }

    private void setSessionStateOnIntent(String sessionStateOnIntent) {
        this.sessionStateOnIntent = sessionStateOnIntent;
    }

    private String getAdditionalNotes() {
        return additionalNotes;
    }

    private void setAdditionalNotes(String additionalNotes) {
        this.additionalNotes = additionalNotes;
    }

    public void setInstallEvent(boolean installEvent) {
        // The only setter for installEvent. Because it takes a primitive, it can set true or false
        // but cannot restore null.
        this.installEvent = installEvent;
    }

    public Integer getChecksum() {
        return checksum;
    }

    public void setChecksum(Integer checksum) {
        this.checksum = checksum;
    }

    public Long getKeySystemCode() {
        return keySystemCode;
    }

    public void setKeySystemCode(Long keySystemCode) {
        this.keySystemCode = keySystemCode;
    }

    public Long getDeviceSerial() {
        return deviceSerial;
    }

    private Long getKeyboxCommDuration() {
        return keyboxCommDuration;
    }

    private void setKeyboxCommDuration(Long keyboxCommDuration) {
        this.keyboxCommDuration = keyboxCommDuration;
    }

    public String getKeyholderInfo() {
        return keyholderInfo;
    }

    public void setKeyholderInfo(String keyholderInfo) {
        this.keyholderInfo = keyholderInfo;
    }

    public byte[] getDeviceBatteryStatus() {
        return deviceBatteryStatus;
    }

    private void setDeviceBatteryStatus(byte[] deviceBatteryStatus) {
        this.deviceBatteryStatus = deviceBatteryStatus;
    }

    private String getOptField0() {
        return optField0;
    }

    private void setOptField0(String optField0) {
        this.optField0 = optField0;
    }

    private String getOptField1() {
        return optField1;
    }

    private void setOptField1(String optField1) {
        this.optField1 = optField1;
    }

    public String getOperationReason() {
        return operationReason;
    }

    private void setOperationReason(String operationReason) {
        this.operationReason = operationReason;
    }

    private Long getActionDuration() {
        return actionDuration;
    }

    private void setActionDuration(Long actionDuration) {
        this.actionDuration = actionDuration;
    }

    public Long getKeySerial() {
        return keySerial;
    }

    public void setKeySerial(Long keySerial) {
        this.keySerial = keySerial;
    }

    public void setDeviceSerial(Long deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public Long getDeviceSystemCode() {
        return deviceSystemCode;
    }

    private void setDeviceSystemCode(Long deviceSystemCode) {
        this.deviceSystemCode = deviceSystemCode;
    }

    public Long getActivityTimestamp() {
        return activityTimestamp;
    }

    public void setActivityTimestamp(Long activityTimestamp) {
        this.activityTimestamp = activityTimestamp;
    }

    public Long getKeyTimestamp() {
        return keyTimestamp;
    }

    public void setKeyTimestamp(Long keyTimestamp) {
        this.keyTimestamp = keyTimestamp;
    }

    public Integer getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(Integer operationCode) {
        this.operationCode = operationCode;
    }

    /**
     * Null in, null out. Any other millisecond value is formatted by DateUtil.formatDefault.
     */
    private String formatTimestamp(Long millis) {
        if (millis != null) {
            return DateUtil.formatDefault(millis);
        }

        return null;
    }

    private String formatHex(Long value) {
        // Long.toHexString treats the value as unsigned, so -1 becomes "FFFFFFFFFFFFFFFF" and
        // 36940 becomes "904C". Null stays null.
        if (value != null) {
            return Long.toHexString(value).toUpperCase();
        }

        return null;
    }

    /**
     * Merges the JSON fields from the additional notes column into the destination
     *
     * @param destination The destination JSON object for the records upload
     */
    private void mergeAdditionalNotes(JSONObject destination) {
        try {
            // Parses the stored notes again on each call. A null result from parseObject leaves
            // the destination untouched.
            JSONObject json = JsonUtil.parseObject(additionalNotes);
            if (json != null) {
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Keys are copied one at a time. If a later key throws, the keys already
                    // copied stay in the destination and the error is only logged.
                    JsonUtil.put(destination, key, json.get(key));
                }
            }
        } catch (Exception e) {
            BleLogger.error(ConfigReader.class, "appendAdditionalNotes", e);
        }
    }

    /**
     * @param key A key from the saved notes JSON
     * @return Returns a long from the JSON notes field, or null if it is not found
     */
    @Nullable
    private Long getLongFromNotes(@NonNull String key) {
        try {
            // Any parse or lookup failure is logged and turned into null, so bad notes do not stop
            // buildJsonObject at the PermissionId step.
            JSONObject json = JsonUtil.parseObject(additionalNotes);
            if (json != null) {
                return JsonUtil.getLong(json, key);
            }
        } catch (Exception e) {
            BleLogger.error(ConfigReader.class, "getLongFromNotes", e);
        }

        return null;
    }

    /**
     * Convert an enum code back to a string
     *
     * @param value The enum value to deserialize
     * @return The name of the current enumeration value
     */
    private String describeEnumCode(Integer value) {
        if (value != null) {
            // Looks the code up in ConnectionState. A null code, or one with no matching constant,
            // gives the literal "None".
            Enum anEnum = ConnectionState.fromCode(value);
            if (anEnum != null) {
                return anEnum.toString();
            }
        }

        return "None";
    }

    /**
     * Populate this record using the operation result
     *
     * @param operationResult The completed result from an operation
     */
    public void populateFromOperation(SessionData operationResult) {
        // Detailed timing information
        setDeviceBatteryStatus(operationResult.rawBatteryStatus);
        // deviceSerial and deviceSystemCode are filled from the result's startTime and endTime.
        // The zero check further down may replace both.
        setDeviceSerial((long) operationResult.startTime);
        setDeviceSystemCode((long) operationResult.endTime);
        setActivityTimestamp((long) operationResult.brokerTime);
        // Durations come from the session metrics: actionDuration from sessionTime, activeDuration
        // from the total time, and the rest from their own timers. Each is cast to long before
        // boxing, so none of these fields is null afterwards.
        setActionDuration((long) operationResult.metrics.sessionTime.getDuration());
        setKeyboxCommDuration((long) operationResult.metrics.getBrokerCommandTime());
        setActiveDuration((long) operationResult.metrics.getTotalTime());
        setUserIntentDuration((long) operationResult.metrics.userIntentTime.getDuration());
        setConnectDuration((long) operationResult.metrics.getConnectTotalTime());
        setBrokerReferenceTime((long) operationResult.brokerReferenceTime);

        // Communication errors
        setConnectRetries((long) operationResult.metrics.getConnectRetries());
        setTxMissedPacketRequestCount((long) operationResult.metrics.txMissedPacketRequestCount);
        setTxRetryPackets((long) operationResult.metrics.txRetryPackets);
        setTxTotalPackets((long) operationResult.metrics.txTotalPackets);
        setRxMissedPacketRequestCount((long) operationResult.metrics.rxMissedPacketRequestCount);
        setRxTotalPackets((long) operationResult.metrics.rxTotalPackets);
        // brokerTimeAdjustment takes the result's adjustedTicks.
        setBrokerTimeAdjustment((long) operationResult.adjustedTicks);

        // Extra operation info
        setKeyboxErrorCode((long) operationResult.exitCode);
        setLastCommandId((long) operationResult.lastCommand);
        // kbAction keeps the state's Command code, so getOperationName and the kbAction JSON field
        // can name the operation later.
        setKbAction((long) operationResult.state.code);
        setLogTag(operationResult.uuidText);
        // The framework error code starts at 0. It is replaced below only when exitCode is
        // non-zero.
        setTrErrorCode(0L);

        //  Session info
        setHostSessionId(operationResult.description);
        setBeaconMfgData(operationResult.payload);
        setDeviceRssiLevel(operationResult.count);
        // These two lines dereference locationHolder, so the result must carry one. The session
        // intent is pairingMode's toString, and the state text comes from describeEnumCode.
        setSessionIntent(operationResult.locationHolder.pairingMode.toString());
        setSessionStateOnIntent(describeEnumCode(operationResult.locationHolder.overrideTimeout));
        // keyTimestamp is set to the current time before the serial fallback below, because that
        // fallback copies it into the activity timestamp.
        setKeyTimestamp(System.currentTimeMillis());

        // Correlation ID and auth info
        correlationId = "";
        // Reset before the checks so a reused record does not keep auth values from an earlier
        // operation. With no request, correlationId and authType stay empty strings and
        // accessCodeUsed stays null.
        authType = "";
        accessCodeUsed = null;
        ConnectionConfig session = operationResult.locationHolder;
        if (session != null && session.operationRequest != null) {
            correlationId = session.operationRequest.correlationId;
            if (session.operationRequest.authentication != null) {
                accessCodeUsed = !StringUtils2.isEmpty(session.operationRequest.authentication.getAccessCode());
                // A codeType of 0 is reported as "pin", and any other value as "module".
                // accessCodeUsed is true only when the access code is non-empty.
                if (operationResult.locationHolder.operationRequest.authentication.codeType == 0) {
                    authType = "pin";
                } else {
                    authType = "module";
                }
            }
        }

        // Operation error codes
        if (operationResult.exitCode != 0) {
            // Both startSessionError and its error code must be present for that code to be
            // stored. Otherwise the keybox exit code is mapped through TRError.errorFromCode.
            if (operationResult.startSessionError != null && operationResult.startSessionError.getErrorCode() != null) {
                // Normally store the TR Error
                setTrErrorCode((long) operationResult.startSessionError.getErrorCode().intVal());
            } else {
                // Fall back to the error mapped from the keybox exit code
                setTrErrorCode((long) TRError.errorFromCode(operationResult.exitCode).intVal());
            }
        }

        // Without a device serial, fall back to the values of the advertised peripheral
        if (deviceSerial == null || deviceSerial == 0L) {
            // After the cast above, deviceSerial cannot be null, so a startTime of 0 is what
            // triggers this fallback. The sessionStats timestamp and counter replace the serial
            // and system code. The activity timestamp becomes the key timestamp even when
            // sessionStats is null.
            AdvertisedPeripheral keyInfo = operationResult.sessionStats;
            if (keyInfo != null) {
                deviceSerial = keyInfo.getTimestamp();
                deviceSystemCode = keyInfo.getCounter();
            }

            // Use the key timestamp as the activity timestamp
            setActivityTimestamp(getKeyTimestamp());
        }

        // Copy the location fields
        Location location = operationResult.location;
        // Location fields are written only when a fix exists; otherwise they keep their earlier
        // values, which are null on a new record. getAccuracy returns a float, widened here to
        // double.
        if (location != null) {
            setLatitude(location.getLatitude());
            setLongitude(location.getLongitude());
            setLocationAccuracy((double) location.getAccuracy());
            setLocationTimestamp(location.getTime());
        }

        // The notes JSON starts from locationHolder.toJson() and adds device, version and
        // connection details. pId holds timeOffset, and buildJsonObject later reads it back as
        // PermissionId.
        JSONObject json = operationResult.locationHolder.toJson();
        JsonUtil.put(json, "plat", DeviceInfo.getDeviceModel());
        JsonUtil.put(json, "osv", DeviceInfo.getOsVersion());
        JsonUtil.put(json, "fwv", TRFramework.VERSION_STRING);
        JsonUtil.put(json, "pId", operationResult.timeOffset); // Permission ID
        JsonUtil.put(json, "connMode", operationResult.connectionMode);
        JsonUtil.put(json, "mtu", operationResult.mtu);
        ArrayList<String> retryErrors = operationResult.getErrorCodes();
        JSONArray jsonArray = new JSONArray();
        // retryErrors keeps the order of getErrorCodes. An empty list gives an empty array, not a
        // missing key.
        for (String errorCode : retryErrors) {
            jsonArray.put(errorCode);
        }

        JsonUtil.put(json, "retryErrors", jsonArray);
        // Storing the notes as text means that every later read of them, in mergeAdditionalNotes
        // or getLongFromNotes, parses this string again.
        setAdditionalNotes(json.toString());
    }
}
