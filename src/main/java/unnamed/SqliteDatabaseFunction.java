/*
 * A Function1 over a SupportSQLiteDatabase that ignores the database and always returns null;
 * neither constructor stores anything.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

public final class SqliteDatabaseFunction implements Function1<SupportSQLiteDatabase, Object> {
    public SqliteDatabaseFunction() {
    }

    @Override
    public final Object invoke(SupportSQLiteDatabase supportSQLiteDatabase) {
        return null;
    }

    public SqliteDatabaseFunction(int i) {
    }
}
