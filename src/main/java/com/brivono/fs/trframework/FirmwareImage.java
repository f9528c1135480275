/*
 * Holds one firmware image record and moves it between three forms. fillFromJson reads it from
 * JSON, readFromCursor and toContentValues move it to and from a row of tr_firmware_image, and
 * getDataChunks turns it into a list of byte chunks. Every column list, read, write and where
 * clause branches on schemaVersion(), which returns 2, so the version 2 columns and the "id" row
 * key are what is used. The static columnDefinitions map describes the table for creation,
 * migration and column-name lookups alike. The image text is decoded according to imageFormat,
 * either as one Base64 blob or as hex lines.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import androidx.annotation.NonNull;

/**
 * Contains the firmware image data.
 */
class FirmwareImage implements DbRecord, JsonConvertible {

  private Long firmwareImageId;
  private Long firmwareSetId;
  private String image;
  private Long modifiedDate;
  private String modifiedBy;
  private String name;
  private String version;
  /**
   * A numeric code from ProcessorType, set in fillFromJson from the record's name.
   */
  private Integer firmwareComponent;
  private Long ownerId;
  /**
   * Split out of version by parseVersion. It stays null after fillFromJson unless a two-part
   * version parses.
   */
  private Integer versionMajor;
  private Integer versionMinor;
  /**
   * getDataChunks understands only Binary and S-Record, matched ignoring case; other values yield
   * no chunks.
   */
  private String imageFormat;
  String firmwareSetGuid;
  /**
   * The value of the autoincrement id column, used as the row key for schema version 2 in
   * getSelectionArgs.
   */
  private Long rowId;
  /**
   * Built in a LinkedHashMap, so column order is insertion order. The 11 version 1 columns come
   * first, then the 3 version 2 additions, giving 14 columns for version 2.
   */
  private static Map<String, String> columnDefinitions(int schemaVersion) {
    Map<String, String> cols = new LinkedHashMap<String, String>();

    if (schemaVersion >= 1) {
      cols.put("firmware_image_id", "INTEGER(8)");
      cols.put("firmware_set_id", "INTEGER(8)");
      cols.put("image", "TEXT");
      cols.put("modified_date", "INTEGER(8)");
      cols.put("modified_by", "TEXT");
      cols.put("name", "TEXT");
      cols.put("version", "TEXT");
      cols.put("firmware_component", "INTEGER(1)");
      cols.put("owner_id", "INTEGER(8)");
      cols.put("version_major", "INTEGER(4)");
      cols.put("version_minor", "INTEGER(4)");
    }

    if (schemaVersion >= 2) {
      cols.put("image_format", "TEXT");
      cols.put("firmware_set_guid", "TEXT");
      cols.put("id", "INTEGER PRIMARY KEY AUTOINCREMENT");
    }
    return cols;
  }
  private static String[] createColumns(int schemaVersion) {
    return SqlStatements.toColumnNames(columnDefinitions(schemaVersion));
  }
  /**
   * Renames the table aside, creates the version 2 table under the original name, copies over only
   * the version 1 columns, then drops the renamed table. The rename must come first so the new
   * table can take the name. The drop must come last so the copy still has a source.
   */
  public static ArrayList<String> buildMigrationV1() {
    ArrayList<String> stmts = new ArrayList<String>();
    stmts.add(SqlStatements.renameTable("tr_firmware_image", "tr_firmware_image_old_v1"));
    stmts.add(SqlStatements.createTable("tr_firmware_image", columnDefinitions(2), null));
    stmts.add(SqlStatements.copyTable("tr_firmware_image_old_v1", "tr_firmware_image", createColumns(1)));
    stmts.add(SqlStatements.dropTable("tr_firmware_image_old_v1"));
    return stmts;
  }

  /**
   * Runs the same rename, create, copy and drop sequence as buildMigrationV1, but the table it
   * creates has only the version 1 column set.
   */
  public static ArrayList<String> buildMigrationV2() {
    ArrayList<String> stmts = new ArrayList<String>();
    stmts.add(SqlStatements.renameTable("tr_firmware_image", "tr_firmware_image_old_v2"));
    stmts.add(SqlStatements.createTable("tr_firmware_image", columnDefinitions(1), null));
    stmts.add(SqlStatements.copyTable("tr_firmware_image_old_v2", "tr_firmware_image", createColumns(1)));
    stmts.add(SqlStatements.dropTable("tr_firmware_image_old_v2"));
    return stmts;
  }


  /**
   * Constructor
   */
  public FirmwareImage() {
    super();
  }

  /**
   * Accepts only a version of exactly two dot-separated base-10 parts. "2.15" sets major 2 and
   * minor 15, while "1.2.3" or "7" leave both fields as they were. A non-numeric part throws
   * inside the try and is only logged. With "2.x", major is already set to 2 when the minor parse
   * fails.
   */
  private void parseVersion(){
    try{
      final String vers = getVersion();
      if (vers != null && vers.length() > 0){
        String[] components = vers.split("\\.");
        if (components.length == 2){
          setVersionMajor(Integer.valueOf(components[0], 10));
          setVersionMinor(Integer.valueOf(components[1], 10));
        }
      }
    } catch (Exception e){
      BleLogger.logException(FirmwareImage.class, "parseVersion", e);
    }
  };

  /**
   * {@inheritDoc}
   */
  @Override
  public void readFromCursor(Cursor c) {
    // Long columns go through CursorReader.getLongOrNull, while the three Integer fields are read
    // with getInt and the text columns with getString.
    int schemaVersion = this.schemaVersion();
    if (schemaVersion >= 1) {
      this.firmwareImageId = CursorReader.getLongOrNull(c, "firmware_image_id");
      this.firmwareSetId = CursorReader.getLongOrNull(c, "firmware_set_id");
      this.image = c.getString(c.getColumnIndex("image"));
      this.modifiedDate = CursorReader.getLongOrNull(c, "modified_date");
      this.modifiedBy = c.getString(c.getColumnIndex("modified_by"));
      this.name = c.getString(c.getColumnIndex("name"));
      this.version = c.getString(c.getColumnIndex("version"));
      this.firmwareComponent = c.getInt(c.getColumnIndex("firmware_component"));
      this.ownerId = CursorReader.getLongOrNull(c, "owner_id");
      this.versionMajor = c.getInt(c.getColumnIndex("version_major"));
      this.versionMinor = c.getInt(c.getColumnIndex("version_minor"));
    }

    if (schemaVersion >= 2) {
      this.imageFormat = c.getString(c.getColumnIndex("image_format"));
      this.firmwareSetGuid = c.getString(c.getColumnIndex("firmware_set_guid"));
      this.rowId = CursorReader.getLongOrNull(c, "id");
    }
  }
  /**
   * With schemaVersion() fixed at 2 this returns null; only a version 1 record names
   * firmware_image_id here.
   */
  @Override
  public final String getIdColumn() {
    return schemaVersion() == 1 ? "firmware_image_id" : null;
  }
  @Override
  public ContentValues toContentValues() {
    ContentValues cv = new ContentValues();
    int schemaVersion = this.schemaVersion();
    if (schemaVersion >= 1) {
      // The literal String keys select ContentValuesUtil's String-key overloads, which skip null
      // values. A null field is therefore left out of the map rather than written as NULL.
      ContentValuesUtil.putLong(cv, "firmware_image_id", this.firmwareImageId);
      ContentValuesUtil.putLong(cv, "firmware_set_id", this.firmwareSetId);
      ContentValuesUtil.putString(cv, "image", this.image);
      ContentValuesUtil.putLong(cv, "modified_date", this.modifiedDate);
      ContentValuesUtil.putString(cv, "modified_by", this.modifiedBy);
      ContentValuesUtil.putString(cv, "name", this.name);
      ContentValuesUtil.putString(cv, "version", this.version);
      ContentValuesUtil.putInteger(cv, "firmware_component", this.firmwareComponent);
      ContentValuesUtil.putLong(cv, "owner_id", this.ownerId);
      ContentValuesUtil.putInteger(cv, "version_major", this.versionMajor);
      ContentValuesUtil.putInteger(cv, "version_minor", this.versionMinor);
    }
    if (schemaVersion >= 2) {
      ContentValuesUtil.putString(cv, "image_format", this.imageFormat);
      ContentValuesUtil.putString(cv, "firmware_set_guid", this.firmwareSetGuid);
      ContentValuesUtil.putLong(cv, "id", this.rowId);
    }
    return cv;
  }
  @Override
  public final String getWhereClause() {
    int schemaVersion = this.schemaVersion();
    // Returns "id = ?" for version 2. The single placeholder is filled by getSelectionArgs, which
    // branches on the same version.
    switch (schemaVersion) {
      case 1:
        return String.format("%s = ?", "firmware_image_id");
      default:
        return String.format("%s = ?", "id");
    }
  }

  /**
   * Fills the fields from server JSON, then derives the rest: firmwareComponent from the name
   * through ProcessorType, imageFormat when the JSON gives none, and the version parts. A name
   * that matches no ProcessorType leaves firmwareComponent unchanged. ownerId and rowId are not
   * set here.
   */
  @Override
  public final void fillFromJson(@NonNull org.json.JSONObject json) {
    this.setFirmwareImageId(JsonFields.getLong(json, "FirmwareImage_ID"));
    this.setFirmwareSetId(JsonFields.getLong(json, "FirmwareSet_ID"));
    this.setName(JsonFields.getString(json, "Name"));
    this.setVersion(JsonFields.getString(json, "Version"));
    this.setModifiedBy(JsonFields.getString(json, "ModifiedBy"));
    this.setModifiedDate(JsonFields.getDate(json, "ModifedDate"));
    this.setImage(JsonFields.getString(json, "Image"));
    this.setImageFormat(JsonFields.optString(json, "ImageFormat", null));
    final ProcessorType firmwareComponentType = ProcessorType.fromDisplayName(name);
    if (firmwareComponentType != null) {
      this.firmwareComponent = firmwareComponentType.getCode();
    }

    // Without an explicit format, text containing CRLF line breaks is taken as S-Record lines.
    // Anything else, including a null image, is taken as Base64 Binary.
    if (this.imageFormat == null) {
      if (this.image != null && this.image.contains("\r\n")) {
        this.imageFormat = "S-Record";
      } else {
        this.imageFormat = "Binary";
      }
    }
    // The guid and version parts are cleared first, so values from an earlier fill or cursor read
    // cannot survive when the new version string does not parse.
    firmwareSetGuid = null;
    this.setVersionMajor(null);
    this.setVersionMinor(null);

    parseVersion();
  }

  /**
   * Returns the names from the version 2 definitions, all 14 columns.
   */
  @Override
  public String[] getAllColumnNames() {
    return createColumns(2);
  }

  /**
   * The chunks depend on imageFormat, matched ignoring case. A null or unrecognised format returns
   * an empty list, never null.
   */
  @NonNull
  public final ArrayList<byte[]> getDataChunks() {

    ArrayList<byte[]> chunks = new ArrayList<byte[]>();
    if ("Binary".equalsIgnoreCase(this.imageFormat)) {
      addBinaryChunks(chunks);
    } else if ("S-Record".equalsIgnoreCase(this.imageFormat)) {
      addSRecordChunks(chunks);
    }

    return chunks;
  }

  public Integer getFirmwareComponent() {
    return firmwareComponent;
  }

  public Long getFirmwareImageId() {
    return firmwareImageId;
  }

  public String getImageFormat() {
    return imageFormat;
  }

  public String getVersion() {
    return version;
  }
  /**
   * Fixed at 2; each schema branch in this class reads it.
   */
  public final int schemaVersion() {
    return 2;
  }

  public Integer getVersionMajor() {
    return versionMajor;
  }
  public Integer getVersionMinor() {
    return versionMinor;
  }

  @Override
  public String toString() {
    // A null id formats as "null" under %d. Any formatting exception falls back to Object's
    // toString.
    try {
      return String.format(Locale.US, "id: %d, setId: %d, name: %s, version: %s",
              firmwareImageId,
              firmwareSetId,
              name,
              version);
    } catch (Exception e) {
      return super.toString();
    }
  }
  public void setModifiedDate(Long modifiedDate) {
    this.modifiedDate = modifiedDate;
  }

  public void setModifiedBy(String modifiedBy) {
    this.modifiedBy = modifiedBy;
  }

  public void setVersionMinor(Integer versionMinor) {
    this.versionMinor = versionMinor;
  }

  @Override
  public final String getTableName() {
    return "tr_firmware_image";
  }

  public void setOwnerId(Long ownerId) {
    this.ownerId = ownerId;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setVersionMajor(Integer versionMajor) {
    this.versionMajor = versionMajor;
  }

  public void setImageFormat(String imageFormat) {
    this.imageFormat = imageFormat;
  }

  public void setFirmwareSetId(Long firmwareSetId) {
    this.firmwareSetId = firmwareSetId;
  }
  /**
   * Builds the names from the version 2 definitions through SqlStatements.toColumnArray.
   */
  @Override
  public String[] getColumnNames() {
    return columnNames(2);
  }

  private void addSRecordChunks(@NonNull ArrayList<byte[]> chunks) {
    // Splits the image on CRLF and hex-decodes each line into its own chunk, so the list keeps
    // line order. Lines that decode to null or to zero bytes are dropped.
    String[] chunkStrings = this.image.split("\\r\\n");

    for (String chunkString : chunkStrings) {
      byte[] binary = StringUtils2.hexToBytes(chunkString);
      if (binary != null && binary.length > 0) {
        chunks.add(binary);
      }
    }
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setFirmwareComponent(Integer firmwareComponent) {
    this.firmwareComponent = firmwareComponent;
  }

  private static String[] columnNames(int schemaVersion) {
    return SqlStatements.toColumnArray(columnDefinitions(schemaVersion));
  }

  public void setFirmwareImageId(Long firmwareImageId) {
    this.firmwareImageId = firmwareImageId;
  }
  /**
   * For version 2 the single argument is rowId as a string, matching the one placeholder in
   * getWhereClause.
   */
  @Override
  public final String[] getSelectionArgs() {
    switch (this.schemaVersion()) {
      case 1:
        return new String[]{String.valueOf(this.firmwareImageId)};
      default:
        return new String[]{String.valueOf(this.rowId)};
    }
  }

  private void addBinaryChunks(@NonNull ArrayList<byte[]> chunks) {
    // The whole image decodes as one Base64 string without line wrapping, giving a single chunk.
    byte[] binary = Base64.decode(this.image, Base64.NO_WRAP);
    if (binary != null) {
      chunks.add(binary);
    }
  }
}
