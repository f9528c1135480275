// The lock SDK's advertised lock (a scanned Bluetooth LE peripheral with its advertisement read),
// which its sources lack. A lock advertises the 16-bit service UUID 0xFEA7 and, as that service's
// data, its beacon:
//   0 protocol version, 1 status flags (1 door unlocked, 2 door open, 4 privacy deadbolt,
//   128 RTC reset required), 2 credentialing modes (1 mode 4, 2 mode 6, 4 mode 7, 8 mode 8),
//   3-6 serial number, 7-8 product code, 9 capabilities reference, 10 battery status,
//   11 capability bits version, 12-13 capability bits, 14 feature bits (1 one-way RMS, 2 RMS
//   encryption, 4 iBeacon, 8 two-way ORMS, 16 OPL), and in a full beacon 15-18 the system code
//   (numbers big-endian). Its manufacturer data holds the vendor data fields (event counter and
//   encrypted event data), and its local name the friendly name.
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Base64;

import org.json.JSONObject;

import java.util.Locale;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class AdvertisedPeripheral extends UUPeripheral {
    private static final int LOCK_SERVICE_UUID = 0xFEA7;
    private static final int BEACON_LENGTH = 15;
    private static final int FULL_BEACON_LENGTH = 19;

    private static final int MODE_FOUR = 0x01;
    private static final int MODE_SIX = 0x02;
    private static final int MODE_SEVEN = 0x04;
    private static final int MODE_EIGHT = 0x08;

    /** The product code. */
    int shortId;
    /** The capabilities reference of the product. */
    int modelCode;
    /** The version of the capability bits. */
    int checkCode;
    /** The feature bits. */
    int featureBits;

    private boolean serviceAdvertised;
    @Nullable
    private byte[] beacon;
    @Nullable
    private byte[] manufacturerData;
    @Nullable
    private String localName;
    private int protocolVersion;
    private int flags;
    private int modes;
    private long serialNumber;
    private int status;
    private int capabilityBits;
    private long systemCode;
    private boolean hasSystemCode;

    AdvertisedPeripheral() {
        super();
    }

    AdvertisedPeripheral(@NonNull BluetoothDevice device, int rssi, @Nullable byte[] scanRecord) {
        super(device, rssi, scanRecord);
        parseScanRecord();
    }

    @Override
    void updateAdvertisement(int rssi, @Nullable byte[] scanRecord) {
        super.updateAdvertisement(rssi, scanRecord);
        parseScanRecord();
    }

    // region Parsing

    private void parseScanRecord() {
        serviceAdvertised = false;
        beacon = null;
        manufacturerData = null;
        localName = null;
        byte[] record = this.scanRecord;
        if (record == null) {
            applyBeacon();
            return;
        }
        int index = 0;
        while (index < record.length) {
            int length = record[index] & 0xFF;
            if (length == 0 || index + 1 + length > record.length) {
                break;
            }
            int type = record[index + 1] & 0xFF;
            int dataStart = index + 2;
            int dataLength = length - 1;
            switch (type) {
                case 0x02: // incomplete list of 16-bit service UUIDs
                case 0x03: // complete list of 16-bit service UUIDs
                    for (int i = dataStart; i + 1 < dataStart + dataLength; i += 2) {
                        if (readUint16LittleEndian(record, i) == LOCK_SERVICE_UUID) {
                            serviceAdvertised = true;
                        }
                    }
                    break;
                case 0x16: // service data of a 16-bit service UUID
                    if (dataLength >= 2 && readUint16LittleEndian(record, dataStart) == LOCK_SERVICE_UUID) {
                        serviceAdvertised = true;
                        beacon = copy(record, dataStart + 2, dataLength - 2);
                    }
                    break;
                case 0xFF: // manufacturer specific data
                    manufacturerData = copy(record, dataStart, dataLength);
                    break;
                case 0x08: // shortened local name
                case 0x09: // complete local name
                    localName = new String(record, dataStart, dataLength, java.nio.charset.StandardCharsets.UTF_8);
                    break;
                default:
                    break;
            }
            index += length + 1;
        }
        applyBeacon();
    }

    private void applyBeacon() {
        byte[] data = this.beacon;
        if (data == null || data.length < BEACON_LENGTH) {
            protocolVersion = 0;
            flags = 0;
            modes = 0;
            serialNumber = 0;
            shortId = 0;
            modelCode = 0;
            status = 0;
            checkCode = 0;
            capabilityBits = 0;
            featureBits = 0;
            if (!hasSystemCode) {
                systemCode = 0;
            }
            return;
        }
        protocolVersion = data[0] & 0xFF;
        flags = data[1] & 0xFF;
        modes = data[2] & 0xFF;
        serialNumber = readUint32(data, 3);
        shortId = readUint16(data, 7);
        modelCode = data[9] & 0xFF;
        status = data[10] & 0xFF;
        checkCode = data[11] & 0xFF;
        capabilityBits = readUint16(data, 12);
        featureBits = data[14] & 0xFF;
        if (data.length >= FULL_BEACON_LENGTH) {
            systemCode = readUint32(data, 15);
            hasSystemCode = true;
        } else {
            hasSystemCode = false;
        }
    }

    private static int readUint16(@NonNull byte[] data, int index) {
        return ((data[index] & 0xFF) << 8) | (data[index + 1] & 0xFF);
    }

    private static int readUint16LittleEndian(@NonNull byte[] data, int index) {
        return (data[index] & 0xFF) | ((data[index + 1] & 0xFF) << 8);
    }

    private static long readUint32(@NonNull byte[] data, int index) {
        return ((long) (data[index] & 0xFF) << 24) | ((data[index + 1] & 0xFF) << 16)
                | ((data[index + 2] & 0xFF) << 8) | (data[index + 3] & 0xFF);
    }

    @NonNull
    private static byte[] copy(@NonNull byte[] data, int start, int length) {
        byte[] result = new byte[Math.max(0, length)];
        System.arraycopy(data, start, result, 0, result.length);
        return result;
    }

    // endregion

    // region Beacon values

    /** Whether the advertisement names the lock service 0xFEA7. */
    boolean isA7FeAdvertised() {
        return serviceAdvertised;
    }

    /** A full beacon, which carries the system code next to the serial number. */
    boolean hasTimeAndCounter() {
        return hasSystemCode;
    }

    /** The lock's serial number. */
    long getTimestamp() {
        return serialNumber;
    }

    /** The lock's system code. */
    long getCounter() {
        return systemCode;
    }

    long getSystemCode() {
        return systemCode;
    }

    /** Sets the system code of a partial beacon, looked up elsewhere. */
    void setCounter(long systemCode) {
        this.systemCode = systemCode;
        this.hasSystemCode = true;
    }

    int getFlags() {
        return flags;
    }

    /** The battery status. */
    int getStatus() {
        return status;
    }

    int getProtocolVersion() {
        return protocolVersion;
    }

    /** The friendly name the lock advertises. */
    @Nullable
    String getPayloadText() {
        return localName != null ? localName : getName();
    }

    /** The capability bits, as four hex digits. */
    @NonNull
    String getPayloadCode() {
        return String.format(Locale.US, "%04X", capabilityBits);
    }

    /** The event counter of the vendor data. */
    int getCodeValue() {
        byte[] data = this.manufacturerData;
        return data != null ? AdvertisementParser.readEventCount(data) : 0;
    }

    /** The vendor data (manufacturer data), which holds the encrypted event data. */
    @Nullable
    byte[] getPayloadBytes() {
        return manufacturerData;
    }

    boolean hasFlag1() {
        return (flags & 1) != 0;
    }

    boolean hasFlag2() {
        return (flags & 2) != 0;
    }

    boolean hasFlag4() {
        return (flags & 4) != 0;
    }

    boolean hasFlag128() {
        return (flags & 128) != 0;
    }

    boolean isDoorUnlocked() {
        return hasFlag1();
    }

    boolean isDoorOpen() {
        return hasFlag2();
    }

    boolean isPrivacySet() {
        return hasFlag4();
    }

    boolean isRtcResetRequired() {
        return hasFlag128();
    }

    /** Credentialing mode 4. */
    boolean isModeSixOnly() {
        return (modes & MODE_FOUR) != 0;
    }

    /** Credentialing mode 6. */
    boolean supportsModeSix() {
        return (modes & MODE_SIX) != 0;
    }

    /** Credentialing mode 7. */
    boolean supportsModeSeven() {
        return (modes & MODE_SEVEN) != 0;
    }

    /** Credentialing mode 8, which comes with mode 7. */
    boolean supportsModeSevenAndEight() {
        return (modes & MODE_EIGHT) != 0;
    }

    boolean supportsModeEight() {
        return (modes & MODE_EIGHT) != 0;
    }

    boolean hasFeatureBit1() {
        return (featureBits & 1) != 0;
    }

    boolean hasFeatureBit2() {
        return (featureBits & 2) != 0;
    }

    boolean hasFeatureBit4() {
        return (featureBits & 4) != 0;
    }

    boolean hasFeatureBit8() {
        return (featureBits & 8) != 0;
    }

    boolean hasFeatureBit16() {
        return (featureBits & 16) != 0;
    }

    // endregion

    // region JSON

    /** The peripheral as JSON: its address, signal, advertisement and a looked-up system code. */
    @NonNull
    JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        JsonFields.put(json, "address", getAddress());
        JsonFields.put(json, "rssi", rssi);
        JsonFields.put(json, "lastAdvertisementTime", lastAdvertisementTime);
        if (scanRecord != null) {
            JsonFields.put(json, "scanRecord", Base64.encodeToString(scanRecord, Base64.NO_WRAP));
        }
        if (hasSystemCode) {
            JsonFields.put(json, "systemCode", systemCode);
        }
        return json;
    }

    /** Restores the peripheral from toJsonObject's JSON; the device comes from the phone's adapter. */
    void fillFromJson(@NonNull JSONObject json) {
        String address = json.optString("address", null);
        if (address != null && BluetoothAdapter.checkBluetoothAddress(address)) {
            try {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter != null) {
                    bluetoothDevice = adapter.getRemoteDevice(address);
                }
            } catch (Exception ex) {
                BleLogger.logException(AdvertisedPeripheral.class, "fillFromJson", ex);
            }
        }
        rssi = json.optInt("rssi", rssi);
        lastAdvertisementTime = json.optLong("lastAdvertisementTime", lastAdvertisementTime);
        String record = json.optString("scanRecord", null);
        scanRecord = record != null ? Base64.decode(record, Base64.NO_WRAP) : null;
        hasSystemCode = false;
        parseScanRecord();
        if (json.has("systemCode")) {
            setCounter(json.optLong("systemCode"));
        }
    }

    // endregion

    @Override
    @NonNull
    public String toString() {
        return String.format(Locale.US, "%s, serial: %d, systemCode: %d, modes: %d, flags: %d",
                super.toString(), serialNumber, systemCode, modes, flags);
    }
}
