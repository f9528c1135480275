/*
 * Holds the framework's SQLCipher database on top of TRDatabase. It defines the version 16 schema
 * and the SQL steps that move a stored database up or down between versions, and it gives typed
 * access to every table. Settings are key rows in the TRConfig table: getConfig reads them, each
 * getter supplies a default, and each setter writes through upsert. Secrets are encrypted with a
 * context key and stored beside a fresh IV. bulkInsertCookiesFromJsonReader replaces the cookie
 * tables in one transaction, the cookie getters read them back by legacy or protobuf type, and log
 * rows are deleted in batches of up to 100 ids.
 */
package com.brivono.fs.trframework;

import android.content.Context;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

import net.sqlcipher.database.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Every settings, cookie, owner, log and firmware access in the framework goes through this one
 * class, and getInstance assumes the shared instance was opened as this class through
 * openDatabase.
 */
final class TRDatabase2 extends TRDatabase
{
    /**
     * Cached copy of the debug_logging_enabled setting. It stays null until isDebugLoggingEnabled
     * first reads it, and setDebugLoggingEnabled overwrites it, so later checks do not query the
     * settings table again.
     */
    private Boolean debugLoggingEnabled = null;
    /**
     * Serial number used to stamp debug log rows. setSerialNumber resets it to null, so the next
     * getCachedSerialNumber reads the new value from the settings table instead of keeping the old
     * one.
     */
    private Long cachedSerialNumber = null;
    
    public TRDatabase2()
    {
    }

    /**
     * Casts the instance held by TRDatabase. The cast throws ClassCastException if that instance
     * belongs to another subclass, and it returns null while no instance has been set.
     */
    public static TRDatabase2 getInstance()
    {
        return (TRDatabase2) TRDatabase.sharedInstance;
    }

    /**
     * Reads one JSON object into the reused cookie record, inserts it, and then writes one meta
     * data row for each entry in the cookie's meta data map. The row id that insert returns
     * becomes the cookie_number of those rows. loadCookieEntries later matches that same value
     * against getRowId, so the two must keep using the same id.
     */
    private void importCookieFromJson(SQLiteDatabase db, AuthCookie recCookie, CookieRecord recCookieMetaData,
                                      JsonReader reader)
        throws IOException
    {
        recCookie.fillFromJsonReader(reader);
        // Copies the data just read into the credential data field before the record is turned
        // into column values, so the inserted row carries the data in both fields.
        recCookie.setCredentialData(recCookie.getData());
        int iCookieRowLastId = (int) db.insert(recCookie.getTableName(), null, recCookie.toContentValues());
        recCookieMetaData.setCookieNumber(iCookieRowLastId);
        // The same meta data record is reused for every key. Each pass overwrites its key and
        // value and inserts a new row, so a cookie with three meta data entries adds three rows
        // that share its cookie number.
        for (String key : recCookie.getMetaData().keySet())
        {
            String val = recCookie.getMetaData().get(key);

            recCookieMetaData.setKey(key);
            recCookieMetaData.setValue(val);

            db.insert(recCookieMetaData.getTableName(), null, recCookieMetaData.toContentValues());
        }
    }

    /**
     * Reads one environment key object into the reused record and inserts it into its own table.
     * Environment keys get no meta data rows, unlike cookies.
     */
    private void importEnvironmentKeyFromJson(SQLiteDatabase db, DatabaseEnvironmentKey recEnvironmentKey,
                                              JsonReader reader)
        throws IOException
    {
        recEnvironmentKey.fillFromJsonReader(reader);
        db.insert(recEnvironmentKey.getTableName(), null, recEnvironmentKey.toContentValues());
    }

    /**
     * onUpgrade queues this when moving up from version 1. It adds the version 2 tracking columns,
     * creates the version 1 debug log table, and drops the two log tables that addTablesForVersion
     * creates for version 1.
     */
    private void addVersion2Statements(ArrayList<String> lst)
    {
        lst.addAll(ConfigReader.addColumnsV2());
        lst.add(SqlStatements.createTable(new TRDebugLogV1()));
        lst.add(SqlStatements.dropTable("tr_keybox_log"));
        lst.add(SqlStatements.dropTable("tr_server_log"));
    }

    private void addVersion3Statements(ArrayList<String> lst)
    {
        // Indexes the debug log by timestamp. addVersion3Indexes drops this same index name when
        // going below 3, so the two names have to stay equal.
        lst.add(SqlStatements.createIndex("tr_debug_log", "idx_tr_debug_log_timestamp", "timestamp"));
    }

    private void addVersion4Statements(ArrayList<String> lst)
    {
        // Adds upload_state, the column that getPendingDebugLogs and countDebugLogsUploaded filter
        // on and markDebugLogsUploaded sets.
        lst.add(SqlStatements.addColumn("tr_debug_log", "upload_state", "INTEGER(4)"));
    }

    private void addVersion5Statements(ArrayList<String> lst)
    {
        // Version 5 adds the cookie category statements and the owner data table, which the owner
        // lookups by name, id and system code query.
        lst.addAll(AuthCookie.cardCategoryStatements());
        lst.add(SqlStatements.createTable(new OwnerData()));
    }

    private void addVersion6Statements(ArrayList<String> lst)
    {
        lst.addAll(ConfigReader.addHostSessionIdColumn());
    }

    private void addVersion7Statements(ArrayList<String> lst)
    {
        // Creates the cookie meta data table that importCookieFromJson fills and loadCookieEntries
        // reads. addCookieMetaTable drops tr_cookie_meta_data when going back below 7.
        lst.add(SqlStatements.createTable(new CookieRecord()));
    }

    private void addVersion8Statements(ArrayList<String> lst)
    {
        lst.addAll(ConfigReader.addSessionColumns());
        lst.addAll(AuthCookie.setIdStatements());
        lst.addAll(OwnerData.getAddWebUrlSql());
        lst.add(SqlStatements.createTable(new ClientMetaRecord()));
        lst.add(SqlStatements.createTable(new OwnerPhoto()));
    }

    private void addVersion9Statements(ArrayList<String> lst)
    {
        lst.addAll(AuthCookie.locationStatements());
        lst.addAll(ConfigReader.addAdditionalNotesColumn());
    }

    private void addVersion10Statements(ArrayList<String> lst)
    {
        // Version 10 creates the device, device name, firmware and remote programming tables and
        // adds the install event column. addCoreTables drops six tables by name when going back
        // below 10.
        lst.add(SqlStatements.createTable(new BrokerConfigEntity()));
        lst.add(SqlStatements.createTable(new BeaconDeviceRecord()));
        lst.add(SqlStatements.createTable(new FirmwareImage()));
        lst.add(SqlStatements.createTable(new FirmwareSet()));
        lst.add(SqlStatements.createTable(new RemoteProgrammingCookie()));
        lst.add(SqlStatements.createTable(new RemoteProgrammingCompletion()));
        lst.addAll(ConfigReader.addInstallEventColumn());
    }
    
    private void addVersion11Statements(ArrayList<String> lst)
    {
        // Creates the beacon log table that addBeacon, getBeaconsInRange, getBeaconsBefore and
        // deleteBeacons use. addBeaconTable drops tr_beacon when going back below 11.
        lst.add(SqlStatements.createTable(new BeaconLogEntry()));
    }
    
    private void addVersion12Statements(ArrayList<String> lst)
    {
        lst.addAll(OwnerData.getAddOwnerFlagsSql());
    }

    private void addVersion13Statements(ArrayList<String> lst)
    {
        lst.addAll(AuthCookie.ownerStatements());
    }

    private void addVersion14Statements(ArrayList<String> lst)
    {
        // Version 14 creates the environment key table, which bulkInsertCookiesFromJsonReader
        // clears and refills and getEnvironmentKeyData reads.
        lst.add(SqlStatements.createTable(new DatabaseEnvironmentKey()));
        lst.addAll(ConfigReader.addChecksumColumns());
        lst.addAll(AuthCookie.migrationV4OwnerStatements());
    }

    private void addVersion15Statements(ArrayList<String> lst)
    {
        // Version 15 migrates columns of the tracking, firmware, beacon and device tables.
        // addVersion15Cookies is queued instead for a downgrade below 15.
        lst.addAll(ConfigReader.authColumnMigrations());
        lst.addAll(FirmwareImage.buildMigrationV1());
        lst.addAll(FirmwareSet.getMigrationsV1());
        lst.addAll(BeaconLogEntry.beaconMigrationStatements());
        lst.addAll(BrokerConfigEntity.deviceMigrationStatements());
    }

    private void addVersion16Statements(ArrayList<String> lst)
    {
        lst.addAll(AuthCookie.tetheringStatements());
    }

    /**
     * onUpgrade queues this only when the old version is 16 or more and the new one is below 16.
     * It runs first among the downgrade steps.
     */
    private void addVersion2Indexes(ArrayList<String> lst)
    {
        lst.addAll(AuthCookie.migrationV7Statements());
    }

    /**
     * Queued only for a downgrade across version 15. When a downgrade also crosses 16, it runs
     * after the version 16 rollback.
     */
    private void addVersion15Cookies(ArrayList<String> lst)
    {
        lst.addAll(ConfigReader.migrationStepsV7());
        lst.addAll(FirmwareImage.buildMigrationV2());
        lst.addAll(FirmwareSet.getMigrationsV2());
        lst.addAll(BeaconLogEntry.beaconRollbackStatements());
        lst.addAll(BrokerConfigEntity.deviceRollbackStatements());
    }

    /**
     * Queued for a downgrade across version 14. It drops the environment key table first and then
     * appends the settings and cookie steps.
     */
    private void addDkEnvironmentStatements(ArrayList<String> lst)
    {
        lst.add(SqlStatements.dropTable("dk_environment_key"));
        lst.addAll(ConfigReader.migrationStepsV6());
        lst.addAll(AuthCookie.migrationV6Statements());
    }

    /**
     * Queued for a downgrade across version 13.
     */
    private void addLegacyCookieTables(ArrayList<String> lst)
    {
        lst.addAll(AuthCookie.migrationV5Statements());
    }

    /**
     * Queued for a downgrade across version 12 and adds the owner data rebuild statements.
     */
    private void addOwnerDataRollback(ArrayList<String> lst)
    {
        lst.addAll(OwnerData.getRebuildV3Sql());
    }

    /**
     * Queued for a downgrade across version 11 and removes the beacon log table.
     */
    private void addBeaconTable(ArrayList<String> lst)
    {
        lst.add(SqlStatements.dropTable("tr_beacon"));
    }

    /**
     * Queued for a downgrade across version 10. It drops six device, firmware and remote
     * programming tables by name and then appends the tracking steps.
     */
    private void addCoreTables(ArrayList<String> lst)
    {
        lst.add(SqlStatements.dropTable("tr_device_entity"));
        lst.add(SqlStatements.dropTable("tr_device_name"));
        lst.add(SqlStatements.dropTable("tr_firmware_image"));
        lst.add(SqlStatements.dropTable("tr_firmware_set"));
        lst.add(SqlStatements.dropTable("tr_remote_programming_cookie"));
        lst.add(SqlStatements.dropTable("tr_remote_programming_completion"));
        lst.addAll(ConfigReader.migrationStepsV2());
    }

    /**
     * Queued for a downgrade across version 9.
     */
    private void addVersion9Data(ArrayList<String> lst)
    {
        lst.addAll(AuthCookie.migrationV4Statements());
        lst.addAll(ConfigReader.migrationStepsV5());
    }

    /**
     * Queued for a downgrade across version 8. It runs the tracking, cookie and owner rebuild
     * steps before dropping the client meta data and owner photo tables.
     */
    private void addClientMetaTables(ArrayList<String> lst)
    {
        lst.addAll(ConfigReader.migrationStepsV8());
        lst.addAll(AuthCookie.migrationV3Statements());
        lst.addAll(OwnerData.getRebuildV2Sql());
        lst.add(SqlStatements.dropTable("tr_client_meta_data"));
        lst.add(SqlStatements.dropTable("tr_owner_photo"));
    }

    /**
     * Queued for a downgrade across version 7.
     */
    private void addCookieMetaTable(ArrayList<String> lst)
    {
        lst.add(SqlStatements.dropTable("tr_cookie_meta_data"));
    }

    /**
     * Queued for a downgrade across version 6.
     */
    private void addMetaDataStatements(ArrayList<String> lst)
    {
        lst.addAll(ConfigReader.migrationStepsV3());
    }

    /**
     * Queued for a downgrade across version 5. It runs the cookie steps and then drops the owner
     * data table.
     */
    private void addOwnerTables(ArrayList<String> lst)
    {
        lst.addAll(AuthCookie.baseMigrationStatements());
        lst.add(SqlStatements.dropTable("tr_owner_data"));
    }

    /**
     * Queued for a downgrade across version 4. SqlStatements.addTable takes the list itself and
     * appends to it, unlike the helpers that return one string.
     */
    private void addDebugLogV1Entry(ArrayList<String> lst)
    {
        SqlStatements.addTable(lst, new TRDebugLogV1());
    }

    /**
     * Queued for a downgrade across version 3 and drops the index that addVersion3Statements
     * created.
     */
    private void addVersion3Indexes(ArrayList<String> lst)
    {
        lst.add(SqlStatements.dropIndex("idx_tr_debug_log_timestamp"));
    }

    /**
     * Queued for a downgrade below 2. It runs the tracking steps and then drops the debug log
     * table.
     */
    private void addDebugLogTables(ArrayList<String> lst)
    {
        lst.addAll(ConfigReader.migrationStepsV1());
        lst.add(SqlStatements.dropTable("tr_debug_log"));
    }

    /**
     * Builds one DELETE with a placeholder per id. For example, three entries give "id IN (?,?,?)"
     * with their three ids as arguments. The public wrapper passes only non-empty batches of at
     * most 100, which keeps the number of arguments per statement bounded.
     */
    private void deleteBeaconBatch(ArrayList<BeaconLogEntry> lst)
    {
        StringBuilder sb = new StringBuilder("id IN (");
        int iCount = lst.size();
        String[] vArgs = new String[iCount];

        for (int i = 0; i < iCount; i++)
        {
            sb.append("?");
            vArgs[i] = lst.get(i).getId().toString();
            // A comma follows every placeholder except the last, so the list closes as "?)" rather
            // than ",)".
            if (i < iCount - 1)
            {
                sb.append(",");
            }
        }

        delete("tr_beacon", sb.append(")").toString(), vArgs);
    }

    /**
     * Follows the same pattern as deleteBeaconBatch, against tr_debug_log.
     */
    private void deleteDebugLogBatch(ArrayList<DebugLogRecord> lst)
    {
        StringBuilder sb = new StringBuilder("id IN (");
        int iCount = lst.size();
        String[] vArgs = new String[iCount];

        for (int i = 0; i < iCount; i++)
        {
            sb.append("?");
            vArgs[i] = lst.get(i).getId().toString();
            if (i < iCount - 1)
            {
                sb.append(",");
            }
        }

        delete("tr_debug_log", sb.append(")").toString(), vArgs);
    }

    /**
     * Follows the same pattern as deleteBeaconBatch, against tr_remote_programming_completion.
     */
    private void deleteRemoteProgrammingCompletionBatch(ArrayList<RemoteProgrammingCompletion> lst)
    {
        StringBuilder sb = new StringBuilder("id IN (");
        int iCount = lst.size();
        String[] vArgs = new String[iCount];

        for (int i = 0; i < iCount; i++)
        {
            sb.append("?");
            // Completion rows supply their key through getRecordId instead of getId, but it is
            // still matched against the id column.
            vArgs[i] = lst.get(i).getRecordId().toString();
            if (i < iCount - 1)
            {
                sb.append(",");
            }
        }

        delete("tr_remote_programming_completion", sb.append(")").toString(), vArgs);
    }

    /**
     * Follows the same pattern as deleteBeaconBatch, against tr_tracking.
     */
    private void deleteTrackingBatch(ArrayList<ConfigReader> lst)
    {
        StringBuilder sb = new StringBuilder("id IN (");
        int iCount = lst.size();
        String[] vArgs = new String[iCount];

        for (int i = 0; i < iCount; i++)
        {
            sb.append("?");
            vArgs[i] = lst.get(i).getId().toString();
            if (i < iCount - 1)
            {
                sb.append(",");
            }
        }

        delete("tr_tracking", sb.append(")").toString(), vArgs);
    }

    // The delete methods below remove the given records in chunks of up to 100 ids per statement
    public final void deleteBeacons(ArrayList<BeaconLogEntry> lst)
    {
        // The caller's list is drained in place. remove(0) takes entries from the front, so the
        // list is empty once the call returns. For 250 entries the loop issues three deletes, of
        // 100, 100 and 50 ids.
        while (lst.size() > 0)
        {
            ArrayList<BeaconLogEntry> lstBatch = new ArrayList<>();
            for (int i = 0; i < 100 && lst.size() > 0; i++)
            {
                lstBatch.add(lst.remove(0));
            }
            // This check keeps an empty batch from ever producing "id IN ()". Under the outer loop
            // condition the batch holds at least one entry whenever it is reached.
            if (lstBatch.size() > 0)
            {
                deleteBeaconBatch(lstBatch);
            }
        }
    }

    public final void deleteDebugLogs(ArrayList<DebugLogRecord> lst)
    {
        // Drains the caller's list in batches of up to 100, in the same way as deleteBeacons.
        while (lst.size() > 0)
        {
            ArrayList<DebugLogRecord> lstBatch = new ArrayList<>();
            for (int i = 0; i < 100 && lst.size() > 0; i++)
            {
                lstBatch.add(lst.remove(0));
            }
            if (lstBatch.size() > 0)
            {
                deleteDebugLogBatch(lstBatch);
            }
        }
    }

    public final void deleteRemoteProgrammingCompletions(ArrayList<RemoteProgrammingCompletion> lst)
    {
        // Drains the caller's list in batches of up to 100, in the same way as deleteBeacons.
        while (lst.size() > 0)
        {
            ArrayList<RemoteProgrammingCompletion> lstBatch = new ArrayList<>();
            for (int i = 0; i < 100 && lst.size() > 0; i++)
            {
                lstBatch.add(lst.remove(0));
            }
            if (lstBatch.size() > 0)
            {
                deleteRemoteProgrammingCompletionBatch(lstBatch);
            }
        }
    }

    public final void deleteTrackingEntries(ArrayList<ConfigReader> lst)
    {
        // Drains the caller's list in batches of up to 100, in the same way as deleteBeacons, and
        // is paired with getTrackingEntries.
        while (lst.size() > 0)
        {
            ArrayList<ConfigReader> lstBatch = new ArrayList<>();
            for (int i = 0; i < 100 && lst.size() > 0; i++)
            {
                lstBatch.add(lst.remove(0));
            }
            if (lstBatch.size() > 0)
            {
                deleteTrackingBatch(lstBatch);
            }
        }
    }

    /**
     * Returns 0 when the key has no row.
     */
    private long getLongConfig(String szKey)
    {
        return getLongConfigOrDefault(szKey, 0L);
    }

    private int getIntConfig(String szKey)
    {
        return getIntConfigWithDefault(szKey, 0);
    }

    /**
     * Returns null when the key has no row, so string callers must handle null.
     */
    private String getStringConfig(String szKey)
    {
        return getStringConfigOrDefault(szKey, (String)null);
    }

    private boolean getBooleanConfig(String szKey)
    {
        return getBooleanConfigOrDefault(szKey, false);
    }

    /**
     * Looks up the settings row whose id column equals key. Every typed getter below goes through
     * here, so each read is one query, and a missing row makes the getter return its default.
     */
    private TRConfig getConfig(String key)
    {
        String szWhere = String.format(Locale.US, "%s = ?", "id");
        String[] vArgs = { key };
        
        return findFirst(TRConfig.class, szWhere, vArgs, null);
    }

    /**
     * The default applies only when no row exists. A stored value wins even if it is 0.
     */
    private long getLongConfigOrDefault(String key, long llDefault)
    {
        long llValue = llDefault;
        TRConfig dbCfg = getConfig(key);
        
        if (dbCfg != null)
        {
            llValue = dbCfg.getLongValue();
        }
        
        return llValue;
    }

    private float getFloatConfigOrDefault(String key, float fDefault)
    {
        float fValue = fDefault;
        TRConfig dbCfg = getConfig(key);
        
        if (dbCfg != null)
        {
            fValue = dbCfg.getFloatValue();
        }
        
        return fValue;
    }

    private int getIntConfigWithDefault(String key, int iDefault)
    {
        int iValue = iDefault;
        TRConfig dbCfg = getConfig(key);
        
        if (dbCfg != null)
        {
            iValue = dbCfg.getIntValue();
        }
        
        return iValue;
    }

    private String getStringConfigOrDefault(String key, String szDefault)
    {
        String szValue = szDefault;
        TRConfig dbCfg = getConfig(key);
        
        if (dbCfg != null)
        {
            szValue = dbCfg.getStringValue();
        }
        
        return szValue;
    }

    private boolean getBooleanConfigOrDefault(String key, boolean bDefault)
    {
        boolean bValue = bDefault;
        TRConfig dbCfg = getConfig(key);
        
        if (dbCfg != null)
        {
            bValue = dbCfg.getBooleanValue();
        }
        
        return bValue;
    }

    /**
     * Unlike the primitive getters, this one accepts a null default. A missing row with a null
     * default therefore gives null, while a present row gives its boolean value autoboxed.
     */
    private Boolean getBoxedBooleanConfig(String key, Boolean oDefault)
    {
        Boolean oValue = oDefault;
        TRConfig dbCfg = getConfig(key);
        
        if (dbCfg != null)
        {
            oValue = dbCfg.getBooleanValue();
        }
        
        return oValue;
    }

    /**
     * A present row returns its blob value. The default is used only when the row is missing.
     */
    private byte[] getBytesConfig(String key, byte[] vDefault)
    {
        byte[] vValue = vDefault;
        TRConfig dbCfg = getConfig(key);
        
        if (dbCfg != null)
        {
            vValue = dbCfg.getBlobValue();
        }
        
        return vValue;
    }

    /**
     * Every setter writes through upsert on TRConfig, so setting the same key twice leaves only
     * the later value. The TRConfig constructor overload is chosen by the argument's Java type.
     */
    private void setLongConfig(String key, long value)
    {
        TRConfig entry = new TRConfig(key, value);
        upsert(TRConfig.class, entry);
    }

    private void setConfigIntValue(String szKey, int iValue)
    {
        TRConfig entry = new TRConfig(szKey, iValue);
        upsert(TRConfig.class, entry);
    }

    private void setConfigString(String key, String value)
    {
        TRConfig entry = new TRConfig(key, value);
        upsert(TRConfig.class, entry);
    }

    private void setBooleanConfig(String key, boolean value)
    {
        TRConfig entry = new TRConfig(key, value);
        upsert(TRConfig.class, entry);
    }

    private void setBytesConfig(String key, byte[] value)
    {
        TRConfig entry = new TRConfig(key, value);
        upsert(TRConfig.class, entry);
    }

    /**
     * Float settings are stored through this double overload, widened on the way in. The getters
     * read them back through getFloatValue.
     */
    private void setDoubleConfig(String key, double value)
    {
        TRConfig entry = new TRConfig(key, value);
        upsert(TRConfig.class, entry);
    }

    /**
     * Deletes the settings row for the key through deleteRecord. The empty string only fills the
     * constructor. After removal, each getter falls back to its default.
     */
    public final void removeConfig(String key)
    {
        deleteRecord(TRConfig.class, new TRConfig(key, ""));
    }

    /**
     * Returns null when the key has no row. The encrypted getters treat that null as nothing
     * stored.
     */
    private byte[] getBytesConfigValue(String szConfigId)
    {
        return getBytesConfig(szConfigId, (byte[]) null);
    }

    /**
     * Replaces all cookies, cookie meta data and environment keys with the contents of one JSON
     * object. Each top-level name maps to one object or to an array of objects. Values under
     * EnvironmentPublicKeys go to the environment key table, and every other name becomes a
     * cookie. A null reader does nothing: no table is cleared and the cache is not reloaded.
     */
    public final void bulkInsertCookiesFromJsonReader(JsonReader reader)
    {
        int iProtoCount = 0;
        int iCount = 0;
        
        if (reader != null)
        {
            boolean bIsProtobuf = false;
            SQLiteDatabase db = null;
            CookieRecord recCookieMetaData = null;
            AuthCookie recCookie = null;
            DatabaseEnvironmentKey recEnvironmentKey = null;
            
            try
            {
                // The three deletes run inside the transaction, so they are committed only
                // together with the inserts that follow. The transaction is marked successful only
                // after the whole object has been read.
                db = getWritableDb();
                db.beginTransaction();

                db.delete("tr_cookie", null, null);
                db.delete("tr_cookie_meta_data", null, null);
                db.delete("dk_environment_key", null, null);

                // One record instance per kind is created here and refilled for every entry. Each
                // insert therefore takes its values from the entry just read.
                recCookie = new AuthCookie();
                recEnvironmentKey = new DatabaseEnvironmentKey();

                reader.beginObject();

                recCookieMetaData = new CookieRecord();

                while (reader.hasNext())
                {
                    String name = reader.nextName();
                    // The three protobuf names only decide which counter goes up for the log line.
                    // bIsEnvKey alone picks the table. For example, an array of four objects under
                    // ProtoCredentials adds 4 to iProtoCount and inserts four cookies.
                    bIsProtobuf = name.equals("ProtoCredentials") ||
                                  name.equals("EnvironmentPublicKeys") ||
                                  name.equals("KeyDevicePermissionCredentials");

                    boolean bIsEnvKey = name.equals("EnvironmentPublicKeys");

                    JsonToken token = reader.peek();

                    // Only object values and arrays of objects are imported. A single object
                    // counts as one entry, and each element of an array counts as one.
                    if (token == JsonToken.BEGIN_OBJECT)
                    {
                        if (bIsEnvKey)
                            importEnvironmentKeyFromJson(db, recEnvironmentKey, reader);
                        else
                            importCookieFromJson(db, recCookie, recCookieMetaData, reader);

                        if (bIsProtobuf)
                            iProtoCount++;
                        else
                            iCount++;
                    }
                    else if (token == JsonToken.BEGIN_ARRAY)
                    {
                        reader.beginArray();

                        while (reader.hasNext())
                        {
                            if (bIsEnvKey)
                                importEnvironmentKeyFromJson(db, recEnvironmentKey, reader);
                            else
                                importCookieFromJson(db, recCookie, recCookieMetaData, reader);

                            if (bIsProtobuf)
                                iProtoCount++;
                            else
                                iCount++;
                        }
                        reader.endArray();
                    }
                }
                reader.endObject();
                
                // This is logged only after the closing brace has been read. For example, 3 legacy
                // and 2 protobuf entries print "Processed 5 cookies from json (3 legacy cookies, 2
                // protobuf cookies)".
                BleLogger.log(
                    TRDatabase2.class, "bulkInsertCookiesFromJsonReader",
                    "Processed " + (iCount + iProtoCount) + " cookies from json (" +
                     iCount + " legacy cookies, " + iProtoCount + " protobuf cookies)"
                );
                
                db.setTransactionSuccessful();
            }
            catch (Exception ex)
            {
                // Parse and insert failures are logged and not rethrown, so callers get no error.
                // setTransactionSuccessful was never reached, so the transaction ends without
                // being marked successful.
                logException("bulkInsertCookiesFromJsonReader", ex);
            }
            finally
            {
                // The cache reload runs after the transaction ends, whether or not the import
                // worked, so the cache reads whatever the tables hold at that point.
                endTransaction(db);
                CredentialCache.getInstance().reloadAll();
            }
        }
    }

    private void executeCipherVersionPragma(SQLiteDatabase db)
    {
        runRawQuery(
            db,
            "PRAGMA cipher_version;",
            null,
            null
        );
    }

    /**
     * All statements run inside one transaction, and the first one that throws ends the loop. The
     * transaction is then never marked successful, so none of the batch is committed. The
     * exception is logged and rethrown, so the database open fails instead of going on with an
     * incomplete schema.
     */
    private void executeSqlLines(SQLiteDatabase db, ArrayList<String> lst)
    {
        try
        {
            db.beginTransaction();

            for (String szSql : lst)
            {
                // Each statement is logged before it runs, so the last logged statement is the one
                // that threw.
                logSql(szSql);
                db.execSQL(szSql);
            }

            db.setTransactionSuccessful();
        }
        catch (Exception ex)
        {
            BleLogger.logException(TRDatabase2.class, "execSqlLines", ex);
            throw new RuntimeException(ex);
        }
        finally
        {
            endTransaction(db);
        }
    }

    /**
     * Ready means isConfigured holds and a non-empty kpin token decrypts. The token is read only
     * once configuration is complete, so an unconfigured store returns false without decrypting
     * anything.
     */
    public final boolean isKeyboxReady()
    {
        byte[] vKey = null;
        boolean bConfigured = isConfigured();
        boolean bReady = false;
        
        if (bConfigured)
        {
            vKey = getKpinToken();

            if ((vKey != null) && (vKey.length > 0))
            {
                bReady = true;
            }
        }

        return bReady;
    }

    /**
     * True only when the stored key decrypts to at least one byte. A missing IV, ciphertext or
     * context key gives false.
     */
    public final boolean hasPhonePrivateKey()
    {
        byte[] vKey = getPhonePrivateKey();
        return (vKey != null && vKey.length > 0);
    }

    public final boolean hasPhonePublicKey()
    {
        byte[] vKey = getPhonePublicKey();
        return (vKey != null && vKey.length > 0);
    }

    /**
     * Decrypts the private key from two settings rows: the ciphertext and the IV that
     * setPhonePrivateKey stored beside it. The key is the context key that CryptoUtil derives from
     * the app context. Returns null when any of the three is missing; otherwise returns whatever
     * decryptCbcMode gives.
     */
    public final byte[] getPhonePrivateKey()
    {
        byte[] contextKey = CryptoUtil.getContextKey(getContext());
        byte[] iv;
        byte[] ciphertext;
        byte[] buffer = null;

        iv = getBytesConfigValue("phone_private_iv_key");
        ciphertext = getBytesConfigValue("phone_private_key");

        if (contextKey != null && iv != null && ciphertext != null)
        {
            buffer = CryptoUtil.decryptCbcMode(contextKey, iv, ciphertext, true);
        }

        return buffer;
    }

    /**
     * Same scheme as getPhonePrivateKey, using the public key's ciphertext and IV rows.
     */
    public final byte[] getPhonePublicKey()
    {
        byte[] contextKey = CryptoUtil.getContextKey(getContext());
        byte[] iv;
        byte[] ciphertext;
        byte[] buffer = null;

        iv = getBytesConfigValue("phone_public_iv_key");
        ciphertext = getBytesConfigValue("phone_public_key");

        if (contextKey != null && iv != null && ciphertext != null)
        {
            buffer = CryptoUtil.decryptCbcMode(contextKey, iv, ciphertext, true);
        }

        return buffer;
    }

    /**
     * Encrypts the data with the context key and a fresh random IV as long as that key, then
     * stores the ciphertext and the IV as two rows. Each call uses a new IV, so the two rows must
     * be read as a pair. Nothing is written when the context key, the IV or the data is null.
     */
    public final void setPhonePrivateKey(byte[] data)
    {
        byte[] contextKey = CryptoUtil.getContextKey(getContext());
        byte[] iv;
        byte[] ciphertext;

        if (contextKey != null)
        {
            iv = CryptoUtil.randomBytes(contextKey.length);

            if (iv != null && data != null)
            {
                ciphertext = CryptoUtil.encryptZeroPad(contextKey, iv, data);
                setBytesConfig("phone_private_key", ciphertext);
                // The IV is written after the ciphertext. getPhonePrivateKey needs both rows
                // before it returns anything.
                setBytesConfig("phone_private_iv_key", iv);
            }
        }
    }

    /**
     * Same scheme as setPhonePrivateKey, using the public key's two rows.
     */
    public final void setPhonePublicKey(byte[] data)
    {
        byte[] contextKey = CryptoUtil.getContextKey(getContext());
        byte[] iv;
        byte[] ciphertext;

        if (contextKey != null)
        {
            iv = CryptoUtil.randomBytes(contextKey.length);

            if (iv != null && data != null)
            {
                ciphertext = CryptoUtil.encryptZeroPad(contextKey, iv, data);
                setBytesConfig("phone_public_key", ciphertext);
                setBytesConfig("phone_public_iv_key", iv);
            }
        }
    }

    // Before returning true, make sure that the cookies include a config cookie and that it covers the current time
    public final boolean isCookieConfigValid()
    {
        return hasLegacyOrProtoCookies() && isConfigCookieUpdatedForToday();
    }

    /**
     * Counts legacy type 1 and protobuf type 2 cookies, the same two kinds getPrimaryCookie
     * searches for. With the -1 default, a query that yields nothing reads as no cookies.
     */
    private boolean hasLegacyOrProtoCookies()
    {
        String szSql = String.format(Locale.US,
            "SELECT COUNT(*) FROM %s WHERE %s = %d OR %s = %d;",
            "tr_cookie",
            "type",
            1,
            "protobuf_type",
            2
        );

        return queryInt(szSql, -1) > 0;
    }

    /**
     * Reports whether at least one row has legacy type 52 or protobuf type 5. Both numbers are
     * formatted into the where text, so no arguments are bound.
     */
    public final boolean hasType52OrProto5Cookie()
    {
        boolean c = false;
        String szWhere = String.format(
            Locale.US, "%s = %d OR %s = %d", "type", 52,
            "protobuf_type", 5
        );
        int iCount;

        iCount = count("tr_cookie", szWhere, null);
        c = iCount > 0;

        return c;
    }

    /**
     * Check the cookie range where the current UTC time must be between the
     * config cookie range.
     *
     * @return True if the current UTC time is within the config cookie range, otherwise False
     */
    private boolean isConfigCookieUpdatedForToday()
    {
        boolean bRetVal = false;

        AuthCookie cCookie = getPrimaryCookie();

        // With no config cookie the result stays false, which also makes isCookieConfigValid
        // false.
        if (cCookie != null)
        {
            long lCookieStart = cCookie.getAccessStart();
            long lCookieEnd = cCookie.getAccessEnd();
            long lNowTime = System.currentTimeMillis();

            String szCookieStart = DateUtil.formatIsoUtc(lCookieStart);
            String szCookieEnd = DateUtil.formatIsoUtc(lCookieEnd);
            String szNowTime = DateUtil.formatIsoUtc(lNowTime);

            BleLogger.log(
                TRDatabase2.class,
                "isConfigCookieUpdatedForToday",
                "CookieStart: " + szCookieStart + ", CookieEnd: " +
                szCookieEnd + ", UTCNow: " + szNowTime
            );

            // Both ends are inclusive and compared as epoch milliseconds. With start 1000 and end
            // 2000, a current time of 2000 gives true and 2001 gives false. The ISO strings above
            // only feed the log line.
            if (lNowTime >= lCookieStart && lNowTime <= lCookieEnd)
            {
                bRetVal = true;
            }

        }

        return bRetVal;

    }

    /**
     * Returns the trust_key_time config flag.
     *
     * @return true if the flag is set, otherwise false
     */
    public final boolean isTrustKeyTimeSet()
    {
        return getBooleanConfig("trust_key_time");
    }

    public final void setTrustKeyTime(boolean trust_key_time)
    {
        setBooleanConfig("trust_key_time", trust_key_time);
    }

    /**
     * Grabs the cookie that carries the keybox system code.
     *
     * @return the protobuf type 1 cookie, else the legacy type 0 cookie, or null if none is available
     */
    public final AuthCookie getSecondaryCookie()
    {
        String[] vArgs;
        AuthCookie cCookie = null;
        String szOrderBy = "row_id";
        String szWhere;
        szWhere = String.format(
            Locale.US,
            "%s = ?",
            "protobuf_type"
        );

        vArgs = new String[]{String.valueOf(1)};
        // findFirst orders by row_id, so among several protobuf type 1 rows the lowest row_id
        // wins. The legacy type 0 query runs only when no protobuf row exists.
        cCookie = findFirst(AuthCookie.class, szWhere, vArgs, szOrderBy);

        if (cCookie == null)
        {
            szWhere = String.format(Locale.US, "%s = ?", "type");
            vArgs = new String[]{String.valueOf(0)};
            cCookie = findFirst(AuthCookie.class, szWhere, vArgs, szOrderBy);
        }

        return cCookie;
    }
    
    /**
     * Checks the config cookie to determine if releasing the shackle with a PIN is allowed
     *
     * @return A boolean value
     */
    public final boolean isPinReleaseShackleAllowed()
    {
        AuthCookie cCookie = null;
        boolean bCookieData = false;

        cCookie = getPrimaryCookie();

        if (cCookie != null)
        {
            // Don't check for cCookie validity because we want to get the last PIN Release Shackle setting
            
            if (cCookie.hasProtobufType())
            {
                // Only a KeyConfigurationCredential with options set can make the result true. Any
                // other parsed message, or a parse that returns something else, leaves it false.
                Object protobufMessage = ProtoUtils.parseBrokerRecord(cCookie);
                
                if (protobufMessage instanceof NextGenCredential.KeyConfigurationCredential)
                {
                    NextGenCredential.KeyConfigurationCredential config =
                        (NextGenCredential.KeyConfigurationCredential)protobufMessage;
                    
                    if (config.getOptions() != null)
                    {
                        bCookieData = config.getOptions().getAllowPINReleaseShackle();
                    }
                }
            }
            else
            {
                byte[] vCookieData;
                // Legacy cookies are tested at the byte at offset 24 of their raw data against
                // mask 0x08. Missing data leaves the result false.
                final int kifDeviceNameSupported = 0x08;

                vCookieData = cCookie.getData();

                if (vCookieData != null)
                {
                    bCookieData =
                        ByteUtils.hasFlag(ByteUtils.readByte(vCookieData, 24), kifDeviceNameSupported);
                }
            }
        }

        return bCookieData;
    }
    
    /**
     * Configured means three settings are present and non-empty, checked in the order dns,
     * authorization_id, encryption_key. Once one check fails, the later reads are skipped.
     */
    public final boolean isConfigured()
    {
        boolean bReady = false;
        String szDns = null;
        byte[] vAuthId = null;
        byte[] vKey = null;

        // Config flag
        szDns = getDns();

        if (szDns != null && szDns.length() > 0)
        {
            // Verify authid
            vAuthId = getAuthorizationId();
            
            if (vAuthId != null && vAuthId.length > 0)
            {
                // Verify key
                vKey = getEncryptionKey();

                if (vKey != null && vKey.length > 0)
                {
                    bReady = true;
                }
            }
        }
        
        return bReady;
    }

    /**
     * Stored as a plain blob row, unlike the kpin token and the phone keys, which are encrypted
     * before they are written.
     */
    public final void setEncryptionKey(byte[] val)
    {
        setBytesConfig("encryption_key", val);
    }

    public final byte[] getAuthorizationId()
    {
        return getBytesConfigValue("authorization_id");
    }

    public final void setAuthorizationId(byte[] val)
    {
        setBytesConfig("authorization_id", val);
    }

    public final byte[] getEncryptionKey()
    {
        return getBytesConfigValue("encryption_key");
    }

    public final String getDns()
    {
        return getStringConfig("dns");
    }

    public final void setDns(String val)
    {
        setConfigString("dns", val);
    }

    /**
     * Defaults to true, so auto sync stays on until a false value is stored.
     */
    public final boolean isAutoSyncEnabled()
    {
        return getBooleanConfigOrDefault("auto_sync_enabled", true);
    }

    public final void setAutoSyncEnabled(boolean val)
    {
        setBooleanConfig("auto_sync_enabled", val);
    }

    /**
     * Decrypts the kpin_token row with its kpin_token_iv row and the context key, and returns null
     * when any piece is missing. isKeyboxReady and getNonceForCounter both depend on this result.
     */
    public final byte[] getKpinToken()
    {
        byte[] vIv = null;
        byte[] vToken = null;
        byte[] vResult = null;

        byte[] contextKey = CryptoUtil.getContextKey(getContext());

        vIv = getBytesConfigValue("kpin_token_iv");
        vToken = getBytesConfigValue("kpin_token");

        if (contextKey != null && vIv != null && vToken != null)
        {
            vResult = CryptoUtil.decryptCbcMode(contextKey, vIv, vToken, true);
        }

        return vResult;
    }

    /**
     * Uses the same scheme as setPhonePrivateKey: a random IV as long as the context key, fresh on
     * each call, stored beside the ciphertext.
     */
    public final void setKpinToken(byte[] vPin)
    {
        byte[] vIv = null;
        byte[] vCipher = null;

        byte[] contextKey = CryptoUtil.getContextKey(getContext());

        if (contextKey != null)
        {
            vIv = CryptoUtil.randomBytes(contextKey.length);

            if (vIv != null && vPin != null)
            {
                vCipher = CryptoUtil.encryptZeroPad(contextKey, vIv, vPin);

                setBytesConfig("kpin_token", vCipher);
                setBytesConfig("kpin_token_iv", vIv);
            }
        }
    }

    public final long getSerialNumber()
    {
        return getLongConfig("serial_number");
    }

    public final void setSerialNumber(long llSerialNumber)
    {
        // Clearing the cache first means the next debug log entry reads the new serial from the
        // table instead of the old cached one.
        cachedSerialNumber = null;
        setLongConfig("serial_number", llSerialNumber);
    }
    
    /**
     * Getter that returns the current keybox system code from the secondary
     * cookie data.
     *
     * @return The system code from the cookie, or 0 if none is available.
     */
    public final long getSystemCodeFromCookie()
    {
        long systemCode = 0;
        AuthCookie cookie = getSecondaryCookie();
        
        if (cookie != null)
        {
            // A protobuf cookie carries the code in a KeyIdentityCredential, converted through
            // ByteUtils.toUnsignedLong. Any other parsed message leaves the result 0.
            if (cookie.hasProtobufType())
            {
                Object protobufMessage = ProtoUtils.parseBrokerRecord(cookie);
                
                if (protobufMessage instanceof NextGenCredential.KeyIdentityCredential)
                {
                    systemCode = ByteUtils.toUnsignedLong(
                        ((NextGenCredential.KeyIdentityCredential)protobufMessage).getSystemCode()
                    );
                }
            }
            else
            {
                byte[] cBytes = cookie.getData();
                
                if (cBytes != null)
                {
                    // A legacy cookie carries the code in its raw data, read at offset 8 through
                    // readUnsignedInt.
                    systemCode = ByteUtils.readUnsignedInt(1, cBytes, 8);
                }
            }
        }

        return systemCode;
    }
    
    /**
     * Get the system code as a hex string
     */
    @Nullable
    public final String getSystemCodeHex()
    {
        String szSystemCode = null;
        long lSystemCode = getSystemCodeFromCookie();

        // Check to make sure that we were able retrieve the system code
        if (lSystemCode != 0)
        {
            // Zero stands for no code, so a real code of 0 also gives null. Any other value
            // becomes upper-case hex padded to eight digits, for example 6699 gives "00001A2B".
            // getOwnerIdBySystemCode binds codes in this same form, and getCurrentOwner matches it
            // against the owner table.
            szSystemCode = String.format(Locale.US, "%08X", lSystemCode);
        }
        
        return szSystemCode;
    }
    
    /**
     * Set the last credential sync time.
     *
     * @param llCredentialSyncTime
     *      The last utc time credentials were synchronized
     */
    public final void setLastCredentialSyncTime(long llCredentialSyncTime)
    {
        setLongConfig("last_credential_sync_time", llCredentialSyncTime);
    }
    
    public final long getLastCredentialSyncTime()
    {
        // Returns 0 when no sync time has been recorded.
        return getLongConfig("last_credential_sync_time");
    }

    /**
     * Update sync token
     *
     * @param szSyncToken
     *      Sync token that was returned.
     */
    public final void updateSyncToken(String szSyncToken)
    {
        // The token is turned into bytes by AsciiCodec and encrypted like the other secrets, with
        // a new IV each time. If the context key is missing or the conversion gives null, the
        // previously stored token stays in place.
        byte[] vEnc;
        byte[] vIV;
        byte[] vToken;

        byte[] contextKey = CryptoUtil.getContextKey(getContext());

        if (contextKey != null)
        {
            vIV = CryptoUtil.randomBytes(contextKey.length);
            vToken = AsciiCodec.toBytes(szSyncToken);

            if (vIV != null && vToken != null)
            {
                vEnc = CryptoUtil.encryptZeroPad(contextKey, vIV, vToken);
                setBytesConfig("sync_token", vEnc);
                setBytesConfig("sync_token_iv", vIV);
            }
        }
    }
    
    /**
     * Reverses updateSyncToken: it decrypts with the stored IV and the context key and turns the
     * bytes back into text. Returns null when a row or the key is missing or when decryption
     * returns null.
     */
    public final String getSyncToken()
    {
        String szSyncToken = null;
        byte[] vContextKey = CryptoUtil.getContextKey(getContext());
        byte[] vToken = null;
        byte[] vIv = null;
        byte[] vDec = null;

        vIv = getBytesConfigValue("sync_token_iv");
        vToken = getBytesConfigValue("sync_token");

        if (vContextKey != null && vIv != null && vToken != null)
        {
            vDec = CryptoUtil.decryptCbcMode(vContextKey, vIv, vToken, true);

            if (vDec != null)
            {
                szSyncToken = AsciiCodec.toText(vDec);
            }
        }

        return szSyncToken;
    }

    /**
     * Look up the system code stored for the owner with the given name.
     *
     * @param szOwnerName
     *      The owner name
     *
     * @return The system code of the owner, or null if none is found.
     */
    public final Long getSystemCodeForOwnerName(String szOwnerName)
    {
        String szValue = null;
        String szSql;
        Long lValue = null;

        szSql = String.format(
            Locale.US,
            "SELECT %s FROM %s WHERE %s = ?",
            "system_code",
            "tr_owner_data",
            "name"
        );

        // The owner table keeps system_code as hex text, so the value is parsed as hex, and
        // "00001A2B" becomes 6699. A missing row gives null, and parseHexLong is given null as its
        // fallback.
        szValue = queryString(szSql, new String[]{szOwnerName}, (String)null);
        lValue = (szValue != null ? NumberParser.parseHexLong(szValue, (Long)null) : null);
        
        return lValue;
    }

    public final byte[] getType51CookieData(long systemCode)
    {
        byte[] vRet = null;
        String szSql;
        byte[] vResultSet = null;

        // Selects the data of the first type 51 cookie with this code. Both numbers are formatted
        // into the SQL text, so no arguments are bound.
        szSql = String.format(
            Locale.US,
            "SELECT %s FROM %s WHERE %s = %d AND %s = %d;",
            "data",
            "tr_cookie",
            "type",
            51,
            "system_code",
            systemCode
        );

        vResultSet = queryBlob(szSql, (byte[])null);

        // Only data longer than 33 bytes is used, and shorter or missing data gives null. The
        // result is the slice between offsets 15 and 18, as copyRange defines its bounds.
        if (vResultSet != null && vResultSet.length > 33)
        {
            vRet = ByteArrays.copyRange(vResultSet, 15, 18);
        }

        return vRet;
    }

    /**
     * Returns true if the database contains an auth cookie with a system code matching the given system code
     * Does not check to see if the cookie is valid currently
     * @param systemCode
     *      system code to verify against
     * @return true if there is a matching cookie, false otherwise
     */
    public synchronized boolean hasSystemAuthCookie(long systemCode)
    {
        // Matches rows of type 49 or 51 that have this system code. The code is bound as decimal
        // text while the log shows it in lower-case hex, so 6699 is bound as "6699" and logged as
        // "1a2b". This is the only synchronized method in the class.
        boolean result = false;
        String systemCodeHex;
        String whereClause;
        String whereArgs;
        ArrayList<String> args = new ArrayList<>();
        StringBuilder builder = new StringBuilder();

        systemCodeHex = Long.toHexString(systemCode);

        BleLogger.log(TRDatabase2.class, "hasSystemAuthCookie", "SystemCode: " + systemCodeHex);
        // For a system code of 0 no condition is added, so the where clause stays empty and the
        // argument array has length zero.
        if (systemCode != 0)
        {
            builder.append(
                String.format(
                    Locale.US,
                    "%s = ? AND %s IN (?,?)",
                    "system_code",
                    "type"
                )
            );

            args.add(String.valueOf(systemCode));
            args.add(String.valueOf(49));
            args.add(String.valueOf(51));
        }

        String[] vArgs = new String[args.size()];

        // Copies the argument list into the array form that both count and StringUtils2.join take.
        for (int i = 0; i < args.size(); ++i)
        {
            vArgs[i] = args.get(i);
        }

        whereClause = builder.toString();
        whereArgs = StringUtils2.join(vArgs, ", ");

        BleLogger.log(TRDatabase2.class, "hasSystemAuthCookie", "WHERE: " + whereClause + ", Args: " + whereArgs);
        result = (
            count(
                "tr_cookie",
                builder.toString(),
                vArgs
            ) > 0
        );

        return result;
    }

    public final Long getOwnerIdBySystemCode(Long szSystemCode)
    {
        String[] args;
        String szSql;
        
        // A null code returns null without running a query.
        if (szSystemCode == null)
        {
            return null;
        }
        
        szSql = String.format(
            Locale.US,
            "SELECT %s FROM %s WHERE %s = ?",
            "id",
            "tr_owner_data",
            "system_code"
        );
        
        // The code is bound as eight-digit upper-case hex because that is how the owner table
        // stores it as text, so 6699 is matched as "00001A2B".
        args = new String[]
        {
            String.format(
                Locale.US,
                "%08X",
                szSystemCode
            )
        };
                
        return queryLong(szSql, args, (Long)null);
    }

    /**
     * Query the cookies that have a device name set
     *
     * @return The matching cookies
     */
    public final ArrayList<AuthCookie> getDeviceNameCookies()
    {
        ArrayList<AuthCookie> lstCookies = null;
        String szWhere = String.format(
            Locale.US,
            "%s IS NOT NULL",
            "device_name"
        );

        // Results are ordered by number. Meta data is not loaded for these cookies, unlike the
        // serial and system code lookups below.
        lstCookies = findAll(
            AuthCookie.class,
            szWhere,
            null,
            "number",
            null
        );

        return lstCookies;
    }

    // Loads the meta data records of each cookie
    private void loadCookieEntries(ArrayList<AuthCookie> lstCookies)
    {
        // Runs one query per cookie, matching cookie_number to the cookie's row id, which
        // importCookieFromJson stored as the cookie number. The cookies in the list are changed in
        // place, and an empty list runs no query.
        String szWhere = String.format(Locale.US, "%s = ?", "cookie_number");

        for (AuthCookie cookie : lstCookies)
        {
            String[] vArgs = new String[1];
            vArgs[0] = String.valueOf(cookie.getRowId());
            cookie.setMetaData(findAll(CookieRecord.class, szWhere, vArgs, null, null));
        }
    }
    
    public final ArrayList<AuthCookie> getType52CookiesForSerial(long serialNumber)
    {
        ArrayList<AuthCookie> lstCookies = null;
        String szWhere;
        String[] vArgs;

        // The type is written into the text and the serial number is bound as an argument. Results
        // come ordered by number, with their meta data attached.
        szWhere = String.format(
            Locale.US,
            "%s = %d AND %s = ?",
            "type",
            52,
            "serial_number"
        );

        vArgs = new String[]{String.valueOf(serialNumber)};
        lstCookies = findAll(
            AuthCookie.class,
            szWhere,
            vArgs,
            "number",
            null
        );

        loadCookieEntries(lstCookies);

        return lstCookies;
    }

    public final ArrayList<AuthCookie> getType51CookiesForSystemCode(long systemCode)
    {
        ArrayList<AuthCookie> lstCookies = null;
        String szWhere;
        String[] vArgs;

        szWhere = String.format(
            Locale.US,
            "%s = %d AND %s = ?",
            "type",
            51,
            "system_code"
        );

        vArgs = new String[]{String.valueOf(systemCode)};
        lstCookies = findAll(
            AuthCookie.class,
            szWhere,
            vArgs,
            "number",
            null
        );

        loadCookieEntries(lstCookies);

        return lstCookies;
    }

    public final ArrayList<AuthCookie> getCookiesInRange(long llStartTime, long llEndTime)
    {
        ArrayList<AuthCookie> lstCookies = null;
        String szWhere;
        String[] vArgs;

        // Selects legacy type 52, or protobuf type 5 with auth type 53, which is the same
        // condition countScanCookies counts. The two long arguments are used only by limitClause,
        // whose text becomes the query's limit.
        szWhere = String.format(
            Locale.US,
            "%s = ? OR (%s = ? AND %s = ?)",
            "type",
            "protobuf_type",
            "protobuf_auth_type"
        );

        vArgs = new String[] {
            String.valueOf(52),
            String.valueOf(5),
            String.valueOf(53)
        };
        
        lstCookies = findAll(
            AuthCookie.class, szWhere, vArgs, "number",
            limitClause(llStartTime, llEndTime)
        );

        loadCookieEntries(lstCookies);

        return lstCookies;
    }

    public final ArrayList<AuthCookie> getCookiesInRangeAlt(long llStartTime, long llEndTime)
    {
        ArrayList<AuthCookie> lstCookies = null;
        String szWhere;
        String[] vArgs;

        // Same shape as getCookiesInRange, but for legacy type 51, or protobuf type 5 with auth
        // type 54.
        szWhere = String.format(
            Locale.US,
            "%s = ? OR (%s = ? AND %s = ?)",
            "type",
            "protobuf_type",
            "protobuf_auth_type"
        );

        vArgs = new String[] {
            String.valueOf(51),
            String.valueOf(5),
            String.valueOf(54)
        };

        lstCookies = findAll(
            AuthCookie.class, szWhere, vArgs, "number",
            limitClause(llStartTime, llEndTime)
        );

        loadCookieEntries(lstCookies);

        return lstCookies;
    }

    /**
     * Counts the rows that getCookiesInRange selects, before any limit is applied.
     */
    public final int countScanCookies()
    {
        String szWhere = String.format(
            Locale.US,
            "%s = ? OR (%s = ? AND %s = ?)",
            "type",
            "protobuf_type",
            "protobuf_auth_type"
        );

        String[] vArgs = new String[] {
            String.valueOf(52),
            String.valueOf(5),
            String.valueOf(53)
        };

        return count("tr_cookie", szWhere, vArgs);
    }

    public final byte[] getCookieDataByType(int iCookieType)
    {
        String szSql;
        byte[] BLANK = null;
        byte[] vValue = BLANK;

        // Returns the data blob that queryBlob reads for a row of that legacy type, or null when
        // no row matches.
        szSql = String.format(
            Locale.US,
            "SELECT %s FROM %s WHERE %s = %d;",
            "data",
            "tr_cookie",
            "type",
            iCookieType
        );

        vValue = queryBlob(szSql, (byte[])null);
        return vValue;
    }
    
    public final byte[] getCookieDataByCredentialType(NextGenCredential.CredentialType type)
    {
        String szSql;
        byte[] BLANK = null;
        byte[] vValue = BLANK;

        // Same lookup, keyed by the protobuf type number of the given enum value.
        szSql = String.format(
            Locale.US,
            "SELECT %s FROM %s WHERE %s = %d;",
            "data",
            "tr_cookie",
            "protobuf_type",
            type.getNumber()
        );

        vValue = queryBlob(szSql, (byte[])null);
        return vValue;
    }

    /**
     * Query the cookie table for the config cookie record: the protobuf type 2 cookie, else the legacy type 1 cookie.
     *
     * @return AuthCookie object representing the cookie object, or null if unavailable.
     */
    public final AuthCookie getPrimaryCookie()
    {
        AuthCookie cCookie = null;
        String[] vArgs;
        String szOrderBy = "row_id";
        String szWhere = String.format(Locale.US, "%s = ?", "protobuf_type");

        vArgs = new String[]{String.valueOf(2)};

        // Protobuf type 2 is tried first and legacy type 1 is the fallback. Both queries order by
        // row_id, so the lowest row_id among the matches is returned.
        cCookie = findFirst(AuthCookie.class, szWhere, vArgs, szOrderBy);

        if (cCookie == null)
        {
            szWhere = String.format(
                Locale.US,
                "%s = ?",
                "type"
            );
            vArgs = new String[]{String.valueOf(1)};
            cCookie = findFirst(AuthCookie.class, szWhere, vArgs, szOrderBy);
        }

        return cCookie;
    }
    
    /**
     * Query the cookie table for a type 51 cookie for the system code provided.
     * Returns NULL is no cookie found.
     *
     * @return AuthCookie object representing the cookie object, or null if unavailable.
     */
    @Nullable
    public final AuthCookie getType51CookieBySystemCode(long llSystemCode)
    {
        AuthCookie cCookie = null;
        String[] vArgs;
        String szWhere;
        szWhere = String.format(
            Locale.US,
            "%s = %d AND %s = ?",
            "type",
            51,
            "system_code"
        );

        vArgs = new String[]{String.valueOf(llSystemCode)};

        // Ordered by number, so the lowest-numbered match is returned when several share a system
        // code.
        cCookie = findFirst(AuthCookie.class, szWhere, vArgs, "number");
        return cCookie;
    }

    @Nullable
    public final AuthCookie getType52CookieBySerial(long serialNumber)
    {
        AuthCookie cCookie = null;
        String[] vArgs;
        String szWhere;
        szWhere = String.format(
            Locale.US,
            "%s = %d AND %s = ?",
            "type",
            52,
            "serial_number"
        );

        vArgs = new String[]{String.valueOf(serialNumber)};

        cCookie = findFirst(AuthCookie.class, szWhere, vArgs, "number");
        return cCookie;
    }

    @Nullable
    public final AuthCookie getProtobuf5Auth53CookieBySerial(long serialNumber)
    {
        AuthCookie result = null;
        String[] vArgs;
        String szWhere;
        szWhere = String.format(
            Locale.US,
            "%s = %d AND %s = %d AND %s = ?",
            "protobuf_type",
            5,
            "protobuf_auth_type",
            53,
            "serial_number"
        );

        vArgs = new String[]{String.valueOf(serialNumber)};

        result = findFirst(
            AuthCookie.class,
            szWhere,
            vArgs,
            "number"
        );
        
        return result;
    }

    // Prefers the protobuf scan cookie and falls back to the legacy type 52 cookie
    @Nullable
    public final AuthCookie getScanCookieBySerial(long serialNumber)
    {
        AuthCookie cookie = getProtobuf5Auth53CookieBySerial(serialNumber);

        if (cookie != null)
        {
            return cookie;
        }

        return getType52CookieBySerial(serialNumber);
    }

    /**
     * Walks from a serial to an owner's system code: the scan cookie for the serial, then its
     * owner name, then that owner's system_code parsed from hex. Any missing link returns null;
     * for example, a scan cookie without an owner name stops at the second step.
     */
    @Nullable
    public final Long getOwnerSystemCodeForSerial(Long serialNumber)
    {
        if (serialNumber == null)
        {
            return null;
        }

        AuthCookie cookie = getScanCookieBySerial(serialNumber.longValue());

        if (cookie == null)
        {
            return null;
        }

        String szOwnerName = cookie.getOwnerName();

        if (szOwnerName == null)
        {
            return null;
        }

        return getSystemCodeForOwnerName(szOwnerName);
    }

    public final ArrayList<AuthCookie> getProtobuf5Auth53CookiesForSerial(long systemCode)
    {
        ArrayList<AuthCookie> lstCookies = null;
        String szWhere;
        String[] vArgs;

        // The argument is matched against serial_number, and meta data is loaded for each result.
        szWhere = String.format(
            Locale.US,
            "%s = %d AND %s = %d AND %s = ?",
            "protobuf_type",
            5,
            "protobuf_auth_type",
            53,
            "serial_number"
        );

        vArgs = new String[]{ String.valueOf(systemCode) };
        lstCookies = findAll(
            AuthCookie.class, szWhere, vArgs, "number", null
        );

        loadCookieEntries(lstCookies);

        return lstCookies;
    }

    public final ArrayList<AuthCookie> getProtobuf5Auth54CookiesForSystemCode(long systemCode)
    {
        ArrayList<AuthCookie> lstCookies = null;
        String szWhere;
        String[] vArgs;

        szWhere = String.format(
            Locale.US,
            "%s = %d AND %s = %d AND %s = ?",
            "protobuf_type",
            5,
            "protobuf_auth_type",
            54,
            "system_code"
        );

        vArgs = new String[]{ String.valueOf(systemCode) };
        lstCookies = findAll(
            AuthCookie.class, szWhere, vArgs, "number", null
        );

        loadCookieEntries(lstCookies);

        return lstCookies;
    }

    // Fills in the owner id of protobuf type 5 / auth type 54 cookies that have none yet
    public final void updateMissingCookieOwnerIds()
    {
        String szWhere = String.format(
            Locale.US,
            "%s = %d AND %s = %d",
            "protobuf_type",
            5,
            "protobuf_auth_type",
            54
        );

        // Every cookie of this kind is written back through upsert, including those whose owner id
        // was already set.
        ArrayList<AuthCookie> lstCookies = findAll(AuthCookie.class, szWhere, null, "number", null);

        for (AuthCookie cookie : lstCookies)
        {
            // Null and 0 both count as a missing owner id. The lookup may return null, for example
            // when the cookie has no system code, and then the cookie is saved with a null owner
            // id.
            if (cookie.getOwnerId() == null || cookie.getOwnerId().longValue() == 0L)
            {
                cookie.setOwnerId(getOwnerIdBySystemCode(cookie.getSystemCode()));
            }

            upsert(AuthCookie.class, cookie);
        }
    }

    /**
     * Grab the TROwner object that is associated with the currently loaded cookie.
     * 
     * @return The owner information based on the system code of the currently loaded cookie,
     * or null if none could be found with information
     */
    @Nullable
    public final TROwner getCurrentOwner()
    {
        TROwner recOwner = null;
        String szSystemCode = null;
        OwnerData owner = null;
        String[] vArgs;
        
        // The current owner is found through the secondary cookie's system code in hex form,
        // matched against the owner table's system_code text. Photos are not loaded here, unlike
        // in getOwnerByName and getAllOwners.
        szSystemCode = getSystemCodeHex();
        
        if (szSystemCode != null)
        {
            vArgs = new String[] { szSystemCode };
            
            owner = findFirst(OwnerData.class, "system_code = ?", vArgs, null);
            
            if (owner != null)
            {
                recOwner = new TROwner(owner);
            }
        }
        
        return recOwner;
    }
    
    public final ArrayList<OwnerData> getAllOwners()
    {
        ArrayList<OwnerData> lstOwners;
        // Ordered by id. Each owner's photos are then fetched with one extra query per owner.
        lstOwners = findAll(OwnerData.class, null, null, "id", null);
        
        for (OwnerData osg : lstOwners)
        {
            loadOwnerPhotos(osg);
        }
        
        return lstOwners;
    }
    
    public final TROwner getOwnerByName(String szName)
    {
        TROwner recOwner = null;
        OwnerData owner;
        String szWhere = String.format(
            Locale.US,
            "%s = ?",
            "name"
        );

        String[] vArgs = new String[]{szName};
        
        owner = findFirst(OwnerData.class, szWhere, vArgs, null);
        
        if (owner != null)
        {
            loadOwnerPhotos(owner);
            recOwner = new TROwner(owner);
        }
        
        return recOwner;
    }

    private void loadOwnerPhotos(@NonNull OwnerData owner)
    {
        String szWhere = String.format(Locale.US, "%s = ?", "owner_id");
        String[] vArgs = new String[] { String.valueOf(owner.getId()) };

        // Replaces the owner's images field with the photo rows whose owner_id equals the owner's
        // id, ordered by owner_id.
        owner.images = findAll(OwnerPhoto.class, szWhere, vArgs, "owner_id", null);
    }
    
    /**
     * Return all of the owner ids in the database
     */
    @NonNull
    public ArrayList<Long> getAllOwnerIds()
    {
        ArrayList<Long> lstSystemCodes;
        String szSql = String.format(
            Locale.US,
            "SELECT %s FROM %s",
            "id",
            "tr_owner_data"
        );

        // Returns the id column of every owner row, in no ordering given by the query.
        lstSystemCodes = queryLongList(szSql, (String[])null);

        return lstSystemCodes;
    }

    /**
     * Used to set the last auto sync time after it runs
     */
    public final void setLastAutoSyncTime(long val)
    {
        setLongConfig("last_auto_sync_time", val);
    }

    public final ArrayList<DebugLogRecord> getDebugLogsInRange(long llStartTime, long llEndTime)
    {
        ArrayList<DebugLogRecord> lstFiles;
        // Newest first. The two times are used only to build the limit text through limitClause.
        String szOrderBy = String.format(Locale.US, "%s DESC", "timestamp");
        
        lstFiles = findAll(DebugLogRecord.class, null, null, 
            szOrderBy, limitClause(llStartTime, llEndTime));
        
        return lstFiles;
    }

    public final ArrayList<ConfigReader> getTrackingEntries(int iCount)
    {
        ArrayList<ConfigReader> lstFiles;
        // Oldest key_timestamp first, with iCount as the row limit. For example, 50 returns at
        // most the 50 oldest tracking rows, which can then be passed to deleteTrackingEntries.
        String szOrderBy = String.format(Locale.US, "%s ASC", "key_timestamp");
        
        lstFiles = findAll(ConfigReader.class, null, null, 
            szOrderBy, String.valueOf(iCount));
        
        return lstFiles;
    }
    
    /**
     * Get a list of the debug logs with upload state 1. Filter by the size provided.
     * @param iCount
     *      The number of records to return.
     *
     * @return A list of debug logs available in the database.
     */
    public final ArrayList<DebugLogRecord> getPendingDebugLogs(int iCount)
    {
        ArrayList<DebugLogRecord> lstFiles;
        String szOrderBy = String.format(Locale.US, "%s ASC", "timestamp");

        String[] vArgs = new String[]{ String.valueOf(1) };

        // Oldest first, at most iCount rows, using the same upload state value that
        // countDebugLogsUploaded counts.
        lstFiles = findAll(DebugLogRecord.class, "upload_state = ?", vArgs, szOrderBy, String.valueOf(iCount));
        
        return lstFiles;
    }
    
    /**
     * Set the upload state to 1 for each of the debug log records in the database.
     */
    public final void markDebugLogsUploaded()
    {
        // The update has no where clause, so it applies to every row in the table.
        execSql(
            String.format(
                Locale.US,
                "UPDATE %s SET %s = %d;",
                "tr_debug_log",
                "upload_state", 1
            )
        );
    }
    
    /**
     * Return the number of debug log records with upload state 1.
     */
    public final int countDebugLogsUploaded()
    {
        int iCount = 0;
        String[] vArgs;

        vArgs = new String[]{String.valueOf(1)};
        iCount = count("tr_debug_log", "upload_state = ?", vArgs);

        return iCount;
    }

    @NonNull
    private String buildLogHeader()
    {
        // Get the current state
        String szAppState = TRAppLifecycleObserver.getAppStateName();
        String szLocked = TRAppLifecycleObserver.getDeviceLockedText();
        String szBattery = DeviceInfo.getBatteryStatus(getContext());

        String szFormat = "AppState: %s, PhoneLocked: %s, Battery: %s, ";

        // This prefix goes in front of every debug log message. For example, "AppState: A,
        // PhoneLocked: B, Battery: C, " is followed directly by the caller's text.
        return String.format(Locale.US, szFormat, szAppState, szLocked, szBattery);
    }

    /**
     * Writes a debug log entry to the database when debug logging is enabled.
     *
     * @param szCategory
     *      The category object to write to the database
     * @param szAction
     *      The action object to write
     * @param enLevel
     *      The logging level
     * @param llNetworkTime
     *      Stored as the action duration
     * @param llCommandDuration
     *      Stored as the device serial number
     * @param szLogMessage
     *      The string message to log
     * @param szOtherContext
     *      The other context that should be logged as a string
     */
    public void insertDebugLog(String szCategory, String szAction, TRDebugLogV1.Level enLevel,
                               long llNetworkTime, long llCommandDuration,
                               String szLogMessage, String szOtherContext)
    {
        DebugLogRecord recLog;
        String szFullLog;
        
        // Nothing is built or written while logging is off. The flag comes from the cache, and
        // setDebugLoggingEnabled updates that cache, so a change takes effect on the next call.
        if (isDebugLoggingEnabled())
        {
            recLog = new DebugLogRecord();
            recLog.setTimestamp(System.currentTimeMillis());
            recLog.setSeverity(enLevel);
            recLog.setApp("TRFramework_Android");
            recLog.setCategory(szCategory);
            recLog.setAction(szAction);
            
            szFullLog = buildLogHeader() + szLogMessage;
            recLog.setLogMessage(szFullLog);
            recLog.setOtherContext(szOtherContext);
            // Each row carries the device's Android id and the cached key serial. The two long
            // arguments go to action duration and device serial number, in that order.
            recLog.setMachineName(DeviceInfo.getAndroidId(getContext()));
            recLog.setActionDuration(llNetworkTime);
            recLog.setKeySerialNumber(getCachedSerialNumber());
            recLog.setDeviceSerialNumber(llCommandDuration);
            // finish is called once every field is set, before the record is inserted.
            recLog.finish();
            insert(DebugLogRecord.class, recLog);
        }
    }

    /**
     * Only the first call reads the settings table. After that, only setDebugLoggingEnabled
     * changes the value.
     */
    public final boolean isDebugLoggingEnabled()
    {
        // The value is cached locally so it should only need to be read once
        if (debugLoggingEnabled == null)
        {
            debugLoggingEnabled = isDebugLoggingConfigured();
        }
        return debugLoggingEnabled;
    }

    private boolean isDebugLoggingConfigured()
    {
        return getBooleanConfig("debug_logging_enabled");
    }

    public final void setDebugLoggingEnabled(boolean val)
    {
        setBooleanConfig("debug_logging_enabled", val);
        debugLoggingEnabled = val;
    }

    /**
     * Reads serial_number once and reuses it until setSerialNumber clears it. A missing row caches
     * 0.
     */
    private long getCachedSerialNumber()
    {
        if (cachedSerialNumber == null)
        {
            cachedSerialNumber = getSerialNumber();
        }
        return cachedSerialNumber;
    }

    /**
     * Write a debug log entry with the Debug level
     *
     * @param szCategory
     *      The category object to write to the database
     * @param szAction
     *      The action object to write
     * @param szMessage
     *      The string message to log
     * @param szContext
     *      The other context that should be logged as a string
     */
    public void logDebug(String szCategory, String szAction,
                         long llNetworkTime, long llCommandDuration, String szMessage, String szContext)
    {
        // Passes its arguments on unchanged. logInfo, logError and logWarning differ from this
        // method only in the level they pass.
        insertDebugLog(
            szCategory, szAction, TRDebugLogV1.Level.Debug,
            llNetworkTime, llCommandDuration, szMessage, szContext
        );
    }

    /**
     * Write a debug log entry with the Info level
     *
     * @param szCategory
     *      The category object to write to the database
     * @param szAction
     *      The action object to write
     * @param szMessage
     *      The string message to log
     * @param szContext
     *      The other context that should be logged as a string
     */
    public void logInfo(String szCategory, String szAction,
                        long llNetworkTime, long llCommandDuration, String szMessage, String szContext)
    {
        insertDebugLog(
            szCategory, szAction, TRDebugLogV1.Level.Info,
            llNetworkTime, llCommandDuration, szMessage, szContext
        );
    }
    
    /**
     * Write a debug log entry with the Error level
     *
     * @param szCategory
     *      The category object to write to the database
     * @param szAction
     *      The action object to write
     * @param szMessage
     *      The string message to log
     * @param szContext
     *      The other context that should be logged as a string
     */
    public void logError(String szCategory, String szAction,
                         long llNetworkTime, long llCommandDuration, String szMessage, String szContext)
    {
        insertDebugLog(
            szCategory, szAction, TRDebugLogV1.Level.Error,
            llNetworkTime, llCommandDuration, szMessage, szContext
        );
    }
    
    /**
     * Write a debug log entry with the Warning level
     *
     * @param szCategory
     *      The category object to write to the database
     * @param szAction
     *      The action object to write
     * @param szMessage
     *      The string message to log
     * @param szContext
     *      The other context that should be logged as a string
     */
    public void logWarning(String szCategory, String szAction,
                         long llNetworkTime, long llCommandDuration, String szMessage, String szContext)
    {
        insertDebugLog(
            szCategory, szAction, TRDebugLogV1.Level.Warning,
            llNetworkTime, llCommandDuration, szMessage, szContext
        );
    }
    
    /**
     * Builds a 16-byte nonce from the kpin token. A 12-byte token is placed at offset 4, after the
     * counter written into bytes 0 to 3. A token of any other length is copied from offset 0, and
     * the counter is not used. Returns null when no token decrypts.
     */
    @Nullable
    public final byte[] getNonceForCounter(long llCounter)
    {
        byte vNonce[] = null;
        int iOffset = 0;
        byte vIv[] = getKpinToken();

        if (vIv != null)
        {
            vNonce = new byte[16];

            if (vIv.length == 12)
            {
                ByteUtils.writeUint32(1, vNonce, 0, llCounter);
                iOffset = 4;
            }

            ByteUtils.copyBytes(vIv, 0, vNonce, iOffset, vIv.length);
        }

        return vNonce;
    }

    public final float getDefaultUpdateFrequency()
    {
        // Defaults to 1.0 when unset. The setter stores the float widened to double.
        return getFloatConfigOrDefault("default_update_frequencey", 1.0f);
    }

    public final void setDefaultUpdateFrequency(float fValue)
    {
        setDoubleConfig("default_update_frequencey", fValue);
    }

    public final float getDefaultOutOfRangeTimeout()
    {
        // Defaults to 10.0 when unset.
        return getFloatConfigOrDefault("default_out_of_range_timeout", 10.0f);
    }

    public final void setDefaultOutOfRangeTimeout(float fValue)
    {
        setDoubleConfig("default_out_of_range_timeout", fValue);
    }

    public final float getDefaultIntentToOpenTime()
    {
        return getFloatConfigOrDefault("default_intent_to_open_time", 1.0f);
    }

    public final void setDefaultIntentToOpenTime(float fValue)
    {
        setDoubleConfig("default_intent_to_open_time", fValue);
    }

    public final float getDefaultIntentToOpenRssi()
    {
        // Defaults to -60.0 when unset.
        return getFloatConfigOrDefault("default_intent_to_open_rssi", -60.0f);
    }

    public final void setDefaultIntentToOpenRssi(float fValue)
    {
        setDoubleConfig("default_intent_to_open_rssi", fValue);
    }

    public void setInvalidFrameAckLimit(int iValue)
    {
        setConfigIntValue("invalid_frame_ack_limit", iValue);
    }

    public final int getInvalidFrameAckLimit()
    {
        // Defaults to 2 when unset.
        return getIntConfigWithDefault("invalid_frame_ack_limit", 2);
    }

    public final float getDefaultScanRestartWatchdog()
    {
        return getFloatConfigOrDefault("default_scan_restart_watchdog", 6.0f);
    }

    public final void setDefaultScanRestartWatchdog(float fValue)
    {
        setDoubleConfig("default_scan_restart_watchdog", fValue);
    }

    public final float getDefaultRssiAvgParam()
    {
        // Defaults to 0.75 when unset.
        return getFloatConfigOrDefault("default_rssi_avg_param", 0.75f);
    }

    public final void setDefaultRssiAvgParam(float fValue)
    {
        setDoubleConfig("default_rssi_avg_param", fValue);
    }

    public final long getBrokerConnectTimeout()
    {
        // Defaults to 10000 when unset.
        return getLongConfigOrDefault("broker_connect_timeout", 10000);
    }
    
    public final void setBrokerConnectTimeout(long lValue)
    {
        setLongConfig("broker_connect_timeout", lValue);
    }

    public final long getBrokerCommSetupTimeout()
    {
        // Defaults to 60000 when unset.
        return getLongConfigOrDefault("broker_comm_setup_timeout", 60000);
    }

    public final void setBrokerCommSetupTimeout(long lValue)
    {
        setLongConfig("broker_comm_setup_timeout", lValue);
    }

    public final long getSyncTimeout()
    {
        // Defaults to 60000 when unset.
        return getLongConfigOrDefault("sync_timeout", 60000);
    }
    
    public final void setSyncTimeout(long lValue)
    {
        setLongConfig("sync_timeout", lValue);
    }

    public final int getBrokerConnectAttempts()
    {
        // Defaults to 5 when unset.
        return getIntConfigWithDefault("broker_connect_attempts", 5);
    }
    
    public final void setBrokerConnectAttempts(int iValue)
    {
        setConfigIntValue("broker_connect_attempts", iValue);
    }

    public final int getBtleMessageTimeout()
    {
        // Defaults to 2000 when unset.
        return getIntConfigWithDefault("btle_message_timeout", 2000);
    }

    public final void setBtleMessageTimeout(int iValue)
    {
        setConfigIntValue("btle_message_timeout", iValue);
    }

    public final int getBtlePostConnectSleep()
    {
        // Defaults to 500 when unset.
        return getIntConfigWithDefault("btle_post_connect_sleep", 500);
    }

    public final void setBtlePostConnectSleep(int iValue)
    {
        setConfigIntValue("btle_post_connect_sleep", iValue);
    }

    public final int getCredentialSyncFrequency()
    {
        // Falls back to TRFramework.DEFAULT_CREDENTIAL_SYNC_FREQUENCY when no row is stored.
        return getIntConfigWithDefault("credential_sync_frequency", TRFramework.DEFAULT_CREDENTIAL_SYNC_FREQUENCY);
    }
    
    public final void setCredentialSyncFrequency(int iValue)
    {
        setConfigIntValue("credential_sync_frequency", iValue);
    }

    public final int getDefaultRssiFilterLevel()
    {
        return getIntConfigWithDefault("default_rssi_filter_level", TRDiscoveryRequest.DEFAULT_RSSI_FILTER_LEVEL);
    }

    public final void setDefaultRssiFilterLevel(int iValue)
    {
        setConfigIntValue("default_rssi_filter_level", iValue);
    }

    public final int getDefaultRssiOutOfRangeFilterLevel()
    {
        return getIntConfigWithDefault("default_rssi_out_of_range_filter_level", TRDiscoveryRequest.DEFAULT_RSSI_OUT_OF_RANGE_FILTER_LEVEL);
    }

    public final void setDefaultRssiOutOfRangeFilterLevel(int iValue)
    {
        setConfigIntValue("default_rssi_out_of_range_filter_level", iValue);
    }

    public final boolean getDefaultFilterByPermission()
    {
        // Defaults to true when unset.
        return getBooleanConfigOrDefault("default_filter_by_permission", true);
    }
    
    public final void setDefaultFilterByPermission(boolean bValue)
    {
        setBooleanConfig("default_filter_by_permission", bValue);
    }

    public final int getNoDeviceOnScanSyncDelay()
    {
        // Defaults to 10 when unset.
        return getIntConfigWithDefault("no_device_on_scan_sync_delay", 10);
    }
    
    public final void setNoDeviceOnScanSyncDelay(int iValue)
    {
        setConfigIntValue("no_device_on_scan_sync_delay", iValue);
    }

    public final int getNumBackReads()
    {
        // Returns 0 when unset.
        return getIntConfig("num_back_reads");
    }

    public final void setNumBackReads(int iValue)
    {
        setConfigIntValue("num_back_reads", iValue);
    }

    public final int getServerApiVersion()
    {
        return getIntConfigWithDefault("server_api_version", 0);
    }

    public final void setServerApiVersion(int iValue)
    {
        setConfigIntValue("server_api_version", iValue);
    }

    public final TRBeaconLoggingMode getBeaconLoggingMode()
    {
        // Stored as the enum constant's name. valueOf throws IllegalArgumentException if the
        // stored text matches no constant, and Off is used only when the row is missing.
        String szValue = getStringConfigOrDefault("beacon_logging_mode", TRBeaconLoggingMode.Off.name());
        return TRBeaconLoggingMode.valueOf(szValue);
    }

    public final void setBeaconLoggingMode(@NonNull TRBeaconLoggingMode enMode)
    {
        setConfigString("beacon_logging_mode", enMode.name());
    }

    public final String getPendingUserPin()
    {
        return getStringConfig("pending_user_pin");
    }
    
    public final void setPendingUserPin(@NonNull String val)
    {
        setConfigString("pending_user_pin", val);
    }
    
    public final Boolean getIncludeOwnerPermissions()
    {
        // Can return null when the row is missing and the default constant is null. A stored row
        // gives its boolean value.
        return getBoxedBooleanConfig("include_owner_permissions", TRDiscoveryRequest.DEFAULT_INCLUDE_OWNER_PERMISSIONS);
    }

    public final void setIncludeOwnerPermissions(Boolean bVal)
    {
        // Null removes the row, so the getter falls back to its default rather than reading a
        // stored false.
        if (bVal == null)
        {
            removeConfig("include_owner_permissions");
        }
        else
        {
            setBooleanConfig("include_owner_permissions", bVal.booleanValue());
        }
    }

    public final ArrayList<BeaconLogEntry> getBeaconsInRange(long llStartTime, long llEndTime)
    {
        ArrayList<BeaconLogEntry> lstBeacons;
        String szOrderBy = String.format(Locale.US, "%s DESC", "timestamp");

        lstBeacons = findAll(
            BeaconLogEntry.class, null, null,
            szOrderBy, limitClause(llStartTime, llEndTime)
        );

        return lstBeacons;
    }

    public final ArrayList<BeaconLogEntry> getBeaconsBefore(int iCount, long llTime)
    {
        ArrayList<BeaconLogEntry> lstBeacons;

        String szOrderBy = String.format(Locale.US, "%s ASC", "timestamp");
        String[] vArgs = new String[] { String.valueOf(llTime) };

        // Oldest first, only rows with a timestamp strictly before llTime, at most iCount of them.
        // The result can be passed to deleteBeacons, which removes rows by their ids.
        lstBeacons = findAll(BeaconLogEntry.class, "timestamp < ?", vArgs, szOrderBy, String.valueOf(iCount));

        return lstBeacons;
    }

    public int countBeacons()
    {
        return count("tr_beacon", null, null);
    }
    
    public void clearBeaconTable()
    {
        clearTable("tr_beacon");
    }
    
    /**
     * Return all of the devices that are saved in the database, each with its timed access records.
     */
    @NonNull
    public ArrayList<BrokerConfigEntity> getAllDevices()
    {
        // Loads every device, then runs one query per device for its timed access rows, ordered by
        // time_slot.
        ArrayList<BrokerConfigEntity> lstDevices = findAll(BrokerConfigEntity.class, null, null, null, null);
        
        for (BrokerConfigEntity device : lstDevices)
        {
            String szWhere = String.format(Locale.US, "%s = ?", "device_row_id");
            String[] vParams = new String[] { String.valueOf(device.getDeviceRowId()) };
            ArrayList<TimedAccessRecord> lstTimedAccessRecords = findAll(TimedAccessRecord.class, szWhere, vParams,
                "time_slot ASC", null);
            
            // Replace the timed access records of the device
            device.timedAccesses.clear();
            device.timedAccesses.addAll(lstTimedAccessRecords);
        }
        
        return lstDevices;
    }
    
    /**
     * Adds a tracking record for the session when a result code can be resolved for it.
     * 
     * @param session The session to add.
     * @return The added record, or null if no result code could be resolved.
     */
    @Nullable
    public ConfigReader addTrackingEntry(@NonNull SessionData session)
    {
        ConfigReader record;
        String szTag;
        String szContext;
        int iResultCode;

        // resolveResultCode returns -1 when the session maps to no result. In that case nothing is
        // inserted or logged and the method returns null.
        iResultCode = ConfigReader.resolveResultCode(session);

        if (iResultCode != -1)
        {
            record = new ConfigReader();
            record.populateFromOperation(session);
            record.setOperationCode(iResultCode);
            // Uses getSerialNumber, which runs a fresh query, rather than the serial cached for
            // debug logging.
            record.setKeySerial(getSerialNumber());
            insert(ConfigReader.class, record);

            szTag = record.getOperationName();
            szContext = record.buildJsonObject(false).toString();

            // Mirrors the record into the debug log under category TRTracking. The operation name
            // is the action, 0 is the network time, the session start time goes into the device
            // serial field, the record's JSON is the message and its log tag is the context. The
            // debug row is written only while debug logging is on.
            logDebug(
                "TRTracking",
                szTag,
                0,
                session.startTime,
                szContext,
                record.getLogTag()
            );
        }
        else
        {
            record = null;
        }

        return record;
    }

    /**
     * Same as addTrackingEntry, except that the result code is fixed at 3 rather than resolved, so
     * a record is written every time.
     */
    public void addTrackingEntryV3(@NonNull SessionData session)
    {
        ConfigReader record;
        String szTag;
        String szContext;
        int iResultCode;

        record = new ConfigReader();
        record.populateFromOperation(session);
        iResultCode = 3;
        record.setOperationCode(iResultCode);
        record.setKeySerial(getSerialNumber());
        insert(ConfigReader.class, record);

        szTag = record.getOperationName();
        szContext = record.buildJsonObject(false).toString();

        logDebug(
            "TRTracking",
            szTag,
            0,
            session.startTime,
            szContext,
            record.getLogTag()
        );
    }

    /**
     * Writes code 13, sets the given activity time, and sets the install event flag.
     */
    public void addTrackingEntryV13(@NonNull SessionData session, long llTimestamp)
    {
        ConfigReader record;
        String szTag;
        String szContext;
        int iResultCode;

        record = new ConfigReader();
        record.populateFromOperation(session);
        iResultCode = 13;
        record.setOperationCode(iResultCode);
        record.setKeySerial(getSerialNumber());
        record.setActivityTimestamp(llTimestamp);
        record.setInstallEvent(true);
        insert(ConfigReader.class, record);

        szTag = record.getOperationName();
        szContext = record.buildJsonObject(false).toString();

        logDebug(
            "TRTracking",
            szTag,
            0,
            session.startTime,
            szContext,
            record.getLogTag()
        );
    }

    /**
     * Writes code 1 and sets the given activity time. Like addTrackingEntryV13, it also sets the
     * install event flag.
     */
    public void addTrackingEntryWithTime(@NonNull SessionData session, long llTimestamp)
    {
        ConfigReader record;
        String szTag;
        String szContext;
        int iResultCode;

        record = new ConfigReader();
        record.populateFromOperation(session);
        iResultCode = 1;
        record.setOperationCode(iResultCode);
        record.setKeySerial(getSerialNumber());
        record.setActivityTimestamp(llTimestamp);
        record.setInstallEvent(true);
        insert(ConfigReader.class, record);

        szTag = record.getOperationName();
        szContext = record.buildJsonObject(false).toString();

        logDebug(
            "TRTracking",
            szTag,
            0,
            session.startTime,
            szContext,
            record.getLogTag()
        );
    }

    public final void setClientMetaData(@NonNull String szKey, @NonNull String szValue)
    {
        // Keys are stored lower-cased, so "Region" and "REGION" both become key "region", and an
        // empty key is ignored. getClientMetaData and removeClientMetaData lower-case their key
        // the same way.
        if (StringUtils2.isNotEmpty(szKey))
        {
            ClientMetaRecord record = new ClientMetaRecord();
            record.setKey(szKey.toLowerCase());
            record.setValue(szValue);
            upsert(ClientMetaRecord.class, record);
        }
    }

    @NonNull
    public final HashMap<String, String> getClientMetaDataMap()
    {
        HashMap<String, String> clientMetaData = new HashMap<>();
        ArrayList<ClientMetaRecord> lstClientMetaData;
        
        lstClientMetaData = findAll(ClientMetaRecord.class, null, null, null, null);

        for (ClientMetaRecord meta : lstClientMetaData)
        {
            // If two rows share a key, the one read last overwrites the earlier one in the map.
            clientMetaData.put(meta.getKey(), meta.getValue());
        }

        return clientMetaData;
    }

    @Nullable
    public final String getClientMetaData(@NonNull String szKey)
    {
        String szSql;
        String[] vArgs;
        String szValue;

        szSql = String.format(
            Locale.US,
            "SELECT %s FROM %s WHERE %s = ?",
            "val",
            "tr_client_meta_data",
            "key"
        );

        vArgs = new String[]{szKey.toLowerCase()};

        // Returns null when no row has the lower-cased key.
        szValue = queryString(szSql, vArgs, (String)null);
        return szValue;
    }

    public final void removeClientMetaData(@NonNull String szKey)
    {
        String szSql;
        String[] vArgs;

        szSql = String.format(
            Locale.US,
            "DELETE FROM %s WHERE %s = ?",
            "tr_client_meta_data",
            "key"
        );

        vArgs = new String[]{ szKey.toLowerCase() };

        execSql(szSql, vArgs);
    }

    public final void clearClientMetaData()
    {
        clearTable("tr_client_meta_data");
    }

    public final void clearPhotoUpdate(long llOwnerId, @NonNull String szName)
    {
        String szSql;
        String[] vArgs;

        // Resets last_update to 0 for one named photo of one owner, leaving the owner's other
        // photos unchanged.
        szSql = String.format(
            Locale.US,
            "UPDATE %s SET %s = 0 WHERE %s = ? AND %s = ?",
            "tr_owner_photo",
            "last_update",
            "owner_id",
            "name"
        );

        vArgs = new String[] {
            String.valueOf(llOwnerId),
            szName
        };

        execSql(szSql, vArgs);
    }

    public final void resetOwnerLogoUpdate(long llOwnerId)
    {
        String szSql;
        String[] vArgs;

        // Resets last_logo_update to 0 on the owner's row.
        szSql = String.format(
            Locale.US,
            "UPDATE %s SET %s = 0 WHERE %s = ?",
            "tr_owner_data",
            "last_logo_update",
            "id"
        );

        vArgs = new String[] { String.valueOf(llOwnerId) };
        execSql(szSql, vArgs);
    }

    /**
     * Gated on isPinReleaseShackleAllowed. When that is false, the result is the empty string and
     * the setting is not read. When it is true and nothing is stored, the built-in default is
     * returned.
     */
    public final String getInventoryDns()
    {
        String szValue = "";

        if (isPinReleaseShackleAllowed())
        {
            szValue = getStringConfigOrDefault("inventory_dns", "stock-service.example");
        }
        return szValue;
    }

    public final void setInventoryDns(String val)
    {
        // A write made while the check is false is dropped without any error.
        if (isPinReleaseShackleAllowed())
        {
            setConfigString("inventory_dns", val);
        }
    }

    /**
     * Keeps legacy types 0 and 1 and protobuf types 1 and 2, and deletes other rows of a single
     * kind. A row with type 52 and no protobuf type is deleted, a row with protobuf type 5 and no
     * type is deleted, and a type 1 row stays. Rows with both columns set, or both null, match
     * neither branch, because NOT IN on NULL is not true in SQL, so they are kept.
     */
    public final void deleteInvalidCookies()
    {
        String szWhere;
        String[] vArgs;

        szWhere = String.format(
            Locale.US,
            "(%s NOT IN (?, ?) AND %s IS NULL) OR (%s NOT IN (?, ?) AND %s IS NULL)",
            "type",
            "protobuf_type",
            "protobuf_type",
            "type"
        );

        vArgs = new String[] {
            String.valueOf(0),
            String.valueOf(1),
            String.valueOf(1),
            String.valueOf(2)
        };

        delete(
            "tr_cookie",
            szWhere,
            vArgs
        );
    }

    @Nullable
    public  final byte[] getEnvironmentKeyData(int iEnvKeyVersion)
    {
        byte[] BLANK = null;
        byte[] vValue = BLANK;
        String szSql;

        // Returns the data blob stored for that environment key version, or null when none exists.
        szSql = String.format(
            Locale.US,
            "SELECT %s FROM %s WHERE %s = %d;",
            "data",
            "dk_environment_key",
            "environment_key_version",
            iEnvKeyVersion
        );

        vValue = queryBlob(szSql, (byte[])null);
        return vValue;
    }

    public  final byte[] getCookieIv()
    {
        byte[] vCookieData = null;
        byte[] vCookieIv = null;

        // Reads the legacy type 1 cookie. Data of 25 bytes or more gives the 16 bytes at offsets 8
        // through 23, and shorter or missing data gives null.
        vCookieData= getCookieDataByType(1);

        if (vCookieData != null && vCookieData.length > 24)
        {
            vCookieIv = new byte[16];

            ByteUtils.copyBytes(vCookieData, 8, vCookieIv, 0, 16);
        }

        return vCookieIv;
    }

    public void deleteFirmwareSet(@NonNull TRFirmwareSet firmwareSet)
    {
        // Removes the set by its guid, then its images by firmware_set_guid, in that order.
        delete(
            "tr_firmware_set",
            String.format(Locale.US, "%s = ?", "guid"),
            new String[] { firmwareSet.guid }
        );

        delete(
            "tr_firmware_image",
            String.format(Locale.US, "%s = ?", "firmware_set_guid"),
            new String[] { firmwareSet.guid }
        );
    }

    public void deleteDeviceNamesForOwner(long ownerId)
    {
        delete(
            "tr_device_name",
            String.format(Locale.US, "%s = ?", "owner_id"),
            new String[] { String.valueOf(ownerId) }
        );
    }

    public void deleteFirmwareForOwner(long ownerId)
    {
        // Removes both the sets and the images of one owner. addFirmwareSets calls this first, so
        // a new list replaces the old one instead of adding to it.
        delete(
            "tr_firmware_set",
            String.format(Locale.US, "%s = ?", "owner_id"),
            new String[] { String.valueOf(ownerId) }
        );

        delete(
            "tr_firmware_image",
            String.format(Locale.US, "%s = ?", "owner_id"),
            new String[] { String.valueOf(ownerId) }
        );
    }

    public void clearFirmwareAndDeviceTables()
    {
        clearTable("tr_firmware_image");
        clearTable("tr_firmware_set");
        clearTable("tr_device_name");
        clearTable("tr_device_entity");
        clearTable("tr_remote_programming_cookie");
        clearTable("tr_remote_programming_completion");
    }

    public void deleteDevice(@NonNull BrokerConfigEntity device)
    {
        // Deletes the device row, then its timed access rows by device_row_id, and then calls
        // notifyTableChanged for both tables.
        deleteRecord(BrokerConfigEntity.class, device);
        delete(
            "dk_timed_access", 
            String.format(Locale.US, "%s = ?", "device_row_id"),
            new String[] { String.valueOf(device.getDeviceRowId()) }
        );
            
        notifyTableChanged("tr_device_entity", "deleteDeviceEntity");
        notifyTableChanged("dk_timed_access", "deleteDeviceEntity");
    }

    public void addDevice(@NonNull BrokerConfigEntity device)
    {
        BrokerConfigEntity newDevice;
        
        // The device is inserted first because the timed access rows need its new row id. Each
        // record is stamped with that id before they are all inserted in one call.
        newDevice = insert(BrokerConfigEntity.class, device);
        
        for (TimedAccessRecord record : device.timedAccesses)
        {
            record.deviceRowId = newDevice.getDeviceRowId();
        }
        insertAll(TimedAccessRecord.class, device.timedAccesses);
        
        notifyTableChanged("tr_device_entity", "addDeviceEntity");
        notifyTableChanged("dk_timed_access", "addDeviceEntity");
    }

    /**
     * Get a list of firmware sets for a pid. If null or empty is passed in, all firmware sets are returned.
     *
     * @param pid
     *    The pid to search for the firmware.
     * @return
     *    A list of the firmware sets that are in the database.
     */
    @NonNull
    public ArrayList<TRFirmwareSet> getFirmwareSetsForProduct(@Nullable String pid)
    {
        ArrayList<FirmwareSet> lstFirmwareSets;
        ArrayList<TRFirmwareSet> firmwareSets = new ArrayList<>();

        String szWhere;
        String[] vArgs;

        // Products are stored with a leading underscore, so pid "A12" is matched as "_A12". A null
        // or empty pid removes the filter.
        if (pid != null && pid.length() > 0)
        {
            szWhere = String.format(Locale.US, "%s = ?", "product");
            vArgs = new String[] { "_" + pid };
        }
        else
        {
            szWhere = null;
            vArgs = null;
        }

        lstFirmwareSets = findAll(FirmwareSet.class, szWhere, vArgs, null, null);

        for (FirmwareSet set : lstFirmwareSets)
        {
            String szImageWhere;
            String[] vImageParams;
            ArrayList<FirmwareImage> lstFirmwareImages;

            szImageWhere = String.format(Locale.US, "%s = ?", "firmware_set_id");
            vImageParams = new String[] { String.valueOf(set.getFirmwareSetId()) };

            // Images are found by the set's guid when it has a non-empty one, and otherwise by its
            // numeric firmware set id.
            if (set.getGuid() != null && set.getGuid().length() > 0)
            {
                szImageWhere = String.format(Locale.US, "%s = ?", "firmware_set_guid");
                vImageParams = new String[] { String.valueOf(set.getGuid()) };
            }

            lstFirmwareImages = findAll(FirmwareImage.class, szImageWhere, vImageParams, null, null);
            set.setImages(lstFirmwareImages);

            firmwareSets.add(new TRFirmwareSet(set));
        }

        return firmwareSets;
    }

    @NonNull
    public ArrayList<byte[]> getFirmwareImageData(@NonNull TRFirmwareImage image)
    {
        ArrayList<byte[]> data = new ArrayList<>();
        FirmwareImage img;
        String szWhere;
        String[] vArgs;

        // Without an image id nothing is queried and the list stays empty. Otherwise the list
        // holds the chunks of the first matching image.
        if (image.firmwareImageId != null)
        {
            szWhere = String.format(Locale.US, "%s = ?", "firmware_image_id");
            vArgs = new String[] { String.valueOf(image.firmwareImageId) };

            img = findFirst(FirmwareImage.class, szWhere, vArgs, null);
            if (img != null)
            {
                data.addAll(img.getDataChunks());
            }
        }

        return data;
    }

    public void addFirmwareSet(@NonNull FirmwareSet firmwareSet)
    {
        // Inserts the set and its images as they are, without the owner stamping that
        // addFirmwareSets performs.
        insert(FirmwareSet.class, firmwareSet);
        insertAll(FirmwareImage.class, firmwareSet.getImages());
    }

    public void addFirmwareSets(@NonNull ArrayList<FirmwareSet> firmwareSets, long ownerId)
    {
        ArrayList<FirmwareImage> images;

        // The owner's old firmware is removed first, and then every set and image gets the owner
        // id, so a later deleteFirmwareForOwner finds them. Sets are inserted before images, in
        // two batch calls.
        deleteFirmwareForOwner(ownerId);
        for (FirmwareSet set : firmwareSets)
        {
            set.setOwnerId(ownerId);
            for (FirmwareImage img : set.getImages())
            {
                img.setOwnerId(ownerId);
            }
        }

        insertAll(FirmwareSet.class, firmwareSets);

        images = new ArrayList<>();
        for (FirmwareSet set : firmwareSets)
        {
            images.addAll(set.getImages());
        }
        insertAll(FirmwareImage.class, images);
    }

    public boolean hasFirmwareSetWithDesc(@NonNull String Description)
    {
        String szWhere = String.format(
            Locale.US,
            "%s = ?",
            "desc"
        );
        
        String[] vArgs = new String[]{Description};
        // True when at least one firmware set has exactly this desc value.
        int iCount = count("tr_firmware_set", szWhere, vArgs);
        
        return iCount > 0;
    }

    public void addBeacon(@NonNull BeaconLogEntry beacon)
    {
        insert(BeaconLogEntry.class, beacon);
    }

    @NonNull
    public ArrayList<TRDeviceName> getDeviceNamesForOwner(@NonNull TROwner owner)
    {
        ArrayList<BeaconDeviceRecord> lstDeviceNames;
        ArrayList<TRDeviceName> deviceNames = new ArrayList<>();
        String szWhere;
        String[] vArgs;

        szWhere = String.format(Locale.US, "%s = ?", "owner_id");
        vArgs = new String[] { String.valueOf(owner.getId()) };
        lstDeviceNames = findAll(BeaconDeviceRecord.class, szWhere, vArgs, null, null);
        for (BeaconDeviceRecord name : lstDeviceNames)
        {
            // Each device name row is wrapped together with the owner object that was passed in.
            deviceNames.add(new TRDeviceName(name, owner));
        }

        return deviceNames;
    }

    @Nullable
    public RemoteProgrammingCookie getRemoteProgrammingCookieBySerial(long deviceSerial)
    {
        RemoteProgrammingCookie cookie = null;
        String szWhere;
        String[] vArgs;

        szWhere = String.format(Locale.US, "%s = ?", "device_serial_number");
        vArgs = new String[] { String.valueOf(deviceSerial) };
        // Ordered by number, so the lowest number wins when several rows share the serial.
        cookie = findFirst(RemoteProgrammingCookie.class, szWhere, vArgs, "number");

        return cookie;
    }

    public void addRemoteProgrammingCompletion(@NonNull SessionData session, long ownerId)
    {
        RemoteProgrammingCompletion complete = new RemoteProgrammingCompletion();

        // The session's start time is stored as the device serial and its end time as the
        // programmed system code. The programmed date is the current time in milliseconds.
        complete.setDeviceSerialNumber(session.startTime);
        complete.setProgrammedDate(System.currentTimeMillis());
        complete.setProgrammedOwnerId(ownerId);
        complete.setProgrammedSystemCode(session.endTime);
        insert(RemoteProgrammingCompletion.class, complete);
    }
    
    /**
     * Opens the shared database with this class as the implementation, which getInstance's cast
     * relies on. The overload below also passes a package name.
     */
    public static TRError openDatabase(Context context)
    {
        return TRDatabase.open(context, TRDatabase2.class);
    }

    public static TRError openDatabase(Context context, String packageName)
    {
        return TRDatabase.open(context, TRDatabase2.class, packageName);
    }

    @Override
    public int getVersion()
    {
        // The current schema version. onUpgrade knows steps only up to 16 and getTables asks for
        // the version 16 table list, so all three must change together.
        return 16;
    }

    @Override
    public String getDatabaseName()
    {
        return "trframework_db";
    }

    /**
     * Only version 1 writes raw CREATE statements here, and any version of 3 or more adds the
     * debug log timestamp index. onCreate passes 16, so for a new database this queues only that
     * index statement.
     */
    private void addTablesForVersion(ArrayList<String> lst, int iVersion)
    {
        if (iVersion == 1)
        {
            // Create the table to hold the keybox log data.
            lst.add(
                "CREATE TABLE tr_keybox_log (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "start_time INTEGER(8), " +
                "end_time INTEGER(8), " +
                "keybox_serial_number INTEGER(8), " +
                "keybox_system_code INTEGER(8), " +
                "keybox_timestamp INTEGER(8), " +
                "action INTEGER(4), " +
                "exit_code INTEGER(4), " +
                "exit_state INTEGER(4), " +
                "last_command_id INTEGER(4), " +
                "battery_status TEXT);"
            );

            // Create the table to hold the server log data.
            lst.add(
                "CREATE TABLE tr_server_log (" +
                "id INTEGER PRIMARY KEY, " +
                "start_time INTEGER(8), " +
                "end_time INTEGER(8), " +
                "end_network_time INTEGER(8), " +
                "endpoint TEXT, " +
                "http_status_code INTEGER(4), " +
                "http_method TEXT," +
                "app_error_code INTEGER(4), " +
                "app_error_message TEXT, " +
                "server_error_code TEXT, " +
                "server_error_message TEXT);"
            );

            // The tracking table as it was at version 1, built from ConfigReader's base column
            // types with no extra clause.
            lst.add(
                SqlStatements.createTable(
                    "tr_tracking",
                    ConfigReader.baseColumnTypes(),
                    null
                )
            );
        }

        if (iVersion >= 3)
        {
            addVersion3Statements(lst);
        }
    }

    @Override
    public Vector<DbRecord> getTables()
    {
        // Table records for the current version. This number must stay equal to getVersion.
        return getTablesForVersion(16);
    }
    
    private Vector<DbRecord> getTablesForVersion(int iVersion)
    {
        Vector<DbRecord> tables = new Vector<DbRecord>();
        
        // Versions with the same set of tables share a case; for example, 11, 12 and 13 all list
        // fifteen records. Versions 2 and 3 list TRDebugLogV1, and from version 4 on
        // DebugLogRecord takes its place. An unknown version below 15 gives an empty vector.
        switch (iVersion)
        {
            case 1:
            {
                tables.add(new AuthCookie());
                tables.add(new TRConfig());
                break;
            }

            case 2:
            case 3:
            {
                tables.add(new AuthCookie());
                tables.add(new TRConfig());
                tables.add(new ConfigReader());
                tables.add(new TRDebugLogV1());
                break;
            }

            case 4:
            {
                tables.add(new AuthCookie());
                tables.add(new TRConfig());
                tables.add(new ConfigReader());
                tables.add(new DebugLogRecord());
                break;
            }

            case 5:
            case 6:
            {
                tables.add(new AuthCookie());
                tables.add(new TRConfig());
                tables.add(new ConfigReader());
                tables.add(new DebugLogRecord());
                tables.add(new OwnerData());
                break;
            }

            case 7:
            {
                tables.add(new AuthCookie());
                tables.add(new TRConfig());
                tables.add(new ConfigReader());
                tables.add(new DebugLogRecord());
                tables.add(new OwnerData());
                tables.add(new CookieRecord());
                break;
            }

            case 8:
            case 9:
            {
                tables.add(new AuthCookie());
                tables.add(new TRConfig());
                tables.add(new ConfigReader());
                tables.add(new DebugLogRecord());
                tables.add(new OwnerData());
                tables.add(new CookieRecord());
                tables.add(new ClientMetaRecord());
                tables.add(new OwnerPhoto());
                break;
            }

            case 10:
            {
                tables.add(new AuthCookie());
                tables.add(new TRConfig());
                tables.add(new ConfigReader());
                tables.add(new DebugLogRecord());
                tables.add(new OwnerData());
                tables.add(new CookieRecord());
                tables.add(new ClientMetaRecord());
                tables.add(new OwnerPhoto());
                tables.add(new BrokerConfigEntity());
                tables.add(new BeaconDeviceRecord());
                tables.add(new FirmwareImage());
                tables.add(new FirmwareSet());
                tables.add(new RemoteProgrammingCookie());
                tables.add(new RemoteProgrammingCompletion());
                break;
            }
            
            case 11:
            case 12:
            case 13:
            {
                tables.add(new AuthCookie());
                tables.add(new TRConfig());
                tables.add(new ConfigReader());
                tables.add(new DebugLogRecord());
                tables.add(new OwnerData());
                tables.add(new CookieRecord());
                tables.add(new ClientMetaRecord());
                tables.add(new OwnerPhoto());
                tables.add(new BrokerConfigEntity());
                tables.add(new BeaconDeviceRecord());
                tables.add(new FirmwareImage());
                tables.add(new FirmwareSet());
                tables.add(new RemoteProgrammingCookie());
                tables.add(new RemoteProgrammingCompletion());
                tables.add(new BeaconLogEntry());
                break;
            }

            case 14:
            case 15:
            case 16:
            {
                tables.add(new AuthCookie());
                tables.add(new TRConfig());
                tables.add(new ConfigReader());
                tables.add(new DebugLogRecord());
                tables.add(new OwnerData());
                tables.add(new CookieRecord());
                tables.add(new ClientMetaRecord());
                tables.add(new OwnerPhoto());
                tables.add(new BrokerConfigEntity());
                tables.add(new BeaconDeviceRecord());
                tables.add(new FirmwareImage());
                tables.add(new FirmwareSet());
                tables.add(new RemoteProgrammingCookie());
                tables.add(new RemoteProgrammingCompletion());
                tables.add(new BeaconLogEntry());
                tables.add(new DatabaseEnvironmentKey());
                break;
            }

            default:
                break;
        }
        
        // Added after the switch, so versions 15 and 16 end with TimedAccessRecord as their
        // seventeenth record, while version 14 stops at sixteen.
        if (iVersion >= 15)
        {
            tables.add(new TimedAccessRecord());
        }
        
        return tables;
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        ArrayList<String> lst = new ArrayList<String>();
        addTablesForVersion(lst, 16);
        // Runs in one transaction through executeSqlLines, so a failing statement makes creation
        // fail as a whole.
        executeSqlLines(db, lst);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int iOldVersion, int iNewVersion)
    {
        BleLogger.log(
            TRDatabase2.class, "handleUpgrade",
            "Upgrading database from version " + iOldVersion + " to " + iNewVersion
        );
        // Upgrade steps are checked in ascending order, so a jump from 5 to 16 queues the steps
        // for 6 through 16 in that order. The downgrade checks follow and run from the highest
        // version down. Within one call only one direction can apply, since both conditions cannot
        // hold together.
        ArrayList<String> lst = new ArrayList<String>();
        
        if (iOldVersion < 2 && iNewVersion >= 2)
        {
            addVersion2Statements(lst);
        }
        if (iOldVersion < 3 && iNewVersion >= 3)
        {
            addVersion3Statements(lst);
        }
        if (iOldVersion < 4 && iNewVersion >= 4)
        {
            addVersion4Statements(lst);
        }
        if (iOldVersion < 5 && iNewVersion >= 5)
        {
            addVersion5Statements(lst);
        }
        if (iOldVersion < 6 && iNewVersion >= 6)
        {
            addVersion6Statements(lst);
        }
        if (iOldVersion < 7 && iNewVersion >= 7)
        {
            addVersion7Statements(lst);
        }
        if (iOldVersion < 8 && iNewVersion >= 8)
        {
            addVersion8Statements(lst);
        }
        if (iOldVersion < 9 && iNewVersion >= 9)
        {
            addVersion9Statements(lst);
        }
        if (iOldVersion < 10 && iNewVersion >= 10)
        {
            addVersion10Statements(lst);
        }
        if (iOldVersion < 11 && iNewVersion >= 11)
        {
            addVersion11Statements(lst);
        }
        if (iOldVersion < 12 && iNewVersion >= 12)
        {
            addVersion12Statements(lst);
        }
        if (iOldVersion < 13 && iNewVersion >= 13)
        {
            addVersion13Statements(lst);
        }
        if (iOldVersion < 14 && iNewVersion >= 14)
        {
            addVersion14Statements(lst);
        }
        if (iOldVersion < 15 && iNewVersion >= 15)
        {
            addVersion15Statements(lst);
        }
        if (iOldVersion < 16 && iNewVersion >= 16)
        {
            addVersion16Statements(lst);
        }

        // The checks below handle downgrades, newest version first
        if (iNewVersion < 16 && iOldVersion >= 16)
        {
            // For a downgrade from 16 to 13, the blocks for 16, 15 and 14 fire in that order, so
            // the newest changes are undone first.
            addVersion2Indexes(lst);
        }
        if (iNewVersion < 15 && iOldVersion >= 15)
        {
            addVersion15Cookies(lst);
        }
        if (iNewVersion < 14 && iOldVersion >= 14)
        {
            addDkEnvironmentStatements(lst);
        }
        if (iNewVersion < 13 && iOldVersion >= 13)
        {
            addLegacyCookieTables(lst);
        }
        if (iNewVersion < 12 && iOldVersion >= 12)
        {
            addOwnerDataRollback(lst);
        }
        if (iNewVersion < 11 && iOldVersion >= 11)
        {
            addBeaconTable(lst);
        }
        if (iNewVersion < 10 && iOldVersion >= 10)
        {
            addCoreTables(lst);
        }
        if (iNewVersion < 9 && iOldVersion >= 9)
        {
            addVersion9Data(lst);
        }
        
        if (iNewVersion < 8 && iOldVersion >= 8)
        {
            addClientMetaTables(lst);
        }

        if (iNewVersion < 7 && iOldVersion >= 7)
        {
            // Removed the Cookie meta data
            addCookieMetaTable(lst);
        }

        if (iNewVersion < 6 && iOldVersion >= 6)
        {
            addMetaDataStatements(lst);
        }
        
        if (iNewVersion < 5 && iOldVersion >= 5)
        {
            addOwnerTables(lst);
        }

        if (iNewVersion < 4 && iOldVersion >= 4)
        {
            addDebugLogV1Entry(lst);
        }

        if (iNewVersion < 3 && iOldVersion >= 3)
        {
            // If we are downgrading drop the index
            addVersion3Indexes(lst);
        }

        if (iNewVersion < 2 && iOldVersion >= 2)
        {
            addDebugLogTables(lst);
        }
        
        // All queued statements run in one transaction. When the old and new versions are equal,
        // the list is empty and the transaction runs no statement.
        executeSqlLines(db, lst);
    }

    @Override
    public void onConfigure(SQLiteDatabase db)
    {
        executeCipherVersionPragma(db);
    }

}
