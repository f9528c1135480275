/*
 * Reports a finished operation on one GATT characteristic of a peripheral, with an optional error.
 */
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothGattCharacteristic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

interface CharacteristicCallback {
    void onCharacteristic(@NonNull UUPeripheral peripheral, @NonNull BluetoothGattCharacteristic characteristic, @Nullable ErrorResult error);
}
