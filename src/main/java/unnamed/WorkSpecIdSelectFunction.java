/*
 * Passes an SQL query for the ids of workspec rows that have the stored tag and a state other than
 * 2, 3 or 5 to WorkSpecDao_Impl.D. The invoked argument, cast to o8d, goes with it, and that
 * call's result is returned.
 */
package unnamed;

import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

public final class WorkSpecIdSelectFunction implements Function1 {
    public final String label;
    public final String tag;

    public WorkSpecIdSelectFunction(String label, String tag) {
        this.label = label;
        this.tag = tag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return WorkSpecDao_Impl.D("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)", this.tag, (o8d) obj);
    }
}
