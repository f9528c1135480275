package lockdevice;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.os.SystemClock;

import com.brivono.fs.trframework.TRFramework;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Stand-in for a hotel door lock, a device that is not rebuilt: it advertises its serial number as
 * its Bluetooth name, offers the lock SDK's GATT service, and takes an open command, which it
 * accepts (the write succeeds and the lock opens) only when it carries the key the lock was set up
 * with. The radio in between is the Bluetooth LE shadows' under Robolectric, which place the
 * lock's advertisement in range and hand it the phone's connection.
 */
public final class StandInLock {

    private final String serialNumber;
    private final byte[] key;
    private int opened;

    public StandInLock(String serialNumber, String key) {
        this.serialNumber = serialNumber;
        this.key = key.getBytes(StandardCharsets.UTF_8);
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    /** How many times the lock has opened. */
    public int getOpened() {
        return opened;
    }

    /** What the phone's scanner sees of the lock on {@code radio} (named after the serial number), at signal {@code rssi}. */
    public ScanResult advertisement(BluetoothDevice radio, int rssi) {
        return new ScanResult(radio, null, rssi, SystemClock.elapsedRealtimeNanos());
    }

    /** The service the lock offers a connected phone: the open command, written to. */
    public BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(TRFramework.LOCK_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(TRFramework.OPEN_COMMAND,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        return service;
    }

    /**
     * The lock's end of a connection: the phone's callback hears the lock's answers, and a write of
     * the open command is answered with success when it carries the lock's key, else refused.
     */
    public BluetoothGattCallback answering(final BluetoothGattCallback phone) {
        return new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                phone.onConnectionStateChange(gatt, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                phone.onServicesDiscovered(gatt, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                boolean accepted = TRFramework.OPEN_COMMAND.equals(characteristic.getUuid())
                        && Arrays.equals(key, characteristic.getValue());
                if (accepted) {
                    opened++;
                }
                phone.onCharacteristicWrite(gatt, characteristic,
                        accepted ? BluetoothGatt.GATT_SUCCESS : BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION);
            }
        };
    }
}
