// The lock SDK's Bluetooth operation error codes (the code of an ErrorResult), which its sources lack.
package com.brivono.fs.trframework;

enum JsonTreeDecoder {
    /** The operation did not finish in time. */
    Timeout,
    /** The operation needs a connection and the peripheral is not connected. */
    NotConnected,
    /** The operation failed, e.g. a GATT call returned a non-success status. */
    OperationFailed,
    /** The peripheral disconnected. */
    Disconnected
}
