package com.brivono.fs.trframework;

import androidx.annotation.NonNull;

/**
 * Stand-in for the TR lock SDK (com.brivono.fs.trframework), which is not served: a request to
 * sync the phone's keys and activity with the lock service, and the callback told when it ends.
 */
public final class TRSyncRequest {

    private TRSyncType syncType = TRSyncType.TRSyncTypeFull;
    private TRFramework.TRErrorDelegate completedCallback;

    private TRSyncRequest() {
    }

    public static TRSyncRequest requestWithSyncType(@NonNull final TRSyncType syncType) {
        TRSyncRequest request = new TRSyncRequest();
        request.syncType = syncType;
        return request;
    }

    public final TRSyncType getSyncType() {
        return syncType;
    }

    public final void setSyncType(@NonNull TRSyncType type) {
        this.syncType = type;
    }

    public final void setSyncCompletedCallback(TRFramework.TRErrorDelegate completionCallback) {
        this.completedCallback = completionCallback;
    }

    public final TRFramework.TRErrorDelegate getSyncCompletedCallback() {
        return completedCallback;
    }
}
