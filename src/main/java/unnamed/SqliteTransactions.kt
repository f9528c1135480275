/*
 * Runs body in a transaction, exclusive by default; the transaction is marked successful only if
 * body returns, so a thrown exception rolls it back.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase

inline fun <T> SupportSQLiteDatabase.withTransaction(exclusive: Boolean = true, body: (database: SupportSQLiteDatabase) -> T): T {
    if (exclusive) {
        beginTransaction()
    } else {
        beginTransactionNonExclusive()
    }
    try {
        val result = body(this)
        setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}
