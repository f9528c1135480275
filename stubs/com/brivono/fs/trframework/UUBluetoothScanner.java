// Stand-in for the TR lock SDK's Bluetooth LE scanner (not served): it hands what a scan hears to the
// framework's discovery, as the scan callback does, also when the results come by broadcast from a
// scan that the system runs in the background (started and stopped with getScanPendingIntent).
package com.brivono.fs.trframework;

import android.app.PendingIntent;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class UUBluetoothScanner {
    private final ScanCallback callback;

    UUBluetoothScanner(@NonNull ScanCallback callback) {
        this.callback = callback;
    }

    /** Hands each advertisement of a background scan's broadcast to the discovery. */
    public void handleScanResults(@Nullable List<ScanResult> results) {
        if (results == null) return;
        for (ScanResult result : results) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** The broadcast to {@code receiver} that a background scan delivers its results with; the system fills in the results. */
    @NonNull
    public static PendingIntent getScanPendingIntent(@NonNull Context context, @NonNull Class<?> receiver) {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
        return PendingIntent.getBroadcast(context, 0, new Intent(context, receiver), flags);
    }
}
