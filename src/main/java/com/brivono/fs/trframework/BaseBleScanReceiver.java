/*
 * Handles broadcasts from a BLE scan started with a PendingIntent. When an intent carries a scan
 * callback type, its scan results go to the scanner that the subclass returns from getScanner. If
 * the subclass returns no scanner, the receiver stops the pending-intent scan so the system stops
 * sending these broadcasts. Exceptions in either path are logged and swallowed, so a failed
 * delivery never crashes the receiving process.
 */
package com.brivono.fs.trframework;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@TargetApi(26)
abstract class BaseBleScanReceiver extends BroadcastReceiver {
    public BaseBleScanReceiver() {
    }

    /**
     * Walks manager, adapter and LE scanner in turn, any of which can be null, for example when
     * Bluetooth is off. stopScan only cancels the scan if given a PendingIntent that matches the
     * one the scan was started with. Passing getClass() builds the intent for this concrete
     * receiver subclass, so each subclass cancels only its own scan.
     */
    private void stopPendingScan(@NonNull Context context) {
        try {
            BluetoothManager bluetoothManager = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE));
            if (bluetoothManager != null) {
                BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
                if (bluetoothAdapter != null) {
                    BluetoothLeScanner bluetoothScanner = bluetoothAdapter.getBluetoothLeScanner();
                    if (bluetoothScanner != null) {
                        BleLogger.debug(getClass(), "cancelPendingIntentScan", "Cancelling pending intent scan");
                        bluetoothScanner.stopScan(UUBluetoothScanner.getScanPendingIntent(context, getClass()));
                    }
                }
            }
        } catch (Exception ex) {
            BleLogger.logException(BaseBleScanReceiver.class, "cancelPendingIntentScan", ex);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            BleLogger.debug(getClass(), "onReceived", "Got a BLE advertisement from a receiver: " + this);
            BleLogger.debugIntent(getClass(), "onReceived", "", intent);
            // -1 is the default for a missing extra; an intent without a callback type did not
            // come from a scan and is ignored.
            int callbackType = intent.getIntExtra(BluetoothLeScanner.EXTRA_CALLBACK_TYPE, -1);

            if (callbackType != -1) {
                BleLogger.debug(getClass(), "onReceived", "Passive background scan callback type: " + callbackType);

                // The list can be null if the extra is absent; it is passed on unchanged for the
                // scanner to deal with.
                ArrayList<ScanResult> scanResults = intent.getParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT);
                UUBluetoothScanner scanner = getScanner(context);

                if (scanner != null) {
                    scanner.handleScanResults(scanResults);
                } else {
                    // With no scanner to take the results, the scan is cancelled rather than left
                    // delivering broadcasts nobody consumes.
                    stopPendingScan(context);
                }
            }
        } catch (Exception ex) {
            BleLogger.logException(DKPassiveScanReceiver.class, "onReceive", ex);
        }
    }

    /**
     * Implementations return the scanner that should get the results, or null to cancel the
     * pending scan.
     */
    @Nullable
    public abstract UUBluetoothScanner getScanner(@NonNull Context context);
}
