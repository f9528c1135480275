/*
 * Function that takes a SqliteConnection and passes a literal workspec query by id, the stored id
 * and that connection to WorkSpecDao_Impl.U, then returns its result.
 */
package unnamed;

import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

public final class WorkSpecByIdQuery implements Function1 {
    public final String sql;
    public final String id;

    public WorkSpecByIdQuery(String sql, String id) {
        this.sql = sql;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        SqliteConnection sqliteConnection = (SqliteConnection) obj;
        return WorkSpecDao_Impl.U("SELECT * FROM workspec WHERE id=?", this.id, sqliteConnection);
    }
}
