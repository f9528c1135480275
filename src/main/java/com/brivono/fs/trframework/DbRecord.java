package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Interface definition for a class representing a database record.
 */
interface DbRecord {

    /**
     * Gets the name of the table where the record is stored.
     *
     * @return table name
     */
    String getTableName();

    /**
     * Gets the array of column names in the table.
     *
     * @return array of column names as strings
     */
    String[] getColumnNames();

    /**
     * Reads the field values from a record in a table.
     *
     * @param cursor position in the table
     */
    void readFromCursor(Cursor cursor);

    /**
     * Gets the name of the id column for the derived type.
     *
     * @return column name if available, null otherwise
     */
    String getIdColumn();

    /**
     * Converts the derived type into a set of values that can be used with SQL statements.
     *
     * @return object containing column->value pairs
     */
    ContentValues toContentValues();

    /**
     * Gets the where clause for getting a single row.
     * <p>
     * Example: "id = ?"
     *
     * @return where clause e.g. "id = ?" for the record
     */
    String getWhereClause();

    /**
     * Gets the selection args for the where clause.
     * <p>
     * Example: "id = ?" where value is from the result of this method
     *
     * @return selection args for the where clause of the record
     */
    String[] getSelectionArgs();

    /**
     * Gets the array of column names in the table
     *
     * @return all column names
     */
    String[] getAllColumnNames();
}
