/*
 * Builds AdvertisedPeripheral objects for the PeripheralFactory interface, passing the Bluetooth
 * device, signal strength and raw scan record straight to its constructor.
 */
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class DeviceFactory implements PeripheralFactory<AdvertisedPeripheral> {

    @NonNull
    @Override
    public AdvertisedPeripheral createPeripheral(@NonNull BluetoothDevice device, int rssi, @Nullable byte[] scanRecord) {
        return new AdvertisedPeripheral(device, rssi, scanRecord);
    }
}
