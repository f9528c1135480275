/*
 * Adapts an Android SQLiteDatabase to SqlConnection, forwarding transaction state and closing to
 * the database and building statements through StatementFactories.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase

@ApiGroup(ApiGroup.Scope.LIBRARY_GROUP_PREFIX)
internal class SqliteConnection2(
    val database: SQLiteDatabase
) : SqlConnection {
    override fun inTransaction(): Boolean {
        return database.inTransaction()
    }

    override fun prepare(sql: String): SqlStatement {
        // A closed database is reported through throwError with SQLITE_MISUSE instead of
        // preparing.
        if (!database.isOpen) {
            throwError(SQLITE_MISUSE, "connection is closed")
        }
        return StatementFactories.prepare(InstanceProvider(database), sql)
    }

    override fun close() {
        database.close()
    }
}
