/*
 * Holds one stored credential row for table tr_cookie: the raw credential bytes, the fields
 * decoded from them, and descriptive text, position, ownership and tethering settings. Data
 * arrives as JSON through fillFromJson or fillFromJsonReader, or from a database cursor, and
 * leaves as ContentValues. setCredentialData decodes the bytes either as a fixed-offset binary
 * record or, when protobufType is set, as one of several NextGenCredential messages, filling in
 * serial number, system code and access window. The static statement builders return SQL lists
 * that rebuild or extend the table from column maps that each contain the one before. Because
 * protobufType picks the decode path, it must be set before setCredentialData runs.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements both the database record and the JSON contracts, so the same instance can be filled
 * from a payload, written to tr_cookie and read back from it.
 */
final class AuthCookie implements DbRecord, JsonConvertible {
    /**
     * Key/value pairs from the "MetaData" JSON object or from setMetaData; the same map instance
     * is kept for the object's life and is only cleared and refilled, so references from
     * getMetaData stay live.
     */
    private final HashMap<String, String> metaData = new HashMap<>();

    /**
     * Format version read from the first two bytes of raw data, or read back from the number
     * column.
     */
    private Integer number;
    /**
     * Credential type byte from offset 2 of raw data; it decides which offsets readSerialNumber,
     * readSystemCode and parseRawData use.
     */
    private Integer type;
    /**
     * Raw credential bytes as received; every derived field below is computed from this array.
     */
    private byte[] data;
    private Long serialNumber;
    private Long systemCode;
    /**
     * Access window bounds as epoch milliseconds, null when the credential yields no window.
     */
    private Long accessStart;
    private Long accessEnd;
    private String deviceName;
    private String deviceDesc;
    private String accessCategory;
    private String accessCategoryDesc;
    private String ownerName;
    private Long permissionId;
    private String permissionName;
    private String permissionDesc;
    private String cardCategoryName;
    private String cardCategoryDesc;
    private String setId;
    private Double latitude;
    private Double longitude;
    private Long ownerId;
    private Boolean systemWide;
    /**
     * When non-null, the credential bytes are decoded as the protobuf message this number selects
     * in parseProtobufData; when null, the fixed-offset binary layout is used.
     */
    private Integer protobufType;
    /**
     * Numeric authorization type copied from a decoded authorization credential; isKeyConfigType
     * and isKeyUpdateType compare it with 54 and 53.
     */
    private Integer protobufAuthType;
    /**
     * Primary key assigned by SQLite. Only readFromCursor sets it, and getWhereClause relies on it
     * to address this row.
     */
    private Integer rowId;
    /**
     * Nullable so that a missing value falls back to the defaults in isTetheringEnabled (false)
     * and getTetheringTimeout (120).
     */
    private Boolean tetheringEnabled;
    private Integer tetheringTimeout;

    public AuthCookie() {
    }

    // statements

    public static ArrayList<String> baseMigrationStatements() {
        // Rebuilds tr_cookie with the base columns: the table is renamed aside, a fresh one is
        // created, the listed columns are copied across, and the backup is dropped. The order
        // matters because the copy needs both tables to exist, and dropping any earlier would lose
        // the rows.
        String table = "tr_cookie";
        String backupTable = table + "_old";
        ArrayList<String> statements = new ArrayList<>();
        statements.add(SqlStatements.renameTable(table, backupTable));
        statements.add(SqlStatements.createTable(table, baseColumnTypes(), null));
        // Every name passed to the copy must exist in both the backup and the new table, which is
        // why each types map has a matching names array.
        statements.add(SqlStatements.copyTable(backupTable, table, baseColumnNames()));
        statements.add(SqlStatements.dropTable(backupTable));
        return statements;
    }

    public static ArrayList<String> cardCategoryStatements() {
        // Returns add-column statements for the two card category columns on the existing table
        // rather than a rebuild, so this list fits a table that does not yet have those columns.
        String table = "tr_cookie";
        final ArrayList<String> statements = new ArrayList<>();
        statements.add(SqlStatements.addColumn(table, "card_category_name", "TEXT"));
        statements.add(SqlStatements.addColumn(table, "card_category_desc", "TEXT"));
        return statements;
    }

    /**
     * Adds latitude and longitude as REAL columns to the existing table.
     */
    public static ArrayList<String> locationStatements() {
        String table = "tr_cookie";
        final ArrayList<String> statements = new ArrayList<>();
        statements.add(SqlStatements.addColumn(table, "latitude", "REAL"));
        statements.add(SqlStatements.addColumn(table, "longitude", "REAL"));
        return statements;
    }

    /**
     * Adds owner_id and the system_wide flag to the existing table.
     */
    public static ArrayList<String> ownerStatements() {
        String table = "tr_cookie";
        final ArrayList<String> statements = new ArrayList<>();
        statements.add(SqlStatements.addColumn(table, "owner_id", "INTEGER(8)"));
        statements.add(SqlStatements.addColumn(table, "system_wide", "INTEGER(4)"));
        return statements;
    }

    /**
     * Adds the single set_id text column.
     */
    public static ArrayList<String> setIdStatements() {
        String table = "tr_cookie";
        final ArrayList<String> statements = new ArrayList<>();
        statements.add(SqlStatements.addColumn(table, "set_id", "TEXT"));
        return statements;
    }

    /**
     * Adds the two tethering columns; they exist only through this list, not through any of the
     * cumulative column maps below.
     */
    public static ArrayList<String> tetheringStatements() {
        String table = "tr_cookie";
        final ArrayList<String> statements = new ArrayList<>();
        statements.add(SqlStatements.addColumn(table, "tethering_enabled", "INTEGER(4)"));
        statements.add(SqlStatements.addColumn(table, "tethering_timeout", "INTEGER(4)"));
        return statements;
    }

    public static ArrayList<String> migrationV3Statements() {
        String table = "tr_cookie";
        // Same rename, create, copy, drop sequence as baseMigrationStatements, targeting the card
        // category schema; the backup name carries its own suffix so it differs from the base
        // migration's "_old".
        String backupTable = table + "_old_v3";
        ArrayList<String> statements = new ArrayList<>();
        statements.add(SqlStatements.renameTable(table, backupTable));
        statements.add(SqlStatements.createTable(table, cardColumnTypes(), null));
        statements.add(SqlStatements.copyTable(backupTable, table, cardColumnNames()));
        statements.add(SqlStatements.dropTable(backupTable));
        return statements;
    }

    /**
     * Rebuilds with the set_id schema and copies every column up to set_id.
     */
    public static ArrayList<String> migrationV4Statements() {
        String table = "tr_cookie";
        String backupTable = table + "_old_v4";
        ArrayList<String> statements = new ArrayList<>();
        statements.add(SqlStatements.renameTable(table, backupTable));
        statements.add(SqlStatements.createTable(table, setIdColumnTypes(), null));
        statements.add(SqlStatements.copyTable(backupTable, table, setIdColumnNames()));
        statements.add(SqlStatements.dropTable(backupTable));
        return statements;
    }

    /**
     * Rebuilds with the location schema and copies every column up to longitude.
     */
    public static ArrayList<String> migrationV5Statements() {
        String table = "tr_cookie";
        String backupTable = table + "_old_v5";
        ArrayList<String> statements = new ArrayList<>();
        statements.add(SqlStatements.renameTable(table, backupTable));
        statements.add(SqlStatements.createTable(table, locationColumnTypes(), null));
        statements.add(SqlStatements.copyTable(backupTable, table, locationColumnNames()));
        statements.add(SqlStatements.dropTable(backupTable));
        return statements;
    }

    /**
     * Rebuilds with the owner schema and copies every column up to system_wide.
     */
    public static ArrayList<String> migrationV6Statements() {
        String table = "tr_cookie";
        String backupTable = table + "_old_v6";
        ArrayList<String> statements = new ArrayList<>();
        statements.add(SqlStatements.renameTable(table, backupTable));
        statements.add(SqlStatements.createTable(table, ownerColumnTypes(), null));
        statements.add(SqlStatements.copyTable(backupTable, table, ownerColumnNames()));
        statements.add(SqlStatements.dropTable(backupTable));
        return statements;
    }

    /**
     * Creates the full protobuf schema but copies only the owner-level columns, so protobuf_type
     * and protobuf_auth_type start as null in migrated rows and row_id values are assigned by
     * AUTOINCREMENT. It uses the same _old_v4 backup name as migrationV4Statements, so the two
     * lists must not be run interleaved.
     */
    public static ArrayList<String> migrationV4OwnerStatements() {
        String table = "tr_cookie";
        String backupTable = table + "_old_v4";
        ArrayList<String> statements = new ArrayList<>();
        statements.add(SqlStatements.renameTable(table, backupTable));
        statements.add(SqlStatements.createTable(table, protobufColumnTypes(), null));
        statements.add(SqlStatements.copyTable(backupTable, table, ownerColumnNames()));
        statements.add(SqlStatements.dropTable(backupTable));
        return statements;
    }

    /**
     * Unlike migrationV4OwnerStatements, this copy includes the protobuf columns and row_id, so
     * existing primary keys carry over.
     */
    public static ArrayList<String> migrationV7Statements() {
        String table = "tr_cookie";
        String backupTable = table + "_old_v7";
        ArrayList<String> statements = new ArrayList<>();
        statements.add(SqlStatements.renameTable(table, backupTable));
        statements.add(SqlStatements.createTable(table, protobufColumnTypes(), null));
        statements.add(SqlStatements.copyTable(backupTable, table, protobufColumnNames()));
        statements.add(SqlStatements.dropTable(backupTable));
        return statements;
    }

    // columns

    private static Map<String, String> baseColumnTypes() {
        // First link of the cumulative chain: each later *ColumnTypes method calls the previous
        // one and adds its own columns, so the protobuf map ends up holding every column up to
        // row_id. A HashMap keeps no order, so column order in a created table depends on
        // createTable.
        HashMap<String, String> columns = new HashMap<>();
        columns.put("number", "INTEGER(4)");
        columns.put("type", "INTEGER(4)");
        columns.put("data", "BLOB");
        columns.put("serial_number", "INTEGER(4)");
        columns.put("system_code", "INTEGER(4)");
        columns.put("access_start", "INTEGER(8)");
        columns.put("access_end", "INTEGER(8)");
        columns.put("device_name", "TEXT");
        columns.put("device_desc", "TEXT");
        columns.put("access_category", "TEXT");
        columns.put("access_category_desc", "TEXT");
        columns.put("owner_name", "TEXT");
        columns.put("permission_id", "INTEGER(4)");
        columns.put("permission_name", "TEXT");
        columns.put("permission_desc", "TEXT");
        return columns;
    }

    /**
     * Same set of names as baseColumnTypes. The two must be edited together, because a copied name
     * missing from the map would point the copy at a column the new table lacks.
     */
    private static String[] baseColumnNames() {
        return new String[]{
                "number",
                "type",
                "data",
                "serial_number",
                "system_code",
                "access_start",
                "access_end",
                "device_name",
                "device_desc",
                "access_category",
                "access_category_desc",
                "owner_name",
                "permission_id",
                "permission_name",
                "permission_desc",
        };
    }

    private static Map<String, String> cardColumnTypes() {
        // Each call builds a fresh base map, so adding entries here never changes what
        // baseColumnTypes returns to other callers.
        Map<String, String> columns = baseColumnTypes();
        columns.put("card_category_name", "TEXT");
        columns.put("card_category_desc", "TEXT");
        return columns;
    }

    /**
     * Base names followed by the card category pair, in the same order as the base list.
     */
    private static String[] cardColumnNames() {
        return new String[]{
                "number",
                "type",
                "data",
                "serial_number",
                "system_code",
                "access_start",
                "access_end",
                "device_name",
                "device_desc",
                "access_category",
                "access_category_desc",
                "owner_name",
                "permission_id",
                "permission_name",
                "permission_desc",
                "card_category_name",
                "card_category_desc",
        };
    }

    private static Map<String, String> setIdColumnTypes() {
        // Card category schema plus set_id.
        Map<String, String> columns = cardColumnTypes();
        columns.put("set_id", "TEXT");
        return columns;
    }

    /**
     * Card category names plus set_id.
     */
    private static String[] setIdColumnNames() {
        return new String[]{
                "number",
                "type",
                "data",
                "serial_number",
                "system_code",
                "access_start",
                "access_end",
                "device_name",
                "device_desc",
                "access_category",
                "access_category_desc",
                "owner_name",
                "permission_id",
                "permission_name",
                "permission_desc",
                "card_category_name",
                "card_category_desc",
                "set_id",
        };
    }

    private static Map<String, String> locationColumnTypes() {
        // set_id schema plus latitude and longitude.
        Map<String, String> columns = setIdColumnTypes();
        columns.put("latitude", "REAL");
        columns.put("longitude", "REAL");
        return columns;
    }

    /**
     * set_id names plus latitude and longitude.
     */
    private static String[] locationColumnNames() {
        return new String[]{
                "number",
                "type",
                "data",
                "serial_number",
                "system_code",
                "access_start",
                "access_end",
                "device_name",
                "device_desc",
                "access_category",
                "access_category_desc",
                "owner_name",
                "permission_id",
                "permission_name",
                "permission_desc",
                "card_category_name",
                "card_category_desc",
                "set_id",
                "latitude",
                "longitude",
        };
    }

    private static Map<String, String> ownerColumnTypes() {
        // Location schema plus owner_id and system_wide.
        Map<String, String> columns = locationColumnTypes();
        columns.put("owner_id", "INTEGER(8)");
        columns.put("system_wide", "INTEGER(4)");
        return columns;
    }

    /**
     * Location names plus owner_id and system_wide; migrationV4OwnerStatements also uses this
     * list.
     */
    private static String[] ownerColumnNames() {
        return new String[]{
                "number",
                "type",
                "data",
                "serial_number",
                "system_code",
                "access_start",
                "access_end",
                "device_name",
                "device_desc",
                "access_category",
                "access_category_desc",
                "owner_name",
                "permission_id",
                "permission_name",
                "permission_desc",
                "card_category_name",
                "card_category_desc",
                "set_id",
                "latitude",
                "longitude",
                "owner_id",
                "system_wide",
        };
    }

    private static Map<String, String> protobufColumnTypes() {
        Map<String, String> columns = ownerColumnTypes();
        columns.put("protobuf_type", "INTEGER(4)");
        columns.put("protobuf_auth_type", "INTEGER(4)");
        // row_id as an AUTOINCREMENT primary key: copies that include row_id keep existing keys,
        // and copies that leave it out let SQLite number the rows.
        columns.put("row_id", "INTEGER PRIMARY KEY AUTOINCREMENT");
        return columns;
    }

    /**
     * Owner names plus the two protobuf columns and row_id, used by migrationV7Statements.
     */
    private static String[] protobufColumnNames() {
        return new String[]{
                "number",
                "type",
                "data",
                "serial_number",
                "system_code",
                "access_start",
                "access_end",
                "device_name",
                "device_desc",
                "access_category",
                "access_category_desc",
                "owner_name",
                "permission_id",
                "permission_name",
                "permission_desc",
                "card_category_name",
                "card_category_desc",
                "set_id",
                "latitude",
                "longitude",
                "owner_id",
                "system_wide",
                "protobuf_type",
                "protobuf_auth_type",
                "row_id",
        };
    }

    /**
     * Decodes the fixed-offset binary layout: bytes 0–1 hold the version, byte 2 the type, and for
     * some types a 4-byte serial number or system code sits at offset 4 or 8. Null data leaves
     * every field untouched, including data itself.
     */
    private void parseRawData(byte[] data) {
        if (data != null) {
            int version = readFormatVersion(data);
            int type = readCredentialType(data);
            long sn = readSerialNumber(data);
            long sc = readSystemCode(data);

            setNumber(version);
            setType(type);
            setSerialNumber(sn);
            setSystemCode(sc);
            // Stores the caller's array reference, so the bytes used for decoding and the bytes
            // later written to the data column are the same array.
            setData(data);
            // Clearing both bounds first means a type without time fields never keeps a window
            // from an earlier decode.
            setAccessStart(null);
            setAccessEnd(null);

            // times are counted in 15 minute steps from 2000-01-01
            long baseDate = DateUtil.toEpochMillisUtc(2000, 1, 1, 0, 0, 0);
            // Both encodings count time in 15-minute units (900 × 1000 = 900,000 ms) from the UTC
            // base date and subtract a channel value in the same units. For example, a start of 96
            // with channel 4 gives base + 86,400,000 − 3,600,000 ms, which is 23 hours after the
            // base midnight.
            if (type == 0x34) {
                PacketHeader header = new PacketHeader();
                // PacketHeader parses the same array; its channel, start and end fields supply the
                // step counts used below.
                header.parse(data);

                long channel = header.channel * 900L * 1000L;

                // The start bound is optional in this layout. Without it accessStart stays null,
                // while accessEnd is always set for this type.
                if (header.hasStart) {
                    long s = header.startSeconds * 900L * 1000L;
                    setAccessStart(baseDate + s - channel);
                }

                long e = header.endSeconds * 900L * 1000L;
                setAccessEnd(baseDate + e - channel);
            }
            else if (type == 0x01) {
                // Type 0x01 keeps its values at fixed offsets: a channel byte at 25, a 3-byte
                // start at 26 and a 3-byte end at 29, so the array must hold at least 32 bytes.
                long channel = ByteUtils.readByte(data, 25) * 900L * 1000L;
                int startDate = ByteUtils.readUint24At(1, data, 26);
                int endDate = ByteUtils.readUint24At(1, data, 29);

                // startDate is an int, but multiplying by 900L makes the product a long, so even
                // the largest 24-bit count, 16,777,215 steps, cannot overflow.
                setAccessStart(baseDate + (startDate * 900L * 1000L) - channel);
                setAccessEnd(baseDate + (endDate * 900L * 1000L) - channel);
            }
        }
    }

    public static int readFormatVersion(byte[] data) {
        // Reads a 16-bit value from offsets 0 and 1. The method is static, so callers can inspect
        // raw bytes without building an AuthCookie.
        return ByteUtils.readUint16(1, data, 0);
    }

    public static int readCredentialType(byte[] data) {
        // Read unsigned, so the result is always in 0–255 and compares directly with the hex case
        // labels.
        return ByteUtils.readUnsignedByte(data, 2);
    }

    public static long readSerialNumber(byte[] data) {
        // Only types 0x00, 0x06, 0x30 and 0x34 carry a serial number, read as 4 unsigned bytes
        // from offset 4 into a long so values above 2,147,483,647 stay positive. Every other type
        // yields 0, which looks the same as a stored serial of 0.
        int type = readCredentialType(data);
        switch (type) {
            case 0x00:
            case 0x06:
            case 0x30:
            case 0x34:
                return ByteUtils.readUnsignedInt(1, data, 4);
            default:
                return 0;
        }
    }


    public static long readSystemCode(byte[] data) {
        // Type 0x00 holds its system code at offset 8, after the serial at offset 4, while 0x05,
        // 0x31 and 0x33 hold it at offset 4 with no serial. Other types yield 0.
        int type = readCredentialType(data);
        switch (type) {
            case 0x00:
                return ByteUtils.readUnsignedInt(1, data, 8);
            case 0x05:
            case 0x31:
            case 0x33:
                return ByteUtils.readUnsignedInt(1, data, 4);
            default:
                return 0;
        }
    }


    public static String toHexSerial(long serialNumber) {
        // Produces hex text of at least four digits in upper case: 26 becomes "1a", then "001a",
        // then "001A". A negative input gives the 16-digit two's-complement form that
        // Long.toHexString produces.
        String raw = Long.toHexString(serialNumber);
        raw = AsciiCodec.padLeft(raw, '0', 4);
        raw = raw.toUpperCase();
        return raw;
    }

    // protobuf

    public void setCredentialData(byte[] data) {
        // The branch depends on protobufType, so it must be set beforehand. fillFromJson does not
        // set it, so the raw path runs there unless protobufType was assigned earlier.
        if (!hasProtobufType()) {
            parseRawData(data);
        }
        else {
            // On the protobuf path, bytes already stored take priority: the argument is kept only
            // when data is still null, and parsing always uses the stored array.
            if (this.data == null) {
                this.data = data;
            }
            parseProtobufData();
        }
    }

    /**
     * Decodes data as the protobuf message chosen by protobufType and copies fields out of it;
     * nothing happens when either value is null. Kinds 0 and 3 and unknown numbers change nothing.
     * A parse failure is logged, and fields set before the failure keep their new values.
     */
    private void parseProtobufData() {
        final Integer type = protobufType;
        if (type != null && data != null) {
            try {
                switch (type) {
                    case 0:
                        break;
                    case 1:
                    {
                        final NextGenCredential.KeyIdentityCredential credential;
                        credential = NextGenCredential.KeyIdentityCredential.parseFrom(getData());
                        if (credential != null) {
                            // toUnsignedLong keeps the identifiers non-negative when they are
                            // widened into the Long fields.
                            final long serialNumber = ByteUtils.toUnsignedLong(credential.getSerialNumber());
                            final long systemCode = ByteUtils.toUnsignedLong(credential.getSystemCode());
                            setSerialNumber(serialNumber);
                            setSystemCode(systemCode);
                        }
                        break;
                    }
                    case 2:
                    {
                        final NextGenCredential.KeyConfigurationCredential credential;
                        credential = NextGenCredential.KeyConfigurationCredential.parseFrom(getData());
                        if (credential != null) {
                            final long offsetMillis;
                            // Turns the offset from minutes into milliseconds, so 60 minutes gives
                            // 3,600,000 ms. Subtracting it shifts each bound back, so a bound of
                            // 10:00 with +60 becomes 09:00.
                            offsetMillis = credential.getTimezoneOffsetInMinutesFromGMT() * 60L * 1000L;
                            // Each bound is overwritten only when present, so a missing one keeps
                            // whatever value the object already held.
                            if (credential.hasExpirationStartTime()) {
                                final long accessStart = ProtoUtils.toTimestamp(credential.getExpirationStartTime());
                                setAccessStart(accessStart - offsetMillis);
                            }
                            if (credential.hasExpirationEndTime()) {
                                final long accessEnd = ProtoUtils.toTimestamp(credential.getExpirationEndTime());
                                setAccessEnd(accessEnd - offsetMillis);
                            }
                        }
                        break;
                    }
                    case 3:
                        break;
                    case 4:
                    {
                        final NextGenCredential.KeyAuthorizationCredential credential;
                        credential = NextGenCredential.KeyAuthorizationCredential.parseFrom(getData());
                        // The parsed message goes through the shared helper, which also handles a
                        // null result.
                        applyAuthorizationCredential(credential);
                        break;
                    }
                    case 5:
                    {
                        final NextGenCredential.KeyAuthorizationCredentialWithSignature credential;
                        credential = NextGenCredential.KeyAuthorizationCredentialWithSignature.parseFrom(getData());
                        if (credential != null) {
                            NextGenCredential.KeyAuthorizationCredential sub;
                            // The signed wrapper carries the same inner credential, so kinds 4 and
                            // 5 fill exactly the same fields.
                            sub = credential.getCredential();
                            applyAuthorizationCredential(sub);
                        }
                        break;
                    }
                    case 6:
                    {
                        final NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential credential;
                        credential = NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential.parseFrom(getData());
                        // Kinds 6 and 7 share applyPublicKeyUpdateCredential in the same way that
                        // 4 and 5 share the authorization helper.
                        applyPublicKeyUpdateCredential(credential);
                        break;
                    }
                    case 7:
                    {
                        final NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature credential;
                        credential = NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature.parseFrom(getData());
                        if (credential != null) {
                            NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential sub;
                            sub = credential.getCredential();
                            applyPublicKeyUpdateCredential(sub);
                        }
                        break;
                    }
                    default:
                        break;
                }
            } catch (Exception e) {
                BleLogger.logException(AuthCookie.class, "fillProtobufData", e);
            }
        }
    }

    /**
     * Routes the single device identifier by authorization type: Systemwide puts it in systemCode
     * and sets systemWide to true, and every other type puts it in serialNumber and sets it to
     * false. The expiration window is applied even when authType is null, and unlike kind 2 no
     * timezone offset is subtracted.
     */
    private void applyAuthorizationCredential(@Nullable NextGenCredential.KeyAuthorizationCredential credential) {
        if (credential != null) {
            NextGenCredential.AuthorizationType authType = credential.getAuthType();
            if (authType != null) {
                setProtobufAuthType(authType.getNumber());

                long sn = ByteUtils.toUnsignedLong(credential.getDeviceSystemCodeOrSerialNumber());
                if (authType == NextGenCredential.AuthorizationType.Systemwide) {
                    setSystemCode(sn);
                    setSystemWide(true);
                }
                else {
                    setSerialNumber(sn);
                    setSystemWide(false);
                }
            }

            applyExpirationWindow(credential.getExpirationStartTime(), credential.getExpirationEndTime());
        }
    }

    private void applyPublicKeyUpdateCredential(@Nullable NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential credential) {
        if (credential != null) {
            final long sn;
            // A public key update supplies only the serial number; system code and the access
            // window keep their earlier values.
            sn = ByteUtils.toUnsignedLong(credential.getSerialNumber());
            setSerialNumber(sn);
        }
    }

    private void applyExpirationWindow(@Nullable NextGenCredential.DeviceDateTime start, @Nullable NextGenCredential.DeviceDateTime end) {
        // A null bound leaves the matching field unchanged instead of clearing it.
        if (start != null) {
            long startTime = ProtoUtils.toTimestamp(start);
            setAccessStart(startTime);
        }
        if (end != null) {
            long endTime = ProtoUtils.toTimestamp(end);
            setAccessEnd(endTime);
        }
    }

    public boolean isKeyConfigType() {
        // Protobuf credentials are classified by auth type 54, and raw ones by the type byte 0x33.
        if (hasProtobufType()) {
            return protobufAuthType == 54;
        }
        else {
            return type == 0x33;
        }
    }

    public boolean isKeyUpdateType() {
        // Protobuf credentials are classified by auth type 53, and raw ones by the type byte 0x34,
        // the same byte that selects the PacketHeader time decoding.
        if (hasProtobufType()) {
            return protobufAuthType == 53;
        }
        else {
            return type == 0x34;
        }
    }

    public boolean hasProtobufType() {
        return protobufType != null;
    }


    public boolean isTetheringEnabled() {
        // A null value counts as disabled.
        return tetheringEnabled != null && tetheringEnabled;
    }

    public int getTetheringTimeout() {
        // 120 is the same default that readFromCursor applies to a NULL tethering_timeout column.
        return tetheringTimeout != null ? tetheringTimeout : 120;
    }

    /**
     * Resets every field except rowId, so a reused instance still points at its database row;
     * metaData is cleared in place rather than replaced.
     */
    private void clearFields() {
        number = null;
        type = null;
        data = null;
        serialNumber = null;
        systemCode = null;
        accessStart = null;
        accessEnd = null;
        deviceName = null;
        deviceDesc = null;
        accessCategory = null;
        accessCategoryDesc = null;
        ownerName = null;
        permissionId = null;
        permissionName = null;
        permissionDesc = null;
        cardCategoryName = null;
        cardCategoryDesc = null;
        setId = null;
        latitude = null;
        longitude = null;
        protobufType = null;
        protobufAuthType = null;
        ownerId = null;
        systemWide = null;
        tetheringEnabled = null;
        tetheringTimeout = null;
        metaData.clear();
    }

    public final String getAccessCategory() {
        return accessCategory;
    }

    public final void setAccessCategory(String accessCategory) {
        this.accessCategory = accessCategory;
    }

    public final String getAccessCategoryDesc() {
        return accessCategoryDesc;
    }

    public final void setAccessCategoryDesc(String accessCategoryDesc) {
        this.accessCategoryDesc = accessCategoryDesc;
    }

    public final Long getAccessEnd() {
        return accessEnd;
    }

    public final void setAccessEnd(Long accessEnd) {
        this.accessEnd = accessEnd;
    }

    public final Long getAccessStart() {
        return accessStart;
    }

    public final void setAccessStart(Long accessStart) {
        this.accessStart = accessStart;
    }

    public final String getCardCategoryDesc() {
        return cardCategoryDesc;
    }

    public final void setCardCategoryDesc(String cardCategoryDesc) {
        this.cardCategoryDesc = cardCategoryDesc;
    }

    public final String getCardCategoryName() {
        return cardCategoryName;
    }

    public final void setCardCategoryName(String cardCategoryName) {
        this.cardCategoryName = cardCategoryName;
    }

    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] data) {
        this.data = data;
    }

    public final String getDeviceDesc() {
        return deviceDesc;
    }

    public final void setDeviceDesc(String deviceDesc) {
        this.deviceDesc = deviceDesc;
    }

    public final String getDeviceName() {
        return deviceName;
    }

    public final void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public final Double getLatitude() {
        return latitude;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final Double getLongitude() {
        return longitude;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public final HashMap<String, String> getMetaData() {
        // Returns the live map, not a copy, so changes made through it change this object.
        return metaData;
    }

    public final void setMetaData(ArrayList<CookieRecord> metaData) {
        // Replaces all entries; with duplicate keys, the later record's value wins.
        this.metaData.clear();
        for (CookieRecord record : metaData) {
            this.metaData.put(record.getKey(), record.getValue());
        }
    }

    public final Integer getNumber() {
        return number;
    }

    public final void setNumber(Integer number) {
        this.number = number;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public final String getOwnerName() {
        return ownerName;
    }

    public final void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public final String getPermissionDesc() {
        return permissionDesc;
    }

    public final void setPermissionDesc(String permissionDesc) {
        this.permissionDesc = permissionDesc;
    }

    public final Long getPermissionId() {
        return permissionId;
    }

    public final void setPermissionId(Long permissionId) {
        this.permissionId = permissionId;
    }

    public final String getPermissionName() {
        return permissionName;
    }

    public final void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }

    public final Integer getProtobufAuthType() {
        return protobufAuthType;
    }

    public final void setProtobufAuthType(Integer protobufAuthType) {
        this.protobufAuthType = protobufAuthType;
    }

    public final Integer getProtobufType() {
        return protobufType;
    }

    public final void setProtobufType(Integer protobufType) {
        this.protobufType = protobufType;
    }

    public final Integer getRowId() {
        return rowId;
    }

    public final Long getSerialNumber() {
        return serialNumber;
    }

    public final void setSerialNumber(Long serialNumber) {
        this.serialNumber = serialNumber;
    }

    public final String getSetId() {
        return setId;
    }

    public final void setSetId(String setId) {
        this.setId = setId;
    }

    public final Long getSystemCode() {
        return systemCode;
    }

    public final void setSystemCode(Long systemCode) {
        this.systemCode = systemCode;
    }

    public Boolean getSystemWide() {
        return systemWide;
    }

    public void setSystemWide(Boolean systemWide) {
        this.systemWide = systemWide;
    }

    public final Integer getType() {
        return type;
    }

    public final void setType(Integer type) {
        this.type = type;
    }

    // string

    @Override
    public String toString() {
        try {
            // Integer.toHexString(type) and toHexSerial(systemCode) unbox their arguments, so a
            // null type or system code throws here and the catch falls back to Object.toString.
            return String.format(Locale.US, "rowId=%d, num=%d, type=%s, serial=%d, sys=%s, data=%s",
                    rowId,
                    number,
                    Integer.toHexString(type),
                    serialNumber,
                    toHexSerial(systemCode),
                    StringUtils2.bytesToHex(data));
        } catch (Exception ignored) {
        }

        return super.toString();
    }

    // db

    @Override
    public final void readFromCursor(Cursor cursor) {
        // Reads every column by name. number, system_wide and tethering_enabled use getInt
        // directly, so on SQLite cursors a NULL there becomes 0 or false instead of null, while
        // the other numeric columns go through helpers that keep nulls.
        setNumber(cursor.getInt(cursor.getColumnIndex("number")));
        setType(readNullableInt(cursor, "type"));
        setData(cursor.getBlob(cursor.getColumnIndex("data")));
        setSerialNumber(CursorReader.getLongOrNull(cursor, "serial_number"));
        setSystemCode(CursorReader.getLongOrNull(cursor, "system_code"));
        setAccessStart(CursorReader.getLongOrNull(cursor, "access_start"));
        setAccessEnd(CursorReader.getLongOrNull(cursor, "access_end"));
        setDeviceName(cursor.getString(cursor.getColumnIndex("device_name")));
        setDeviceDesc(cursor.getString(cursor.getColumnIndex("device_desc")));
        setAccessCategory(cursor.getString(cursor.getColumnIndex("access_category")));
        setAccessCategoryDesc(cursor.getString(cursor.getColumnIndex("access_category_desc")));
        setOwnerName(cursor.getString(cursor.getColumnIndex("owner_name")));
        setPermissionId(CursorReader.getLongOrNull(cursor, "permission_id"));
        setPermissionName(cursor.getString(cursor.getColumnIndex("permission_name")));
        setPermissionDesc(cursor.getString(cursor.getColumnIndex("permission_desc")));
        setCardCategoryName(cursor.getString(cursor.getColumnIndex("card_category_name")));
        setCardCategoryDesc(cursor.getString(cursor.getColumnIndex("card_category_desc")));
        setSetId(cursor.getString(cursor.getColumnIndex("set_id")));
        setLatitude(readNullableDouble(cursor, "latitude"));
        setLongitude(readNullableDouble(cursor, "longitude"));
        setOwnerId(CursorReader.getLongOrNull(cursor, "owner_id"));
        // Only a stored 1 becomes true; 0, NULL or any other value becomes false.
        setSystemWide(cursor.getInt(cursor.getColumnIndex("system_wide")) == 1);
        setProtobufType(readNullableInt(cursor, "protobuf_type"));
        setProtobufAuthType(readNullableInt(cursor, "protobuf_auth_type"));
        // Assigned directly because rowId has no setter; this is the only place it gets a value.
        rowId = cursor.getInt(cursor.getColumnIndex("row_id"));
        tetheringEnabled = cursor.getInt(cursor.getColumnIndex("tethering_enabled")) == 1;
        // A NULL column yields 120, the same default getTetheringTimeout uses.
        tetheringTimeout = readIntOrDefault(cursor, "tethering_timeout", 120);
    }

    /**
     * Cursor.getInt would report NULL as 0, so this check keeps an unknown value apart from a real
     * zero.
     */
    @Nullable
    private Integer readNullableInt(@NonNull Cursor cursor, @NonNull String key) {
        final int index;
        index = cursor.getColumnIndex(key);
        if (cursor.isNull(index)) {
            return null;
        }
        else {
            return cursor.getInt(index);
        }
    }

    @Nullable
    private Double readNullableDouble(@NonNull Cursor cursor, @NonNull String key) {
        final int index;
        index = cursor.getColumnIndex(key);
        if (cursor.isNull(index)) {
            return null;
        }
        else {
            return cursor.getDouble(index);
        }
    }

    /**
     * Works like readNullableInt but substitutes defaultValue for NULL, so the caller always gets
     * a primitive int.
     */
    private int readIntOrDefault(@NonNull Cursor cursor, @NonNull String key, int defaultValue) {
        final int index;
        index = cursor.getColumnIndex(key);
        if (cursor.isNull(index)) {
            return defaultValue;
        }
        else {
            return cursor.getInt(index);
        }
    }

    @Override
    public final ContentValues toContentValues() {
        // Writes all 27 columns, including row_id and the tethering values, matching
        // getAllColumnNames; metaData is not part of this row.
        ContentValues values = new ContentValues();
        ContentValuesUtil.putInteger(values, "number", getNumber());
        ContentValuesUtil.putInteger(values, "type", getType());
        ContentValuesUtil.putBytes(values, "data", getData());
        ContentValuesUtil.putLong(values, "serial_number", getSerialNumber());
        ContentValuesUtil.putLong(values, "system_code", getSystemCode());
        ContentValuesUtil.putLong(values, "access_start", getAccessStart());
        ContentValuesUtil.putLong(values, "access_end", getAccessEnd());
        ContentValuesUtil.putString(values, "device_name", getDeviceName());
        ContentValuesUtil.putString(values, "device_desc", getDeviceDesc());
        ContentValuesUtil.putString(values, "access_category", getAccessCategory());
        ContentValuesUtil.putString(values, "access_category_desc", getAccessCategoryDesc());
        ContentValuesUtil.putString(values, "owner_name", getOwnerName());
        ContentValuesUtil.putLong(values, "permission_id", getPermissionId());
        ContentValuesUtil.putString(values, "permission_name", getPermissionName());
        ContentValuesUtil.putString(values, "permission_desc", getPermissionDesc());
        ContentValuesUtil.putString(values, "card_category_name", getCardCategoryName());
        ContentValuesUtil.putString(values, "card_category_desc", getCardCategoryDesc());
        ContentValuesUtil.putString(values, "set_id", getSetId());
        ContentValuesUtil.putDouble(values, "latitude", getLatitude());
        ContentValuesUtil.putDouble(values, "longitude", getLongitude());
        ContentValuesUtil.putLong(values, "owner_id", getOwnerId());
        ContentValuesUtil.putBoolean(values, "system_wide", getSystemWide());
        ContentValuesUtil.putInteger(values, "protobuf_type", getProtobufType());
        ContentValuesUtil.putInteger(values, "protobuf_auth_type", getProtobufAuthType());
        ContentValuesUtil.putInteger(values, "row_id", getRowId());
        ContentValuesUtil.putBoolean(values, "tethering_enabled", tetheringEnabled);
        ContentValuesUtil.putInteger(values, "tethering_timeout", tetheringTimeout);
        return values;
    }

    @Override
    public final void fillFromJson(@NonNull JSONObject json) {
        // Data goes through setCredentialData first, so the derived fields come from the bytes,
        // and the setters after it touch only descriptive fields. Unlike fillFromJsonReader, this
        // does not clear earlier values and reads no CredentialType, MetaData or tethering keys.
        setCredentialData(JsonUtil.getBytes(json, "Data"));
        setDeviceName(JsonUtil.getString(json, "DeviceName"));
        setDeviceDesc(JsonUtil.getString(json, "DeviceNameDescription"));
        setAccessCategory(JsonUtil.getString(json, "AccessCategoryName"));
        setAccessCategoryDesc(JsonUtil.getString(json, "AccessCategoryDescription"));
        setOwnerName(JsonUtil.getString(json, "DeviceOwnerName"));
        setPermissionId(JsonUtil.getLong(json, "PermissionId"));
        setPermissionName(JsonUtil.getString(json, "PermissionName"));
        setPermissionDesc(JsonUtil.getString(json, "PermissionDescription"));
        setCardCategoryName(JsonUtil.getString(json, "CardCategoryName"));
        setCardCategoryDesc(JsonUtil.getString(json, "CardCategoryDescription"));
        setSetId(JsonUtil.getString(json, "SetID"));
        setLatitude(JsonUtil.getDouble(json, "GPSLatitude", (Double) null));
        setLongitude(JsonUtil.getDouble(json, "GPSLongitude", (Double) null));
        setOwnerId(JsonUtil.getLong(json, "OwnerID"));
        setSystemWide(JsonUtil.getBoolean(json, "IsSystemWideAccess"));
    }

    @Override
    public final void fillFromJsonReader(@NonNull JsonReader jsonReader) {
        try {
            // Clearing first means keys absent from this object leave fields null rather than
            // holding values from an earlier fill.
            clearFields();
            if (jsonReader != null) {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    switch (name) {
                        // Both key names carry the same Base64 text. The bytes are stored without
                        // running the decoding in setCredentialData, because CredentialType, which
                        // decides how to decode them, may come later in the object.
                        case "Data":
                        case "CredentialData": {
                            String dataString = jsonReader.nextString();
                            if (dataString != null) {
                                setData(Base64.decode(dataString, Base64.NO_WRAP));
                            }
                            break;
                        }
                        case "DeviceName":
                            setDeviceName(jsonReader.nextString());
                            break;
                        case "DeviceNameDescription":
                            setDeviceDesc(jsonReader.nextString());
                            break;
                        case "AccessCategoryName":
                            setAccessCategory(jsonReader.nextString());
                            break;
                        case "AccessCategoryDescription":
                            setAccessCategoryDesc(jsonReader.nextString());
                            break;
                        case "DeviceOwnerName":
                            setOwnerName(jsonReader.nextString());
                            break;
                        case "PermissionId":
                            setPermissionId(jsonReader.nextLong());
                            break;
                        case "PermissionName":
                            setPermissionName(jsonReader.nextString());
                            break;
                        case "PermissionDescription":
                            setPermissionDesc(jsonReader.nextString());
                            break;
                        case "CardCategoryName":
                            setCardCategoryName(jsonReader.nextString());
                            break;
                        case "CardCategoryDescription":
                            setCardCategoryDesc(jsonReader.nextString());
                            break;
                        case "SetID":
                            setSetId(jsonReader.nextString());
                            break;
                        case "GPSLatitude":
                            setLatitude(jsonReader.nextDouble());
                            break;
                        case "GPSLongitude":
                            setLongitude(jsonReader.nextDouble());
                            break;
                        case "MetaData":
                            parseMetaData(jsonReader);
                            break;
                        case "CredentialType":
                            // Sets protobufType, the value setCredentialData checks to choose
                            // between the protobuf and raw paths.
                            setProtobufType(jsonReader.nextInt());
                            break;
                        case "OwnerID":
                            setOwnerId(jsonReader.nextLong());
                            break;
                        case "IsSystemWideAccess":
                            setSystemWide(jsonReader.nextBoolean());
                            break;
                        case "TetheringEnabled":
                            tetheringEnabled = jsonReader.nextBoolean();
                            break;
                        case "TetheringTimeOut":
                            tetheringTimeout = jsonReader.nextInt();
                            break;
                        default:
                            // Unknown keys are skipped whole, including nested objects or arrays.
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
            }
        } catch (Exception e) {
            // Any read error, such as a JSON null where a string, number or boolean is expected,
            // is logged and ends the loop, leaving the fields read so far in place.
            BleLogger.logException(AuthCookie.class, "fillFromJsonReader", e);
        }
    }

    @Override
    public final String[] getAllColumnNames() {
        // Returns 27 names in the order getColumnNames also uses.
        return new String[]{
                "number", "type", "data", "serial_number",
                "system_code", "access_start", "access_end",
                "device_name", "device_desc", "access_category",
                "access_category_desc", "owner_name", "permission_id",
                "permission_name", "permission_desc", "card_category_name",
                "card_category_desc", "set_id", "latitude",
                "longitude", "owner_id", "system_wide",
                "protobuf_type", "protobuf_auth_type", "row_id",
                "tethering_enabled", "tethering_timeout",
        };
    }

    @Override
    public final String[] getColumnNames() {
        // Despite its name, returns the SQL types, index-aligned with getAllColumnNames; position
        // 24 pairs row_id with its primary key type, and both arrays must change together.
        return new String[]{
                "INTEGER(4)", "INTEGER(4)", "BLOB",
                "INTEGER(4)", "INTEGER(4)", "INTEGER(8)",
                "INTEGER(8)", "TEXT", "TEXT",
                "TEXT", "TEXT", "TEXT",
                "INTEGER(4)", "TEXT", "TEXT",
                "TEXT", "TEXT", "TEXT",
                "REAL", "REAL", "INTEGER(8)",
                "INTEGER(4)", "INTEGER(4)", "INTEGER(4)",
                "INTEGER PRIMARY KEY AUTOINCREMENT", "INTEGER(4)", "INTEGER(4)",
        };
    }

    @Override
    public final String getTableName() {
        return "tr_cookie";
    }

    @Override
    public final String getWhereClause() {
        // Rows are addressed by row_id, with the placeholder filled from getSelectionArgs.
        return String.format("%s = ?", "row_id");
    }

    @Override
    public final String[] getSelectionArgs() {
        // Passes rowId as text; before readFromCursor has run, rowId is null and String.valueOf
        // gives "null".
        return new String[]{String.valueOf(getRowId())};
    }

    @Override
    public final String getIdColumn() {
        // There is no separate id column; a row's identity is row_id through the where clause.
        return null;
    }

    // json

    private void parseMetaData(JsonReader reader) {
        // Refills the whole map from a JSON object. Each value must be a string; otherwise the
        // error is logged here and the entries read so far stay in the map.
        if (reader != null) {
            try {
                metaData.clear();
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    String value = reader.nextString();
                    metaData.put(name, value);
                }
                reader.endObject();
            } catch (Exception e) {
                BleLogger.logException(AuthCookie.class, "parseMetaData", e);
            }
        }
    }
}
