package com.brivono.fs.trframework;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Firmware header that describes details of the data field.
 */
class FirmwareHeader {

    /**
     * These sizes are fixed: parse copies exactly 64 and 32 bytes into them.
     */
    final byte[] signature;
    final byte[] hash;
    final TRComponentVersion componentVersion;
    int format;
    String name;
    int hwMajor;
    int hwMinor;
    int versionMajor;
    int versionMinor;
    int typeCode;
    int subType;
    int payloadSize;
    long timestamp;
    long checksum;
    int keyId;
    byte[] rawBytes;

    public FirmwareHeader() {
        format = 0;
        name = "";
        hwMajor = 0;
        hwMinor = 0;
        versionMajor = 0;
        versionMinor = 0;
        typeCode = 0;
        subType = 0;
        payloadSize = 0;
        timestamp = 0L;
        checksum = 0L;
        keyId = 0;
        signature = new byte[64];
        hash = new byte[32];
        rawBytes = null;
        componentVersion = new TRComponentVersion();
    }

    /**
     * Parses the firmware header data to generate a FirmwareHeader object.
     *
     * @param firmwareData data of format [FirmwareHeader] | [Data]
     * @return populated firmware header, or null if the data is too short
     */
    @Nullable
    public static FirmwareHeader parse(@NonNull byte[] firmwareData) {
        // Offset 0, 2, uint16 -- format
        // Offset 2, 32, string -- name
        // Offset 34, 1, uint8 -- hw main
        // Offset 35, 1, uint8 -- hw minor
        // Offset 36, 1, uint8 -- main version
        // Offset 37, 1, uint8 -- minor version
        // Offset 38, 1, uint8 -- type code
        // Offset 39, 1, uint8 -- sub type
        // Offset 40, 2, uint16 -- payload size
        // Offset 42, 4, uint32 -- timestamp
        // Offset 46, 4, uint32 -- checksum
        // Offset 50, 2, uint16 -- keyId
        // Offset 52, 64, byte[64] -- signed checksum
        // Offset 116, 32, byte[32] -- hash

        if (firmwareData.length < 148) {
            return null;
        }

        FirmwareHeader header = new FirmwareHeader();
        // Keeps the whole input, header and payload, by reference.
        header.rawBytes = firmwareData;
        header.format = ByteUtils.readUint16(0, firmwareData, 0);
        header.name = ByteUtils.readString(firmwareData, 2, 32);
        header.hwMajor = ByteUtils.readUnsignedByte(firmwareData, 34);
        header.hwMinor = ByteUtils.readUnsignedByte(firmwareData, 35);
        header.versionMajor = ByteUtils.readUnsignedByte(firmwareData, 36);
        header.versionMinor = ByteUtils.readUnsignedByte(firmwareData, 37);
        header.typeCode = ByteUtils.readUnsignedByte(firmwareData, 38);
        header.subType = ByteUtils.readUnsignedByte(firmwareData, 39);
        header.payloadSize = ByteUtils.readUint16(0, firmwareData, 40);
        header.timestamp = ByteUtils.readUnsignedInt(0, firmwareData, 42);
        header.checksum = ByteUtils.readUnsignedInt(0, firmwareData, 46);
        header.keyId = ByteUtils.readUint16(0, firmwareData, 50);
        int offset = 52;
        ByteUtils.copyBytes(firmwareData, offset, header.signature, 0, header.signature.length);
        offset += header.signature.length;
        ByteUtils.copyBytes(firmwareData, offset, header.hash, 0, header.hash.length);
        offset += header.hash.length;
        // The component version uses only hwMajor and the two version numbers.
        header.componentVersion.update(header.hwMajor, header.versionMajor, header.versionMinor);
        return header;
    }

    /**
     * Extracts a binary into flash frames.
     *
     * @param imageData binary image to extract
     * @param maxSize maximum flash frame size
     * @return array of frames
     */
    public static ArrayList<byte[]> toPackets(byte[] imageData, int maxSize) {
        ArrayList<byte[]> packets = new ArrayList<>();
        byte[] control = new byte[5];
        int offset = 0;

        offset = ByteUtils.writeUint8(control, offset, 0x47);
        ByteUtils.writeUint32(1, control, offset, imageData.length);

        packets.add(control);
        final byte command = 0x42;
        final byte endCommand = 0x46;
        final int commandSize = 1;
        final int sequenceSize = 2;
        int offsetDiff = commandSize + sequenceSize;
        int sequence = 0;
        int pos = 0;
        // Reserves 3 bytes per frame for the command and sequence, e.g. maxSize 20 gives 17-byte
        // chunks, so 40 bytes are sent as 17, 17 and 6. At maxSize 3 or less, frames are larger
        // than maxSize.
        int packetSize = (maxSize > offsetDiff) ? maxSize - offsetDiff : maxSize;
        while (pos < imageData.length) {
            if (imageData.length - pos < packetSize) {
                packetSize = imageData.length - pos;
            }

            byte[] packet = new byte[packetSize + offsetDiff];
            offset = 0;
            offset = ByteUtils.writeUint8(packet, offset, command);
            // writeUint16 returns the number of bytes written
            offset += ByteUtils.writeUint16(1, packet, offset, sequence);
            ByteUtils.copyBytes(imageData, pos, packet, offset, packetSize);
            packets.add(packet);
            pos += packetSize;
            sequence++;
        }

        // The control frame is always in the list, so the end frame is always added. An empty
        // image produces only the start and end frames.
        if (packets.size() > 0) {
            control = new byte[1];
            ByteUtils.writeUint8(control, 0, endCommand);
            packets.add(control);
        }

        return packets;
    }
}
