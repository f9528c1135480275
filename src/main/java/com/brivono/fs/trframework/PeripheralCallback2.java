/*
 * A callback that gets a peripheral together with a flag saying whether its stored record changed.
 */
package com.brivono.fs.trframework;

import androidx.annotation.NonNull;

interface PeripheralCallback2 {
    void onPeripheralChanged(@NonNull UUPeripheral peripheral, boolean peripheralRecordChanged);
}
