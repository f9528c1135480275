package com.brivono.fs.trframework;

/**
 * What a sync with the server covers: everything, the credentials (keys) only, or the activity
 * (audit) records only.
 */
public enum TRSyncType {
    TRSyncTypeFull,
    TRSyncTypeCredentials,
    TRSyncTypeActivity
}
