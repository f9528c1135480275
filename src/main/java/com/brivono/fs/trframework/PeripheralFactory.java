/*
 * Creates a peripheral of type T from a found Bluetooth device, its RSSI and its optional scan
 * record.
 */
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

interface PeripheralFactory<T extends UUPeripheral> {
    @NonNull
    T createPeripheral(@NonNull BluetoothDevice device, int rssi, @Nullable byte[] scanRecord);
}
