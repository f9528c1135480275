// The lock SDK's logging level for one device connection, which its sources lack: a connection's
// settings start at None (no extra connection logging).
package com.brivono.fs.trframework;

enum LogLevel {
    None
}
