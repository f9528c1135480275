/*
 * Wraps a WorkProgress delete as a function: invoke casts its argument to SqliteConnection and
 * hands the SQL text, a stored string and that connection to WorkProgressDao_Impl.a, returning its
 * result.
 */
package unnamed;

import androidx.work.impl.model.WorkProgressDao_Impl;

import kotlin.jvm.functions.Function1;

public final class DeleteWorkProgressAction implements Function1 {
    public final String workSpecId;

    public final String tag;

    public DeleteWorkProgressAction(String workSpecId, String tag) {
        this.workSpecId = workSpecId;
        this.tag = tag;
    }

    @Override public final Object invoke(Object it) {
        return WorkProgressDao_Impl.a("DELETE from WorkProgress where work_spec_id=?", this.tag, (SqliteConnection) it);
    }
}
