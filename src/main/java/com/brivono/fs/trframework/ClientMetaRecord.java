/*
 * Maps one key/value pair to a row of the tr_client_meta_data table for the database layer behind
 * DbRecord. readFromCursor and toContentValues move the two fields between a row and the record,
 * while getWhereClause and getSelectionArgs together pick that single row by its key.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

class ClientMetaRecord implements DbRecord {
    private String key;
    private String value;

    public ClientMetaRecord() {
    }

    @Override
    public final void readFromCursor(Cursor cursor) {
        // The value lives in a column named "val", not "value", and this name must match the ones
        // used by toContentValues and getAllColumnNames.
        setKey(cursor.getString(cursor.getColumnIndex("key")));
        setValue(cursor.getString(cursor.getColumnIndex("val")));
    }

    @Override
    public final String[] getColumnNames() {
        // Gives the SQL types of the columns, in the same order as the names from
        // getAllColumnNames, so the two arrays pair up by position.
        return new String[]{"TEXT", "TEXT"};
    }

    @Override
    public final String getTableName() {
        return "tr_client_meta_data";
    }

    @Override
    public final String getIdColumn() {
        return "key";
    }

    @Override
    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();

        ContentValuesUtil.putString(contentValues, "key", getKey());
        ContentValuesUtil.putString(contentValues, "val", getValue());

        return contentValues;
    }

    @Override
    public final String getWhereClause() {
        // Yields "key = ?", whose placeholder is bound to getKey() by getSelectionArgs.
        return String.format("%s = ?", "key");
    }

    @Override
    public final String[] getSelectionArgs() {
        return new String[]{getKey()};
    }

    @Override
    public final String[] getAllColumnNames() {
        return new String[]{"key", "val"};
    }

    public final String getKey() {
        return key;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public String toString() {
        try {
            return String.format("key=%s, value=%s", key, value);
        } catch (Exception ex) {
            return super.toString();
        }
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final void setKey(String key) {
        this.key = key;
    }
}
