// The lock SDK's Bluetooth LE peripheral, which its sources lack: a device heard by a scan (its
// BluetoothDevice, signal strength and advertisement bytes) and the GATT connection to it, on
// Android's Bluetooth LE API. Connect, service discovery, characteristic reads and writes,
// notification set-up (the client characteristic configuration descriptor), descriptor reads,
// MTU requests, RSSI reads and disconnect each run one at a time, end with their callback on the
// SDK's Bluetooth thread, and fail with a timeout when the peripheral does not answer in time.
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class UUPeripheral {

    /** The connection state of a peripheral, as Android's BluetoothProfile reports it. */
    enum ConnectionState {
        Connecting,
        Connected,
        Disconnecting,
        Disconnected;

        @NonNull
        static ConnectionState fromProfileConnectionState(int state) {
            switch (state) {
                case BluetoothProfile.STATE_CONNECTING:
                    return Connecting;
                case BluetoothProfile.STATE_CONNECTED:
                    return Connected;
                case BluetoothProfile.STATE_DISCONNECTING:
                    return Disconnecting;
                default:
                    return Disconnected;
            }
        }
    }

    /** The client characteristic configuration descriptor that switches notifications on and off. */
    static final UUID CLIENT_CHARACTERISTIC_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

    private static WorkerThread bluetoothThread;

    @Nullable
    protected BluetoothDevice bluetoothDevice;
    protected int rssi;
    @Nullable
    protected byte[] scanRecord;
    protected long lastRssiUpdateTime;
    protected long firstAdvertisementTime;
    protected long lastAdvertisementTime;
    protected int mtuSize = 23;

    @Nullable
    private BluetoothGatt bluetoothGatt;
    @Nullable
    private PeripheralListener connectionListener;
    @Nullable
    private PeripheralCallback discoverServicesCallback;
    @Nullable
    private PeripheralCallback rssiCallback;
    @Nullable
    private PeripheralCallback mtuCallback;
    private final HashMap<UUID, PendingCharacteristic> readCallbacks = new HashMap<>();
    private final HashMap<UUID, PendingCharacteristic> writeCallbacks = new HashMap<>();
    private final HashMap<UUID, PendingCharacteristic> notifyStateCallbacks = new HashMap<>();
    private final HashMap<UUID, CharacteristicCallback> dataChangedCallbacks = new HashMap<>();
    private final HashMap<UUID, DescriptorCallback> descriptorReadCallbacks = new HashMap<>();
    private boolean disconnectRequested;

    /** A characteristic operation waiting for the peripheral's answer. */
    private static final class PendingCharacteristic {
        @NonNull
        final BluetoothGattCharacteristic characteristic;
        @NonNull
        final CharacteristicCallback callback;

        PendingCharacteristic(@NonNull BluetoothGattCharacteristic characteristic, @NonNull CharacteristicCallback callback) {
            this.characteristic = characteristic;
            this.callback = callback;
        }
    }

    UUPeripheral() {
    }

    UUPeripheral(@NonNull BluetoothDevice device, int rssi, @Nullable byte[] scanRecord) {
        this.bluetoothDevice = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        long now = System.currentTimeMillis();
        this.firstAdvertisementTime = now;
        this.lastAdvertisementTime = now;
        this.lastRssiUpdateTime = now;
    }

    @NonNull
    private static synchronized WorkerThread bluetoothThread() {
        if (bluetoothThread == null || !bluetoothThread.isAlive()) {
            bluetoothThread = new WorkerThread("UUBluetooth");
        }
        return bluetoothThread;
    }

    /** Runs the work on the SDK's Bluetooth thread, where all callbacks of peripherals are delivered. */
    static void dispatch(@NonNull Runnable work) {
        bluetoothThread().post(() -> {
            try {
                work.run();
            } catch (Exception ex) {
                BleLogger.logException(UUPeripheral.class, "dispatch", ex);
            }
        });
    }

    // region Advertisement

    /** Takes a newer advertisement of the same device. */
    void updateAdvertisement(int rssi, @Nullable byte[] scanRecord) {
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        long now = System.currentTimeMillis();
        this.lastRssiUpdateTime = now;
        this.lastAdvertisementTime = now;
        if (this.firstAdvertisementTime == 0) {
            this.firstAdvertisementTime = now;
        }
    }

    @Nullable
    BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    @Nullable
    String getAddress() {
        return bluetoothDevice != null ? bluetoothDevice.getAddress() : null;
    }

    /** A key that names this peripheral among the others: its Bluetooth address. */
    @Nullable
    String getIdentifier() {
        return getAddress();
    }

    @Nullable
    String getName() {
        try {
            return bluetoothDevice != null ? bluetoothDevice.getName() : null;
        } catch (SecurityException ex) {
            return null;
        }
    }

    int getRssi() {
        return rssi;
    }

    @Nullable
    byte[] getScanRecord() {
        return scanRecord;
    }

    long getLastAdvertisementTime() {
        return lastAdvertisementTime;
    }

    long getTimeSinceLastUpdate() {
        return System.currentTimeMillis() - lastAdvertisementTime;
    }

    int getNegotiatedMtuSize() {
        return mtuSize;
    }

    // endregion

    // region Connection

    /** The peripheral's GATT connection state as the phone's Bluetooth manager sees it. */
    @NonNull
    ConnectionState getConnectionState(@NonNull Context context) {
        if (bluetoothDevice == null) {
            return ConnectionState.Disconnected;
        }
        try {
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager == null) {
                return ConnectionState.Disconnected;
            }
            return ConnectionState.fromProfileConnectionState(manager.getConnectionState(bluetoothDevice, BluetoothProfile.GATT));
        } catch (SecurityException ex) {
            BleLogger.logException(UUPeripheral.class, "getConnectionState", ex);
            return ConnectionState.Disconnected;
        }
    }

    boolean isConnected() {
        return bluetoothGatt != null && connectionListener != null && !disconnectRequested;
    }

    /**
     * Opens a GATT connection. The listener hears onPeripheral once connected, and
     * onPeripheralResult once the connection is gone (with an error when it failed or timed out).
     */
    void connect(@NonNull Context context, long timeout, @NonNull PeripheralListener listener) {
        if (bluetoothDevice == null) {
            dispatch(() -> listener.onPeripheralResult(this, ErrorResult.notConnected()));
            return;
        }
        this.connectionListener = listener;
        this.disconnectRequested = false;
        this.mtuSize = 23;
        startTimeout("connect", timeout, () -> {
            BleLogger.debug(UUPeripheral.class, "connect", "Connect timed out: " + getAddress());
            closeGatt(ErrorResult.timeout());
        });
        try {
            // The connection may report its state before connectGatt returns; the callback waits for it to be stored.
            synchronized (this) {
                this.bluetoothGatt = bluetoothDevice.connectGatt(context.getApplicationContext(), false, gattCallback, BluetoothDevice.TRANSPORT_LE);
            }
        } catch (SecurityException ex) {
            BleLogger.logException(UUPeripheral.class, "connect", ex);
            this.bluetoothGatt = null;
        }
        if (this.bluetoothGatt == null) {
            cancelTimeout("connect");
            this.connectionListener = null;
            dispatch(() -> listener.onPeripheralResult(this, ErrorResult.operationFailed("connectGatt")));
        }
    }

    /** Closes the connection; the connection listener hears onPeripheralResult without an error. */
    void disconnect(long timeout) {
        BluetoothGatt gatt = this.bluetoothGatt;
        if (gatt == null) {
            return;
        }
        this.disconnectRequested = true;
        startTimeout("disconnect", timeout, () -> closeGatt(null));
        try {
            gatt.disconnect();
        } catch (SecurityException ex) {
            BleLogger.logException(UUPeripheral.class, "disconnect", ex);
            closeGatt(null);
        }
    }

    private void closeGatt(@Nullable ErrorResult error) {
        BluetoothGatt gatt = this.bluetoothGatt;
        this.bluetoothGatt = null;
        cancelTimeout("connect");
        cancelTimeout("disconnect");
        if (gatt != null) {
            try {
                gatt.close();
            } catch (SecurityException ex) {
                BleLogger.logException(UUPeripheral.class, "closeGatt", ex);
            }
        }
        failPendingOperations(error != null ? error : ErrorResult.disconnected());
        PeripheralListener listener = this.connectionListener;
        this.connectionListener = null;
        if (listener != null) {
            dispatch(() -> listener.onPeripheralResult(this, error));
        }
    }

    private void failPendingOperations(@NonNull ErrorResult error) {
        PeripheralCallback discover = discoverServicesCallback;
        discoverServicesCallback = null;
        if (discover != null) {
            cancelTimeout("discoverServices");
            dispatch(() -> discover.onPeripheralEvent(this, error));
        }
        PeripheralCallback rssiDone = rssiCallback;
        rssiCallback = null;
        if (rssiDone != null) {
            cancelTimeout("readRssi");
            dispatch(() -> rssiDone.onPeripheralEvent(this, error));
        }
        PeripheralCallback mtuDone = mtuCallback;
        mtuCallback = null;
        if (mtuDone != null) {
            cancelTimeout("requestMtu");
            dispatch(() -> mtuDone.onPeripheralEvent(this, error));
        }
        failCharacteristicCallbacks(readCallbacks, "read", error);
        failCharacteristicCallbacks(writeCallbacks, "write", error);
        failCharacteristicCallbacks(notifyStateCallbacks, "notify", error);
        synchronized (dataChangedCallbacks) {
            dataChangedCallbacks.clear();
        }
        ArrayList<UUID> descriptors;
        synchronized (descriptorReadCallbacks) {
            descriptors = new ArrayList<>(descriptorReadCallbacks.keySet());
            descriptorReadCallbacks.clear();
        }
        for (UUID uuid : descriptors) {
            cancelTimeout("readDescriptor." + uuid);
        }
    }

    private void failCharacteristicCallbacks(@NonNull HashMap<UUID, PendingCharacteristic> callbacks, @NonNull String operation, @NonNull ErrorResult error) {
        ArrayList<PendingCharacteristic> pending;
        synchronized (callbacks) {
            pending = new ArrayList<>(callbacks.values());
            callbacks.clear();
        }
        for (PendingCharacteristic operationPending : pending) {
            cancelTimeout(operation + "." + operationPending.characteristic.getUuid());
            dispatch(() -> operationPending.callback.onCharacteristic(this, operationPending.characteristic, error));
        }
    }

    // endregion

    // region GATT operations

    /** Discovers the peripheral's services; the callback gets null on success. */
    void discoverServices(long timeout, @NonNull PeripheralCallback callback) {
        BluetoothGatt gatt = this.bluetoothGatt;
        if (gatt == null) {
            dispatch(() -> callback.onPeripheralEvent(this, ErrorResult.notConnected()));
            return;
        }
        this.discoverServicesCallback = callback;
        startTimeout("discoverServices", timeout, () -> finishDiscoverServices(ErrorResult.timeout()));
        boolean started;
        try {
            started = gatt.discoverServices();
        } catch (SecurityException ex) {
            started = false;
        }
        if (!started) {
            finishDiscoverServices(ErrorResult.operationFailed("discoverServices"));
        }
    }

    private void finishDiscoverServices(@Nullable ErrorResult error) {
        cancelTimeout("discoverServices");
        PeripheralCallback callback = this.discoverServicesCallback;
        this.discoverServicesCallback = null;
        if (callback != null) {
            dispatch(() -> callback.onPeripheralEvent(this, error));
        }
    }

    @Nullable
    List<BluetoothGattService> getServices() {
        BluetoothGatt gatt = this.bluetoothGatt;
        return gatt != null ? gatt.getServices() : null;
    }

    /** The characteristic of a discovered service, or null. */
    @Nullable
    BluetoothGattCharacteristic findCharacteristic(@NonNull UUID serviceUuid, @NonNull UUID characteristicUuid) {
        BluetoothGatt gatt = this.bluetoothGatt;
        if (gatt == null) {
            return null;
        }
        BluetoothGattService service = gatt.getService(serviceUuid);
        return service != null ? service.getCharacteristic(characteristicUuid) : null;
    }

    /** The first characteristic of a discovered service that can notify, or null. */
    @Nullable
    BluetoothGattCharacteristic findNotifyingCharacteristic(@NonNull UUID serviceUuid) {
        BluetoothGatt gatt = this.bluetoothGatt;
        if (gatt == null) {
            return null;
        }
        BluetoothGattService service = gatt.getService(serviceUuid);
        if (service == null) {
            return null;
        }
        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
            int properties = characteristic.getProperties();
            if ((properties & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                return characteristic;
            }
        }
        return null;
    }

    /** Reads the characteristic's value; the callback gets the characteristic holding it. */
    void readCharacteristic(@NonNull BluetoothGattCharacteristic characteristic, long timeout, @NonNull CharacteristicCallback callback) {
        BluetoothGatt gatt = this.bluetoothGatt;
        if (gatt == null) {
            dispatch(() -> callback.onCharacteristic(this, characteristic, ErrorResult.notConnected()));
            return;
        }
        UUID uuid = characteristic.getUuid();
        synchronized (readCallbacks) {
            readCallbacks.put(uuid, new PendingCharacteristic(characteristic, callback));
        }
        startTimeout("read." + uuid, timeout, () -> finishCharacteristic(readCallbacks, "read", characteristic, ErrorResult.timeout()));
        boolean started;
        try {
            started = gatt.readCharacteristic(characteristic);
        } catch (SecurityException ex) {
            started = false;
        }
        if (!started) {
            finishCharacteristic(readCallbacks, "read", characteristic, ErrorResult.operationFailed("readCharacteristic"));
        }
    }

    /** Writes the data to the characteristic with a response from the peripheral. */
    void writeCharacteristic(@NonNull BluetoothGattCharacteristic characteristic, @NonNull byte[] data, long timeout, @NonNull CharacteristicCallback callback) {
        writeCharacteristic(characteristic, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT, timeout, callback);
    }

    /** Writes the data to the characteristic without waiting for the peripheral's response. */
    void writeCharacteristicWithoutResponse(@NonNull BluetoothGattCharacteristic characteristic, @NonNull byte[] data, long timeout, @NonNull CharacteristicCallback callback) {
        writeCharacteristic(characteristic, data, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE, timeout, callback);
    }

    @SuppressWarnings("deprecation")
    private void writeCharacteristic(@NonNull BluetoothGattCharacteristic characteristic, @NonNull byte[] data, int writeType, long timeout, @NonNull CharacteristicCallback callback) {
        BluetoothGatt gatt = this.bluetoothGatt;
        if (gatt == null) {
            dispatch(() -> callback.onCharacteristic(this, characteristic, ErrorResult.notConnected()));
            return;
        }
        UUID uuid = characteristic.getUuid();
        synchronized (writeCallbacks) {
            writeCallbacks.put(uuid, new PendingCharacteristic(characteristic, callback));
        }
        startTimeout("write." + uuid, timeout, () -> finishCharacteristic(writeCallbacks, "write", characteristic, ErrorResult.timeout()));
        boolean started;
        try {
            characteristic.setWriteType(writeType);
            characteristic.setValue(data);
            started = gatt.writeCharacteristic(characteristic);
        } catch (SecurityException ex) {
            started = false;
        }
        if (!started) {
            finishCharacteristic(writeCallbacks, "write", characteristic, ErrorResult.operationFailed("writeCharacteristic"));
        }
    }

    /**
     * Switches the characteristic's notifications on or off. While on, dataChanged hears each value
     * the peripheral notifies; the callback hears when the descriptor write is done.
     */
    @SuppressWarnings("deprecation")
    void setNotifyState(@NonNull BluetoothGattCharacteristic characteristic, boolean enabled, long timeout,
                        @Nullable CharacteristicCallback dataChanged, @NonNull CharacteristicCallback callback) {
        BluetoothGatt gatt = this.bluetoothGatt;
        if (gatt == null) {
            dispatch(() -> callback.onCharacteristic(this, characteristic, ErrorResult.notConnected()));
            return;
        }
        UUID uuid = characteristic.getUuid();
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIGURATION);
        boolean started;
        try {
            started = gatt.setCharacteristicNotification(characteristic, enabled);
        } catch (SecurityException ex) {
            started = false;
        }
        if (!started) {
            dispatch(() -> callback.onCharacteristic(this, characteristic, ErrorResult.operationFailed("setCharacteristicNotification")));
            return;
        }
        synchronized (dataChangedCallbacks) {
            if (enabled && dataChanged != null) {
                dataChangedCallbacks.put(uuid, dataChanged);
            } else {
                dataChangedCallbacks.remove(uuid);
            }
        }
        if (descriptor == null) {
            // Without the configuration descriptor the local registration is all there is to do.
            dispatch(() -> callback.onCharacteristic(this, characteristic, null));
            return;
        }
        synchronized (notifyStateCallbacks) {
            notifyStateCallbacks.put(uuid, new PendingCharacteristic(characteristic, callback));
        }
        startTimeout("notify." + uuid, timeout, () -> finishCharacteristic(notifyStateCallbacks, "notify", characteristic, ErrorResult.timeout()));
        boolean indicate = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0
                && (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
        byte[] value = !enabled ? BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                : indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
        try {
            descriptor.setValue(value);
            started = gatt.writeDescriptor(descriptor);
        } catch (SecurityException ex) {
            started = false;
        }
        if (!started) {
            finishCharacteristic(notifyStateCallbacks, "notify", characteristic, ErrorResult.operationFailed("writeDescriptor"));
        }
    }

    /** Reads a descriptor's value; the callback gets the descriptor holding it. */
    void readDescriptor(@NonNull BluetoothGattDescriptor descriptor, long timeout, @NonNull DescriptorCallback callback) {
        BluetoothGatt gatt = this.bluetoothGatt;
        if (gatt == null) {
            dispatch(() -> callback.onDescriptorComplete(this, descriptor, ErrorResult.notConnected()));
            return;
        }
        UUID uuid = descriptor.getUuid();
        synchronized (descriptorReadCallbacks) {
            descriptorReadCallbacks.put(uuid, callback);
        }
        startTimeout("readDescriptor." + uuid, timeout, () -> finishDescriptorRead(descriptor, ErrorResult.timeout()));
        boolean started;
        try {
            started = gatt.readDescriptor(descriptor);
        } catch (SecurityException ex) {
            started = false;
        }
        if (!started) {
            finishDescriptorRead(descriptor, ErrorResult.operationFailed("readDescriptor"));
        }
    }

    /** Asks for a larger ATT MTU; the negotiated size is kept for the packet size of writes. */
    void requestMtu(int mtu, long timeout, @NonNull PeripheralCallback callback) {
        BluetoothGatt gatt = this.bluetoothGatt;
        if (gatt == null) {
            dispatch(() -> callback.onPeripheralEvent(this, ErrorResult.notConnected()));
            return;
        }
        this.mtuCallback = callback;
        startTimeout("requestMtu", timeout, () -> finishMtu(ErrorResult.timeout()));
        boolean started;
        try {
            started = gatt.requestMtu(mtu);
        } catch (SecurityException ex) {
            started = false;
        }
        if (!started) {
            finishMtu(ErrorResult.operationFailed("requestMtu"));
        }
    }

    /** Reads the connection's signal strength into getRssi. */
    void readRssi(long timeout, @NonNull PeripheralCallback callback) {
        BluetoothGatt gatt = this.bluetoothGatt;
        if (gatt == null) {
            dispatch(() -> callback.onPeripheralEvent(this, ErrorResult.notConnected()));
            return;
        }
        this.rssiCallback = callback;
        startTimeout("readRssi", timeout, () -> finishRssi(ErrorResult.timeout()));
        boolean started;
        try {
            started = gatt.readRemoteRssi();
        } catch (SecurityException ex) {
            started = false;
        }
        if (!started) {
            finishRssi(ErrorResult.operationFailed("readRemoteRssi"));
        }
    }

    private void finishCharacteristic(@NonNull HashMap<UUID, PendingCharacteristic> callbacks, @NonNull String operation,
                                      @NonNull BluetoothGattCharacteristic characteristic, @Nullable ErrorResult error) {
        UUID uuid = characteristic.getUuid();
        cancelTimeout(operation + "." + uuid);
        PendingCharacteristic pending;
        synchronized (callbacks) {
            pending = callbacks.remove(uuid);
        }
        if (pending != null) {
            dispatch(() -> pending.callback.onCharacteristic(this, characteristic, error));
        }
    }

    private void finishDescriptorRead(@NonNull BluetoothGattDescriptor descriptor, @Nullable ErrorResult error) {
        cancelTimeout("readDescriptor." + descriptor.getUuid());
        DescriptorCallback callback;
        synchronized (descriptorReadCallbacks) {
            callback = descriptorReadCallbacks.remove(descriptor.getUuid());
        }
        if (callback != null) {
            dispatch(() -> callback.onDescriptorComplete(this, descriptor, error));
        }
    }

    private void finishMtu(@Nullable ErrorResult error) {
        cancelTimeout("requestMtu");
        PeripheralCallback callback = this.mtuCallback;
        this.mtuCallback = null;
        if (callback != null) {
            dispatch(() -> callback.onPeripheralEvent(this, error));
        }
    }

    private void finishRssi(@Nullable ErrorResult error) {
        cancelTimeout("readRssi");
        PeripheralCallback callback = this.rssiCallback;
        this.rssiCallback = null;
        if (callback != null) {
            dispatch(() -> callback.onPeripheralEvent(this, error));
        }
    }

    // endregion

    // region Timeouts

    @NonNull
    private String timerId(@NonNull String operation) {
        return String.format(Locale.US, "%s__%s__%s", getAddress(), operation, Integer.toHexString(System.identityHashCode(this)));
    }

    private void startTimeout(@NonNull String operation, long timeout, @NonNull Runnable onTimeout) {
        if (timeout <= 0) {
            return;
        }
        UUTimer.startTimer(timerId(operation), timeout, null, (timer, userInfo) -> dispatch(onTimeout));
    }

    private void cancelTimeout(@NonNull String operation) {
        UUTimer.cancelActiveTimer(timerId(operation));
    }

    // endregion

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            dispatch(() -> {
                synchronized (UUPeripheral.this) {
                    if (gatt != bluetoothGatt) {
                        return;
                    }
                }
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    cancelTimeout("connect");
                    PeripheralListener listener = connectionListener;
                    if (listener != null) {
                        listener.onPeripheral(UUPeripheral.this);
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                    ErrorResult error = disconnectRequested && status == BluetoothGatt.GATT_SUCCESS
                            ? null : ErrorResult.fromGattStatus("onConnectionStateChange", status);
                    if (error == null && !disconnectRequested) {
                        error = ErrorResult.disconnected();
                    }
                    closeGatt(error);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            dispatch(() -> finishDiscoverServices(ErrorResult.fromGattStatus("onServicesDiscovered", status)));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            dispatch(() -> finishCharacteristic(readCallbacks, "read", characteristic, ErrorResult.fromGattStatus("onCharacteristicRead", status)));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            dispatch(() -> finishCharacteristic(writeCallbacks, "write", characteristic, ErrorResult.fromGattStatus("onCharacteristicWrite", status)));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            CharacteristicCallback callback;
            synchronized (dataChangedCallbacks) {
                callback = dataChangedCallbacks.get(characteristic.getUuid());
            }
            if (callback != null) {
                // The value is copied now, before a later notification replaces it.
                byte[] value = characteristic.getValue();
                BluetoothGattCharacteristic copy = new BluetoothGattCharacteristic(characteristic.getUuid(), characteristic.getProperties(), characteristic.getPermissions());
                copy.setValue(value);
                dispatch(() -> callback.onCharacteristic(UUPeripheral.this, copy, null));
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            dispatch(() -> finishDescriptorRead(descriptor, ErrorResult.fromGattStatus("onDescriptorRead", status)));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            BluetoothGattCharacteristic characteristic = descriptor.getCharacteristic();
            if (characteristic != null) {
                dispatch(() -> finishCharacteristic(notifyStateCallbacks, "notify", characteristic, ErrorResult.fromGattStatus("onDescriptorWrite", status)));
            }
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            dispatch(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    UUPeripheral.this.rssi = rssi;
                    UUPeripheral.this.lastRssiUpdateTime = System.currentTimeMillis();
                }
                finishRssi(ErrorResult.fromGattStatus("onReadRemoteRssi", status));
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            dispatch(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    mtuSize = mtu;
                }
                finishMtu(ErrorResult.fromGattStatus("onMtuChanged", status));
            });
        }
    };

    @Override
    @NonNull
    public String toString() {
        return String.format(Locale.US, "%s, %s, rssi: %d", getAddress(), getName(), rssi);
    }
}
