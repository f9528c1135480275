/*
 * Represents one firmware set row in the tr_firmware_set table, holding its metadata and its
 * firmware images. It converts the set between JSON, a database cursor, ContentValues and a
 * side-loaded binary file. Column names for each schema version come from one ordered map, which
 * feeds table creation, the migration column lists and the read and write methods. Those methods
 * branch on getSchemaVersion, which is fixed at 2. The row is matched by firmware_set_id under
 * schema 1 and by the autoincrement id under schema 2.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import androidx.annotation.NonNull;

class FirmwareSet implements DbRecord, JsonConvertible {

    /**
     * This list belongs to the set: fillFromJson and setImages clear and refill it in place, and
     * getImages hands it out directly.
     */
    private final ArrayList<FirmwareImage> images;
    private Long recordId;
    private Long firmwareSetId;
    private String description;
    private Long modifiedDate;
    private String modifiedBy;
    private String product;
    private String version;
    private Long ownerId;
    private String source;
    private String guid;

    public FirmwareSet() {
        images = new ArrayList<>();
    }

    /**
     * Builds a set from a firmware file and returns null if the file can't be read or is shorter
     * than the 148-byte header. The set gets one image whose component and version text come from
     * the header, so major 3 and minor 14 give "3.14". The image field holds the whole file,
     * header included, as Base64. The image and the set share one new random GUID.
     */
    public static FirmwareSet fromUri(@NonNull Context context, @NonNull Uri uri) {
        byte[] binary = UriUtils.readUriBytes(context, uri);
        if (binary == null) {
            return null;
        }

        FirmwareHeader header = FirmwareHeader.parse(binary);
        if (header == null) {
            return null;
        }

        FirmwareSet set = new FirmwareSet();
        set.description = UriUtils.queryDisplayName(context, uri);
        set.firmwareSetId = 0L;
        set.version = String.format(Locale.US, "%d.%d", header.versionMajor, header.versionMinor);
        set.product = "";
        set.modifiedDate = System.currentTimeMillis();
        set.modifiedBy = "DKFramework Import";
        set.source = "SideLoad";
        set.guid = java.util.UUID.randomUUID().toString();
        FirmwareImage image = new FirmwareImage();
        image.setFirmwareComponent((int) header.componentVersion.getComponentIndex());
        image.setFirmwareImageId(0L);
        image.setFirmwareSetId(set.firmwareSetId);
        image.setModifiedDate(set.modifiedDate);
        image.setModifiedBy(set.modifiedBy);
        image.setName(header.name);
        image.setVersion(set.version);
        image.setVersionMajor(header.versionMajor);
        image.setVersionMinor(header.versionMinor);
        image.setImageFormat("Binary");
        image.setImage(Base64.encodeToString(binary, Base64.DEFAULT));
        image.firmwareSetGuid = set.guid;
        set.images.add(image);

        return set;
    }

    /**
     * Columns are added in insertion order for each schema version, so the LinkedHashMap keeps a
     * stable column order. Version 1 yields seven columns, and version 2 adds source, guid and id
     * for ten.
     */
    private static Map<String, String> getColumnDefinitions(int schemaVersion) {
        Map<String, String> map = new LinkedHashMap<>();
        if (schemaVersion >= 1) {
            map.put("firmware_set_id", "INTEGER(8)");
            map.put("desc", "TEXT");
            map.put("modified_date", "INTEGER(8)");
            map.put("modified_by", "TEXT");
            map.put("product", "TEXT");
            map.put("version", "TEXT");
            map.put("owner_id", "INTEGER(8)");
        }

        if (schemaVersion >= 2) {
            map.put("source", "TEXT");
            map.put("guid", "TEXT");
            map.put("id", "INTEGER PRIMARY KEY AUTOINCREMENT");
        }
        return map;
    }

    private static String[] getColumnNamesFor(int schemaVersion) {
        return SqlStatements.columnNames(getColumnDefinitions(schemaVersion));
    }

    /**
     * Upgrade steps from schema 1 to 2, run in list order. The old table is first renamed so the
     * new one can take its name. Rows are then copied over using only the seven version-1 columns,
     * and the renamed table is dropped last, after the copy.
     */
    public static ArrayList<String> getMigrationsV1() {
        final String oldTableName = "tr_firmware_set_old_v1";
        final String tableName = "tr_firmware_set";
        final int oldVersion = 1;
        final int newVersion = oldVersion + 1;

        ArrayList<String> list = new ArrayList<>();
        list.add(SqlStatements.renameTable(tableName, oldTableName));
        list.add(SqlStatements.createTable(tableName, getColumnDefinitions(newVersion), null));
        list.add(SqlStatements.copyTable(oldTableName, tableName, getColumnNamesFor(oldVersion)));
        list.add(SqlStatements.dropTable(oldTableName));

        return list;
    }

    /**
     * Rebuilds the table with the version-1 layout. Here newVersion is 1, so both the created
     * table and the copied column list use the seven version-1 columns, and source, guid and id
     * are not carried over.
     */
    public static ArrayList<String> getMigrationsV2() {
        final String oldTableName = "tr_firmware_set_old_v2";
        final String tableName = "tr_firmware_set";
        final int oldVersion = 2;
        final int newVersion = oldVersion - 1;

        ArrayList<String> list = new ArrayList<>();
        list.add(SqlStatements.renameTable(tableName, oldTableName));
        list.add(SqlStatements.createTable(tableName, getColumnDefinitions(newVersion), null));
        list.add(SqlStatements.copyTable(oldTableName, tableName, getColumnNamesFor(newVersion)));
        list.add(SqlStatements.dropTable(oldTableName));

        return list;
    }

    @Override
    public final String getIdColumn() {
        // Under schema 2 this returns null because the row is identified through the id column
        // used in getWhereClause.
        if (getSchemaVersion() == 1) {
            return "firmware_set_id";
        }
        return null;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        int version = getSchemaVersion();
        if (version >= 1) {
            ContentValuesUtil.putLong(contentValues, "firmware_set_id", firmwareSetId);
            ContentValuesUtil.putString(contentValues, "desc", description);
            ContentValuesUtil.putLong(contentValues, "modified_date", modifiedDate);
            ContentValuesUtil.putString(contentValues, "modified_by", modifiedBy);
            // A non-null product is stored with a leading "_", which readFromCursor strips again with
            // substring(1). Change both places together.
            ContentValuesUtil.putString(contentValues, "product", product == null ? null : "_" + product);
            ContentValuesUtil.putString(contentValues, "version", this.version);
            ContentValuesUtil.putLong(contentValues, "owner_id", ownerId);
        }

        // Schema 2 columns are written on top of the version-1 ones, so a version-2 record fills
        // all ten columns, including id from recordId.
        if (version >= 2) {
            ContentValuesUtil.putString(contentValues, "source", source);
            ContentValuesUtil.putString(contentValues, "guid", guid);
            ContentValuesUtil.putLong(contentValues, "id", recordId);
        }
        return contentValues;
    }

    @Override
    public final String getWhereClause() {
        if (getSchemaVersion() == 1) {
            return String.format("%s = ?", "firmware_set_id");
        }

        return String.format("%s = ?", "id");
    }

    /**
     * Reads the set and its Images array from server JSON. Source becomes "Server" when null, and
     * the modified date is read from the key ModifedDate exactly as spelled. The image list is
     * cleared first, so when readList returns null the set ends up with no images. guid, ownerId
     * and recordId are left unchanged.
     */
    @Override
    public final void fillFromJson(@NonNull JSONObject jsonObject) {
        firmwareSetId = JsonFields.readLong(jsonObject, "FirmwareSet_ID");
        description = JsonFields.readString(jsonObject, "Description");
        version = JsonFields.readString(jsonObject, "Version");
        modifiedBy = JsonFields.readString(jsonObject, "ModifiedBy");
        modifiedDate = JsonFields.readDate(jsonObject, "ModifedDate");
        product = JsonFields.readString(jsonObject, "Product");
        version = JsonFields.readString(jsonObject, "Version");
        source = JsonFields.readString(jsonObject, "Source");
        if (source == null) {
            source = "Server";
        }
        images.clear();
        ArrayList<FirmwareImage> list = JsonFields.readList(FirmwareImage.class, JsonFields.readArray(jsonObject, "Images"));
        if (list != null) {
            images.addAll(list);
        }
    }

    @Override
    public String[] getAllColumnNames() {
        return getColumnNamesFor(2);
    }

    @Override
    public final String getTableName() {
        return "tr_firmware_set";
    }

    public String getDescription() {
        return description;
    }

    public Long getFirmwareSetId() {
        return firmwareSetId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getGuid() {
        return guid;
    }

    @NonNull
    public ArrayList<FirmwareImage> getImages() {
        return images;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getVersion() {
        return version;
    }

    public String getSource() {
        return source;
    }

    public final int getSchemaVersion() {
        return 2;
    }

    @NonNull
    @Override
    public String toString() {
        try {
            return String.format(Locale.US, "id: %d, version: %s", firmwareSetId, version);
        } catch (Exception ignored) {
        }

        return super.toString();
    }

    public void setImages(@NonNull ArrayList<FirmwareImage> images) {
        this.images.clear();
        this.images.addAll(images);
    }

    private static String[] getCreateColumns(int schemaVersion) {
        return SqlStatements.createColumns(getColumnDefinitions(schemaVersion));
    }

    /**
     * Built from the same ordered column map as table creation, through
     * SqlStatements.createColumns, for the current schema version.
     */
    @Override
    public String[] getColumnNames() {
        return getCreateColumns(getSchemaVersion());
    }

    @Override
    public void readFromCursor(Cursor cursor) {
        // The cursor must hold every column of the current schema. The String columns are read by
        // the index from getColumnIndex, without the name checks that CursorReader applies.
        final int schemaVersion = getSchemaVersion();
        
        if (schemaVersion >= 1) {
            firmwareSetId = CursorReader.getLongOrNull(cursor, "firmware_set_id");
            description = cursor.getString(cursor.getColumnIndex("desc"));
            modifiedDate = CursorReader.getLongOrNull(cursor, "modified_date");
            modifiedBy = cursor.getString(cursor.getColumnIndex("modified_by"));
            String storedProduct = cursor.getString(cursor.getColumnIndex("product"));
            // Reverses the "_" prefix added in toContentValues, so a stored "_abc" reads back as
            // "abc".
            product = storedProduct == null ? null : storedProduct.substring(1);
            version = cursor.getString(cursor.getColumnIndex("version"));
            ownerId = CursorReader.getLongOrNull(cursor, "owner_id");
        }

        if (schemaVersion >= 2) {
            source = cursor.getString(cursor.getColumnIndex("source"));
            guid = cursor.getString(cursor.getColumnIndex("guid"));
            recordId = CursorReader.getLongOrNull(cursor, "id");
        }
    }

    @Override
    public final String[] getSelectionArgs() {
        // The single argument fills the ? placeholder in getWhereClause, so both methods must
        // branch on the same schema check.
        if (getSchemaVersion() == 1) {
            return new String[]{String.valueOf(firmwareSetId)};
        }
        return new String[]{String.valueOf(recordId)};
    }
}
