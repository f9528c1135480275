// The lock SDK's tethering relay, which its sources lack: the phone advertises a tethering key (as
// service data of a UUID, with Android's BluetoothLeAdvertiser) so that a tethered host finds it,
// and offers a GATT service (BluetoothGattServer) whose characteristic the host writes the lock's
// frames to; each write is handed to the listener and answered with success.
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.os.ParcelUuid;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class ResultDispatcher {
    interface DataListener {
        void onData(@NonNull byte[] data);
    }

    /** The most service data bytes that fit a legacy advertisement next to the flags and UUID. */
    private static final int MAX_SERVICE_DATA = 20;

    @NonNull
    private final Context context;
    @Nullable
    private BluetoothGattServer gattServer;
    @Nullable
    private AdvertiseCallback advertiseCallback;

    ResultDispatcher(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    /** Logs whether the tethering broadcast started. */
    static void dispatch(boolean success) {
        BleLogger.debug(ResultDispatcher.class, "startBroadcast", success ? "Tethering broadcast started" : "Tethering broadcast failed to start");
    }

    @Nullable
    private BluetoothManager getManager() {
        return (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    /**
     * Advertises the key under the UUID. The interval is in the Bluetooth unit of 0.625 ms (160 is
     * 100 ms) and picks the nearest advertising mode.
     */
    void startBroadcast(@NonNull UUID uuid, @NonNull String key, int interval) {
        stopAdvertising();
        BluetoothManager manager = getManager();
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        BluetoothLeAdvertiser advertiser = adapter != null ? adapter.getBluetoothLeAdvertiser() : null;
        if (advertiser == null) {
            dispatch(false);
            return;
        }
        int mode = interval <= 160 ? AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY
                : interval <= 400 ? AdvertiseSettings.ADVERTISE_MODE_BALANCED : AdvertiseSettings.ADVERTISE_MODE_LOW_POWER;
        AdvertiseSettings settings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(mode)
                .setConnectable(true)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .build();
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        if (keyBytes.length > MAX_SERVICE_DATA) {
            byte[] shortened = new byte[MAX_SERVICE_DATA];
            System.arraycopy(keyBytes, 0, shortened, 0, MAX_SERVICE_DATA);
            keyBytes = shortened;
        }
        AdvertiseData data = new AdvertiseData.Builder()
                .setIncludeDeviceName(false)
                .addServiceData(new ParcelUuid(uuid), keyBytes)
                .build();
        DKBoolDelegate started = new BoolCompletionHandler();
        AdvertiseCallback callback = new AdvertiseCallback() {
            @Override
            public void onStartSuccess(AdvertiseSettings settingsInEffect) {
                started.onComplete(true);
            }

            @Override
            public void onStartFailure(int errorCode) {
                started.onComplete(false);
            }
        };
        try {
            advertiser.startAdvertising(settings, data, callback);
            advertiseCallback = callback;
        } catch (SecurityException ex) {
            BleLogger.logException(ResultDispatcher.class, "startBroadcast", ex);
            dispatch(false);
        }
    }

    /** Offers the service with a writable characteristic; what the host writes goes to the listener. */
    void listen(@NonNull UUID serviceUuid, @NonNull UUID characteristicUuid, @NonNull DataListener listener) {
        closeServer();
        BluetoothManager manager = getManager();
        if (manager == null) {
            return;
        }
        BluetoothGattServer[] server = new BluetoothGattServer[1];
        BluetoothGattServerCallback callback = new BluetoothGattServerCallback() {
            @Override
            public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic,
                                                     boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
                boolean ours = characteristicUuid.equals(characteristic.getUuid());
                try {
                    if (responseNeeded && server[0] != null) {
                        server[0].sendResponse(device, requestId, ours ? BluetoothGatt.GATT_SUCCESS : BluetoothGatt.GATT_FAILURE, offset, null);
                    }
                } catch (SecurityException ex) {
                    BleLogger.logException(ResultDispatcher.class, "sendResponse", ex);
                }
                if (ours && value != null) {
                    UUPeripheral.dispatch(() -> listener.onData(value));
                }
            }
        };
        try {
            server[0] = manager.openGattServer(context, callback);
            if (server[0] == null) {
                return;
            }
            BluetoothGattService service = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(new BluetoothGattCharacteristic(characteristicUuid,
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE));
            server[0].addService(service);
            gattServer = server[0];
        } catch (SecurityException ex) {
            BleLogger.logException(ResultDispatcher.class, "listen", ex);
        }
    }

    /** Stops the broadcast and closes the service. */
    void stopBroadcast() {
        stopAdvertising();
        closeServer();
    }

    private void stopAdvertising() {
        AdvertiseCallback callback = advertiseCallback;
        advertiseCallback = null;
        if (callback == null) {
            return;
        }
        BluetoothManager manager = getManager();
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        BluetoothLeAdvertiser advertiser = adapter != null ? adapter.getBluetoothLeAdvertiser() : null;
        try {
            if (advertiser != null) {
                advertiser.stopAdvertising(callback);
            }
        } catch (SecurityException ex) {
            BleLogger.logException(ResultDispatcher.class, "stopAdvertising", ex);
        }
    }

    private void closeServer() {
        BluetoothGattServer server = gattServer;
        gattServer = null;
        if (server != null) {
            try {
                server.close();
            } catch (SecurityException ex) {
                BleLogger.logException(ResultDispatcher.class, "closeServer", ex);
            }
        }
    }
}
