/*
 * Receives a peripheral, and separately a result for a peripheral with an optional error.
 */
package com.brivono.fs.trframework;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

interface PeripheralListener {
    void onPeripheral(@NonNull UUPeripheral peripheral);

    void onPeripheralResult(@NonNull UUPeripheral peripheral, @Nullable ErrorResult error);
}
