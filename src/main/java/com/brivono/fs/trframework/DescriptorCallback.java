package com.brivono.fs.trframework;

import android.bluetooth.BluetoothGattDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 *
 * Callback used when reading Characteristic Descriptor data
 * either asynchronously or synchronously
 *
 */
interface DescriptorCallback {

    /**
     * Invoked when a descriptor read finishes, whether it was started asynchronously or
     * synchronously; result may be null.
     */
    void onDescriptorComplete(@NonNull UUPeripheral peripheral, @NonNull BluetoothGattDescriptor descriptor, @Nullable ErrorResult result);
}
