package com.brivono.fs.trframework;

import android.database.Cursor;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

class CipherMigrationHook implements SQLiteDatabaseHook {

    public CipherMigrationHook() {
    }

    private static void closeCursor(Cursor cursor) {
        try {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            // Ignored
        }
    }

    /**
     * Returns the first column of the first row. An empty string comes back both when there are no
     * rows and when the query throws. The finally block closes the cursor on every path.
     */
    private static String queryFirstString(SQLiteDatabase database, String query) {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, null);
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        } catch (Exception e) {
            return "";
        } finally {
            closeCursor(cursor);
        }
    }

    @Override
    public void preKey(SQLiteDatabase database) {
    }

    @Override
    public void postKey(SQLiteDatabase database) {
        long startMs = System.currentTimeMillis();
        int migratedPageCount;
        try {
            // An empty or non-numeric result makes parseInt throw, and the count becomes 0.
            migratedPageCount = Integer.parseInt(queryFirstString(database, "PRAGMA cipher_migrate"));
        } catch (NumberFormatException e) {
            migratedPageCount = 0;
        }
        long endMs = System.currentTimeMillis();
    }
}
