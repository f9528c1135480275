/*
 * Stores one named configuration value as a row of the "tr_config" table, where the name is the
 * key, a "type" column holds the FieldType name and "val" holds the value. Every typed setter also
 * records its FieldType, and readFromCursor and toContentValues both switch on that type to pick
 * which value field to read or write. A boolean is kept as an Integer 1 or 0. Rows are found by
 * field name through getWhereClause and getSelectionArgs.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class TRConfig implements DbRecord {
    private FieldType fieldType;
    private String fieldName;
    private byte[] blobValue;
    private Integer intValue;
    private Long longValue;
    private String stringValue;
    private Double doubleValue;

    @Override
    public final String[] getSelectionArgs() {
        // Supplies the field name as the single argument for the "id = ?" clause from
        // getWhereClause.
        return new String[]{getFieldName()};
    }

    public TRConfig() {
    }

    public enum FieldType {
        Integer,
        Long,
        String,
        Blob,
        Double
    }

    /**
     * Each constructor sets the name and then one typed value; the setter also fixes the
     * FieldType, so the constructor overload picks the stored type.
     */
    public TRConfig(String fieldName, String value) {
        setFieldName(fieldName);
        setStringValue(value);
    }

    public TRConfig(String fieldName, byte[] value) {
        setFieldName(fieldName);
        setBlobValue(value);
    }

    public TRConfig(String fieldName, int value) {
        setFieldName(fieldName);
        setIntValue(value);
    }

    public TRConfig(String fieldName, long value) {
        setFieldName(fieldName);
        setLongValue(value);
    }

    public TRConfig(String fieldName, double value) {
        setFieldName(fieldName);
        setDoubleValue(value);
    }

    public TRConfig(String fieldName, boolean value) {
        setFieldName(fieldName);
        setBooleanValue(value);
    }

    @Override
    public final String getTableName() {
        return "tr_config";
    }

    @Override
    public final String getIdColumn() {
        return "id";
    }

    /**
     * The type column must hold an exact FieldType constant name, because valueOf throws on any
     * other text.
     */
    @Override
    public final void readFromCursor(Cursor cursor) {
        setFieldName(cursor.getString(cursor.getColumnIndex(getIdColumn())));
        setFieldType(FieldType.valueOf(cursor.getString(cursor.getColumnIndex("type"))));
        // Clears every value slot before loading, so a reused instance keeps no value of another
        // type. For example, getBooleanValue would otherwise still see an old integer after a
        // String row is read.
        this.intValue = null;
        this.longValue = null;
        this.stringValue = null;
        this.blobValue = null;
        this.doubleValue = null;
        int columnIndex = cursor.getColumnIndex("val");
        switch (this.fieldType) {
            case Integer:
                // Integer, Long and Double values are read as text and parsed, so non-numeric text
                // in "val" makes the parse throw.
                setIntValue(Integer.parseInt(cursor.getString(columnIndex)));
                return;
            case Long:
                setLongValue(Long.parseLong(cursor.getString(columnIndex)));
                return;
            case String:
                setStringValue(cursor.getString(columnIndex));
                return;
            case Blob:
                setBlobValue(cursor.getBlob(columnIndex));
                return;
            case Double:
                setDoubleValue(Double.parseDouble(cursor.getString(columnIndex)));
                return;
            default:
                return;
        }
    }

    @Override
    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        ContentValuesUtil.putString(contentValues, getIdColumn(), getFieldName());
        ContentValuesUtil.putString(contentValues, "type", getFieldType().name());
        switch (this.fieldType) {
            case Integer:
                ContentValuesUtil.putInteger(contentValues, "val", Integer.valueOf(getIntValue()));
                break;
            case Long:
                ContentValuesUtil.putLong(contentValues, "val", Long.valueOf(getLongValue()));
                break;
            case String:
                ContentValuesUtil.putString(contentValues, "val", getStringValue());
                break;
            case Blob:
                ContentValuesUtil.putBytes(contentValues, "val", getBlobValue());
                break;
            case Double:
                ContentValuesUtil.putDouble(contentValues, "val", Double.valueOf(getDoubleValue()));
                break;
        }
        return contentValues;
    }

    @Override
    public final String getWhereClause() {
        return String.format("%s = ?", getIdColumn());
    }

    @Override
    public final String[] getColumnNames() {
        // The types line up by position with getAllColumnNames: id is TEXT, type is INTEGER(4),
        // val is TEXT.
        return new String[]{"TEXT", "INTEGER(4)", "TEXT"};
    }

    @Override
    public final String[] getAllColumnNames() {
        return new String[]{getIdColumn(), "type", "val"};
    }

    private String describeValue() {
        switch (this.fieldType) {
            case Integer:
                return String.valueOf(getIntValue());
            case Long:
                return String.valueOf(getLongValue());
            case String:
                return getStringValue();
            case Blob:
                return StringUtils2.bytesToHex(getBlobValue());
            case Double:
                return String.valueOf(getDoubleValue());
            default:
                return "null";
        }
    }

    @Override
    @NonNull
    public String toString() {
        // Falls back to Object.toString if building the text throws, for example when
        // describeValue switches on an unset fieldType.
        try {
            return String.format("field=%s, type=%s, value=%s", getFieldName(), getFieldType(), describeValue());
        } catch (Exception unused) {
            return super.toString();
        }
    }

    /**
     * Needs an integer value to be present; unboxing a null intValue throws. Only exactly 1 counts
     * as true.
     */
    public final boolean isTrue() {
        return this.intValue.intValue() == 1;
    }

    public final byte[] getBlobValue() {
        return this.blobValue;
    }

    @Nullable
    public final Boolean getBooleanValue() {
        Integer value = this.intValue;
        // Unlike isTrue, returns null when no integer is stored. Any integer other than 1, such as
        // 0 or 2, gives false.
        return value == null ? null : Boolean.valueOf(value.intValue() == 1);
    }

    /**
     * getDoubleValue, getIntValue and getLongValue unbox their field, so they need the matching
     * setter or cursor read to have run first.
     */
    public final double getDoubleValue() {
        return this.doubleValue;
    }

    public final String getFieldName() {
        return this.fieldName;
    }

    public final float getFloatValue() {
        // Returns 0.0f when no double is stored, instead of failing as getDoubleValue would.
        Double value = this.doubleValue;
        if (value != null) {
            return (float) value.doubleValue();
        }
        return 0.0f;
    }

    public final int getIntValue() {
        return this.intValue;
    }

    public final long getLongValue() {
        return this.longValue;
    }

    public final String getStringValue() {
        return this.stringValue;
    }

    public final FieldType getFieldType() {
        return this.fieldType;
    }

    public final void setFieldType(FieldType fieldType) {
        this.fieldType = fieldType;
    }

    /**
     * Each typed setter changes fieldType but leaves the other value fields as they are; the last
     * setter called decides what toContentValues writes.
     */
    public final void setStringValue(String value) {
        setFieldType(FieldType.String);
        this.stringValue = value;
    }

    public final void setIntValue(int value) {
        setFieldType(FieldType.Integer);
        this.intValue = Integer.valueOf(value);
    }

    public final void setLongValue(long value) {
        setFieldType(FieldType.Long);
        this.longValue = Long.valueOf(value);
    }

    // Booleans are stored as integer 1 / 0
    public final void setBooleanValue(boolean value) {
        // Goes through setIntValue, so the stored type becomes Integer and the value reads back as
        // an integer row.
        setIntValue(value ? 1 : 0);
    }

    public final void setBlobValue(byte[] value) {
        setFieldType(FieldType.Blob);
        this.blobValue = value;
    }

    public final void setDoubleValue(double value) {
        setFieldType(FieldType.Double);
        this.doubleValue = Double.valueOf(value);
    }

    public final void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }
}
