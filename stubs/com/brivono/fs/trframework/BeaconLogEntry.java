// The lock SDK's beacon log row (table tr_beacon), which its sources lack: one beacon sighting with the scan, app
// and phone state at that moment, as TRBeacon hands it out. Schema version 11 created the table; version 15 added
// the capability_bits column: the table is rebuilt with it (beaconMigrationStatements), and going back below 15
// rebuilds it without it (beaconRollbackStatements), keeping the rows' version 11 values either way.
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import androidx.annotation.NonNull;

class BeaconLogEntry implements DbRecord {

    private static final String TABLE = "tr_beacon";

    // Columns of schema version 11, then the version 15 addition; types pair with names by index.
    private static final String[] COLUMN_NAMES_V11 = {
            "id", "scan_id", "mac", "rssi", "beacon_data", "serial_number", "system_code", "full_beacon",
            "timestamp", "app_backgrounded", "phone_locked", "sdk_version", "device_info", "system_info"};
    private static final String[] COLUMN_TYPES_V11 = {
            "INTEGER PRIMARY KEY AUTOINCREMENT", "TEXT", "TEXT", "INTEGER(4)", "BLOB", "INTEGER(8)", "INTEGER(8)",
            "INTEGER(1)", "INTEGER(8)", "INTEGER(1)", "INTEGER(1)", "TEXT", "TEXT", "TEXT"};

    private Long id;
    private String scanId;
    private String mac;
    private Integer rssi;
    private byte[] beaconData;
    private Long serialNumber;
    private Long systemCode;
    private Boolean fullBeacon;
    private Long timestamp;
    private Boolean appBackgrounded;
    private Boolean phoneLocked;
    private String sdkVersion;
    private String deviceInfo;
    private String systemInfo;
    private String capabilityBits;

    public BeaconLogEntry() {
    }

    /** A sighting of the advertisement now, with the app's and the phone's current state. */
    public BeaconLogEntry(@NonNull AdvertisedPeripheral advertisement) {
        mac = advertisement.getAddress();
        rssi = advertisement.getRssi();
        serialNumber = advertisement.getTimestamp();
        systemCode = advertisement.getCounter();
        fullBeacon = advertisement.hasTimeAndCounter();
        capabilityBits = advertisement.getPayloadCode();
        timestamp = System.currentTimeMillis();
        appBackgrounded = TRAppLifecycleObserver.isInBackground();
        phoneLocked = TRAppLifecycleObserver.isDeviceLocked();
    }

    /** Rebuilds the table with the version 15 columns (adding capability_bits), keeping the version 11 values. */
    public static ArrayList<String> beaconMigrationStatements() {
        return rebuildStatements(TABLE + "_old_v11", SqlStatements.createTable(new BeaconLogEntry()));
    }

    /** Rebuilds the table with the version 11 columns, keeping their values. */
    public static ArrayList<String> beaconRollbackStatements() {
        return rebuildStatements(TABLE + "_old_v15",
                "CREATE TABLE " + TABLE + " (" + columnList(COLUMN_NAMES_V11, COLUMN_TYPES_V11) + ");");
    }

    private static ArrayList<String> rebuildStatements(String oldTable, String createStatement) {
        ArrayList<String> statements = new ArrayList<>();
        statements.add(SqlStatements.renameTable(TABLE, oldTable));
        statements.add(createStatement);
        statements.add(SqlStatements.copyTable(oldTable, TABLE, COLUMN_NAMES_V11));
        statements.add(SqlStatements.dropTable(oldTable));
        return statements;
    }

    private static String columnList(String[] names, String[] types) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(names[i]).append(' ').append(types[i]);
        }
        return sb.toString();
    }

    /** The sighting as the framework hands it out. */
    @NonNull
    public TRBeacon toBeacon() {
        TRBeacon beacon = new TRBeacon();
        beacon.beaconId = id != null ? id : 0L;
        beacon.scanId = scanId;
        beacon.mac = mac;
        beacon.rssi = rssi != null ? rssi : 0;
        beacon.beaconData = beaconData;
        beacon.serialNumber = serialNumber != null ? serialNumber : 0L;
        beacon.systemCode = systemCode != null ? systemCode : 0L;
        beacon.fullBeacon = fullBeacon != null && fullBeacon;
        beacon.timestamp = timestamp != null ? timestamp : 0L;
        beacon.appBackgrounded = appBackgrounded != null && appBackgrounded;
        beacon.phoneLocked = phoneLocked != null && phoneLocked;
        beacon.frameworkVersion = sdkVersion;
        beacon.osVersion = deviceInfo;
        beacon.platform = systemInfo;
        beacon.capabilityBits = capabilityBits;
        return beacon;
    }

    public Long getId() {
        return id;
    }

    public void setScanId(String scanId) {
        this.scanId = scanId;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setSystemInfo(String systemInfo) {
        this.systemInfo = systemInfo;
    }

    public void setBeaconData(byte[] beaconData) {
        this.beaconData = beaconData;
    }

    // DbRecord

    @Override
    public String getTableName() {
        return TABLE;
    }

    @Override
    public String[] getColumnNames() {
        // Column types, paired by index with getAllColumnNames.
        String[] result = Arrays.copyOf(COLUMN_TYPES_V11, COLUMN_TYPES_V11.length + 1);
        result[COLUMN_TYPES_V11.length] = "TEXT";
        return result;
    }

    @Override
    public String[] getAllColumnNames() {
        String[] result = Arrays.copyOf(COLUMN_NAMES_V11, COLUMN_NAMES_V11.length + 1);
        result[COLUMN_NAMES_V11.length] = "capability_bits";
        return result;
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
        scanId = CursorReader.getStringOrNull(cursor, "scan_id");
        mac = CursorReader.getStringOrNull(cursor, "mac");
        rssi = CursorReader.getIntegerOrNull(cursor, "rssi");
        beaconData = CursorReader.getBlobOrNull(cursor, "beacon_data");
        serialNumber = CursorReader.getLongOrNull(cursor, "serial_number");
        systemCode = CursorReader.getLongOrNull(cursor, "system_code");
        fullBeacon = CursorReader.getBooleanOrNull(cursor, "full_beacon");
        timestamp = CursorReader.getLongOrNull(cursor, "timestamp");
        appBackgrounded = CursorReader.getBooleanOrNull(cursor, "app_backgrounded");
        phoneLocked = CursorReader.getBooleanOrNull(cursor, "phone_locked");
        sdkVersion = CursorReader.getStringOrNull(cursor, "sdk_version");
        deviceInfo = CursorReader.getStringOrNull(cursor, "device_info");
        systemInfo = CursorReader.getStringOrNull(cursor, "system_info");
        capabilityBits = CursorReader.getStringOrNull(cursor, "capability_bits");
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        ContentValuesUtil.putLong(values, "id", id);
        ContentValuesUtil.putString(values, "scan_id", scanId);
        ContentValuesUtil.putString(values, "mac", mac);
        ContentValuesUtil.putInteger(values, "rssi", rssi);
        ContentValuesUtil.putBytes(values, "beacon_data", beaconData);
        ContentValuesUtil.putLong(values, "serial_number", serialNumber);
        ContentValuesUtil.putLong(values, "system_code", systemCode);
        ContentValuesUtil.putBoolean(values, "full_beacon", fullBeacon);
        ContentValuesUtil.putLong(values, "timestamp", timestamp);
        ContentValuesUtil.putBoolean(values, "app_backgrounded", appBackgrounded);
        ContentValuesUtil.putBoolean(values, "phone_locked", phoneLocked);
        ContentValuesUtil.putString(values, "sdk_version", sdkVersion);
        ContentValuesUtil.putString(values, "device_info", deviceInfo);
        ContentValuesUtil.putString(values, "system_info", systemInfo);
        ContentValuesUtil.putString(values, "capability_bits", capabilityBits);
        return values;
    }
}
