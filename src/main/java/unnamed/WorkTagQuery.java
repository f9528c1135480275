/*
 * Acts as a one-argument function that, given a database connection, asks WorkTagDao_Impl to run a
 * query for the distinct tags stored for one work spec id.
 */
package unnamed;

import androidx.work.impl.model.WorkTagDao_Impl;

import kotlin.jvm.functions.Function1;

public final class WorkTagQuery implements Function1 {
    public final String workSpecId;
    public final String ownerName;

    public WorkTagQuery(String ownerName, String workSpecId) {
        this.ownerName = ownerName;
        this.workSpecId = workSpecId;
    }

    @Override
    public final Object invoke(Object connection) {
        // workSpecId fills the single placeholder in the query, and the argument must be a
        // DatabaseConnection or the cast throws.
        return WorkTagDao_Impl.b("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", this.workSpecId, (DatabaseConnection) connection);
    }
}
