/*
 * Function that stores a lock id and, when invoked with a SupportSQLiteDatabase, passes the id and
 * the database to AutoClosingSupportSQLiteDatabase.k, then returns null.
 */
package unnamed;

import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

public final class ReleaseAction implements Function1 {
    public final long lockId;

    @Override
    public final Object invoke(Object obj) {
        AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.k(this.lockId, (SupportSQLiteDatabase) obj);
        return null;
    }

    public ReleaseAction(long j) {
        this.lockId = j;
    }
}
