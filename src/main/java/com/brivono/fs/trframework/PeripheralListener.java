package com.brivono.fs.trframework;

import unnamed.NonNull;
import unnamed.Nullable;

interface PeripheralListener {
    void onPeripheral(@NonNull UUPeripheral peripheral);

    /**
     * error may be null.
     */
    void onPeripheralResult(@NonNull UUPeripheral peripheral, @Nullable ErrorResult error);
}
