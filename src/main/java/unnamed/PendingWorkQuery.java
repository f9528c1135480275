/*
 * Function that captures a SQL string and a limit. invoke casts its argument to o8d and passes all
 * three to WorkSpecDao_Impl.g, returning that result.
 */
package unnamed;

import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

public final class PendingWorkQuery implements Function1 {
    public final String sql;
    public final int limit;

    public PendingWorkQuery(String sql, int limit) {
        this.sql = sql;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object obj) {
        return WorkSpecDao_Impl.g(this.sql, this.limit, (o8d) obj);
    }
}
