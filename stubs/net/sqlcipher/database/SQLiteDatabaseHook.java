// Stands in for SQLCipher's net.sqlcipher.database.SQLiteDatabaseHook (native library, not loadable here).
package net.sqlcipher.database;

public interface SQLiteDatabaseHook {
    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
