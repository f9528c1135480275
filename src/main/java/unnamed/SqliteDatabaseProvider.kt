/*
 * Opens or creates a framework SQLite database at the given file name and wraps it as a
 * connection, and reports that a connection pool is available.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase

/**
 * Opens connections backed by framework [SQLiteDatabase] instances.
 */
public class SqliteDatabaseProvider : DatabaseOpener {

    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("hasConnectionPool")
    public override val hasConnectionPool: Boolean
        get() = true

    public override fun open(fileName: String): SqliteConnection {
        // A null cursor factory uses the default.
        return DatabaseConnection(DatabaseWrapper(SQLiteDatabase.openOrCreateDatabase(fileName, null)))
    }
}
