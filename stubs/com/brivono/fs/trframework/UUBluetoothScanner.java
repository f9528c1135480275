// Stand-in for the TR lock SDK's Bluetooth LE scanner (not served): it hands what a scan hears to the
// framework's discovery, as the scan callback does, also when the results come by broadcast from a
// scan that the system runs in the background (started and stopped with getScanPendingIntent).
// Built on a Context, it runs the scans itself on Android's BluetoothLeScanner: an active scan with
// a callback, or a passive background scan whose results the system broadcasts to a receiver; each
// advertisement becomes a peripheral (made by the caller's factory, or updated when already heard),
// which the caller's filters may pass over once or ignore for good before the listener hears it.
package com.brivono.fs.trframework;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.ParcelUuid;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public class UUBluetoothScanner {
    /** Hears the peripherals a scan reports. */
    interface Listener {
        void onPeripheralFound(@NonNull UUBluetoothScanner scanner, @NonNull UUPeripheral peripheral);
    }

    private final ScanCallback callback;
    @Nullable
    private final Context context;

    private final HashMap<String, UUPeripheral> peripherals = new HashMap<>();
    private final HashSet<String> ignoredPeripherals = new HashSet<>();
    @Nullable
    private PeripheralFactory<? extends UUPeripheral> peripheralFactory;
    @Nullable
    private ArrayList<UUPeripheralFilter> peripheralFilters;
    @Nullable
    private Listener listener;
    private boolean scanning;
    private boolean passiveScanning;
    @Nullable
    private Class<? extends BroadcastReceiver> passiveReceiver;
    private boolean enabled = true;

    UUBluetoothScanner(@NonNull ScanCallback callback) {
        this.callback = callback;
        this.context = null;
    }

    UUBluetoothScanner(@NonNull Context context) {
        this.context = context.getApplicationContext();
        this.callback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                handleScanResult(result);
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult result : results) {
                    handleScanResult(result);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                BleLogger.debug(UUBluetoothScanner.class, "onScanFailed", "Scan failed, error: " + errorCode);
            }
        };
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

    // region Scanning

    @Nullable
    private BluetoothLeScanner getLeScanner() {
        if (context == null) {
            return null;
        }
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        return adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
    }

    @NonNull
    private static ArrayList<ScanFilter> buildScanFilters(@Nullable UUID[] serviceUuids) {
        ArrayList<ScanFilter> filters = new ArrayList<>();
        if (serviceUuids != null) {
            for (UUID uuid : serviceUuids) {
                filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
            }
        }
        return filters;
    }

    @NonNull
    private static ScanSettings settingsOrDefault(@Nullable ScanSettings settings, int mode) {
        return settings != null ? settings : new ScanSettings.Builder().setScanMode(mode).build();
    }

    /** Starts an active scan; a running scan is stopped first. */
    void startScanning(@NonNull PeripheralFactory<? extends UUPeripheral> factory, @Nullable UUID[] serviceUuids,
                       @Nullable ScanSettings settings, @Nullable ArrayList<UUPeripheralFilter> filters, @NonNull Listener listener) {
        stopScanning();
        prepare(factory, filters, listener);
        BluetoothLeScanner scanner = getLeScanner();
        if (scanner == null) {
            BleLogger.debug(UUBluetoothScanner.class, "startScanning", "Bluetooth LE scanner is not available");
            return;
        }
        try {
            scanner.startScan(buildScanFilters(serviceUuids), settingsOrDefault(settings, ScanSettings.SCAN_MODE_LOW_LATENCY), callback);
            scanning = true;
            passiveScanning = false;
        } catch (SecurityException ex) {
            BleLogger.logException(UUBluetoothScanner.class, "startScanning", ex);
        }
    }

    /**
     * Starts a scan that the system runs in the background and whose results it broadcasts to the
     * receiver, which hands them to handleScanResults.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    void startPassiveScanning(@NonNull Class<? extends BroadcastReceiver> receiver, @NonNull Context context,
                              @NonNull PeripheralFactory<? extends UUPeripheral> factory, @Nullable UUID[] serviceUuids,
                              @Nullable ScanSettings settings, @Nullable ArrayList<UUPeripheralFilter> filters, @NonNull Listener listener) {
        stopScanning();
        prepare(factory, filters, listener);
        BluetoothLeScanner scanner = getLeScanner();
        if (scanner == null) {
            BleLogger.debug(UUBluetoothScanner.class, "startPassiveScanning", "Bluetooth LE scanner is not available");
            return;
        }
        try {
            int result = scanner.startScan(buildScanFilters(serviceUuids), settingsOrDefault(settings, ScanSettings.SCAN_MODE_LOW_POWER),
                    getScanPendingIntent(context, receiver));
            if (result == 0) {
                passiveReceiver = receiver;
                scanning = true;
                passiveScanning = true;
            } else {
                BleLogger.debug(UUBluetoothScanner.class, "startPassiveScanning", "Passive scan failed to start: " + result);
            }
        } catch (SecurityException ex) {
            BleLogger.logException(UUBluetoothScanner.class, "startPassiveScanning", ex);
        }
    }

    private void prepare(@NonNull PeripheralFactory<? extends UUPeripheral> factory, @Nullable ArrayList<UUPeripheralFilter> filters, @NonNull Listener listener) {
        this.peripheralFactory = factory;
        this.peripheralFilters = filters;
        this.listener = listener;
        synchronized (peripherals) {
            peripherals.clear();
        }
        synchronized (ignoredPeripherals) {
            ignoredPeripherals.clear();
        }
    }

    /** Stops the active scan and the passive one. */
    void stopScanning() {
        BluetoothLeScanner scanner = getLeScanner();
        try {
            if (scanner != null) {
                if (scanning && !passiveScanning) {
                    scanner.stopScan(callback);
                }
                if (passiveScanning && passiveReceiver != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    scanner.stopScan(getScanPendingIntent(context, passiveReceiver));
                }
            }
        } catch (SecurityException ex) {
            BleLogger.logException(UUBluetoothScanner.class, "stopScanning", ex);
        }
        scanning = false;
        passiveScanning = false;
        passiveReceiver = null;
    }

    boolean isScanning() {
        return scanning;
    }

    boolean isPassiveScanning() {
        return scanning && passiveScanning;
    }

    /** While disabled, what the scans hear is dropped. */
    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Whether one of the peripherals this scanner has heard is connected. */
    boolean isConnected() {
        if (context == null) {
            return false;
        }
        ArrayList<UUPeripheral> heard;
        synchronized (peripherals) {
            heard = new ArrayList<>(peripherals.values());
        }
        for (UUPeripheral peripheral : heard) {
            if (peripheral.getConnectionState(context) == UUPeripheral.ConnectionState.Connected) {
                return true;
            }
        }
        return false;
    }

    /** The device is not reported again until the ignored peripherals are cleared. */
    void ignorePeripheral(@Nullable BluetoothDevice device) {
        if (device != null) {
            synchronized (ignoredPeripherals) {
                ignoredPeripherals.add(device.getAddress());
            }
        }
    }

    void clearIgnoredPeripherals() {
        synchronized (ignoredPeripherals) {
            ignoredPeripherals.clear();
        }
    }

    private void handleScanResult(@Nullable ScanResult result) {
        if (result == null || !enabled) {
            return;
        }
        BluetoothDevice device = result.getDevice();
        if (device == null) {
            return;
        }
        ScanRecord record = result.getScanRecord();
        byte[] scanRecord = record != null ? record.getBytes() : null;
        int rssi = result.getRssi();
        UUPeripheral.dispatch(() -> processAdvertisement(device, rssi, scanRecord));
    }

    private void processAdvertisement(@NonNull BluetoothDevice device, int rssi, @Nullable byte[] scanRecord) {
        String address = device.getAddress();
        synchronized (ignoredPeripherals) {
            if (ignoredPeripherals.contains(address)) {
                return;
            }
        }
        PeripheralFactory<? extends UUPeripheral> factory = this.peripheralFactory;
        Listener listener = this.listener;
        if (factory == null || listener == null) {
            return;
        }
        UUPeripheral peripheral;
        synchronized (peripherals) {
            peripheral = peripherals.get(address);
            if (peripheral == null) {
                peripheral = factory.createPeripheral(device, rssi, scanRecord);
                peripherals.put(address, peripheral);
            } else {
                peripheral.updateAdvertisement(rssi, scanRecord);
            }
        }
        ArrayList<UUPeripheralFilter> filters = this.peripheralFilters;
        if (filters != null) {
            for (UUPeripheralFilter filter : filters) {
                UUPeripheralFilter.Result outcome = filter.filterPeripheral(peripheral);
                if (outcome == UUPeripheralFilter.Result.IgnoreForever) {
                    ignorePeripheral(device);
                    return;
                }
                if (outcome == UUPeripheralFilter.Result.IgnoreOnce) {
                    return;
                }
            }
        }
        listener.onPeripheralFound(this, peripheral);
    }

    // endregion
}
