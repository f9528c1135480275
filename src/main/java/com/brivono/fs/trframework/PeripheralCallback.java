package com.brivono.fs.trframework;

import unnamed.NonNull;
import unnamed.Nullable;

interface PeripheralCallback {
    /**
     * Called with the peripheral of the event; error may be null.
     */
    void onPeripheralEvent(@NonNull UUPeripheral peripheral, @Nullable ErrorResult error);
}
