/*
 * Holds one owner record and moves it between three forms: an SQLite row (through readFromCursor
 * and toContentValues), a JSON object from the server (through fillFromJson), and a compact JSON
 * summary (through toJsonObject). Logo and photo bytes are not kept in the record; fillFromJson
 * writes them to BinaryFileStore, and toJsonObject later checks that store to decide which update
 * dates to report. The static SQL builders produce ordered statement lists that reshape the
 * tr_owner_data table across schema versions. Of the schema lists, only getAllColumnNames and
 * getColumnNames match the full column set that the read/write methods use.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.annotation.NonNull;

class OwnerData implements DbRecord, JsonConvertible {
    private Long id;
    private String name;
    private String systemCode;
    private String address;
    private String webUrl;
    private String email;
    private String phone;
    /**
     * Nullable; toContentValues stores null as 0, so after a database round trip a null reads back
     * as false.
     */
    private Boolean isInventoryOwner;
    private Boolean meteringRequired;
    /**
     * Primitive, so it defaults to 0 when no date was ever set.
     */
    private long lastLogoUpdate;
    /**
     * Filled only by fillFromJson and read by toJsonObject; it is not stored in the database row.
     */
    ArrayList<OwnerPhoto> images;

    public OwnerData() {}

    @Override
    public final String getTableName() { return "tr_owner_data"; }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Boolean getIsInventoryOwner() {
        return isInventoryOwner;
    }

    public void setIsInventoryOwner(Boolean isInventoryOwner) {
        this.isInventoryOwner = isInventoryOwner;
    }

    public Boolean getMeteringRequired() {
        return meteringRequired;
    }

    public void setMeteringRequired(Boolean meteringRequired) {
        this.meteringRequired = meteringRequired;
    }

    @Override
    public final String getIdColumn() { return null; }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getLastLogoUpdate() {
        return lastLogoUpdate;
    }

    public void setLastLogoUpdate(long lastLogoUpdate) {
        this.lastLogoUpdate = lastLogoUpdate;
    }

    public String getWebUrl() { return webUrl; }

    public void setWebUrl(String webUrl) { this.webUrl = webUrl; }

    // region Table creation

    public static ArrayList<String> getRebuildV3Sql() {
        // Rename, create, copy, then drop: the rename frees the table name for the new table, and
        // the copy must come before the drop. The new table has only the base columns plus
        // web_url, so any flag columns are not carried over, and getAddOwnerFlagsSql has to run
        // after this rebuild.
        ArrayList<String> statements = new ArrayList<>();

        statements.add(SqlStatements.renameTable(
            "tr_owner_data",
            "tr_owner_data_old_v3"
        ));

        statements.add(SqlStatements.createTable(
                "tr_owner_data",
                columnDefinitionsWithWebUrl(),
                null
        ));

        statements.add(SqlStatements.copyTable(
                "tr_owner_data_old_v3",
                "tr_owner_data",
                columnNamesWithWebUrl()
        ));

        statements.add(SqlStatements.dropTable("tr_owner_data_old_v3"));

        return statements;
    }

    /**
     * Builds the base eight-column schema with no web_url and no flag columns; callers needing
     * web_url extend the returned map.
     */
    private static Map<String, String> columnDefinitions() {
        Map<String, String> columns = new HashMap<>();
        columns.put("id", "INTEGER PRIMARY KEY AUTOINCREMENT");
        columns.put("name", "TEXT");
        columns.put("system_code", "TEXT");
        columns.put("address", "TEXT");
        columns.put("email", "TEXT");
        columns.put("phone", "TEXT");
        columns.put("last_logo_update", "INTEGER(8)");
        columns.put("logo_path", "TEXT");
        return columns;
    }

    @Override
    public String[] getColumnNames() {
        // Returns SQL column types rather than names, one per entry, in the same order as the
        // eleven names from getAllColumnNames.
        return new String[] {
                "INTEGER PRIMARY KEY AUTOINCREMENT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "INTEGER(8)",
                "TEXT",
                "TEXT",
                "INTEGER(1)",
                "INTEGER(1)"
        };
    }

    /**
     * The columns copied by the V2 rebuild, matching the keys of columnDefinitions.
     */
    private static String[] baseColumnNames() {
        return new String[] { "id", "name", "system_code", "address", "email", "phone", "last_logo_update", "logo_path" };
    }

    @Override
    public String[] getAllColumnNames() {
        return new String[] {
                "id",
                "name",
                "system_code",
                "address",
                "email",
                "phone",
                "last_logo_update",
                "logo_path",
                "web_url",
                "is_inventory_owner",
                "metering_required"
        };
    }

    // endregion

    public static ArrayList<String> getRebuildV2Sql() {
        // Same rename, create, copy and drop sequence as the V3 rebuild, but it builds the base
        // schema only, so the copy list must not name any column that the new table lacks.
        ArrayList<String> statements = new ArrayList<>();

        statements.add(SqlStatements.renameTable(
                "tr_owner_data",
                "tr_owner_data_old_v2"
        ));

        statements.add(SqlStatements.createTable(
                "tr_owner_data",
                columnDefinitions(),
                null
        ));

        statements.add(SqlStatements.copyTable(
                "tr_owner_data_old_v2",
                "tr_owner_data",
                baseColumnNames()
        ));

        statements.add(SqlStatements.dropTable("tr_owner_data_old_v2"));

        return statements;
    }

    private static Map<String, String> columnDefinitionsWithWebUrl() {
        // Gets a new map from columnDefinitions on each call, so adding web_url here does not
        // change the base schema used by the V2 rebuild.
        Map<String, String> columns = columnDefinitions();
        columns.put("web_url", "TEXT");
        return columns;
    }

    private static String[] columnNamesWithWebUrl() {
        return new String[] { "id", "name", "system_code", "address", "email", "phone", "last_logo_update", "logo_path", "web_url" };
    }

    /**
     * Appends the two boolean flag columns as INTEGER(1); these are the columns that
     * readFromCursor and toContentValues write as 0 or 1.
     */
    public static ArrayList<String> getAddOwnerFlagsSql() {
        ArrayList<String> sql = new ArrayList<>();
        sql.add(SqlStatements.addColumn("tr_owner_data", "is_inventory_owner", "INTEGER(1)"));
        sql.add(SqlStatements.addColumn("tr_owner_data", "metering_required", "INTEGER(1)"));
        return sql;
    }

    public static ArrayList<String> getAddWebUrlSql() {
        ArrayList<String> sql = new ArrayList<>();
        sql.add(SqlStatements.addColumn("tr_owner_data", "web_url", "TEXT"));
        return sql;
    }

    // region Read/Write methods

    @Override
    public void readFromCursor(Cursor cursor) {
        // The cursor must contain every column read here, including web_url and both flags. Only
        // the id can come back null; each flag is true only when its stored value is exactly 1.
        setId(CursorReader.getLongOrNull(cursor, "id"));
        setName(cursor.getString(cursor.getColumnIndex("name")));
        setSystemCode(cursor.getString(cursor.getColumnIndex("system_code")));
        setAddress(cursor.getString(cursor.getColumnIndex("address")));
        setWebUrl(cursor.getString(cursor.getColumnIndex("web_url")));
        setEmail(cursor.getString(cursor.getColumnIndex("email")));
        setPhone(cursor.getString(cursor.getColumnIndex("phone")));
        setLastLogoUpdate(cursor.getLong(cursor.getColumnIndex("last_logo_update")));
        setIsInventoryOwner(cursor.getInt(cursor.getColumnIndex("is_inventory_owner")) == 1);
        setMeteringRequired(cursor.getInt(cursor.getColumnIndex("metering_required")) == 1);
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        ContentValuesUtil.putValue(values, "id", getId());
        ContentValuesUtil.putValue(values, "name", getName());
        ContentValuesUtil.putValue(values, "system_code", getSystemCode());
        ContentValuesUtil.putValue(values, "address", getAddress());
        ContentValuesUtil.putValue(values, "web_url", getWebUrl());
        ContentValuesUtil.putValue(values, "email", getEmail());
        ContentValuesUtil.putValue(values, "phone", getPhone());
        ContentValuesUtil.putValue(values, "last_logo_update", getLastLogoUpdate());
        // A null or false flag is stored as 0, so the column never holds NULL through this path.
        ContentValuesUtil.putValue(values, "is_inventory_owner", Boolean.TRUE.equals(getIsInventoryOwner()) ? 1 : 0);
        ContentValuesUtil.putValue(values, "metering_required", Boolean.TRUE.equals(getMeteringRequired()) ? 1 : 0);
        return values;
    }

    // endregion

    @Override
    public final String[] getSelectionArgs() {
        // Supplies the single placeholder value for getWhereClause, so the id must be set before
        // an update or delete by row.
        return new String[] { String.valueOf(getId()) };
    }

    @Override
    public final String getWhereClause() {
        return String.format("%s = ?", "id");
    }


    // region JSON methods

    @Override
    @NonNull
    public final JSONObject toJsonObject() {
        // Sends only the id plus logo and image update dates, not the name or contact fields. Each
        // date is replaced by 0 when its file is missing from BinaryFileStore, so the reported
        // dates follow only the local file store.
        JSONObject s = new JSONObject();
        JsonFields.put(s, "ID", id);

        // For example, with lastLogoUpdate set but no OwnerLogo_<id> file stored, the logo date is
        // formatted from 0.
        long logoDate = 0;
        String logoFileName = getLogoFileName();
        if (BinaryFileStore.doesFileExist(logoFileName)) {
            logoDate = lastLogoUpdate;
        }

        JSONObject logoObj = new JSONObject();
        JsonFields.put(logoObj, "BinaryUpdateDate", DateUtil.formatDefault(logoDate));
        JsonFields.put(s, "Logo", logoObj);

        JSONArray imageArray = new JSONArray();
        if (images != null) {
            for (OwnerPhoto photo : images) {
                JSONObject photoObject = new JSONObject();
                JsonFields.put(photoObject, "Name", photo.name);
                JsonFields.put(photoObject, "BinaryUpdateDate", DateUtil.formatDefault(
                        BinaryFileStore.doesFileExist(photo.getCacheKey()) ? photo.lastUpdate : 0L));
                imageArray.put(photoObject);
            }
        }

        JsonFields.put(s, "Images", imageArray);

        return s;
    }

    @Override
    public final void fillFromJson(@NonNull JSONObject json) {
        // The id is set first because getLogoFileName and each image's ownerId below depend on it.
        setId(JsonFields.getLong(json, "ID"));
        setName(JsonFields.getString(json, "Name"));
        setSystemCode(JsonFields.getString(json, "SystemCode"));
        setAddress(JsonFields.getString(json, "Address"));
        setWebUrl(JsonFields.getString(json, "WebUrl"));
        setEmail(JsonFields.getString(json, "Email"));
        setPhone(JsonFields.getString(json, "Phone"));
        setIsInventoryOwner(JsonFields.getBoolean(json, "IsInventoryOwner"));
        setMeteringRequired(JsonFields.getBoolean(json, "MeteringRequired"));

        // Short system codes are normalized to eight hex digits.
        if (systemCode != null && systemCode.length() < 8) {
            // Worked example: "1A" parses as hex 26 and becomes "0000001A". Text that is not valid
            // hex falls back to 0 and becomes "00000000". Codes of eight or more characters are
            // left as they are.
            long sysCodeInt = NumberParser.parseRadixLongOrDefault(systemCode, 16, 0L);
            systemCode = String.format(Locale.US, "%08X", sysCodeInt);
        }

        // The logo date is recorded whenever a Logo object is present, even if it has no bytes.
        // The bytes, when present, go to the file store under the id-based name, not into the
        // record.
        JSONObject logoJson = JsonFields.getJsonObject(json, "Logo");
        if (logoJson != null) {
            byte[] logoBytes = JsonFields.getBytes(logoJson, "BinaryData");
            long logoDate = JsonFields.getDate(logoJson, "BinaryUpdateDate");
            setLastLogoUpdate(logoDate);
            if (logoBytes != null) {
                BinaryFileStore.saveBinaryFile(getLogoFileName(), logoBytes);
            }
        }

        // Replaces the whole images list with the one parsed from JSON. Each image is tied to this
        // owner before its bytes are saved under its cache key.
        images = JsonFields.fromJsonArray(OwnerPhoto.class, JsonFields.getJsonArray(json, "Images"));
        if (images != null) {
            for (OwnerPhoto image : images) {
                image.ownerId = this.id;
                if (image.binaryData != null) {
                    BinaryFileStore.saveBinaryFile(image.getCacheKey(), image.binaryData);
                }
            }
        }
    }

    // endregion

    // region Utility Methods

    public String getLogoFileName() {
        // Derives the logo's file-store key from the id; for example, id 42 gives "OwnerLogo_42".
        // It must be called only after the id is set.
        return String.format(Locale.US, "OwnerLogo_%d", id);
    }

    // endregion

    @Override
    public String toString() {
        // If formatting throws for any reason, it falls back to Object's default description so
        // toString itself never fails.
        try {
            return String.format(Locale.US,
                    "id: %d, name: %s, systemCode: %s, phone: %s, address: %s, webUrl: %s, isInventoryOwner: %s, meteringRequired: %s, lastLogoUpdate: %s",
                    id, name, systemCode, phone, address, webUrl, isInventoryOwner, meteringRequired, DateUtils.formatLocalDateTime(lastLogoUpdate));
        } catch (Exception ex) {
            return super.toString();
        }
    }
}
