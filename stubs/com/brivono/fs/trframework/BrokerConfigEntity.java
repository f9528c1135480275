// The lock SDK's device entity row (table tr_device_entity), which its sources lack: the configuration of a lock
// as it was programmed, written or flashed by this phone (or handed to the server when a lock is assigned to its
// room), kept until the server has it. Its timed access slots are TimedAccessRecord rows of dk_timed_access tied to
// it by device_row_id. Schema version 10 created the table (version 1 columns); version 15 added the row id the
// timed access rows point at and the optional module columns: the table is rebuilt with them and dk_timed_access is
// created (deviceMigrationStatements), and going back below 15 rebuilds it without them and drops dk_timed_access
// (deviceRollbackStatements), keeping the rows' version 1 values either way.
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class BrokerConfigEntity implements DbRecord, JsonConvertible {

    private static final String TABLE = "tr_device_entity";

    /** What produced the row: a configuration programmed or written, a flash, or an install's room assignment. */
    static final String EVENT_CONFIG = "Config";
    static final String EVENT_FLASH = "Flash";
    static final String EVENT_INSTALL = "Install";

    // version 2 (schema 15)
    private Long id;

    // version 1 (schema 10)
    private Long serialNumber;
    private Long systemCode;
    private Integer familyCode;
    private Integer productCode;
    private Integer firmwareVersion;
    private Long upi;
    private Integer batteryLevel;
    private Double batteryVoltage;
    private byte[] bluetoothMacAddress;
    private Integer txPower;
    private Integer advertisingRate;
    private Integer configBits;
    private Long brokerTime;
    private Long phoneTime;
    private Double gpsLatitude;
    private Double gpsLongitude;
    private Long ownerId;
    private Long deviceNameId;
    private String deviceName;
    private String event;
    private Long eventDate;

    // version 2 (schema 15)
    private Boolean timedAccessSupported;
    private Integer operationalFlags;
    private Integer timeSlotsSupported;
    private Boolean accessCodeSupported;
    private Boolean moduleCodeSupported;
    private Boolean advancedBeaconSupported;

    /** The timed access slots, stored in dk_timed_access under this row's id. */
    final ArrayList<TimedAccessRecord> timedAccesses = new ArrayList<>();

    public BrokerConfigEntity() {
    }

    // Creation

    /** The configuration as programmed into or written to a lock. */
    @NonNull
    static BrokerConfigEntity fromConfig(@NonNull TRBrokerConfig config) {
        BrokerConfigEntity entity = new BrokerConfigEntity();
        entity.copyConfig(config);
        entity.event = EVENT_CONFIG;
        return entity;
    }

    /** The configuration read back from a lock after its firmware was flashed. */
    @NonNull
    static BrokerConfigEntity fromFlashedConfig(@NonNull TRBrokerConfig config) {
        BrokerConfigEntity entity = new BrokerConfigEntity();
        entity.copyConfig(config);
        entity.event = EVENT_FLASH;
        return entity;
    }

    /**
     * The lock of an install with the owner and device name (room) it is assigned to: the configuration programmed
     * by the install when there is one, else the install's device.
     */
    @NonNull
    static BrokerConfigEntity fromInstallRequest(@NonNull TRDeviceInstallRequest installRequest) {
        BrokerConfigEntity entity = new BrokerConfigEntity();
        TRBrokerConfig config = installRequest.getConfigAfterProgram();
        if (config != null) {
            entity.copyConfig(config);
        } else {
            TRDevice device = installRequest.getDevice();
            if (device != null) {
                entity.serialNumber = parseLong(device.getSerialNumber());
                entity.gpsLatitude = device.getLatitude();
                entity.gpsLongitude = device.getLongitude();
            }
        }

        TRDeviceName name = installRequest.getDeviceName();
        if (name != null) {
            entity.deviceNameId = name.getDeviceNameId();
            entity.deviceName = name.getDeviceName();
            entity.ownerId = name.getOwnerId();
        }
        TROwner owner = installRequest.getOwner();
        if (owner != null) {
            entity.ownerId = owner.getId();
        }
        entity.event = EVENT_INSTALL;
        return entity;
    }

    private void copyConfig(@NonNull TRBrokerConfig config) {
        serialNumber = config.serialNumber;
        systemCode = config.systemCode;
        familyCode = config.familyCode;
        productCode = config.productCode;
        firmwareVersion = config.firmwareVersion;
        upi = config.upi;
        batteryLevel = config.batteryLevel;
        batteryVoltage = (double) config.batteryVoltage;
        bluetoothMacAddress = config.bluetoothMacAddress;
        txPower = config.txPower;
        advertisingRate = config.advertisingRate;
        configBits = config.configBits;
        brokerTime = config.brokerTime;
        phoneTime = config.phoneTime;
        gpsLatitude = config.gpsLatitude;
        gpsLongitude = config.gpsLongitude;

        timedAccessSupported = config.timedAccessSupported;
        operationalFlags = config.operationalFlags;
        timeSlotsSupported = config.timeSlotsSupported;
        accessCodeSupported = config.accessCodeSupported;
        moduleCodeSupported = config.moduleCodeSupported;
        advancedBeaconSupported = config.advancedBeaconSupported;

        // A disabled slot keeps its times but no day, which grants no access.
        timedAccesses.clear();
        for (DKTimedAccess slot : config.timedAccessList) {
            TimedAccessRecord record = new TimedAccessRecord();
            record.timeSlot = slot.slotIndex;
            record.startTime = slot.startTime;
            record.endTime = slot.endTime;
            record.sundayEnabled = slot.enabled && slot.sundayEnabled;
            record.mondayEnabled = slot.enabled && slot.mondayEnabled;
            record.tuesdayEnabled = slot.enabled && slot.tuesdayEnabled;
            record.wednesdayEnabled = slot.enabled && slot.wednesdayEnabled;
            record.thursdayEnabled = slot.enabled && slot.thursdayEnabled;
            record.fridayEnabled = slot.enabled && slot.fridayEnabled;
            record.saturdayEnabled = slot.enabled && slot.saturdayEnabled;
            timedAccesses.add(record);
        }
    }

    @Nullable
    private static Long parseLong(@Nullable String text) {
        try {
            return text == null || text.isEmpty() ? null : Long.valueOf(text);
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /** The row id (null until the row is stored), which the timed access rows carry as device_row_id. */
    @Nullable
    public Long getDeviceRowId() {
        return id;
    }

    // Schema

    /** Column names to types of the given version, in table order. */
    private static Map<String, String> buildColumnMap(int version) {
        Map<String, String> columns = new LinkedHashMap<>();
        if (version >= 2) {
            columns.put("id", "INTEGER PRIMARY KEY AUTOINCREMENT");
        }
        if (version >= 1) {
            columns.put("serial_number", "INTEGER(8)");
            columns.put("system_code", "INTEGER(8)");
            columns.put("family_code", "INTEGER(4)");
            columns.put("product_code", "INTEGER(4)");
            columns.put("firmware_version", "INTEGER(4)");
            columns.put("upi", "INTEGER(8)");
            columns.put("battery_level", "INTEGER(4)");
            columns.put("battery_voltage", "REAL");
            columns.put("bluetooth_mac_address", "BLOB");
            columns.put("tx_power", "INTEGER(4)");
            columns.put("advertising_rate", "INTEGER(4)");
            columns.put("config_bits", "INTEGER(4)");
            columns.put("broker_time", "INTEGER(8)");
            columns.put("phone_time", "INTEGER(8)");
            columns.put("gps_latitude", "REAL");
            columns.put("gps_longitude", "REAL");
            columns.put("owner_id", "INTEGER(8)");
            columns.put("device_name_id", "INTEGER(8)");
            columns.put("device_name", "TEXT");
            columns.put("event", "TEXT");
            columns.put("event_date", "INTEGER(8)");
        }
        if (version >= 2) {
            columns.put("timed_access_supported", "INTEGER(1)");
            columns.put("operational_flags", "INTEGER(4)");
            columns.put("time_slots_supported", "INTEGER(4)");
            columns.put("access_code_supported", "INTEGER(1)");
            columns.put("module_code_supported", "INTEGER(1)");
            columns.put("advanced_beacon_supported", "INTEGER(1)");
        }
        return columns;
    }

    /**
     * Rebuilds the table with the version 2 columns, keeping the version 1 values (ids are assigned anew), and
     * creates the timed access table.
     */
    public static ArrayList<String> deviceMigrationStatements() {
        ArrayList<String> statements = rebuildStatements(TABLE + "_old_v1", 2);
        statements.add(SqlStatements.createTable(new TimedAccessRecord()));
        return statements;
    }

    /** Rebuilds the table with the version 1 columns, keeping their values, and drops the timed access table. */
    public static ArrayList<String> deviceRollbackStatements() {
        ArrayList<String> statements = rebuildStatements(TABLE + "_old_v2", 1);
        statements.add(SqlStatements.dropTable("dk_timed_access"));
        return statements;
    }

    private static ArrayList<String> rebuildStatements(String oldTable, int newVersion) {
        ArrayList<String> statements = new ArrayList<>();
        statements.add(SqlStatements.renameTable(TABLE, oldTable));
        statements.add(SqlStatements.createTable(TABLE, buildColumnMap(newVersion), null));
        statements.add(SqlStatements.copyTable(oldTable, TABLE, SqlStatements.columnNames(buildColumnMap(1))));
        statements.add(SqlStatements.dropTable(oldTable));
        return statements;
    }

    public int getVersion() {
        return 2;
    }

    // DbRecord

    @Override
    public String getTableName() {
        return TABLE;
    }

    @Override
    public String[] getColumnNames() {
        // Column types, paired by index with getAllColumnNames.
        return SqlStatements.columnTypes(buildColumnMap(getVersion()));
    }

    @Override
    public String[] getAllColumnNames() {
        return SqlStatements.columnNames(buildColumnMap(getVersion()));
    }

    @Override
    public String getIdColumn() {
        return "id";
    }

    @Override
    public String getWhereClause() {
        return String.format(Locale.US, "%s = ?", "id");
    }

    @Override
    public String[] getSelectionArgs() {
        return new String[]{String.valueOf(id)};
    }

    @Override
    public void readFromCursor(Cursor cursor) {
        id = CursorReader.getLongOrNull(cursor, "id");
        serialNumber = CursorReader.getLongOrNull(cursor, "serial_number");
        systemCode = CursorReader.getLongOrNull(cursor, "system_code");
        familyCode = CursorReader.getIntegerOrNull(cursor, "family_code");
        productCode = CursorReader.getIntegerOrNull(cursor, "product_code");
        firmwareVersion = CursorReader.getIntegerOrNull(cursor, "firmware_version");
        upi = CursorReader.getLongOrNull(cursor, "upi");
        batteryLevel = CursorReader.getIntegerOrNull(cursor, "battery_level");
        batteryVoltage = CursorReader.getDoubleOrNull(cursor, "battery_voltage");
        bluetoothMacAddress = CursorReader.getBlobOrNull(cursor, "bluetooth_mac_address");
        txPower = CursorReader.getIntegerOrNull(cursor, "tx_power");
        advertisingRate = CursorReader.getIntegerOrNull(cursor, "advertising_rate");
        configBits = CursorReader.getIntegerOrNull(cursor, "config_bits");
        brokerTime = CursorReader.getLongOrNull(cursor, "broker_time");
        phoneTime = CursorReader.getLongOrNull(cursor, "phone_time");
        gpsLatitude = CursorReader.getDoubleOrNull(cursor, "gps_latitude");
        gpsLongitude = CursorReader.getDoubleOrNull(cursor, "gps_longitude");
        ownerId = CursorReader.getLongOrNull(cursor, "owner_id");
        deviceNameId = CursorReader.getLongOrNull(cursor, "device_name_id");
        deviceName = CursorReader.getStringOrNull(cursor, "device_name");
        event = CursorReader.getStringOrNull(cursor, "event");
        eventDate = CursorReader.getLongOrNull(cursor, "event_date");
        timedAccessSupported = CursorReader.getBooleanOrNull(cursor, "timed_access_supported");
        operationalFlags = CursorReader.getIntegerOrNull(cursor, "operational_flags");
        timeSlotsSupported = CursorReader.getIntegerOrNull(cursor, "time_slots_supported");
        accessCodeSupported = CursorReader.getBooleanOrNull(cursor, "access_code_supported");
        moduleCodeSupported = CursorReader.getBooleanOrNull(cursor, "module_code_supported");
        advancedBeaconSupported = CursorReader.getBooleanOrNull(cursor, "advanced_beacon_supported");
    }

    @Override
    public ContentValues toContentValues() {
        // A row stored without a date is dated now.
        if (eventDate == null) {
            eventDate = System.currentTimeMillis();
        }

        ContentValues values = new ContentValues();
        ContentValuesUtil.putLong(values, "id", id);
        ContentValuesUtil.putLong(values, "serial_number", serialNumber);
        ContentValuesUtil.putLong(values, "system_code", systemCode);
        ContentValuesUtil.putInteger(values, "family_code", familyCode);
        ContentValuesUtil.putInteger(values, "product_code", productCode);
        ContentValuesUtil.putInteger(values, "firmware_version", firmwareVersion);
        ContentValuesUtil.putLong(values, "upi", upi);
        ContentValuesUtil.putInteger(values, "battery_level", batteryLevel);
        ContentValuesUtil.putDouble(values, "battery_voltage", batteryVoltage);
        ContentValuesUtil.putBytes(values, "bluetooth_mac_address", bluetoothMacAddress);
        ContentValuesUtil.putInteger(values, "tx_power", txPower);
        ContentValuesUtil.putInteger(values, "advertising_rate", advertisingRate);
        ContentValuesUtil.putInteger(values, "config_bits", configBits);
        ContentValuesUtil.putLong(values, "broker_time", brokerTime);
        ContentValuesUtil.putLong(values, "phone_time", phoneTime);
        ContentValuesUtil.putDouble(values, "gps_latitude", gpsLatitude);
        ContentValuesUtil.putDouble(values, "gps_longitude", gpsLongitude);
        ContentValuesUtil.putLong(values, "owner_id", ownerId);
        ContentValuesUtil.putLong(values, "device_name_id", deviceNameId);
        ContentValuesUtil.putString(values, "device_name", deviceName);
        ContentValuesUtil.putString(values, "event", event);
        ContentValuesUtil.putLong(values, "event_date", eventDate);
        ContentValuesUtil.putBoolean(values, "timed_access_supported", timedAccessSupported);
        ContentValuesUtil.putInteger(values, "operational_flags", operationalFlags);
        ContentValuesUtil.putInteger(values, "time_slots_supported", timeSlotsSupported);
        ContentValuesUtil.putBoolean(values, "access_code_supported", accessCodeSupported);
        ContentValuesUtil.putBoolean(values, "module_code_supported", moduleCodeSupported);
        ContentValuesUtil.putBoolean(values, "advanced_beacon_supported", advancedBeaconSupported);
        return values;
    }

    // JSON

    /**
     * The lock's configuration under the broker configuration's keys (TRBrokerConfig.ConfigKey), with the timed
     * access slots, plus the owner and device name (room) it is assigned to under the device name's keys.
     */
    @NonNull
    @Override
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        JsonFields.put(json, TRBrokerConfig.ConfigKey.serialNumber, serialNumber);
        JsonFields.put(json, TRBrokerConfig.ConfigKey.systemCode, systemCode);
        JsonFields.put(json, TRBrokerConfig.ConfigKey.familyCode, familyCode);
        JsonFields.put(json, TRBrokerConfig.ConfigKey.productCode, productCode);
        JsonFields.put(json, TRBrokerConfig.ConfigKey.firmwareVersion, firmwareVersion);
        JsonFields.put(json, TRBrokerConfig.ConfigKey.upi, upi);
        JsonFields.put(json, TRBrokerConfig.ConfigKey.batteryLevel, batteryLevel);
        JsonFields.put(json, TRBrokerConfig.ConfigKey.batteryVoltage, batteryVoltage);
        JsonFields.put(json, TRBrokerConfig.ConfigKey.bluetoothMacAddress, StringUtils2.bytesToHex(bluetoothMacAddress));
        JsonFields.put(json, TRBrokerConfig.ConfigKey.txPower, txPower);
        JsonFields.put(json, TRBrokerConfig.ConfigKey.advertisingRate, advertisingRate);
        JsonFields.put(json, TRBrokerConfig.ConfigKey.configBits, configBits);
        JsonFields.put(json, TRBrokerConfig.ConfigKey.brokerTime, brokerTime);
        JsonFields.put(json, TRBrokerConfig.ConfigKey.phoneTime, phoneTime);
        JsonFields.put(json, TRBrokerConfig.ConfigKey.gpsLatitude, gpsLatitude);
        JsonFields.put(json, TRBrokerConfig.ConfigKey.gpsLongitude, gpsLongitude);
        JsonFields.put(json, TRBrokerConfig.ConfigKey.timedAccessSupported, timedAccessSupported);
        JsonFields.put(json, TRBrokerConfig.ConfigKey.operationalFlags, operationalFlags);
        JsonFields.put(json, TRBrokerConfig.ConfigKey.timeslotsSupported, timeSlotsSupported);
        JsonFields.put(json, TRBrokerConfig.ConfigKey.accessCodeSupported, accessCodeSupported);
        JsonFields.put(json, TRBrokerConfig.ConfigKey.moduleCodeSupported, moduleCodeSupported);
        JsonFields.put(json, TRBrokerConfig.ConfigKey.advancedBeaconSupported, advancedBeaconSupported);

        JSONArray slots = new JSONArray();
        for (TimedAccessRecord record : timedAccesses) {
            slots.put(toTimedAccess(record).toJsonObject());
        }
        JsonFields.put(json, TRBrokerConfig.ConfigKey.timedAccess, slots);

        JsonFields.put(json, TRDeviceName.DeviceKey2.ownerId, ownerId);
        JsonFields.put(json, TRDeviceName.DeviceKey2.deviceNameId, deviceNameId);
        JsonFields.put(json, TRDeviceName.DeviceKey2.deviceName, deviceName);
        JsonFields.put(json, "event", event);
        JsonFields.put(json, "eventDate", eventDate);
        return json;
    }

    /** A stored slot as the configuration's slot; it counts as enabled when any day is. */
    @NonNull
    private static DKTimedAccess toTimedAccess(@NonNull TimedAccessRecord record) {
        DKTimedAccess slot = new DKTimedAccess(record.timeSlot != null ? record.timeSlot : 0);
        slot.startTime = record.startTime != null ? record.startTime : 0;
        slot.endTime = record.endTime != null ? record.endTime : 0;
        slot.sundayEnabled = Boolean.TRUE.equals(record.sundayEnabled);
        slot.mondayEnabled = Boolean.TRUE.equals(record.mondayEnabled);
        slot.tuesdayEnabled = Boolean.TRUE.equals(record.tuesdayEnabled);
        slot.wednesdayEnabled = Boolean.TRUE.equals(record.wednesdayEnabled);
        slot.thursdayEnabled = Boolean.TRUE.equals(record.thursdayEnabled);
        slot.fridayEnabled = Boolean.TRUE.equals(record.fridayEnabled);
        slot.saturdayEnabled = Boolean.TRUE.equals(record.saturdayEnabled);
        slot.enabled = slot.sundayEnabled || slot.mondayEnabled || slot.tuesdayEnabled || slot.wednesdayEnabled
                || slot.thursdayEnabled || slot.fridayEnabled || slot.saturdayEnabled;
        return slot;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format(Locale.US, "id: %s, serialNumber: %s, systemCode: %s, event: %s, timedAccesses: %d",
                id, serialNumber, systemCode, event, timedAccesses.size());
    }
}
