// The lock SDK's cause of a sync with the server, which its sources lack: started by the app, or
// by the framework itself (autosync).
package com.brivono.fs.trframework;

enum SyncTrigger {
    Manual,
    Automatic
}
