/*
 * Builds AppSqliteOpenHelper instances for androidx.sqlite. Each one copies the context, name,
 * callback, no-backup-directory choice and data-loss-on-recovery flag directly from the requested
 * configuration.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteOpenHelper

class SqliteOpenHelperFactory : SupportSQLiteOpenHelper.Factory {

    override fun create(
        configuration: SupportSQLiteOpenHelper.Configuration
    ): SupportSQLiteOpenHelper =
        AppSqliteOpenHelper(
            context = configuration.context,
            name = configuration.name,
            callback = configuration.callback,
            useNoBackupDirectory = configuration.useNoBackupDirectory,
            allowDataLossOnRecovery = configuration.allowDataLossOnRecovery
        )
}
