package com.brivono.fs.trframework;

import android.content.Context;

import java.util.Vector;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/** Helps pass database lifecycle events to a schema provider instance. */
class DatabaseHelper extends SQLiteOpenHelper
{
    public DatabaseHelper(
        Context context,
        SchemaProvider schemaProvider,
        boolean isEncrypted)
    {
        super(
            context,
            schemaProvider.getDatabaseName(),
            null,
            schemaProvider.getVersion(),
            isEncrypted ? new CipherMigrationHook() : null);

        this.schema = schemaProvider;
    }

    /** Logs the given SQL command. */
    private void logStatement(String statement)
    {
        BleLogger.debug(DatabaseHelper.class, "logSql", statement);
    }

    @Override
    public void onCreate(
        SQLiteDatabase db)
    {
        try
        {
            Vector<DbRecord> tables = this.schema.getTables();
            int itemCount = tables.size();
            for(int i = 0; i < itemCount; i ++)
            {
                DbRecord record = tables.elementAt(i);

                String sql = SqlStatements.buildCreateTable(record);
                logStatement(sql);

                db.execSQL(sql);
            }

            this.schema.onCreateDatabase(db);
        }
        catch(Exception e)
        {
            logError("onCreate", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onOpen(
        SQLiteDatabase db)
    {
        super.onOpen(db);

        try
        {
            this.schema.onOpenDatabase(db);
        }
        catch(Exception e)
        {
            logError("onOpen", e);
        }
    }

    @Override
    public void onUpgrade(
        SQLiteDatabase db,
        int oldVersion,
        int newVersion)
    {
        try
        {
            this.schema.onUpgradeDatabase(db, oldVersion, newVersion);
        }
        catch(Exception e)
        {
            logError("onUpgrade", e);
            throw new RuntimeException(e);
        }
    }

    /** Logs the given exception. */
    private void logError(
        String methodName,
        Throwable t)
    {
        BleLogger.error(DatabaseHelper.class, "logException", methodName, t);
    }

    private SchemaProvider schema;
}
