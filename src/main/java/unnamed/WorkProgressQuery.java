/*
 * Function object that, given a SqliteConnection, calls WorkProgressDao_Impl.b with a fixed SQL
 * text, the stored workSpecId and that connection, and returns the result.
 */
package unnamed;

import androidx.work.impl.model.WorkProgressDao_Impl;

import kotlin.jvm.functions.Function1;

public final class WorkProgressQuery implements Function1 {
    public final String query;
    public final String workSpecId;

    public WorkProgressQuery(String query, String workSpecId) {
        this.query = query;
        this.workSpecId = workSpecId;
    }

    @Override
    public final Object invoke(Object obj) {
        return WorkProgressDao_Impl.b("SELECT progress FROM WorkProgress WHERE work_spec_id=?", this.workSpecId, (SqliteConnection) obj);
    }
}
