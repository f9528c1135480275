/*
 * Callback that takes a SqliteConnection and runs an update adding one to period_count on the
 * workspec row whose id equals the workSpecId given at construction.
 */
package unnamed;

import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

public final class IncrementPeriodCount implements Function1 {
    public final String periodTag;
    public final String workSpecId;

    public IncrementPeriodCount(String str, String str2) {
        this.periodTag = str;
        this.workSpecId = str2;
    }

    @Override
    public final Object invoke(Object p0) {
        return WorkSpecDao_Impl.j("UPDATE workspec SET period_count=period_count+1 WHERE id=?", this.workSpecId, (SqliteConnection) p0);
    }
}
