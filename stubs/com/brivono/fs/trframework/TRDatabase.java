// The lock SDK's database base class, which its sources lack: it opens the SDK's (SQLCipher) database through
// DatabaseHelper with the subclass as the schema provider, keeps the shared instance, and gives the subclass its
// record and query operations on DbRecord types (find, insert, upsert, delete, count, single-value queries). All
// values go into the SQL as "?" arguments; table names, WHERE, ORDER BY and LIMIT texts come from the SDK's code.
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

abstract class TRDatabase implements SchemaProvider {

    /** The open database, set by open and cleared by reset. */
    static TRDatabase sharedInstance;

    private Context context;
    private DatabaseHelper openHelper;
    private String password;

    /** Opens (creating or upgrading as needed) an unencrypted database of the given type. */
    @Nullable
    static TRError open(@NonNull Context context, @NonNull Class<? extends TRDatabase> type) {
        return open(context, type, null);
    }

    /**
     * Opens (creating or upgrading as needed) the database of the given type, encrypted with the
     * password when one is given, and makes it the shared instance. Returns null on success.
     */
    @Nullable
    static synchronized TRError open(@NonNull Context context, @NonNull Class<? extends TRDatabase> type,
                                     @Nullable String password) {
        try {
            Constructor<? extends TRDatabase> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            TRDatabase database = constructor.newInstance();
            Context appContext = context.getApplicationContext();
            database.context = appContext != null ? appContext : context;
            database.password = password;
            database.openHelper = new DatabaseHelper(database.context, database, password != null);
            database.getWritableDb();

            if (sharedInstance != null && sharedInstance != database) {
                sharedInstance.close();
            }
            sharedInstance = database;
            return null;
        } catch (Exception ex) {
            BleLogger.logException(TRDatabase.class, "open", ex);
            return TRError.undefinedWithMessage("Unable to open the database: " + ex.getMessage());
        }
    }

    /** Closes the shared database and deletes its file. Returns null on success. */
    @Nullable
    static synchronized TRError reset(@NonNull Context context) {
        TRDatabase database = sharedInstance;
        sharedInstance = null;
        if (database == null) {
            return null;
        }

        try {
            database.close();
            context.deleteDatabase(database.getDatabaseName());
            return null;
        } catch (Exception ex) {
            BleLogger.logException(TRDatabase.class, "reset", ex);
            return TRError.undefinedWithMessage("Unable to reset the database: " + ex.getMessage());
        }
    }

    // Schema provider events, handed to the subclass

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public void onConfigure(SQLiteDatabase db) {
    }

    @Override
    public void onCreateDatabase(SQLiteDatabase db) {
        onCreate(db);
    }

    @Override
    public void onUpgradeDatabase(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpenDatabase(SQLiteDatabase db) {
        onConfigure(db);
    }

    // Access

    protected Context getContext() {
        return context;
    }

    protected synchronized SQLiteDatabase getWritableDb() {
        return openHelper.getWritableDatabase(password != null ? password : "");
    }

    synchronized void close() {
        if (openHelper != null) {
            openHelper.close();
        }
    }

    /** Ends the transaction of db if one is open; db may be null. */
    protected void endTransaction(@Nullable SQLiteDatabase db) {
        try {
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
        } catch (Exception ex) {
            logException("endTransaction", ex);
        }
    }

    protected void logSql(String sql) {
        BleLogger.debug(getClass(), "logSql", sql);
    }

    protected void logException(String method, Exception ex) {
        BleLogger.logException(getClass(), method, ex);
    }

    /** Logs that rows of the table were changed by the named action. */
    protected void notifyTableChanged(String table, String action) {
        BleLogger.debug(getClass(), "notifyTableChanged", table + " changed by " + action);
    }

    /** The LIMIT text "offset, count". */
    protected String limitClause(long offset, long count) {
        return String.format(Locale.US, "%d, %d", offset, count);
    }

    // Statements

    protected void execSql(String sql) {
        execSql(sql, null);
    }

    protected void execSql(String sql, @Nullable String[] args) {
        try {
            logSql(sql);
            if (args != null) {
                getWritableDb().execSQL(sql, args);
            } else {
                getWritableDb().execSQL(sql);
            }
        } catch (Exception ex) {
            logException("execSql", ex);
        }
    }

    /** Runs a query on db and logs the first column of each row it returns. */
    protected void runRawQuery(SQLiteDatabase db, String sql, @Nullable String[] args,
                               @Nullable CancellationSignal cancellationSignal) {
        Cursor cursor = null;
        try {
            if (cancellationSignal != null) {
                cancellationSignal.throwIfCanceled();
            }
            logSql(sql);
            cursor = db.rawQuery(sql, args);
            while (cursor.moveToNext()) {
                BleLogger.debug(getClass(), "runRawQuery", sql + " -> " + cursor.getString(0));
            }
        } catch (Exception ex) {
            logException("runRawQuery", ex);
        } finally {
            closeCursor(cursor);
        }
    }

    /** Deletes the rows of the table that match; returns the number deleted. */
    protected int delete(String table, @Nullable String where, @Nullable String[] args) {
        try {
            return getWritableDb().delete(table, where, args);
        } catch (Exception ex) {
            logException("delete", ex);
            return 0;
        }
    }

    protected void clearTable(String table) {
        delete(table, null, null);
    }

    /** The number of rows of the table that match (all rows when where is null or empty). */
    protected int count(String table, @Nullable String where, @Nullable String[] args) {
        String sql = "SELECT COUNT(*) FROM " + table + (isEmpty(where) ? "" : " WHERE " + where);
        Long value = queryLong(sql, args, 0L);
        return value != null ? value.intValue() : 0;
    }

    // Single-value queries: the first column of the first row, or the default when there is no row
    // or the value is NULL

    protected int queryInt(String sql, int defaultValue) {
        Long value = queryLong(sql, null, null);
        return value != null ? value.intValue() : defaultValue;
    }

    @Nullable
    protected Long queryLong(String sql, @Nullable String[] args, @Nullable Long defaultValue) {
        Cursor cursor = null;
        try {
            cursor = getWritableDb().rawQuery(sql, args);
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        } catch (Exception ex) {
            logException("queryLong", ex);
        } finally {
            closeCursor(cursor);
        }
        return defaultValue;
    }

    @Nullable
    protected String queryString(String sql, @Nullable String[] args, @Nullable String defaultValue) {
        Cursor cursor = null;
        try {
            cursor = getWritableDb().rawQuery(sql, args);
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (Exception ex) {
            logException("queryString", ex);
        } finally {
            closeCursor(cursor);
        }
        return defaultValue;
    }

    @Nullable
    protected byte[] queryBlob(String sql, @Nullable byte[] defaultValue) {
        Cursor cursor = null;
        try {
            cursor = getWritableDb().rawQuery(sql, null);
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getBlob(0);
            }
        } catch (Exception ex) {
            logException("queryBlob", ex);
        } finally {
            closeCursor(cursor);
        }
        return defaultValue;
    }

    /** The first column of every row; NULL values are left out. */
    @NonNull
    protected ArrayList<Long> queryLongList(String sql, @Nullable String[] args) {
        ArrayList<Long> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getWritableDb().rawQuery(sql, args);
            while (cursor.moveToNext()) {
                if (!cursor.isNull(0)) {
                    list.add(cursor.getLong(0));
                }
            }
        } catch (Exception ex) {
            logException("queryLongList", ex);
        } finally {
            closeCursor(cursor);
        }
        return list;
    }

    // Records

    /**
     * The rows of type's table that match, each read into a new record, in the given order and
     * within the given LIMIT text (where, orderBy and limit may be null).
     */
    @NonNull
    protected <T extends DbRecord> ArrayList<T> findAll(@NonNull Class<T> type, @Nullable String where,
                                                       @Nullable String[] args, @Nullable String orderBy,
                                                       @Nullable String limit) {
        ArrayList<T> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            String sql = "SELECT * FROM " + newRecord(type).getTableName()
                    + (isEmpty(where) ? "" : " WHERE " + where)
                    + (isEmpty(orderBy) ? "" : " ORDER BY " + orderBy)
                    + (isEmpty(limit) ? "" : " LIMIT " + limit);
            cursor = getWritableDb().rawQuery(sql, args);
            while (cursor.moveToNext()) {
                T record = newRecord(type);
                record.readFromCursor(cursor);
                list.add(record);
            }
        } catch (Exception ex) {
            logException("findAll", ex);
        } finally {
            closeCursor(cursor);
        }
        return list;
    }

    /** The first matching row of type's table in the given order, or null. */
    @Nullable
    protected <T extends DbRecord> T findFirst(@NonNull Class<T> type, @Nullable String where,
                                               @Nullable String[] args, @Nullable String orderBy) {
        ArrayList<T> list = findAll(type, where, args, orderBy, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** Inserts the record and returns it as stored (read back by its new row id), or null. */
    @Nullable
    protected <T extends DbRecord> T insert(@NonNull Class<T> type, @NonNull T record) {
        try {
            long rowId = getWritableDb().insert(record.getTableName(), null, record.toContentValues());
            if (rowId != -1) {
                return findFirst(type, "rowid = ?", new String[]{String.valueOf(rowId)}, null);
            }
        } catch (Exception ex) {
            logException("insert", ex);
        }
        return null;
    }

    /** Inserts all records in one transaction; a failure rolls all of them back. */
    protected <T extends DbRecord> void insertAll(@NonNull Class<T> type, @NonNull List<T> records) {
        SQLiteDatabase db = null;
        try {
            db = getWritableDb();
            db.beginTransaction();
            for (T record : records) {
                if (db.insert(record.getTableName(), null, record.toContentValues()) == -1) {
                    throw new IllegalStateException("insert into " + record.getTableName() + " failed");
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            logException("insertAll", ex);
        } finally {
            endTransaction(db);
        }
    }

    /** Updates the record's row (found by its where clause), or inserts it when there is none. */
    protected <T extends DbRecord> void upsert(@NonNull Class<T> type, @NonNull T record) {
        try {
            ContentValues values = record.toContentValues();
            int updated = getWritableDb().update(record.getTableName(), values, record.getWhereClause(),
                    record.getSelectionArgs());
            if (updated == 0) {
                getWritableDb().insert(record.getTableName(), null, values);
            }
        } catch (Exception ex) {
            logException("upsert", ex);
        }
    }

    /** Deletes the record's row (found by its where clause). */
    protected <T extends DbRecord> void deleteRecord(@NonNull Class<T> type, @NonNull T record) {
        delete(record.getTableName(), record.getWhereClause(), record.getSelectionArgs());
    }

    // Installer and sync data

    /**
     * The owner's own (system) credential: its protobuf type 5 / auth type 54 cookie, else its legacy type 51
     * cookie, found by the cookie's owner id or else by the system code of the owner's row; null when it has none.
     */
    @Nullable
    AuthCookie findOwnerCredential(long ownerId) {
        String owner = String.valueOf(ownerId);
        AuthCookie cookie = findFirst(AuthCookie.class,
                "owner_id = ? AND ((protobuf_type = ? AND protobuf_auth_type = ?) OR type = ?)",
                new String[]{owner, "5", "54", "51"}, "number");
        if (cookie != null) {
            return cookie;
        }

        // tr_owner_data keeps the system code as hex text, tr_cookie as a number.
        String systemCodeHex = queryString("SELECT system_code FROM tr_owner_data WHERE id = ?",
                new String[]{owner}, null);
        Long systemCode = systemCodeHex != null ? NumberParser.parseHexLong(systemCodeHex, (Long) null) : null;
        if (systemCode == null) {
            return null;
        }
        String code = String.valueOf(systemCode.longValue());
        cookie = findFirst(AuthCookie.class, "system_code = ? AND protobuf_type = ? AND protobuf_auth_type = ?",
                new String[]{code, "5", "54"}, "number");
        if (cookie == null) {
            cookie = findFirst(AuthCookie.class, "system_code = ? AND type = ?", new String[]{code, "51"}, "number");
        }
        return cookie;
    }

    /**
     * Removes what the credential syncs brought, once the server has disabled this phone or withdrawn its
     * authorization: the credentials (cookies, their meta data and the environment keys), the device names and
     * the remote programming credentials, and the sync token, so that the next sync starts over. Rows waiting
     * for upload (tracking, beacons, logs, device entities, remote programming completions) and imported
     * firmware are kept. All or nothing, in one transaction.
     */
    void clearSyncData() {
        SQLiteDatabase db = null;
        try {
            db = getWritableDb();
            db.beginTransaction();
            db.delete("tr_cookie", null, null);
            db.delete("tr_cookie_meta_data", null, null);
            db.delete("dk_environment_key", null, null);
            db.delete("tr_device_name", null, null);
            db.delete("tr_remote_programming_cookie", null, null);
            db.delete("tr_config", "id IN (?, ?)", new String[]{"sync_token", "sync_token_iv"});
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            logException("clearSyncData", ex);
        } finally {
            endTransaction(db);
        }
        notifyTableChanged("tr_cookie", "clearSyncData");
    }

    /** Whether the phone works as an installer: one of its owners is an inventory owner. */
    boolean isInstallerModeEnabled() {
        return count("tr_owner_data", "is_inventory_owner = ?", new String[]{"1"}) > 0;
    }

    /** Logs every row of the table (column = value), under the label, for tracing what a step stored. */
    void logTableSnapshot(@NonNull String table, @NonNull String label) {
        Cursor cursor = null;
        try {
            cursor = getWritableDb().rawQuery("SELECT * FROM " + table, null);
            StringBuilder sb = new StringBuilder();
            sb.append(label).append(": ").append(table).append(", ").append(cursor.getCount()).append(" rows");
            String[] columns = cursor.getColumnNames();
            while (cursor.moveToNext()) {
                sb.append("\n");
                for (int i = 0; i < columns.length; i++) {
                    if (i > 0) {
                        sb.append(", ");
                    }
                    sb.append(columns[i]).append(" = ");
                    if (cursor.getType(i) == Cursor.FIELD_TYPE_BLOB) {
                        sb.append(StringUtils2.bytesToHex(cursor.getBlob(i)));
                    } else {
                        sb.append(cursor.getString(i));
                    }
                }
            }
            BleLogger.debug(getClass(), "logTableSnapshot", sb.toString());
        } catch (Exception ex) {
            logException("logTableSnapshot", ex);
        } finally {
            closeCursor(cursor);
        }
    }

    // Internals

    @NonNull
    private static <T> T newRecord(@NonNull Class<T> type) throws ReflectiveOperationException {
        Constructor<T> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static boolean isEmpty(@Nullable String text) {
        return text == null || text.isEmpty();
    }

    private static void closeCursor(@Nullable Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }
}
