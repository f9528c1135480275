/*
 * Parses the header fields of a decrypted packet into public fields, reading forward from byte 8.
 * A flags byte decides which optional parts follow: a payload whose length is in the low three
 * bits, a start time, an always-read end time, a two-byte field, a four-byte field with a sequence
 * byte, and a record code. Every read is guarded by hasBytes, and a short buffer ends parsing
 * early, leaving later fields at their defaults.
 */
package com.brivono.fs.trframework;

/**
 * The header fields parsed from a decrypted packet.
 */
final class PacketHeader {
    public int channel;
    public int version;

    public int flags;
    public boolean hasStart;
    public boolean hasShortField;
    public boolean hasLongField;
    public boolean hasRecordCode;
    public int payloadLength;

    public final byte[] shortField = new byte[2];
    public final byte[] longField = new byte[4];
    public byte[] payload;

    public long endTime;
    public long startTime;

    public int endSeconds;
    public int startSeconds;
    public int sequence;

    public char recordCode;
    public String label;
    public byte[] tail;

    public PacketHeader() {
    }

    public void parse(byte[] decrypted) {
        // Times are counted from midnight of 1 January 2000 in the device's local time zone, not
        // UTC.
        final long PACKET_EPOCH_2000_MILLIS = DateUtil.toEpochMillisLocal(2000, 1, 1, 0, 0, 0);
        // Parsing begins after the first eight bytes, which are not read here.
        int offset = 8;

        if (!hasBytes(decrypted, offset, 3))
            return;

        version = ByteUtils.readUnsignedByte(decrypted, offset++);

        channel = ByteUtils.readByte(decrypted, offset++);

        //flags is a bitfield
        flags = ByteUtils.readUnsignedByte(decrypted, offset++);

        //the low three bits of the flags give the payload length for this packet
        payloadLength = flags & 0x7;

        //if there are any payload bytes, copy them out
        if (payloadLength > 0) {
            if (!hasBytes(decrypted, offset, payloadLength))
                return;

            payload = new byte[payloadLength];

            offset += ByteUtils.copyBytes(decrypted, offset, payload, 0, payloadLength);
        }

        // Example: flags 0x2B give a payload length of 3 and set the start (0x08) and long field
        // (0x20) bits, but not the short field (0x10) or record code (0x40) bits.
        hasStart = ByteUtils.hasFlag(flags, 0x08);
        if (hasStart) {
            if (!hasBytes(decrypted, offset, 3))
                return;

            // The 24-bit value counts 15-minute steps, so 4 gives 4 * 15 * 60 * 1000 = 3,600,000
            // ms past the 2000 epoch; the long literals keep large 24-bit values from overflowing
            // an int.
            startSeconds = ByteUtils.readUint24At(1, decrypted, offset);
            offset += 3;

            //units of time are 15 minute intervals
            startTime = startSeconds * 15L * 60L * 1000L + PACKET_EPOCH_2000_MILLIS;
        }

        // The end time has no flag and is always read once parsing gets this far.
        if (!hasBytes(decrypted, offset, 3))
            return;

        endSeconds = ByteUtils.readUint24At(1, decrypted, offset);
        offset += 3;

        //units of time are 15 minute intervals
        endTime = endSeconds * 15L * 60L * 1000L + PACKET_EPOCH_2000_MILLIS;

        hasShortField = ByteUtils.hasFlag(flags, 0x10);
        if (hasShortField) {
            if (!hasBytes(decrypted, offset, shortField.length))
                return;

            offset += ByteUtils.copyBytes(decrypted, offset, shortField, 0, shortField.length);
        }

        hasLongField = ByteUtils.hasFlag(flags, 0x20);
        if (hasLongField) {
            // The check covers the four bytes plus the sequence byte read right after them.
            if (!hasBytes(decrypted, offset, longField.length + 1))
                return;

            offset += ByteUtils.copyBytes(decrypted, offset, longField, 0, longField.length);
            sequence = ByteUtils.readUnsignedByte(decrypted, offset++);
        }

        hasRecordCode = ByteUtils.hasFlag(flags, 0x40);
        if (hasRecordCode) {
            if (!hasBytes(decrypted, offset, 1))
                return;

            //the record code is read without advancing the offset
            recordCode = (char) ByteUtils.readUnsignedByte(decrypted, offset);

            // Because the offset is not advanced, both the 'A' label and the 'D' tail start with
            // the record code byte itself.
            switch (recordCode) {
                case 'A':
                    if (hasBytes(decrypted, offset, 18))
                        label = ByteUtils.readString(decrypted, offset, 18);
                    break;

                case 'D':
                    int tailSkip = 4;
                    // The tail runs from the code byte to the end minus the last four bytes; for
                    // example a 30-byte buffer with offset 20 gives a 6-byte tail, and fewer than
                    // four remaining bytes leave tail null.
                    int tailLength = decrypted.length - offset - tailSkip;
                    if (tailLength >= 0) {
                        tail = new byte[tailLength];
                        ByteUtils.copyBytes(decrypted, offset, tail, 0, tail.length);
                    }
                    break;
            }
        }
    }

    /**
     * True only when data is non-null and at least count bytes remain from offset; an offset past
     * the end gives a negative remainder and false.
     */
    private static boolean hasBytes(byte[] data, int offset, int count) {
        return data != null && offset >= 0 && count >= 0 && data.length - offset >= count;
    }
}
