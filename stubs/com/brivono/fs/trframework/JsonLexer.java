// The lock SDK's Bluetooth availability checks, which its sources lack: whether the device supports Bluetooth LE,
// and the state of its Bluetooth adapter (BluetoothAdapter.STATE_*).
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

final class JsonLexer {
    private JsonLexer() {
    }

    static boolean isBluetoothLeSupported(@Nullable Context context) {
        return context != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /** The adapter's state, or null when there is no adapter or its state cannot be read. */
    @Nullable
    static Integer getBluetoothState(@Nullable Context context) {
        if (context == null) {
            return null;
        }
        try {
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
            return adapter != null ? adapter.getState() : null;
        } catch (SecurityException ex) {
            BleLogger.logException(JsonLexer.class, "getBluetoothState", ex);
            return null;
        }
    }
}
