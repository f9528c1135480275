/*
 * Function that passes a fixed workspec UPDATE statement and the SQLiteConnection argument to
 * WorkSpecDao_Impl.a and returns its result; the constructor stores workSpecId.
 */
package unnamed;

import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

public final class ScheduleResetAction implements Function1 {
    public final String workSpecId;

    public ScheduleResetAction(String str) {
        this.workSpecId = str;
    }

    @Override
    public final Object invoke(Object obj) {
        return WorkSpecDao_Impl.a("UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)", (SQLiteConnection) obj);
    }
}
