// The lock SDK's yes/no completion callback, which its sources lack (e.g. whether a Bluetooth power
// cycle succeeded).
package com.brivono.fs.trframework;

public interface DKBoolDelegate {
    /**
     * @param success true if the operation was successful, false if not.
     */
    void onComplete(boolean success);
}
