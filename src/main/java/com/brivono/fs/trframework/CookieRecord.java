/*
 * Maps one value of a numbered cookie to a row of tr_cookie_meta_data, where a row is identified
 * by the pair of cookie number and key. Rows are read with readFromCursor and written with
 * toContentValues, and getWhereClause with getSelectionArgs selects the single row for that pair.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

final class CookieRecord implements DbRecord {
    private Integer cookieNumber;
    private String key;
    private String value;

    public CookieRecord() {
    }

    @Override
    public final void readFromCursor(Cursor cursor) {
        // Columns are found with getColumnIndex, so the cursor must include all three columns
        // listed in getAllColumnNames.
        setCookieNumber(cursor.getInt(cursor.getColumnIndex("cookie_number")));
        setKey(cursor.getString(cursor.getColumnIndex("key")));
        setValue(cursor.getString(cursor.getColumnIndex("value")));
    }

    @Override
    public final String[] getColumnNames() {
        return new String[]{"INTEGER(4)", "TEXT", "TEXT"};
    }

    @Override
    public final String getTableName() {
        return "tr_cookie_meta_data";
    }

    @Override
    public final String getIdColumn() {
        // Both identifying columns come back as one comma-separated string, matching the two
        // conditions of getWhereClause.
        return "cookie_number, key";
    }

    @Override
    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();

        ContentValuesUtil.putInteger(contentValues, "cookie_number", getCookieNumber());
        ContentValuesUtil.putString(contentValues, "key", getKey());
        ContentValuesUtil.putString(contentValues, "value", getValue());

        return contentValues;
    }

    @Override
    public final String getWhereClause() {
        return String.format("%s = ? AND %s = ?", "cookie_number", "key");
    }

    @Override
    public final String[] getSelectionArgs() {
        // Argument order must follow the where clause, cookie number first and then key; for
        // example cookie 3 with key "sid" gives {"3", "sid"}.
        return new String[]{String.valueOf(getCookieNumber()), getKey()};
    }

    @Override
    public final String[] getAllColumnNames() {
        return new String[]{"cookie_number", "key", "value"};
    }

    public final Integer getCookieNumber() {
        return cookieNumber;
    }

    public final String getKey() {
        return key;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setCookieNumber(Integer cookieNumber) {
        this.cookieNumber = cookieNumber;
    }
}
