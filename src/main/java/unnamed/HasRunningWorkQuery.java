package unnamed;

import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

/**
 * Runs the query checking for work that is not yet in a finished state on the given connection.
 */
public final class HasRunningWorkQuery implements Function1 {
    public final String argument;

    public HasRunningWorkQuery(String argument) {
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a DatabaseConnection, or the cast throws ClassCastException before
        // any query runs.
        return WorkSpecDao_Impl.E("SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1", (DatabaseConnection) o);
    }
}
