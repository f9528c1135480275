// The lock SDK's scan filter, which its sources lack: it decides for each peripheral a scan hears
// whether the scan reports it, passes over it this once, or ignores it for the rest of the scan.
package com.brivono.fs.trframework;

import androidx.annotation.NonNull;

interface UUPeripheralFilter {
    enum Result {
        /** The peripheral is reported. */
        Discover,
        /** The peripheral is not reported this time; a later advertisement is offered again. */
        IgnoreOnce,
        /** The peripheral is not reported, nor offered again until the ignored ones are cleared. */
        IgnoreForever
    }

    @NonNull
    Result filterPeripheral(@NonNull UUPeripheral peripheral);
}
