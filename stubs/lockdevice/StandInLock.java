// Stand-in for a hotel door lock, a device that is not rebuilt: it advertises its beacon as the lock SDK's scanner
// reads it (service 0xFEA7 and its service data: credentialing mode 6, serial number, product and system code),
// offers the lock's GATT service with its command characteristic, and answers the SDK's mode 6 session on it:
// the start connection handshake in the clear, then encrypted frames (AES-CTR under the session key, an HMAC-SHA256
// tag under the auth key, counted). It opens for the one key it was set up with, the credential that the lock cloud
// hands the phone for this lock; another credential is refused at the open command. The radio in between is
// Robolectric's Bluetooth LE shadows: the shadow connection hands the phone's writes to this lock, which answers
// with notifications on the phone's callback.
package lockdevice;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StandInLock {

    /** The lock's GATT service, and its characteristic that takes command frames and notifies the replies. */
    public static final UUID SERVICE = UUID.fromString("30E3A361-87BE-46DB-B76B-FDD4925200EB");
    public static final UUID COMMAND = UUID.fromString("7C9772E1-B768-4154-A6FC-5D39EF87156D");
    private static final UUID CLIENT_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

    private static final int START_CONNECTION = 0x30;
    private static final int CLOSE_CONNECTION = 0x35;
    private static final int OBTAIN_KEY = 0x4A;
    private static final int OBTAIN_KEY_EXECUTE = 0x4C;
    private static final int VERIFY_CODE = 0x58;

    private static final int SUCCESS = 0x9000;
    private static final int NOT_SUPPORTED = 0x902C;
    private static final int CARD_DATA_NOT_ACCEPTED = 0x904C;

    /** DirectKey 3.0, the product code of the beacon and the family of the handshake. */
    private static final int PRODUCT = 17233;
    private static final int PACKET_SIZE = 20;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final long serialNumber;
    private final long systemCode;
    private final byte[] credential;
    private volatile int opened;

    /**
     * A lock with serial number {@code serialNumber} at the property of system code {@code systemCode}, which opens
     * for {@code credential}: the Base64 "Data" of the key the lock cloud hands the phone for this lock.
     */
    public StandInLock(long serialNumber, long systemCode, String credential) {
        this.serialNumber = serialNumber;
        this.systemCode = systemCode;
        this.credential = Base64.getDecoder().decode(credential);
    }

    /** The serial number, in the decimal form the SDK gives a device's. */
    public String getSerialNumber() {
        return String.valueOf(serialNumber);
    }

    /** How many times the lock has opened. */
    public int getOpened() {
        return opened;
    }

    /** What the phone's scanner hears of the lock on {@code radio}, at signal {@code rssi}. */
    public ScanResult advertisement(BluetoothDevice radio, int rssi) {
        byte[] record = ByteBuffer.allocate(30)
                .put(new byte[]{2, 0x01, 0x06, 3, 0x03, (byte) 0xA7, (byte) 0xFE, 22, 0x16, (byte) 0xA7, (byte) 0xFE})
                .put((byte) 1).put((byte) 0).put((byte) 0x02) // protocol version, status flags, credentialing mode 6
                .putInt((int) serialNumber).putShort((short) PRODUCT).put((byte) 1) // capabilities reference
                .put((byte) 100).put((byte) 1).putShort((short) 0).put((byte) 0) // battery, capability bits, features
                .putInt((int) systemCode).array();
        return new ScanResult(radio, ScanRecord.parseFromBytes(record), rssi, SystemClock.elapsedRealtimeNanos());
    }

    /**
     * The service the lock offers a connected phone: the command characteristic, whose notifications the phone
     * switches on (a connection must allow that for {@link #COMMAND}).
     */
    public BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic command = new BluetoothGattCharacteristic(COMMAND,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        command.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIGURATION,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(command);
        return service;
    }

    /** The lock's end of one connection: the phone's callback hears the connection's events and the lock's replies. */
    public BluetoothGattCallback answering(final BluetoothGattCallback phone) {
        return new Connection(phone);
    }

    private final class Connection extends BluetoothGattCallback {
        private final BluetoothGattCallback phone;
        private final ByteArrayOutputStream received = new ByteArrayOutputStream();
        private int expected = -1;
        private byte[] presented;
        private byte[] sessionKey;
        private byte[] authKey;
        private int phoneCounter;
        private int lockCounter;
        private boolean keyAccepted;

        Connection(BluetoothGattCallback phone) {
            this.phone = phone;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            phone.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            phone.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            phone.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            phone.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            phone.onReadRemoteRssi(gatt, rssi, status);
        }

        /** A packet of a command frame (the first one starts with the frame's length); a whole frame is answered. */
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] packet = characteristic.getValue();
            phone.onCharacteristicWrite(gatt, characteristic, status);
            int start = 0;
            if (expected < 0) {
                expected = ((packet[0] & 0xFF) << 8) | (packet[1] & 0xFF);
                start = 2;
            }
            received.write(packet, start, packet.length - start);
            if (received.size() < expected) {
                return;
            }
            byte[] frame = Arrays.copyOf(received.toByteArray(), expected);
            received.reset();
            expected = -1;
            byte[] reply = sessionKey == null ? startConnection(frame) : answer(open(frame));
            if (reply == null) {
                return;
            }
            byte[] message = ByteBuffer.allocate(2 + reply.length).putShort((short) reply.length).put(reply).array();
            for (int offset = 0; offset < message.length; offset += PACKET_SIZE) {
                byte[] notification = Arrays.copyOfRange(message, offset, Math.min(message.length, offset + PACKET_SIZE));
                characteristic.setValue(notification);
                phone.onCharacteristicChanged(gatt, characteristic, notification);
            }
        }

        /**
         * The handshake: the phone's security level, credential and nonce; the reply holds the lock's nonce, family,
         * product, firmware, serial number, system code, battery and time. The session keys come from the presented
         * credential and both nonces.
         */
        private byte[] startConnection(byte[] frame) {
            if ((frame[0] & 0xFF) != START_CONNECTION) {
                return null;
            }
            int length = ((frame[2] & 0xFF) << 8) | (frame[3] & 0xFF);
            presented = Arrays.copyOfRange(frame, 4, 4 + length);
            byte[] phoneNonce = Arrays.copyOfRange(frame, 4 + length, 4 + length + 16);
            byte[] lockNonce = new byte[16];
            RANDOM.nextBytes(lockNonce);
            sessionKey = Arrays.copyOf(sha256(presented, phoneNonce, lockNonce), 16);
            authKey = sha256(presented, lockNonce, phoneNonce);
            return ByteBuffer.allocate(3 + 16 + 2 + 2 + 2 + 4 + 4 + 3 + 4)
                    .put((byte) START_CONNECTION).putShort((short) SUCCESS).put(lockNonce)
                    .putShort((short) PRODUCT).putShort((short) 1).putShort((short) 0x0300)
                    .putInt((int) serialNumber).putInt((int) systemCode).put(new byte[]{100, 0, 0})
                    .putInt((int) (System.currentTimeMillis() / 1000L)).array();
        }

        /** The reply to a command of the session: its code and the lock's status word. */
        private byte[] answer(byte[] command) {
            if (command == null || command.length == 0) {
                return null;
            }
            int status = SUCCESS;
            switch (command[0] & 0xFF) {
                case VERIFY_CODE:
                case CLOSE_CONNECTION:
                    break;
                case OBTAIN_KEY:
                    keyAccepted = MessageDigest.isEqual(presented, credential);
                    status = keyAccepted ? SUCCESS : CARD_DATA_NOT_ACCEPTED;
                    break;
                case OBTAIN_KEY_EXECUTE:
                    if (keyAccepted) {
                        opened++;
                    } else {
                        status = CARD_DATA_NOT_ACCEPTED;
                    }
                    keyAccepted = false;
                    break;
                default:
                    status = NOT_SUPPORTED;
            }
            return seal(new byte[]{command[0], (byte) (status >> 8), (byte) status});
        }

        /** The command of a frame from the phone: its tag checked, its counter newer than the last, decrypted. */
        private byte[] open(byte[] frame) {
            int end = frame.length - 8;
            if (end < 2 || !MessageDigest.isEqual(Arrays.copyOf(tag((byte) 0x01, frame, end), 8), Arrays.copyOfRange(frame, end, frame.length))) {
                return null;
            }
            int counter = ((frame[0] & 0xFF) << 8) | (frame[1] & 0xFF);
            if (counter <= phoneCounter) {
                return null;
            }
            phoneCounter = counter;
            return ctr((byte) 0x01, counter, Arrays.copyOfRange(frame, 2, end));
        }

        /** A reply frame: the lock's counter, the encrypted reply and its tag. */
        private byte[] seal(byte[] reply) {
            int counter = ++lockCounter;
            byte[] cipherText = ctr((byte) 0x02, counter, reply);
            byte[] frame = ByteBuffer.allocate(2 + cipherText.length + 8).putShort((short) counter).put(cipherText).array();
            System.arraycopy(tag((byte) 0x02, frame, 2 + cipherText.length), 0, frame, 2 + cipherText.length, 8);
            return frame;
        }

        private byte[] ctr(byte direction, int counter, byte[] data) {
            try {
                Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                byte[] block = new byte[16];
                block[0] = direction;
                block[1] = (byte) (counter >> 8);
                block[2] = (byte) counter;
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sessionKey, "AES"), new IvParameterSpec(block));
                return cipher.doFinal(data);
            } catch (GeneralSecurityException ex) {
                throw new IllegalStateException(ex);
            }
        }

        private byte[] tag(byte direction, byte[] frame, int length) {
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(authKey, "HmacSHA256"));
                mac.update(direction);
                mac.update(frame, 0, length);
                return mac.doFinal();
            } catch (GeneralSecurityException ex) {
                throw new IllegalStateException(ex);
            }
        }
    }

    private static byte[] sha256(byte[]... parts) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (byte[] part : parts) {
                digest.update(part);
            }
            return digest.digest();
        } catch (GeneralSecurityException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
