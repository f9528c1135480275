// The lock SDK's current debug log row, which its sources lack: the tr_debug_log row of TRDebugLogV1 plus the
// upload_state column that schema version 4 added, 1 while the entry waits to be uploaded (the state that
// getPendingDebugLogs and countDebugLogsUploaded select).
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Arrays;

class DebugLogRecord extends TRDebugLogV1 {

    private Integer uploadState;

    public DebugLogRecord() {
    }

    public Long getId() {
        return getEntryId();
    }

    public Integer getUploadState() {
        return uploadState;
    }

    public void setUploadState(Integer uploadState) {
        this.uploadState = uploadState;
    }

    /** Completes a new entry before it is inserted: it waits to be uploaded. */
    public void finish() {
        uploadState = 1;
    }

    @Override
    public String[] getColumnNames() {
        String[] types = super.getColumnNames();
        String[] result = Arrays.copyOf(types, types.length + 1);
        result[types.length] = "INTEGER(4)";
        return result;
    }

    @Override
    public String[] getAllColumnNames() {
        String[] names = super.getAllColumnNames();
        String[] result = Arrays.copyOf(names, names.length + 1);
        result[names.length] = "upload_state";
        return result;
    }

    @Override
    public void readFromCursor(Cursor cursor) {
        super.readFromCursor(cursor);
        uploadState = CursorReader.getIntegerOrNull(cursor, "upload_state");
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = super.toContentValues();
        ContentValuesUtil.putInteger(values, "upload_state", uploadState);
        return values;
    }
}
