package com.brivono.fs.trframework;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the TR lock SDK (com.brivono.fs.trframework), which is not served. It keeps the
 * SDK's calls and callbacks, with no lock service behind them: the authorization code is stored and
 * gives the phone its serial number (LSN); once authorized, a sync and a ping succeed with nothing
 * to fetch. The phone holds the keys handed to it with
 * {@link #holdKey}, in the framework's storage. A scan runs on Android's Bluetooth LE scanner and
 * reports the locks in range (a lock advertises its serial number as its name) that the phone holds
 * a key for; opening one connects to it over GATT and writes the key's secret to the lock's open
 * command, which the lock answers with the write's status. A background scan's results, which the
 * system broadcasts to DKPassiveScanReceiver, reach the discovery the same way; the framework tracks
 * the app's foreground state (TRAppLifecycleObserver). The location and Bluetooth checks read
 * the phone's real state.
 */
public final class TRFramework {

    public static class InitOptions {
        // If null, passive scanning is treated as disabled
        public Boolean passiveScanningEnabled;

        public Boolean autosyncEnabled;
    }

    public interface BluetoothStateWatcher {
        void onBluetoothStateChanged(@Nullable Integer state);
    }

    public interface TRPingDelegate {
        void onComplete(TRError error, JSONObject data, long roundTripMillis);
    }

    public interface TRErrorDelegate {
        void onComplete(@Nullable TRError error);
    }

    public interface TRDeviceDelegate {
        void onComplete(TRDevice device);
    }

    public interface TRDeviceActionDelegate {
        void onComplete(TRDevice device, boolean success, TRError error);
    }

    public interface TRDeviceListDelegate {
        void onComplete(ArrayList<TRDevice> devices, TRError error);
    }

    private static final String PREFS = "trframework";
    private static final String KEY_SERIAL = "localDeviceSerialNumber";
    private static final String KEY_AUTH_CODE = "authorizationCode";
    private static final String KEY_SYNC_URL = "syncUrl";
    private static final String KEY_PREFIX = "key.";

    /** The lock's GATT service, and its characteristic that takes an open command (a key's secret). */
    public static final UUID LOCK_SERVICE = UUID.fromString("6e400001-7472-4672-616d-65776f726b00");
    public static final UUID OPEN_COMMAND = UUID.fromString("6e400002-7472-4672-616d-65776f726b00");

    @Nullable
    private static TRFramework sharedFramework;

    private final Context context;
    @Nullable
    private final InitOptions initOptions;
    private long syncTimeoutInterval;
    private long brokerCommSetupTimeout;
    @Nullable
    private TRDiscoveryRequest activeDiscovery;
    @Nullable
    private BluetoothStateWatcher bluetoothStateWatcher;
    /** The locks in range that the phone holds a key for, by serial number, and the radios they were seen on. */
    private final Map<String, TRDevice> nearby = new LinkedHashMap<>();
    private final Map<String, BluetoothDevice> seen = new LinkedHashMap<>();

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            TRDiscoveryRequest discovery = activeDiscovery;
            TRDevice device = heldKey(result.getDevice().getName());
            if (discovery == null || discovery.getDelegate() == null || device == null) {
                return;
            }
            device = nearby.containsKey(device.getSerialNumber()) ? nearby.get(device.getSerialNumber()) : device;
            device.updateRssi(result.getRssi());
            nearby.put(device.getSerialNumber(), device);
            seen.put(device.getSerialNumber(), result.getDevice());
            discovery.getDelegate().nearbyDevicesChanged(new ArrayList<>(nearby.values()));
        }
    };

    /** Hands a background scan's results to the discovery, as the scan callback does. */
    private final UUBluetoothScanner scanner = new UUBluetoothScanner(scanCallback);

    private TRFramework(@NonNull Context context, @Nullable InitOptions initOptions) {
        this.context = context.getApplicationContext();
        this.initOptions = initOptions;
        TRAppLifecycleObserver.initialize(context);
    }

    /** The framework's scanner, or null before the framework is set up. */
    @Nullable
    public static UUBluetoothScanner getBluetoothScanner() {
        TRFramework framework = sharedFramework;
        return framework == null ? null : framework.scanner;
    }

    static void log(@NonNull Class<?> logClass, @NonNull String method, @NonNull String message) {
        BleLogger.debug(logClass, method, message);
    }

    @Nullable
    public static synchronized TRError initFramework(@NonNull Context context, @Nullable String userPassword) {
        return initFramework(context, userPassword, null);
    }

    /** Creates the shared framework; a framework already made for this application is kept. Returns null on success. */
    @Nullable
    public static synchronized TRError initFramework(@NonNull Context context, @Nullable String userPassword,
                                                     @Nullable InitOptions initOptions) {
        if (userPassword == null || userPassword.isEmpty()) {
            return new TRError(TRFrameworkError.TRFrameworkErrorInvalidParam, "An init password is required");
        }
        if (sharedFramework == null || sharedFramework.context != context.getApplicationContext()) {
            sharedFramework = new TRFramework(context, initOptions);
        }
        return null;
    }

    /** Drops the shared framework and the authorization it stored. Returns null on success. */
    @Nullable
    public static synchronized TRError resetSharedFramework(Context context) {
        if (sharedFramework != null) {
            sharedFramework.stopDiscovery();
        }
        sharedFramework = null;
        prefs(context).edit().remove(KEY_AUTH_CODE).remove(KEY_SYNC_URL).remove(KEY_SERIAL).apply();
        return null;
    }

    @Nullable
    public static synchronized TRFramework sharedInstance() {
        return sharedFramework;
    }

    /** Null when scanning may start: location permission granted and location turned on. */
    @Nullable
    public static TRError checkScanningLocationRequirements(@NonNull Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return new TRError(TRFrameworkError.TRFrameworkErrorInsufficientLocationPermissions,
                    "Location permission is required to scan for locks");
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null || !LocationManagerCompat.isLocationEnabled(locationManager)) {
            return new TRError(TRFrameworkError.TRFrameworkErrorLocationServicesDisabled,
                    "Location services are turned off");
        }
        return null;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Keys reach a phone with a sync from the lock service, which this stand-in has not got: here a
     * key is handed to the framework, which holds it from then on — the lock's details and the
     * secret that opens it.
     */
    public static void holdKey(@NonNull Context context, @NonNull TRDevice lock, @NonNull String secret) {
        JSONObject key = new JSONObject();
        try {
            key.put("name", lock.getDeviceName()).put("description", lock.getDeviceDescription())
                    .put("owner", lock.getOwnerName()).put("permissionId", lock.getPermissionId())
                    .put("permissionName", lock.getPermissionName())
                    .put("permissionDescription", lock.getPermissionDescription())
                    .put("category", lock.getAccessCategory()).put("end", lock.getAccessEndDate())
                    .put("secret", secret);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        prefs(context).edit().putString(KEY_PREFIX + lock.getSerialNumber(), key.toString()).apply();
    }

    /** The lock of a key the phone holds, or null when it holds none for that serial number. */
    @Nullable
    private TRDevice heldKey(@Nullable String serialNumber) {
        JSONObject key = heldKeyData(serialNumber);
        return key == null ? null : new TRDevice(serialNumber, key.optString("name"), key.optString("description"),
                key.optString("owner"), key.optLong("permissionId"), key.optString("permissionName"),
                key.optString("permissionDescription"), key.optString("category"),
                key.has("end") ? key.optLong("end") : null);
    }

    @Nullable
    private JSONObject heldKeyData(@Nullable String serialNumber) {
        try {
            String key = prefs(context).getString(KEY_PREFIX + serialNumber, null);
            return key == null ? null : new JSONObject(key);
        } catch (JSONException e) {
            return null;
        }
    }

    private boolean isAuthorized() {
        return prefs(context).contains(KEY_AUTH_CODE);
    }

    public final void setAuthorizationCode(@NonNull String authorizationCode, @NonNull String syncUrl,
                                           @NonNull String pinCode, @NonNull final TRErrorDelegate delegate) {
        if (authorizationCode.isEmpty()) {
            delegate.onComplete(new TRError(TRFrameworkError.TRFrameworkErrorInvalidParam, "Empty authorization code"));
            return;
        }
        // The lock service numbers the phone it authorizes; the number is kept until the framework is reset.
        String serial = String.valueOf(100000 + (authorizationCode.hashCode() & 0x7fffffff) % 900000);
        prefs(context).edit().putString(KEY_AUTH_CODE, authorizationCode).putString(KEY_SYNC_URL, syncUrl)
                .putString(KEY_SERIAL, serial).apply();
        delegate.onComplete(null);
    }

    /** The sync ends at once: with nothing to fetch when authorized, else with an error. */
    public final void requestSyncWithServer(@NonNull final TRSyncRequest syncRequest) {
        TRErrorDelegate callback = syncRequest.getSyncCompletedCallback();
        if (callback == null) {
            return;
        }
        if (isAuthorized()) {
            callback.onComplete(null);
        } else {
            callback.onComplete(new TRError(TRFrameworkError.TRFrameworkErrorSyncFailure,
                    "The phone has not been authorized"));
        }
    }

    /** The sync in progress; syncs here end as soon as they are requested, so there is none. */
    public final TRSyncRequest getActiveSyncRequest() {
        return null;
    }

    public final void pingServer(@NonNull final TRPingDelegate delegate) {
        JSONObject data = new JSONObject();
        try {
            data.put("ServerHealthy", true);
        } catch (JSONException ignored) {
        }
        delegate.onComplete(null, data, 0L);
    }

    public final void listAuthorizedDevices(@NonNull TRDeviceListDelegate delegate) {
        ArrayList<TRDevice> devices = new ArrayList<>();
        for (String key : prefs(context).getAll().keySet()) {
            if (key.startsWith(KEY_PREFIX)) {
                // A lock not heard from has the lowest signal, as the SDK gives a device with no advertisement.
                TRDevice device = heldKey(key.substring(KEY_PREFIX.length()));
                device.updateRssi(-127);
                devices.add(device);
            }
        }
        delegate.onComplete(devices, null);
    }

    @NonNull
    public final ArrayList<TRDevice> getActiveDevices() {
        return new ArrayList<>();
    }

    /** Nothing is ever in progress with a lock, so there is nothing to cancel. */
    public final boolean cancelRequest(@NonNull final TRDevice device, @NonNull final TRDeviceDelegate delegate) {
        return false;
    }

    public final void requestOpen(@NonNull TRDevice device, @NonNull String userPin, @NonNull TRDeviceActionDelegate delegate) {
        requestOpen(device, userPin, false, delegate);
    }

    public final void requestOpen(@NonNull TRDevice device, @NonNull String userPin, boolean clearLockLog,
                                  @NonNull final TRDeviceActionDelegate delegate) {
        JSONObject key = heldKeyData(device.getSerialNumber());
        BluetoothDevice lock = seen.get(device.getSerialNumber());
        if (key == null || lock == null) {
            delegate.onComplete(device, false, new TRError(TRFrameworkError.TRFrameworkErrorDeviceConnectionFailure,
                    "The lock " + device.getDeviceName() + " is not in reach"));
            return;
        }
        device.setConnectionState(TRDevice.TRDeviceConnectionState.Connecting);
        lock.connectGatt(context, false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    device.setConnectionState(TRDevice.TRDeviceConnectionState.Connected);
                    gatt.discoverServices();
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                BluetoothGattService service = gatt.getService(LOCK_SERVICE);
                BluetoothGattCharacteristic open = service == null ? null : service.getCharacteristic(OPEN_COMMAND);
                if (open == null) {
                    done(gatt, false, new TRError(TRFrameworkError.TRFrameworkErrorDeviceCommunicationFailure,
                            "The lock " + device.getDeviceName() + " takes no open command"));
                    return;
                }
                open.setValue(key.optString("secret").getBytes(StandardCharsets.UTF_8));
                gatt.writeCharacteristic(open);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                done(gatt, status == BluetoothGatt.GATT_SUCCESS, status == BluetoothGatt.GATT_SUCCESS ? null
                        : new TRError(TRFrameworkError.TRFrameworkErrorOpenDeviceCardDataNotAccepted,
                        "The lock " + device.getDeviceName() + " did not accept the key"));
            }

            private void done(BluetoothGatt gatt, boolean success, @Nullable TRError error) {
                gatt.disconnect();
                gatt.close();
                device.setConnectionState(TRDevice.TRDeviceConnectionState.Disconnected);
                delegate.onComplete(device, success, error);
            }
        });
    }

    /** Starts a scan; the delegate hears of the locks in range that the phone holds a key for, as they are seen. */
    public final void startDiscovery(TRDiscoveryRequest discoveryRequest) {
        activeDiscovery = discoveryRequest;
        TRDiscoveryRequest.TRDiscoveryDelegate delegate = discoveryRequest.getDelegate();
        if (delegate == null) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            delegate.discoveryError(false, new TRError(TRFrameworkError.TRFrameworkErrorBTLENotSupported,
                    "Bluetooth LE is not supported"));
            return;
        }
        if (!adapter.isEnabled()) {
            delegate.discoveryError(true, new TRError(TRFrameworkError.TRFrameworkErrorBTLEOff, "Bluetooth is off"));
            return;
        }
        delegate.discoveryStarted();
        nearby.clear();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.startScan(scanCallback);
        }
        delegate.nearbyDevicesChanged(new ArrayList<>(nearby.values()));
    }

    public final void stopDiscovery() {
        TRDiscoveryRequest discovery = activeDiscovery;
        activeDiscovery = null;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (discovery != null && adapter != null && adapter.getBluetoothLeScanner() != null) {
            adapter.getBluetoothLeScanner().stopScan(scanCallback);
        }
        if (discovery != null && discovery.getDelegate() != null) {
            discovery.getDelegate().discoveryEnded();
        }
    }

    /** Remembers the watcher and tells it the current Bluetooth state (null without Bluetooth). */
    public final void registerForBluetoothStateChanges(@Nullable final BluetoothStateWatcher watcher) {
        this.bluetoothStateWatcher = watcher;
        if (watcher != null) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            watcher.onBluetoothStateChanged(adapter == null ? null : adapter.getState());
        }
    }

    /** The phone's serial number (LSN) that its authorization gave it; empty before it is authorized. */
    public final String getLocalDeviceSerialNumber() {
        return prefs(context).getString(KEY_SERIAL, "");
    }

    public final void setBrokerCommSetupTimeout(long milliseconds) {
        this.brokerCommSetupTimeout = milliseconds;
    }

    public final long getSyncTimeoutInterval() {
        return syncTimeoutInterval;
    }

    public final void setSyncTimeoutInterval(long milliseconds) {
        this.syncTimeoutInterval = milliseconds;
    }
}
