package com.brivono.fs.trframework;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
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

import java.util.ArrayList;
import java.util.UUID;

/**
 * Stand-in for the TR lock SDK (com.brivono.fs.trframework), which is not served. It keeps the
 * SDK's calls and callbacks, with no lock hardware and no lock service behind them: the
 * authorization code is stored, a sync and a ping succeed with nothing to fetch, the phone holds no
 * keys, a scan finds no locks, and opening a lock fails because none is in reach. The location and
 * Bluetooth checks read the phone's real state.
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

    private TRFramework(@NonNull Context context, @Nullable InitOptions initOptions) {
        this.context = context.getApplicationContext();
        this.initOptions = initOptions;
    }

    @Nullable
    public static synchronized TRError initFramework(@NonNull Context context, @Nullable String userPassword) {
        return initFramework(context, userPassword, null);
    }

    /** Creates the shared framework; a framework already made is kept. Returns null on success. */
    @Nullable
    public static synchronized TRError initFramework(@NonNull Context context, @Nullable String userPassword,
                                                     @Nullable InitOptions initOptions) {
        if (userPassword == null || userPassword.isEmpty()) {
            return new TRError(TRFrameworkError.TRFrameworkErrorInvalidParam, "An init password is required");
        }
        if (sharedFramework == null) {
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
        prefs(context).edit().remove(KEY_AUTH_CODE).remove(KEY_SYNC_URL).apply();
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

    private boolean isAuthorized() {
        return prefs(context).contains(KEY_AUTH_CODE);
    }

    public final void setAuthorizationCode(@NonNull String authorizationCode, @NonNull String syncUrl,
                                           @NonNull String pinCode, @NonNull final TRErrorDelegate delegate) {
        if (authorizationCode.isEmpty()) {
            delegate.onComplete(new TRError(TRFrameworkError.TRFrameworkErrorInvalidParam, "Empty authorization code"));
            return;
        }
        prefs(context).edit().putString(KEY_AUTH_CODE, authorizationCode).putString(KEY_SYNC_URL, syncUrl).apply();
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
        delegate.onComplete(new ArrayList<>(), null);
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
        delegate.onComplete(device, false, new TRError(TRFrameworkError.TRFrameworkErrorDeviceConnectionFailure,
                "The lock " + device.getDeviceName() + " is not in reach"));
    }

    /** Starts a scan; no lock is ever found, so the delegate hears of an empty neighbourhood. */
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
        delegate.nearbyDevicesChanged(new ArrayList<>());
    }

    public final void stopDiscovery() {
        TRDiscoveryRequest discovery = activeDiscovery;
        activeDiscovery = null;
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

    /** An id for this phone, made once and kept in the framework's storage. */
    public final String getLocalDeviceSerialNumber() {
        SharedPreferences prefs = prefs(context);
        String serial = prefs.getString(KEY_SERIAL, null);
        if (serial == null) {
            serial = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_SERIAL, serial).apply();
        }
        return serial;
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
