/*
 * Reports an event on a peripheral together with an optional error.
 */
package com.brivono.fs.trframework;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

interface PeripheralCallback {
    void onPeripheralEvent(@NonNull UUPeripheral peripheral, @Nullable ErrorResult error);
}
