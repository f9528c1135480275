// The lock SDK's SQL statement builders, which its sources lack: CREATE TABLE statements from a record's parallel
// column name and column type arrays (DbRecord.getAllColumnNames / getColumnNames) or from a name-to-type map, and
// the ALTER / DROP / INDEX / copy statements of its schema migrations. Names come from the SDK's own constants;
// no value is ever written into these statements.
package com.brivono.fs.trframework;

import java.util.ArrayList;
import java.util.Map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class SqlStatements {

    private SqlStatements() {
    }

    /** CREATE TABLE for the record's table, one column per entry of its name and type arrays. */
    @NonNull
    static String createTable(@NonNull DbRecord record) {
        String[] names = record.getAllColumnNames();
        String[] types = record.getColumnNames();
        StringBuilder sb = new StringBuilder("CREATE TABLE ").append(record.getTableName()).append(" (");
        for (int i = 0; i < names.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(names[i]);
            if (types != null && i < types.length && types[i] != null) {
                sb.append(' ').append(types[i]);
            }
        }
        return sb.append(");").toString();
    }

    @NonNull
    static String buildCreateTable(@NonNull DbRecord record) {
        return createTable(record);
    }

    /**
     * CREATE TABLE with one column per map entry (name to type), in the map's order, followed by
     * the table constraint when one is given.
     */
    @NonNull
    static String createTable(@NonNull String table, @NonNull Map<String, String> columnTypes, @Nullable String constraint) {
        StringBuilder sb = new StringBuilder("CREATE TABLE ").append(table).append(" (");
        boolean first = true;
        for (Map.Entry<String, String> column : columnTypes.entrySet()) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(column.getKey()).append(' ').append(column.getValue());
        }
        if (constraint != null && !constraint.isEmpty()) {
            sb.append(", ").append(constraint);
        }
        return sb.append(");").toString();
    }

    /**
     * Adds the statements that rebuild the record's table with the record's columns: the table is
     * renamed, created anew, the rows' values of the record's columns are copied over and the old
     * table is dropped.
     */
    static void addTable(@NonNull ArrayList<String> statements, @NonNull DbRecord record) {
        String table = record.getTableName();
        String oldTable = table + "_old";
        statements.add(renameTable(table, oldTable));
        statements.add(createTable(record));
        statements.add(copyTable(oldTable, table, record.getAllColumnNames()));
        statements.add(dropTable(oldTable));
    }

    @NonNull
    static String addColumn(@NonNull String table, @NonNull String column, @NonNull String type) {
        return "ALTER TABLE " + table + " ADD COLUMN " + column + " " + type + ";";
    }

    @NonNull
    static String renameTable(@NonNull String table, @NonNull String newName) {
        return "ALTER TABLE " + table + " RENAME TO " + newName + ";";
    }

    @NonNull
    static String dropTable(@NonNull String table) {
        return "DROP TABLE IF EXISTS " + table + ";";
    }

    @NonNull
    static String createIndex(@NonNull String table, @NonNull String index, @NonNull String column) {
        return "CREATE INDEX IF NOT EXISTS " + index + " ON " + table + " (" + column + ");";
    }

    @NonNull
    static String dropIndex(@NonNull String index) {
        return "DROP INDEX IF EXISTS " + index + ";";
    }

    /** Copies the values of the given columns of every row of one table into another. */
    @NonNull
    static String copyTable(@NonNull String fromTable, @NonNull String toTable, @NonNull String[] columns) {
        String list = String.join(", ", columns);
        return "INSERT INTO " + toTable + " (" + list + ") SELECT " + list + " FROM " + fromTable + ";";
    }

    @NonNull
    static String copyTableData(@NonNull String fromTable, @NonNull String toTable, @NonNull String[] columns) {
        return copyTable(fromTable, toTable, columns);
    }

    /** The column names of a name-to-type map, in the map's order. */
    @NonNull
    static String[] columnNames(@NonNull Map<String, String> columnTypes) {
        return columnTypes.keySet().toArray(new String[0]);
    }

    @NonNull
    static String[] toColumnNames(@NonNull Map<String, String> columnTypes) {
        return columnNames(columnTypes);
    }

    /** The column types of a name-to-type map, in the map's order. */
    @NonNull
    static String[] columnTypes(@NonNull Map<String, String> columnTypes) {
        return columnTypes.values().toArray(new String[0]);
    }

    @NonNull
    static String[] toColumnArray(@NonNull Map<String, String> columnTypes) {
        return columnTypes(columnTypes);
    }

    @NonNull
    static String[] createColumns(@NonNull Map<String, String> columnTypes) {
        return columnTypes(columnTypes);
    }
}
